/**
 * A dialog button: pressing it hands its action id and argument to its handler.
 */
public final class ActionButton {
    public final String label;
    public final ActionHandler handler;
    public final int actionId;
    public final Object argument;

    public ActionButton(String label, ActionHandler handler, int actionId, Object argument) {
        this.label = label;
        this.handler = handler;
        this.actionId = actionId;
        this.argument = argument;
    }

    /**
     * Hands this button's fixed action id and argument to the handler; a null handler throws here.
     */
    public final void press() {
        handler.perform(actionId, argument);
    }
}
