/**
 * Whether a MemoryReleaser is running, and how many releases have finished.
 */
public final class ReleaseTracker {
    public static boolean releasing;
    public static int released;
    public static long lastReleased;

    /**
     * Called once per finished release; releasing is not changed here.
     */
    public static void onReleased() {
        released++;
        lastReleased = System.currentTimeMillis();
    }
}
