/**
 * Lớp này thực hiện chờ xử lý lệnh trong Auto
 */
public final class AutoWaitCommand extends AutoCommandBase {

    /**
     * Resets base state first, then sets stage to STARTED with WAITING next, so the first
     * non-enabled execute call sends the command.
     */
    public final void begin() {
        super.resetState();
        stage = CommandStage.STARTED;
        nextStage = CommandStage.WAITING;
    }

    @Override
    public final void execute() {
        // In an enabled mode this call only checks the received flag and does nothing until it is
        // set.
        if (AutoCommandBase.isEnabled(AutoContext.getMode())) {
            // Đã nhận được lệnh thì kết thúc
            if (AutoContext.commandReceived) {
                setFinished(true);
                return;
            }
        } else {
            // Sends the command built from the context's id, argument and target, then returns
            // without calling updateWait.
            if (stage == CommandStage.STARTED
                    && (immediate || nextStage == CommandStage.WAITING)) {
                sendCommand(-1, buildCommand(AutoContext.commandId, AutoContext.commandArg, AutoContext.commandTarget));
                return;
            }
            // Any other stage pairing advances through updateWait with the wait target and
            // timeout.
            updateWait(stage, nextStage, waitTarget, waitTimeout);
        }
    }

    @Override
    public final String toString() {
        return "Auto ch\u1edd l\u1ec7nh";
    }
}
