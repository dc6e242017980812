/*
 * Hosts the game on a full-screen MIDP canvas and runs its frame loop on a separate thread,
 * calling the engine's update once per frame. The canvas forwards painting and key input to the
 * same engine, dividing pointer coordinates by the chosen scale. A single lazily created instance
 * and static fields hold the shared state: the on-screen message with its expiry time, and the
 * open panel id that panel actions are sent with.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
    public static GameCanvas instance;
    public GameEngine engine;
    public int scale = 1;
    public int scaledWidth;
    public int scaledHeight;

    // When set, the constructor skips choosing a scale for large screens
    public static boolean scaleEnabled = true;
    public static boolean running;

    /** The line of text drawn over the game, and until when. */
    public static String message;
    public static long messageUntil;

    /** The open panel (-1 for none) and the flip panel's state. */
    public static int panelId = -1;
    public static boolean canFlip;
    public static int selectedCell;
    public static int lastSelectedCell;

    public static void showMessage(String text) {
        message = text;
        // The message stays visible for 4000 ms after this call and is also echoed to standard
        // output.
        messageUntil = System.currentTimeMillis() + 4000L;
        System.out.println(text);
    }

    public static boolean isPanelOpen(int id) {
        return panelId == id;
    }

    public static void openPanel(int id) {
        Service.getInstance().openPanel(id);
    }

    public static GameCanvas getPanel() {
        return getInstance();
    }

    /** Asks the server for an action of the open panel. */
    public final void doAction(int action) {
        // The action goes out tagged with the current panelId, so it only makes sense while a
        // panel is open.
        Service.getInstance().panelAction(panelId, action);
    }

    /**
     * The first call creates the canvas and later calls return that same object.
     */
    public static GameCanvas getInstance() {
        if (instance == null)
            instance = new GameCanvas();

        return instance;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }

        // After this is set, the loop ends only when some other code clears running.
        running = true;

        while (running) {
            long currentTimeMillis;
            try {
                currentTimeMillis = System.currentTimeMillis();

                engine.update();
                long elapsedTimeMillis = System.currentTimeMillis() - currentTimeMillis;

                // Sleep for the rest of the frame, or at least 1 ms
                try {
                    // If update took at least FRAME_TIME, the thread still sleeps 1 ms rather than
                    // spinning.
                    Thread.sleep(elapsedTimeMillis < Timing.FRAME_TIME ? Timing.FRAME_TIME - elapsedTimeMillis : 1L);
                } catch (InterruptedException e) {
                }
            } catch (Exception e) {
                // A failed frame does not end the loop: it pauses one second, prints the trace and
                // tries again.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException interrupted) {
                    interrupted.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    public GameCanvas() {
        setFullScreenMode(true);

        // ScaledGraphics.scale is shared and is reset here even when the early return below keeps
        // scale at 1.
        ScaledGraphics.scale = 1;

        if (scaleEnabled) return;

        // For a 1080x2400 screen the area is 2592000, so the scale is 4 and scaledWidth is
        // 1080/4+2 = 272.
        if (getWidth() * getHeight() > 2073600) {
            scale = 4;
            ScaledGraphics.scale = 4;
            scaledWidth = ((getWidth() / scale) + 2);
            scaledHeight = ((getHeight() / scale) + 2);
        } else if (getWidth() * getHeight() > 153600) {
            scale = 3;
            ScaledGraphics.scale = 3;
            scaledWidth = ((getWidth() / scale) + 2);
            scaledHeight = ((getHeight() / scale) + 2);
        } else {
            scale = 1;
            ScaledGraphics.scale = 1;
        }
    }

    public final void paint(Graphics g) {
        engine.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        engine.keyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        engine.keyReleased(keyCode);
    }

    protected final void pointerDragged(int x, int y) {
        // The coordinates are mapped into scaled space, so x=301 at scale 3 reaches the engine as
        // 100.
        x /= scale;
        y /= scale;
        engine.pointerDragged(x, y);
    }

    protected final void pointerPressed(int x, int y) {
        x /= scale;
        y /= scale;
        engine.pointerPressed(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        x /= scale;
        y /= scale;
        engine.pointerReleased(x, y);
    }

    public final int getScreenHeight() {
        // At scale 1 the scaled fields are never set, so the real canvas size is returned instead.
        return scale == 1 ? getHeight() : scaledHeight;
    }

    public final int getScreenWidth() {
        return scale == 1 ? getWidth() : scaledWidth;
    }
}
