import java.util.Enumeration;
import java.util.Hashtable;

final class ExpiringKeyCleaner
	implements Runnable
{
	public final String key;
	public final SyncVector target;
	public final static Hashtable timestamps = new Hashtable();
	
	public ExpiringKeyCleaner(String key, SyncVector target)
	{
		this.key = key;
		this.target = target;
	}
	
	public final void start()
	{
		
		new Thread(this).start();
	
	}
	
	public final void run()
	{
		synchronized(timestamps)
		{
			
			boolean currentKeyAlsoExpired = false;
			
			if (!timestamps.isEmpty())
			{
			
				// A key with no timestamp counts as expired and is always sent.
				if (!timestamps.containsKey(key))
				{
					
					currentKeyAlsoExpired = true;
						
				}
			
				// drop every entry older than ten seconds
				Enumeration e = timestamps.keys();
			
				while(e.hasMoreElements())
				{
				
					String storedKey = (String) e.nextElement();
									
					try
					{
					
						// Values that fail to parse are skipped and never removed.
						long timestamp =  Long.parseLong((String) timestamps.get(storedKey));
						
						if (System.currentTimeMillis() - timestamp > 10000)
						{
							
							if(!currentKeyAlsoExpired && storedKey.equals(key))
							{
								
								currentKeyAlsoExpired = true;
								
							}
							
							timestamps.remove(storedKey);
					
						}
				
					}
					catch(NumberFormatException ex)
					{
					}
				
				}
			
			}
			else
			{

				currentKeyAlsoExpired = true;
			
			}
			
			if (currentKeyAlsoExpired)
			{
			
				if(target != null && !target.isEmpty())
				{
					
					for(int i=0;i<target.size();i++)
					{
						
						String t = (String) target.elementAt(i);
						
						Dispatcher.send(key,t);
						
						try
						{
						
							// wait releases the timestamps lock for up to 100 ms between sends, so
							// other cleaners may run meanwhile.
							timestamps.wait(100);
						
						}
						catch(InterruptedException e)
						{
							
						}
						
					}
				
					// Stamped only after sending, so this key is not sent again for ten seconds.
					timestamps.put(key,String.valueOf(System.currentTimeMillis()));
					
				}
			
			}
			
		}
		
	}
	
}
