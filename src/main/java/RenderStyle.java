import javax.microedition.lcdui.Graphics;

/**
 * How a sprite is placed at its point: the Graphics anchor.
 */
public final class RenderStyle {
    /** Centred on the point. */
    public static RenderStyle defaultStyle = new RenderStyle(Graphics.HCENTER | Graphics.VCENTER);

    /**
     * A Graphics anchor: one horizontal and one vertical constant ORed together.
     */
    public int anchor;

    public RenderStyle(int anchor) {
        this.anchor = anchor;
    }
}
