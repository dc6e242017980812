import java.util.Vector;

/**
 * A list of item names in a context, with the selected index (-1 for none).
 */
public abstract class AbstractItemSource {
    public Object itemContext;
    public Vector itemNames = new Vector();
    /**
     * -1 means nothing is selected; any other value indexes itemNames.
     */
    public int selectedIndex = -1;
}
