import javax.microedition.lcdui.Graphics;

/** The framed area a dialog draws its content in. */
public final class ContentPanel {
    public int x;
    public int y;
    public int width;
    public int height;

    public final void paint(Graphics g, int background, int border) {
        g.setColor(background);
        g.fillRect(x, y, width, height);
        g.setColor(border);
        // Width and height less one keep the outline inside the filled area.
        g.drawRect(x, y, width - 1, height - 1);
    }
}
