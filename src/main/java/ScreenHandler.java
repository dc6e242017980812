/**
 * A screen that handles the keys while it is shown.
 */
public interface ScreenHandler {
}
