public final class Buffer {
    /**
     * The code and state of one buffer as held in Bounds.values.
     */
    public int code;
    public int state;
}
