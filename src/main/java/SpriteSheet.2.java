import javax.microedition.lcdui.Image;

public final class SpriteSheet {
    public int offset;
    public int frameHeight;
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
        // Integer division: a 100-pixel image with 32-pixel frames gives 3 rows at 0, 32 and 64,
        // and the last 4 pixels are never drawn. A zero frameHeight throws.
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
                           Renderer renderer) {
        // Out-of-range rows draw nothing.
        if (row >= 0 && row
                < rowCount) {
            renderer.drawRegion(image,
                    0,
                    rowOffsets[row],
                    offset,
                    frameHeight,
                    sw, dx, dy, sh);
        }
    }
}
