/**
 * A panel with a list: the items, the list view, and the places computed for them. A subclass
 * computes the places in layout(), which is asked for whenever the items or the screen change.
 */
public abstract class BaseLayout {
    public SyncVector items = new SyncVector();
    public ListView listView = new ListView();

    public int panelX, panelY, panelWidth, panelHeight;
    public int listX, listY, listWidth, listHeight;
    public int entryX, entryWidth;
    public int statusY;
    public int buttonX, buttonY, buttonWidth;
    public int footerHeight;

    /**
     * Subclasses fill the panel, list, entry, status and button fields here from items and the
     * screen size.
     */
    public abstract void layout();
}
