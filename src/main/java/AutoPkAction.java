/**
 * Each execute call either settles the action from the PK check result, or resets the controller
 * and applies one step toward the target states.
 */
public final class AutoPkAction extends BaseAction {

    public int primaryIndex, secondaryIndex;

    @Override
    public final void execute() {
        if (isReady(PkChecker.check())) {
            // A check that is ready but failed leaves the action unfinished, so a later call
            // checks again.
            if (!PkChecker.checkPassed)
                return;

            setFinished(true);
            return;
        }

        Controller.reset();

        // Both states already at their targets: nothing left to apply
        if (PkState.currentStep == STATE_NEXT && PkState.currentStateAlt == STATE_CURRENT) {
            finish();
            return;
        }

        applyStep(STATE_NEXT, STATE_CURRENT, primaryIndex, secondaryIndex);
    }

    @Override
    public final String toString() {
        return "Auto PK: (Tele)";
    }
}
