/*
 * Reads a count-prefixed list of strings once, at class initialization, from the bytes Config.load
 * returns, and shares it as a static Vector with helpers for listing and lookup.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

public final class ResourceWords
{
	public static Vector words;
	
	static
	{
		words = new Vector();
		words.removeAllElements();
		try
		{
			byte[] bytes = Config.load("V6PKS");
			if(bytes != null)
			{
				// Resource layout: an int count followed by that many UTF strings
				ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
				DataInputStream dataStream = new DataInputStream(byteStream);
				int count = dataStream.readInt();
				for(int j = 0; j < count; j++)
					words.addElement(dataStream.readUTF());
			
				dataStream.close();
				byteStream.close();
			}
		}
		catch(Exception e)
		{
			// The error is printed, not rethrown, so the class still loads and keeps any words
			// read before the failure.
			e.printStackTrace();
		}
	}
	
	public static Vector getNumberedWords()
	{
		Vector numbered = new Vector();
		// Numbering is zero-based, so the first word becomes "0. word".
		for(int i = 0; i < words.size(); i++)
			numbered.addElement(i + ". " + words.elementAt(i));

		return numbered;
	}
	
	public static boolean containsWord(String s)
	{
		// The match uses equals, so it is exact and case-sensitive.
		return words.contains(s);
	}
}
