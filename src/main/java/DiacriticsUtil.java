/*
 * Detects a phrase in text by lower-casing it, trimming it and mapping accented vowels and the
 * stroked d to plain letters. When the phrase is found and a non-empty list is given, it makes a
 * new screen of this class the current one. The constructor records the screen that is current at
 * that moment, so a key press can show it again. init sizes and centres the box from the list
 * length, and it must run before paint, which reads x, y, width and height.
 */
import javax.microedition.lcdui.Graphics;

public final class DiacriticsUtil extends Screen implements ScreenHandler {

    /**
     * The gift-code screen: shows the campaigns that the code of this script excludes, until a
     * key brings back the screen shown before it.
     */
    public final short maHoaKichBan;
    public final String[] campaignLoaiTru;
    public final Screen previous;
    public int level;
    public int x, y, width, height;

    /**
     * The previous screen is captured here. The screen must therefore be built while the screen to
     * return to is still Screens.current.
     */
    public DiacriticsUtil(final short maHoaKichBan, final String[] campaignLoaiTru) {
        this.maHoaKichBan = maHoaKichBan;
        this.campaignLoaiTru = campaignLoaiTru;
        this.previous = Screens.current;
    }

    // Centres a box with a title row and one row per campaign on the screen.
    protected final void init() {
        // Height covers the 20-pixel title band, 16 per row and a 4-pixel margin: three entries
        // give 24 + 48 = 72.
        setSize(Screen.width - 20, 24 + campaignLoaiTru.length * 16);
        // This uses the height just set, so setSize must come first: with Screen.height 200 and
        // height 72, y is 64.
        setPosition(10, (Screen.height - height) / 2);
    }

    protected final void paint(final Graphics g) {
        final ScaledGraphics sg = new ScaledGraphics(g);
        // The border is the fill colour lightened by 48 per channel: 0x204060 becomes 0x507090.
        drawBox(sg, x, y, width, height, 8, adjustRgb(0x204060, 48), 0x204060);
        g.setColor(0xFFFFFF);
        // Text goes through the raw Graphics, so logical coordinates are multiplied by
        // ScaledGraphics.scale, while sg shapes take logical ones.
        g.drawString("M\u00e3 qu\u00e0 t\u1eb7ng " + maHoaKichBan, (x + 6) * ScaledGraphics.scale,
                (y + 4) * ScaledGraphics.scale, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < campaignLoaiTru.length; i++) {
            // Row 0 starts 20 below the box top, under the title, and its bullet is centred 7
            // pixels into the row.
            final int rowY = y + 20 + i * 16;
            drawCircle(sg, x + 10, rowY + 7, 2, 0xFFCC00);
            g.setColor(0xFFFFFF);
            g.drawString(campaignLoaiTru[i], (x + 16) * ScaledGraphics.scale, rowY * ScaledGraphics.scale,
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    // Any key closes the screen.
    protected final void handleKey(final int keyCode) {
        // If no screen was current at construction, the key does nothing and this screen stays.
        if (previous != null) {
            previous.show();
        }
    }

    protected final void setLevel(final int level) {
        this.level = level;
    }

    protected final void setPosition(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    protected final void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    protected final void setOffset(final int dx, final int dy) {
        this.x += dx;
        this.y += dy;
    }

    public static boolean checkGift(final String s, final short maHoaKichBan,
                                    final String[] campaignLoaiTru) {
        if (checkGift(s) && campaignLoaiTru != null && campaignLoaiTru.length != 0) {
            // The new instance is constructed before the assignment, so it records the outgoing
            // screen as previous.
            Screens.current = new DiacriticsUtil(maHoaKichBan, campaignLoaiTru);
            Screens.current.init();
            Screens.update();
            return true;
        }
        return false;
    }

    public static boolean checkGift(final String name) {
        if (name == null) return false;
        final String normalized = stripAccents(name);
        // This matches anywhere in the normalised text, so accented or capitalised forms with
        // other words around them also match.
        return normalized.equals("ma qua tang") || normalized.indexOf("ma qua tang") >= 0;
    }

    // Lower-cases the text and strips Vietnamese diacritics
    private static String stripAccents(final String text) {
        // Lower-casing first means the tables below need only lower-case accented forms.
        String h = text.toLowerCase().trim();
        h = replaceChars(h, "\u00e1\u00e0\u1ea3\u00e3\u1ea1\u0103\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u00e2\u1ea5\u1ea7\u1ea9\u1eab\u1ead", 'a');
        h = replaceChars(h, "\u00e9\u00e8\u1ebb\u1ebd\u1eb9\u00ea\u1ebf\u1ec1\u1ec3\u1ec5\u1ec7", 'e');
        h = replaceChars(h, "\u00ed\u00ec\u1ec9\u0129\u1ecb", 'i');
        h = replaceChars(h, "\u00f3\u00f2\u1ecf\u00f5\u1ecd\u00f4\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u01a1\u1edb\u1edd\u1edf\u1ee1\u1ee3", 'o');
        h = replaceChars(h, "\u00fa\u00f9\u1ee7\u0169\u1ee5\u01b0\u1ee9\u1eeb\u1eed\u1eef\u1ef1", 'u');
        h = replaceChars(h, "\u00fd\u1ef3\u1ef7\u1ef9\u1ef5", 'y');
        h = replaceChars(h, "\u0111", 'd');
        return h;
    }

    private static String replaceChars(final String s, final String accented, final char plain) {
        final StringBuffer stringbuffer = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            // Each character maps on its own, so the length never changes and characters outside
            // the table pass through.
            stringbuffer.append(accented.indexOf(c) >= 0 ? plain : c);
        }

        return stringbuffer.toString();
    }

    private static int clamp(final int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }

    private static int adjustRgb(final int rgb, final int delta) {
        // A channel that leaves 0–255 is clamped: 0xF0 + 48 = 288 becomes 255.
        final int r = clamp(((rgb >> 16) & 0xFF) + delta);
        final int g = clamp(((rgb >> 8) & 0xFF) + delta);
        final int b = clamp((rgb & 0xFF) + delta);
        return (r << 16) | (g << 8) | b;
    }

    // Filled rounded box with a one-pixel border in color1 and the inside in color2
    private static void drawBox(final ScaledGraphics g,
                                final int x, final int y, final int w, final int h, final int arc,
                                final int color1, final int color2) {
        g.setColor(color1);
        g.fillRoundRect(x, y, w, h, arc, arc);
        g.setColor(color2);
        // The fill is inset one pixel on each side, so the first fill shows as a one-pixel ring.
        g.fillRoundRect(x + 1, y + 1, w - 2, h - 2,
                arc, arc);
    }

    private static void drawCircle(final ScaledGraphics g, final int cX,
                                  final int cY, final int radius, final int color) {
        g.setColor(color);
        for (int i = -radius; i <= radius; i++) {
            // The half-width shrinks by one per row away from the centre: radius 2 gives rows 1,
            // 3, 5, 3, 1 pixels wide, a diamond.
            final int a = radius - (i < 0 ? -i : i);
            g.fillRect(cX - a, cY + i, (a << 1) + 1, 1);
        }
    }
}
