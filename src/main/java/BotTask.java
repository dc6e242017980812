/**
 * Base of autos that work through other characters: started with runTask(), ticked by onTick().
 */
public abstract class BotTask extends AutoAction {
    /** The command that started this run, to go back to waiting for commands after it. */
    public String pendingCommand;
    public int targetMapId;
    public int targetZoneId;

    public void init() {
        super.init();
        runTask();
    }

    public abstract void runTask();

    public abstract void onTick();

    public final void update() {
        onTick();
    }

    public final void onStart() {
        // Clears the own character's wait for a trade answer.
        Char.isBusy = false;
    }

    public final boolean isReady(Char c) {
        return isBusy(c);
    }

    /** Answers a trade invite: accept or refuse. */
    public final void sendTrade(boolean accept) {
        // Answering ends the trade wait, so the flag is cleared before the answer goes out.
        Char.isBusy = false;
        Service.getInstance().answerTrade(accept);
    }
}
