/**
 * Something a Machine homes in on: its foot point and size.
 */
public final class Target {
    /**
     * Public fields with no checks: callers set and read them directly.
     */
    public int x;
    public int y;
    public int width;
    public int height;
}
