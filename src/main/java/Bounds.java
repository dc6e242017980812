import java.util.Vector;

/**
 * The range a segment must lie in, and the buffers in use (SegmentChecker).
 */
public final class Bounds {
    /**
     * Minimums and paddings of the range a segment is checked against.
     */
    public static int startMin;
    public static int startPad;
    public static int endMin;
    public static int endPad;
    /** Buffer objects. */
    public static Vector values = new Vector();
}
