/** A point on the map. */
public final class Position {
    /**
     * Both coordinates start at 0, and the object can be changed after creation.
     */
    public int x;
    public int y;
}
