import javax.microedition.lcdui.Image;

/**
 * Plain holder with no logic; any rule linking these public fields is kept by whoever writes them.
 */
public final class SpriteSheet
{
    public int frameWidth;
    public FrameLayout layout;
    public Bounds bounds;
    public int frameHeight;
    public int columns;
    public int frameCount;
    public int startFrame;
    public long timeStamp;
    public boolean looping;
    public int renderer;
    public int depth;
    public int rows;
    public int flipMode;
    public int anchorX;
    public int anchorY;
    public int cropX;
    public int cropY;
    public int cropWidth;
    public int cropHeight;
    public boolean visible;
    public SpriteLink link;
    public int transformId;
    public Image sheetImage;
    /**
     * Playback starts unpaused and unfinished at frame index 0, with zeroed times.
     */
    public boolean dirty = false;
    public long elapsedTime = 0L;
    public long seed = 0L;
    public boolean paused = false;
    public boolean finished = false;
    public int frameIndex = 0;
    public long lastUpdateTime = 0L;
}
