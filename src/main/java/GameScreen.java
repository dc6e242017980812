import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game world as the server sent it: map, own character, the others, trade and upgrade slots.
 * The left soft key opens the menu; the right one leaves the game.
 */
public final class GameScreen extends Screen {
    public static GameScreen instance = new GameScreen();
    public static boolean isTrading;
    public static Item[] tradeItems;
    public static Item upgradeItem;
    public static Item[] upgradeMaterials;

    /** The open trade: coins offered, lock state, the other side. */
    public int coins;
    public int lockState;
    public int partnerId;

    /**
     * The trade details are kept on the single shared instance.
     */
    public static GameScreen getTradeInfo() {
        return instance;
    }

    /**
     * Returns the first character on the map whose name equals the given one, or null.
     */
    public static Char findItem(String name) {
        for (int i = 0; i < GameMap.chars.size(); i++) {
            Char c = (Char) GameMap.chars.elementAt(i);
            if (c.name.equals(name))
                return c;
        }
        return null;
    }

    /** Clears the trade info the last session left, before a reconnect (Cache.clear() clears the world). */
    public final void reset() {
        coins = 0;
        lockState = 0;
        // -1 means there is no trade partner.
        partnerId = -1;
    }

    protected final void paint(Graphics g) {
        GameSettings.drawBackground(new ScaledGraphics(g));
        Char me = Char.myChar();
        g.setColor(0xFFFFFF);
        g.drawString("Map " + GameMap.mapId + " " + GameMap.name + " - Khu " + GameMap.zoneId, 2, 2, Graphics.TOP | Graphics.LEFT);
        g.drawString(me.name + "  Xu: " + me.xu + "  Yên: " + me.yen, 2, 18, Graphics.TOP | Graphics.LEFT);
        if (isTrading)
            g.drawString("Đang giao dịch: " + coins + " xu", 2, 34, Graphics.TOP | Graphics.LEFT);
        if (AutoController.current != null)
            g.drawString("Auto: " + AutoController.label, 2, 50, Graphics.TOP | Graphics.LEFT);
        drawChar(g, me, 0x00FF00);
        for (int i = 0; i < GameMap.chars.size(); i++)
            drawChar(g, (Char) GameMap.chars.elementAt(i), 0xFF8080);
        for (int i = 0; i < GameMap.mobs.size(); i++) {
            Char mob = (Char) GameMap.mobs.elementAt(i);
            if (!mob.dead) {
                drawChar(g, mob, 0xFF0000);
                // The hp is drawn 18 pixels above the monster's mark, at the same quarter scale
                // drawChar uses.
                g.drawString(mob.hp + "", mob.x / 4, 70 + mob.y / 4 - 18, Graphics.TOP | Graphics.HCENTER);
            }
        }
        g.setColor(0xFFFFFF);
        g.drawString("Menu", 2, Screen.height - 36, Graphics.TOP | Graphics.LEFT);
        g.drawString("Thoát", Screen.width - 2, Screen.height - 36, Graphics.TOP | Graphics.RIGHT);
    }

    /** Map coordinates are drawn at a quarter size below the text lines. */
    private static void drawChar(Graphics g, Char c, int color) {
        // For example, the map point (400, 120) is drawn at (100, 100).
        int x = c.x / 4;
        int y = 70 + c.y / 4;
        g.setColor(color);
        g.fillRect(x - 3, y - 3, 6, 6);
        g.drawString(c.name, x, y + 4, Graphics.TOP | Graphics.HCENTER);
    }

    protected final void init() {
    }

    protected final void handleKey(int keyCode) {
        // -6 and -7 (the soft keys, as the class says) are checked before any game action is
        // looked up.
        if (keyCode == -6) {
            Menu.open();
            return;
        }
        if (keyCode == -7) {
            // The auto is stopped before the disconnect, so it is not left running without a
            // connection.
            AutoController.stop();
            Client.getInstance().disconnect();
            TitleScreen.instance.show();
            return;
        }
        Char me = Char.myChar();
        int action = GameCanvas.getInstance().getGameAction(keyCode);
        // Each arrow moves 24 map units, which is 6 pixels on screen at quarter scale.
        if (action == Canvas.LEFT)
            Char.moveTo(me.x - 24, me.y);
        else if (action == Canvas.RIGHT)
            Char.moveTo(me.x + 24, me.y);
        else if (action == Canvas.UP)
            Char.moveTo(me.x, me.y - 24);
        else if (action == Canvas.DOWN)
            Char.moveTo(me.x, me.y + 24);
        else if (action == Canvas.FIRE) {
            // FIRE switches auto attack on or off instead of moving.
            Char.autoAttack = !Char.autoAttack;
            GameCanvas.showMessage(Char.autoAttack ? "Đánh tự động: Bật" : "Đánh tự động: Tắt");
        }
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
