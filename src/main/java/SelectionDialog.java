/*
 * Shows a centred list of strings and lets the user pick one with the keypad. The constructor
 * copies the items, wires both buttons back to this object's perform and then calls setup, which
 * sizes the panel from the default font height and the item count. Each paint recomputes the
 * panel's position from the screen size and highlights the selected row. handleKey moves the
 * selection or presses the choose button, and perform saves the choice and returns to the main
 * screen.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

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

        // Each string is copied into the Vector, so later changes to the caller's array do not
        // affect the list.
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }

        selectedIndex = 0;
        chooseButton = new ActionButton(
                "Chọn", this, 1, null);
        closeButton = new ActionButton(
                "Đóng", this, 2, null);
        // Must run after the items are copied, because setup sizes the list from items.size().
        setup();
    }


    public static SelectionDialog create(short code, String[] items) {
        return new SelectionDialog(code, items);
    }

    /** Lays the list out in the middle of the screen. */
    public final void setup() {
        caption = "Chọn ngôn ngữ";
        // The extra 2 pixels leave 1 pixel above the text, matching the +1 offset used when
        // drawing rows.
        rowHeight = Font.getDefaultFont().getHeight() + 2;
        visibleRows = items.size();
        listWidth = 120;
        listHeight = visibleRows * rowHeight;
        panel.width = listWidth + 8;
        // The extra rowHeight holds the caption and 8 is a 4-pixel margin on each side; for
        // example, a 14-pixel font gives rows of 16, so 3 items give a panel 128 by 72.
        panel.height = listHeight + rowHeight + 8;
        textColor = 0xFFFFFF;
        backgroundColor = 0x203040;
    }

    protected final void paint(Graphics g) {
        // Recomputed on every paint, so the panel stays centred; a 240-wide screen gives x =
        // (240-128)/2 = 56.
        panel.x = (Screen.width - panel.width) / 2;
        panel.y = (Screen.height - panel.height) / 2;
        listX = panel.x + 4;
        listY = panel.y + rowHeight + 4;
        panel.paint(g, backgroundColor, textColor);
        g.setColor(textColor);
        g.drawString(caption, panel.x + panel.width / 2, panel.y + 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedIndex) {
                g.setColor(0x4080C0);
                g.fillRect(listX, listY + i * rowHeight, listWidth, rowHeight);
            }
            g.setColor(textColor);
            g.drawString((String) items.elementAt(i), listX + 2, listY + i * rowHeight + 1, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString(chooseButton.label, 2, Screen.height - 2, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString(closeButton.label, Screen.width - 2, Screen.height - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected final void init() {
    }

    protected final void handleKey(int keyCode) {
        int action = GameCanvas.getInstance().getGameAction(keyCode);
        // The selection stops at the first and last row without wrapping; with no items DOWN never
        // moves it.
        if (action == Canvas.UP && selectedIndex > 0)
            selectedIndex--;
        else if (action == Canvas.DOWN && selectedIndex < items.size() - 1)
            selectedIndex++;
        else if (action == Canvas.FIRE && keyCode != -6 && keyCode != -7)
            chooseButton.press();
        else
            super.handleKey(keyCode);
    }

    /** Chọn stores the choice, counted from 1, as indLanguage; both buttons go on to the main screen. */
    public final void perform(int actionId, Object argument) {
        // Only action 1 saves a value; Đóng just leaves.
        if (actionId == 1)
            Config.setInt("indLanguage", selectedIndex + 1);
        GameController.mainScreen.show();
    }

    protected final void setLevel(int level) {
    }

    protected final void setPosition(int x, int y) {
    }

    protected final void setSize(int width, int height) {
    }

    protected final void setOffset(int dx, int dy) {
    }
}
