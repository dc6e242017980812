import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main screen: the fire key connects and logs in with the stored credentials.
 */
public final class TitleScreen extends Screen {
    public static TitleScreen instance = new TitleScreen();

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.drawString("Đăng nhập: " + Credentials.USER, 4, 20, Graphics.TOP | Graphics.LEFT);
        g.drawString("Máy chủ: " + Client.host + ":" + Client.port, 4, 40, Graphics.TOP | Graphics.LEFT);
        g.drawString("Nhấn OK để vào game", 4, 60, Graphics.TOP | Graphics.LEFT);
    }

    protected final void init() {
    }

    /**
     * Only the fire action logs in; every other key is ignored.
     */
    protected final void handleKey(int keyCode) {
        if (GameCanvas.getInstance().getGameAction(keyCode) == Canvas.FIRE)
            login();
    }

    /**
     * Connects only when not yet connected, then logs in with version "2.5.1". A failed connect
     * shows the message and stays on this screen.
     */
    public final void login() {
        Client client = Client.getInstance();
        if (!client.connected)
            client.connect(Client.host, Client.port);
        if (client.connected)
            LoginService.getInstance().login(Credentials.USER, Credentials.PASSWORD, "2.5.1");
        else
            GameCanvas.showMessage("Không kết nối được máy chủ");
    }

    /**
     * These overrides do nothing here: the title screen keeps no level, position, size or offset.
     */
    protected final void setLevel(int level) {
    }

    protected final void setPosition(int x, int y) {
    }

    protected final void setSize(int width, int height) {
    }

    protected final void setOffset(int dx, int dy) {
    }
}
