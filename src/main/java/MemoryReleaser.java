public final class MemoryReleaser
	implements Runnable
{
	
	public final int index;
	
	MemoryReleaser(int index)
	{

		this.index = index;
		
	}
	
	public final void run()
	{
		
		try
		{
		
			// A failed release is only printed; collection, refresh and the flag reset still run.
			ResourceCache.release(index);
		
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
		}
		
		System.gc();
		
		if(Config.getInstance().enabled)
		{
			
			Screens.update();
			
		}
		
		ReleaseTracker.onReleased();
		
		ReleaseTracker.releasing = false;
		
	}

}
