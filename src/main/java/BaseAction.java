/**
 * Base of autos that run one execute() step a frame.
 */
public abstract class BaseAction extends AutoAction {
    public static final int STATE_CURRENT = 0;
    public static final int STATE_NEXT = 1;

    public abstract void execute();

    public final void update() {
        execute();
    }

    public final boolean isReady(Char c) {
        return isBusy(c);
    }

    public final void finish() {
        setFinished(true);
    }

    /**
     * Asks the server to move each PK state one step toward its target (primaryIndex and
     * secondaryIndex go with the request); the own character is busy till the answer comes.
     */
    public final void applyStep(int primaryTarget, int secondaryTarget, int primaryIndex, int secondaryIndex) {
        // Set before the request, so isBusy holds from the moment it goes out, even if the answer
        // comes first.
        PkChecker.waiting = true;
        // Each state moves one step per request, as stepToward gives it, not straight to its
        // target.
        Service.getInstance().requestPk(primaryIndex, PkState.stepToward(PkState.currentStep, primaryTarget),
                secondaryIndex, PkState.stepToward(PkState.currentStateAlt, secondaryTarget));
    }
}
