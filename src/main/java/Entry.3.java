/**
 * Public fields with no checks; they start as 0 and null.
 */
public final class Entry
{

    public int count;

    public String label;

    public String text;

}
