/**
 * The one runner of the autos: the engine ticks the running auto each frame.
 */
public final class AutoController {
    /** The running auto, or null. */
    public static Object current;
    /** The running auto's name as it started; some autos ask the server for their label. */
    public static String label;

    public static void start(Object auto) {
        current = auto;
        // Anything that is not an AutoAction must be an AutoLuyenNgoc, or the cast throws.
        if (auto instanceof AutoAction)
            ((AutoAction) auto).init();
        else
            ((AutoLuyenNgoc) auto).resetState();
        // Read after init or resetState, so a label an auto sets while starting is the one shown.
        label = auto.toString();
        GameCanvas.showMessage("Bật " + label);
    }

    /** Stops the running auto; an auto that stops itself shows its own reason first. */
    public static void stop() {
        current = null;
    }

    public static void update() {
        // Reads current once, so a stop during the tick does not change which auto this frame
        // calls.
        Object auto = current;
        if (auto instanceof AutoAction)
            ((AutoAction) auto).update();
        else if (auto instanceof AutoLuyenNgoc)
            ((AutoLuyenNgoc) auto).tick();
    }
}
