/** Stages of a command an auto sends and waits for. */
public final class CommandStage {
    /**
     * A command an auto sends moves through these in order: started, then waiting, then done.
     */
    public static final int STARTED = 0;
    public static final int WAITING = 1;
    public static final int DONE = 2;
}
