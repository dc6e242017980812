/**
 * count starts at 0; name and text are null until assigned.
 */
public final class Entry {

    public int count;


    public String name;
    public String text;
}
