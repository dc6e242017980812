/**
 * Base of autos that start with start().
 */
public abstract class AutoFeature extends AutoAction {
    /**
     * start() runs after the shared reset, so it sees the pause and pending map cleared.
     */
    public void init() {
        super.init();
        start();
    }

    public void start() {
    }
}
