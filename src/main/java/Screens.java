/**
 * The screen the canvas shows, and the game world screen.
 */
public final class Screens {
    public static Screen current;
    public static GameScreen active = GameScreen.instance;

    /** Redraws the shown screen. */
    public static void update() {
        // repaint only asks for a paint; the drawing happens later, on the display's own schedule.
        GameCanvas.getInstance().repaint();
    }
}
