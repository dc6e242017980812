/**
 * The entry of the Registry being processed (-1 when none), and whether processing finished.
 */
public final class Status {
    public static int current = -1;
    public static boolean finished;

    public static void reset() {
        // Only current is reset; finished keeps its value.
        current = -1;
    }
}
