/**
 * A task the engine runs once a frame until it is done.
 */
public abstract class BaseTask {
    /**
     * One frame's step; the engine calls it again every frame until the task is done.
     */
    public abstract void run();
}
