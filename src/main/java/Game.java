/**
 * Base of the autos that play a game panel; holds the panel's frame and its shots and targets.
 */
public abstract class Game extends AutoAction {
    public static int frame;
    public static SyncVector targets = new SyncVector();
    public static SyncVector shots = new SyncVector();

    /** Advances the panel's frame. */
    public static void tick() {
        // Called once per panel step. Because frame is static, every Game auto shares the same
        // count.
        frame++;
    }
}
