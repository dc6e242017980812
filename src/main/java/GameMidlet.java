import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the game canvas with its engine and starts its loop.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static String serverAddress;

    protected final void startApp() {
        midlet = this;
        GameCanvas canvas = GameCanvas.getInstance();
        // startApp can run again after a pause. This check keeps a second engine and loop thread
        // from starting.
        if (canvas.engine == null) {
            canvas.engine = new GameEngine();
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // The loop flag is cleared before the connection closes.
        GameCanvas.running = false;
        Client.getInstance().disconnect();
    }
}
