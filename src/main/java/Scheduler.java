/**
 * Counts the steps taken by workers (one per job run) and when the last was taken.
 */
public final class Scheduler {
    public static int ticks;
    public static long lastTick;

    public static void tick() {
        // Called once per job run; lastTick is the time of that call.
        ticks++;
        lastTick = System.currentTimeMillis();
    }
}
