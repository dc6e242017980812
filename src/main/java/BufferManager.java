/**
 * Knows which LineBuffer the text view shows.
 */
public final class BufferManager {
    public static BufferManager instance;
    public LineBuffer activeBuffer;

    public static BufferManager getInstance() {
        // Made on the first call; every later call returns that same instance.
        if (instance == null) {
            instance = new BufferManager();
        }
        return instance;
    }

    public final LineBuffer getActiveBuffer() {
        return activeBuffer;
    }
}
