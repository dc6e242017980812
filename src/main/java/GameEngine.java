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
        Screen.width = canvas.getScreenWidth();
        Screen.height = canvas.getScreenHeight();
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
            sg.setColor(0x202020);
            sg.fillRect(0, Screen.height - 18, Screen.width, 18);
            g.setColor(0xFFFF00);
            g.drawString(message, 2, Screen.height * ScaledGraphics.scale - 16, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void keyPressed(int keyCode) {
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
