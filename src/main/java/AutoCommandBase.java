/**
 * Base of autos that send a command and wait for its answer, one execute() step a frame.
 */
public abstract class AutoCommandBase extends AutoAction {
    public int stage;
    public int nextStage;
    public boolean immediate;
    public int waitTarget;
    public long waitTimeout;
    public long waitStart;

    public abstract void begin();

    public abstract void execute();

    public void init() {
        super.init();
        begin();
    }

    /** A wait that ended with a command runs it. */
    public final void update() {
        execute();
        // The command runs only after the wait has finished; a timeout without a command runs
        // nothing.
        if (finished && AutoContext.commandReceived)
            AutoContext.run();
    }

    public final void resetState() {
        AutoContext.commandReceived = false;
        immediate = false;
        waitStart = System.currentTimeMillis();
    }

    public static boolean isEnabled(int mode) {
        return mode == 1;
    }

    /** The chat line of a command, as AutoContext.take reads it. */
    public static String buildCommand(int id, String arg, String target) {
        // Id 1, arg "botA:500" and target "ninja" give "1 botA:500 ninja !" with the default
        // suffix.
        return id + " " + arg + " " + target + Chat.suffix;
    }

    public final void sendCommand(int target, String command) {
        Client.getInstance().sendCommand(command);
        // Moves to nextStage and restarts the clock, so the timeout in updateWait counts from this
        // send.
        stage = nextStage;
        waitStart = System.currentTimeMillis();
    }

    /** Waiting ends when the answer came or the time ran out. */
    public final void updateWait(int stage, int nextStage, int waitTarget, long waitTimeout) {
        if (AutoContext.commandReceived || (waitTimeout > 0 && System.currentTimeMillis() - waitStart > waitTimeout))
            setFinished(true);
    }
}
