/**
 * GameEngine.update adds one to the count on every frame.
 */
public final class GameLoop {
    /** Frames run since start, counted by the engine. */
    public static int tickCount;
}
