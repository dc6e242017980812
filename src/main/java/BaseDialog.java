/**
 * A screen with two buttons on the soft keys: choose on the left, close on the right.
 */
public abstract class BaseDialog extends Screen {
    public ActionButton chooseButton;
    public ActionButton closeButton;

    protected void handleKey(int keyCode) {
        // -6 is the left soft key and -7 the right; a key whose button is null is ignored.
        if (keyCode == -6 && chooseButton != null)
            chooseButton.press();
        else if (keyCode == -7 && closeButton != null)
            closeButton.press();
    }
}
