import javax.microedition.lcdui.Image;

/**
 * The effect sheets StateMachine draws from, frames stacked downwards. Each is the image of that
 * name from ResourceLoader, or a blank one frame big when there is none.
 */
public final class SpriteSheets {
    /**
     * Each sheet is loaded once, when the class initializes, not on every use.
     */
    public static Image SHEET_3X3 = load("sheet3x3", 3, 3);
    public static Image SHEET_20X20 = load("sheet20x20", 20, 20);
    public static Image SHEET_14X15 = load("sheet14x15", 14, 15);
    public static Image SHEET_8X8_A = load("sheet8x8a", 8, 8);
    public static Image SHEET_8X8_B = load("sheet8x8b", 8, 8);
    public static Image SHEET_14X14 = load("sheet14x14", 14, 14);

    private static Image load(String name, int width, int height) {
        Image image = ResourceLoader.instance.getImage(name);
        // The fallback is the frame size times ScaledGraphics.scale, e.g. 3 by 3 at scale 2 gives
        // 6 by 6. This way a sheet is never null.
        return image != null ? image : Image.createImage(width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }
}
