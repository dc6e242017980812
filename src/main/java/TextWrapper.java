import java.util.Vector;
import javax.microedition.lcdui.Font;

/**
 * Breaks text into rows no wider than a width in pixels of the font, at spaces where it can;
 * a word wider than the width is cut. Line breaks in the text always start a new row.
 */
public final class TextWrapper {
    public static TextWrapper instance = new TextWrapper();

    public Font font;

    public final Vector wrapText(String text, int width) {
        // Chosen on first use, so a font set before the first call is kept.
        if (font == null) {
            font = Font.getDefaultFont();
        }
        Vector rows = new Vector();
        int start = 0;
        int end;
        do {
            // Each newline ends a paragraph. An empty text or a trailing newline still adds one
            // empty row.
            end = text.indexOf('\n', start);
            wrapParagraph(end < 0 ? text.substring(start) : text.substring(start, end), width, rows);
            start = end + 1;
        } while (end >= 0);
        return rows;
    }

    private void wrapParagraph(String text, int width, Vector rows) {
        String row = "";
        int start = 0;
        while (start <= text.length()) {
            int space = text.indexOf(' ', start);
            String word = space < 0 ? text.substring(start) : text.substring(start, space);
            String joined = row.length() == 0 ? word : row + " " + word;
            if (font.stringWidth(joined) <= width) {
                row = joined;
            } else {
                if (row.length() > 0) {
                    rows.addElement(row);
                }
                row = word;
                // A word too wide on its own is cut into pieces. The length > 1 check stops a
                // single character that still overflows from looping forever.
                while (row.length() > 1 && font.stringWidth(row) > width) {
                    int cut = row.length() - 1;
                    // cut never drops below 1, so every piece keeps at least one character and row
                    // always shrinks. Example: at a width of three letters, "abcdefg" gives "abc",
                    // "def", then "g".
                    while (cut > 1 && font.stringWidth(row.substring(0, cut)) > width) {
                        cut--;
                    }
                    rows.addElement(row.substring(0, cut));
                    row = row.substring(cut);
                }
            }
            if (space < 0) {
                break;
            }
            start = space + 1;
        }
        // The last row is always added, even when it is empty.
        rows.addElement(row);
    }
}
