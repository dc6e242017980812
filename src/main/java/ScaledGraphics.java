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
        graphics.fillRect(clipx, clipy, 1, 24);
        graphics.fillRect(clipx + 24, clipy, 1, 25);
        graphics.fillRect(clipx, clipy + 24, 25, 1);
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

    /** Id of the image set by setImage (-1 for none), and that image. */
    public int imageId = -1;
    public Image image;

    /**
     * Holds image id for drawImage(x, y, w, h): the image "bg" + id from ResourceLoader, or a
     * blank one when the resources have none.
     */
    public final void setImage(int id)
    {
        if (id != imageId || image == null)
        {
            imageId = id;
            image = ResourceLoader.instance.getImage("bg" + id);
            if (image == null)
            {
                image = Image.createImage(16 * scale, 16 * scale);
            }
        }
    }

    /**
     * Fills the rectangle with the image set by setImage, repeated from its top left corner.
     */
    public final void drawImage(int x, int y, int w, int h)
    {
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipW = graphics.getClipWidth();
        int clipH = graphics.getClipHeight();
        graphics.clipRect(x * scale, y * scale, w * scale, h * scale);
        int stepX = Math.max(1, getWidth(image));
        int stepY = Math.max(1, getHeight(image));
        for (int ty = y; ty < y + h; ty += stepY)
        {
            for (int tx = x; tx < x + w; tx += stepX)
            {
                drawImage(image, tx, ty, Graphics.TOP | Graphics.LEFT);
            }
        }
        graphics.setClip(clipX, clipY, clipW, clipH);
    }

    /** Off-screen picture that screen() draws into; nothing shows it on the canvas. */
    public Image buffer;
    public static ScaledGraphics offscreen;

    /**
     * The off-screen drawing surface of the whole screen (Screen.width by Screen.height), made
     * anew when the screen size changes. Threads other than paint draw frames into it.
     */
    public static ScaledGraphics screen()
    {
        int w = Math.max(1, Screen.width * scale);
        int h = Math.max(1, Screen.height * scale);
        if (offscreen == null || offscreen.buffer.getWidth() != w || offscreen.buffer.getHeight() != h)
        {
            ScaledGraphics sg = new ScaledGraphics();
            sg.buffer = Image.createImage(w, h);
            sg.graphics = sg.buffer.getGraphics();
            if (offscreen != null)
            {
                sg.imageId = offscreen.imageId;
                sg.image = offscreen.image;
            }
            offscreen = sg;
        }
        return offscreen;
    }

    /**
     * Draws frame number frame of the image set by setImage, in the middle of the surface. The
     * image holds square frames one under another (as tall as it is wide); numbers past the
     * last frame start again from the first. A mark of 0 or more is written under the frame.
     */
    public final void draw(int frame, int mark)
    {
        if (image == null)
        {
            setImage(imageId);
        }
        int size = Math.max(1, getWidth(image));
        int frames = Math.max(1, getHeight(image) / size);
        int x = graphics.getClipWidth() / scale / 2;
        int y = graphics.getClipHeight() / scale / 2;
        drawRegion(image, 0, (frame % frames) * size, size, size, 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
        if (mark >= 0)
        {
            graphics.setColor(0xFFFFFF);
            graphics.drawString(String.valueOf(mark), x * scale, (y + size / 2 + 2) * scale, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
