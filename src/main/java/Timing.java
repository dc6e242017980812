/**
 * At 50 ms a frame the loop runs 20 frames a second.
 */
public final class Timing {
    /** Length of one frame of the game loop, in milliseconds. */
    public static final long FRAME_TIME = 50L;
}
