/** Where an attacking auto stands: where it is now, or where it started. */
public final class PositionMode {
    /**
     * Plain int constants; no other values are defined here.
     */
    public static final int CURRENT = 0;
    public static final int ORIGIN = 1;
}
