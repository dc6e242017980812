import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The servers the login answered with; the fire key chooses one.
 */
public final class ServerListScreen extends Screen {
    public static ServerListScreen instance = new ServerListScreen();
    /**
     * Empty until the login answer fills it.
     */
    public String[] entries = new String[0];
    public int selected;

    public static ServerListScreen getInstance() {
        return instance;
    }

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.drawString("Chọn máy chủ", 4, 4, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < entries.length; i++) {
            g.setColor(i == selected ? 0xFFFF00 : 0xFFFFFF);
            // Rows are 18 pixels apart, starting below the title. The chosen row gets a marker and
            // turns yellow.
            g.drawString((i == selected ? "> " : "  ") + entries[i], 4, 24 + i * 18, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected final void init() {
    }

    protected final void handleKey(int keyCode) {
        int action = GameCanvas.getInstance().getGameAction(keyCode);
        // Up and down stop at the ends and never wrap. With no entries, selected is 0 and fails
        // the length check, so fire sends nothing.
        if (action == Canvas.UP && selected > 0)
            selected--;
        else if (action == Canvas.DOWN && selected < entries.length - 1)
            selected++;
        else if (action == Canvas.FIRE && selected < entries.length)
            LoginService.getInstance().select(entries[selected]);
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
