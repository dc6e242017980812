import javax.microedition.lcdui.Image;

/**
 * Where a FrameTimer gets its icon.
 */
public final class IconSource {
    /**
     * Null until assigned; nothing in this class loads it.
     */
    public Image sprite;
}
