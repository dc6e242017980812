/** Receives the action of a pressed button. */
public interface ActionHandler {
    /**
     * actionId tells the actions apart; argument is whatever the button was built with.
     */
    void perform(int actionId, Object argument);
}
