/**
 * The VXMM round the server reported last.
 */
public final class GameState {
    /**
     * -1 means no round kind is known yet; prepareRequest sets it back to this.
     */
    public static int vxmmMode = -1;
    public static GameState vxmm = new GameState();
    public long startMillis;
    public int durationSeconds;
    public long totalBet;

    public static GameState getVxmmInfo() {
        return vxmm;
    }

    /** Forgets the last round's kind until the server answers again. */
    public static void prepareRequest() {
        vxmmMode = -1;
    }
}
