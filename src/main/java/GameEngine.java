import javax.microedition.lcdui.Graphics;

/**
 * Runs one frame of the game for the canvas, and hands it paint and keys.
 */
public final class GameEngine {
    public BaseTask startup = new StartupCheck();

    public GameEngine() {
        GameSettings.init();
        Settings.load();
    }

    public final void update() {
        GameLoop.tickCount++;
        GameCanvas canvas = GameCanvas.getInstance();
        // The screen size is read again every frame, so a change in canvas size is picked up.
        Screen.width = canvas.getScreenWidth();
        Screen.height = canvas.getScreenHeight();
        // The startup task runs each frame until some screen becomes current, and is then dropped.
        if (startup != null) {
            startup.run();
            if (Screens.current != null)
                startup = null;
        }
        AutoController.update();
        canvas.repaint();
    }

    public final void paint(Graphics g) {
        ScaledGraphics sg = new ScaledGraphics(g);
        sg.setColor(0x000000);
        sg.fillRect(0, 0, Screen.width, Screen.height);
        if (Screens.current != null)
            Screens.current.paint(g);
        String message = GameCanvas.message;
        if (message != null && System.currentTimeMillis() < GameCanvas.messageUntil) {
            // Long messages wrap onto rows drawn upward from the bottom of the screen.
            java.util.Vector rows = TextWrapper.instance.wrapText(message, Screen.width * ScaledGraphics.scale - 4);
            int rowHeight = g.getFont().getHeight();
            // For example, height 160, scale 2 and three rows of 16 give a top of 320 - 48 - 2 =
            // 270.
            int top = Screen.height * ScaledGraphics.scale - rows.size() * rowHeight - 2;
            g.setColor(0x202020);
            g.fillRect(0, top - 2, Screen.width * ScaledGraphics.scale, rows.size() * rowHeight + 4);
            g.setColor(0xFFFF00);
            for (int i = 0; i < rows.size(); i++)
                g.drawString((String) rows.elementAt(i), 2, top + i * rowHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void keyPressed(int keyCode) {
        // Keys go only to the current screen. With no current screen they are dropped.
        if (Screens.current != null)
            Screens.current.handleKey(keyCode);
    }

    public final void keyReleased(int keyCode) {
    }

    public final void pointerDragged(int x, int y) {
    }

    public final void pointerPressed(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
    }
}
