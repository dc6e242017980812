/**
 * Base of scores: knows when it was started, and decides whether an entry counts.
 */
public abstract class AbstractScore {
    public long startTime;

    /**
     * Subclasses call this to stamp startTime with the current wall-clock milliseconds.
     */
    protected final void initialize() {
        startTime = System.currentTimeMillis();
    }

    public abstract boolean isAtLeastTwenty(Entry entry);
}
