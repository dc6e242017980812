/*
 * Cuts an image into stacked horizontal strips of frameHeight pixels, stores each strip's top y,
 * and paints one chosen strip through ScaledGraphics.drawRegion. The constructor sets only image,
 * offset, frameHeight, imageHeight, rowCount and rowOffsets, and draw reads only image, offset,
 * frameHeight, rowCount and rowOffsets.
 */
import javax.microedition.lcdui.Image;

/**
 * The frames of one image in rows of frameHeight: the constructor finds the rows, draw() paints
 * one. Any rule linking the other public fields is kept by whoever writes them.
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
    public boolean dirty = false;
    public long elapsedTime = 0L;
    public long seed = 0L;
    public boolean paused = false;
    public boolean finished = false;
    public int frameIndex = 0;
    public long lastUpdateTime = 0L;

    public int offset;
    public int rowCount;
    public Image image;
    public int[] rowOffsets;
    public int imageHeight;

    public SpriteSheet(Image image,
                       int offset, int frameHeight) {
        this.image = image;
        this.offset = offset;
        this.frameHeight = frameHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops a partial last strip: a 100-pixel image with frameHeight 32 gives
        // 3 rows at y 0, 32 and 64, and the last 4 pixels are never drawn; a frameHeight of 0
        // throws ArithmeticException.
        this.rowCount = imageHeight
                / frameHeight;
        this.rowOffsets = new int[rowCount];
        for (int index = 0; index
                < rowCount; index++) {
            rowOffsets[index] = index
                    * frameHeight;
        }
    }

    public final void draw(int row,
                           int dx, int dy, int sw, int sh,
                           ScaledGraphics renderer) {
        // A row outside 0 to rowCount-1 draws nothing and raises no error.
        if (row >= 0 && row
                < rowCount) {
            // The region starts at x 0 and the row's stored y, and sw comes before dx and dy, with
            // sh last.
            renderer.drawRegion(image,
                    0,
                    rowOffsets[row],
                    offset,
                    frameHeight,
                    sw, dx, dy, sh);
        }
    }
}
