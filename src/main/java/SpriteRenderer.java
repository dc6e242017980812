import javax.microedition.lcdui.Image;

/**
 * Draws sprites, whole or as a region of a sheet, through a ScaledGraphics.
 */
public final class SpriteRenderer {
    public ScaledGraphics graphics;

    public SpriteRenderer(ScaledGraphics graphics) {
        this.graphics = graphics;
    }

    /** Draws the whole image at (x, y), placed by the style's anchor. */
    public static void drawSprite(ScaledGraphics g, Image image, int x, int y, int transform, RenderStyle style) {
        // The source region is the whole image, at the size ScaledGraphics reports, so the style's
        // anchor places the full sprite.
        g.drawRegion(image, 0, 0, ScaledGraphics.getWidth(image), ScaledGraphics.getHeight(image),
                transform, x, y, style.anchor);
    }

    /** Draws the w by h region at (srcX, srcY) of the sheet at (x, y). */
    public final void drawSprite(Image sheet, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        // Passes every argument unchanged to the renderer's graphics.
        graphics.drawRegion(sheet, srcX, srcY, w, h, transform, x, y, anchor);
    }
}
