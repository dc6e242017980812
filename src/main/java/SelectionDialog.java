import java.util.Vector;

// Dialog that shows a list of strings to choose from.
public final class SelectionDialog
        extends BaseDialog
        implements ActionHandler {

    public final short code;
    final Vector items;
    volatile String caption;
    public final ContentPanel panel = new ContentPanel();
    public int selectedIndex;
    public int itemOffset;
    public int panelOffset;
    public int listX;
    public int listY;
    public int listWidth;
    public int listHeight;
    public int rowHeight;
    public int visibleRows;
    public int scrollTop;
    public int captionWidth;
    public int captionX;
    public int captionY;
    public int textColor;
    public int backgroundColor;
    public int secondaryCode;

    private SelectionDialog(final short code, final String[] items) {
        this.code = code;
        this.items = new Vector();

        // Entries are copied into a new Vector, so later changes to the caller's array leave the
        // list unchanged; a null array throws here.
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }

        // Selection starts on the first row, even when the list is empty.
        selectedIndex = 0;
        chooseButton = new ActionButton(
                "Chọn", this, 1, null);
        closeButton = new ActionButton(
                "Đóng", this, 2, null);
        setup();
    }

}
