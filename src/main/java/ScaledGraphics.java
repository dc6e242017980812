import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a Graphics and multiplies coordinates and sizes by a common scale factor.
 */
public final class ScaledGraphics
{
    public Graphics graphics;
    /**
     * Shared by every instance, and must be nonzero because offsets and image sizes divide by it.
     */
    public static int scale = 1;

    public ScaledGraphics(Graphics g)
    {
        graphics = g;
    }

    public ScaledGraphics()
    {
    }

    public final void drawArc(int x, int y, int w, int h)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        // Angles 0 to 360 draw the whole ellipse outline.
        graphics.drawArc(x, y, w, h, 0, 360);
    }

    public final void drawImage(Image img, int x, int y, int anchor)
    {
        // Only the position is scaled; the image is drawn at its own pixel size.
        x *= scale;
        y *= scale;
        graphics.drawImage(img, x, y, anchor);
    }

    public final void drawLine(int x1, int y1, int x2, int y2)
    {
        x1 *= scale;
        y1 *= scale;
        x2 *= scale;
        y2 *= scale;
        graphics.drawLine(x1, y1, x2, y2);
    }

    public final void drawRect(int x, int y, int w, int h)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        graphics.drawRect(x, y, w, h);
    }

    public final void drawRegion(Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor)
    {
        x *= scale;
        y *= scale;
        // The source rectangle is scaled too, because images hold pixels at the scaled size: at
        // scale 2, srcX 10 with width 8 reads pixels 20 to 35.
        srcX *= scale;
        srcY *= scale;
        width *= scale;
        height *= scale;
        graphics.drawRegion(img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /**
     * Draw round rectangle.
     */
    public final void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        arcWidth *= scale;
        arcHeight *= scale;
        graphics.drawRoundRect(x, y, w, h, arcWidth, arcHeight);
    }

    /**
     * Draws a fixed 25x25 frame in unscaled coordinates; width and height are ignored.
     */
    public final void drawFrame(int clipx, int clipy, int width, int height)
    {
        graphics.fillRect(clipx, clipy, 24, 1);
        graphics.fillRect(clipx, clipy + 0, 1, 24);
        graphics.fillRect(clipx + 24, clipy + 0, 1, 25);
        graphics.fillRect(clipx + 0, clipy + 24, 25, 1);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        arcWidth *= scale;
        arcHeight *= scale;
        graphics.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
    }

    public final void fillRect(int x, int y, int w, int h)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        graphics.fillRect(x, y, w, h);
    }

    public final int getOffsetX()
    {
        // Translation is held in device pixels, so it is mapped back with truncating division: a
        // translation of 7 at scale 2 reports 3.
        return graphics.getTranslateX() / scale;
    }

    public final int getOffsetY()
    {
        return graphics.getTranslateY() / scale;
    }

    public final void setClip(int x, int y, int w, int h)
    {
        x *= scale;
        y *= scale;
        w *= scale;
        h *= scale;
        graphics.setClip(x, y, w, h);
    }

    /**
     * Sets pen color.
     */
    public final void setColor(int color)
    {
        graphics.setColor(color);
    }

    public final void translate(int x, int y)
    {
        x *= scale;
        y *= scale;
        graphics.translate(x, y);
    }

    public static int getWidth(Image img)
    {
        // Reports image size in unscaled units: a 50-pixel-wide image at scale 2 is 25 wide.
        return img.getWidth() / scale;
    }

    public static int getHeight(Image img)
    {
        return img.getHeight() / scale;
    }
}
