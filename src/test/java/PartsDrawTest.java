import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;

/**
 * Drawing, line buffer, saving and word-list checks, which need the lcdui and RMS set up by
 * MidpTestSupport.
 */
public class PartsDrawTest {

    @Before
    public void setUp() {
        MidpTestSupport.setUp();
    }

    private static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB includes alpha; the mask keeps only the colour for comparing.
        return rgb[0] & 0xFFFFFF;
    }

    private static Image black(int w, int h) {
        Image img = Image.createImage(w, h);
        Graphics g = img.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        return img;
    }

    @Test
    public void spriteSheetDrawsWholeRowsOnly() {
        Image sheet = Image.createImage(10, 100);
        Graphics g = sheet.getGraphics();
        g.setColor(0xFF0000);
        // Row 1 of 32-pixel rows is filled red; rows 0 and 2 stay clear.
        g.fillRect(0, 32, 10, 32);
        SpriteSheet s = new SpriteSheet(sheet, 10, 32);
        // 100 pixels give 3 whole rows of 32 (96 pixels); the last 4 are no row. Offsets step by
        // 32, so row 2 starts at 64.
        assertEquals(3, s.rowCount);
        assertEquals(64, s.rowOffsets[2]);
        Image target = black(20, 40);
        ScaledGraphics sg = new ScaledGraphics(target.getGraphics());
        // There is no row 3, so nothing is drawn.
        s.draw(3, 0, 0, 0, 20, sg);
        assertEquals(0, pixel(target, 5, 5));
        s.draw(1, 0, 0, 0, 20, sg);
        assertEquals(0xFF0000, pixel(target, 5, 5));
    }

    @Test
    public void backgroundFillsTheScreenOnlyWhenChosen() {
        Screen.width = 30;
        Screen.height = 10;
        Image target = black(40, 40);
        // -1 means no background: nothing is drawn and false is returned.
        GameSettings.background = -1;
        assertFalse(GameSettings.drawBackground(new ScaledGraphics(target.getGraphics())));
        assertEquals(0, pixel(target, 5, 5));
        GameSettings.background = 5;
        assertTrue(GameSettings.drawBackground(new ScaledGraphics(target.getGraphics())));
        // Reset before the asserts, so a failed check leaves no background behind for other tests.
        GameSettings.background = -1;
        // The fill covers Screen.width by Screen.height, 30 by 10: (29, 9) is inside; (35, 5) and
        // (5, 15) are outside.
        assertEquals(0xFFFFFF, pixel(target, 29, 9));
        assertEquals(0, pixel(target, 35, 5));
        assertEquals(0, pixel(target, 5, 15));
    }

    @Test
    public void lineBufferWrapsKeepsTheFirstRowAndFollowsNewRows() {
        LineBuffer b = new LineBuffer();
        BufferManager.getInstance().activeBuffer = b;
        TextView.autoScroll = true;
        // Starting at -1 shows that following new rows sets the index.
        TextView.scrollIndex = -1;
        b.addText("r0 aaa bbb ccc ddd eee fff ggg " + "abcdefghijklmnopqrstuvwxyz".repeat(3));
        assertTrue(b.items.size() > 1);
        for (int i = 0; i < b.items.size(); i++)
            assertTrue(Font.getDefaultFont().stringWidth((String) b.items.elementAt(i)) <= 160);
        Object first = b.items.elementAt(0);
        for (int i = 1; i < 60; i++)
            b.addText("r" + i);
        // The buffer keeps 50 rows: row 0 stays and the oldest rows after it are dropped, so the
        // rest of the first text and r1 to r10 are gone and row 1 is r11.
        assertEquals(50, b.items.size());
        assertSame(first, b.items.elementAt(0));
        assertEquals("r11", b.items.elementAt(1));
        // Auto scroll puts the view on the last row, index 49.
        assertEquals(49, TextView.scrollIndex);
    }

    @Test
    public void listSaverRecordsReadBack() throws Exception {
        ListData.accounts.removeAllElements();
        ListData.accounts.addElement("a");
        ListData.accounts.addElement("bé");
        ListData.secondList.removeAllElements();
        ListData.secondList.addElement(Integer.valueOf(7));
        ListSaver.save();
        // Each list has its own record: an int count, then the items, as UTF strings for accounts
        // and ints for the second list.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Config.load("List_acc")));
        assertEquals(2, in.readInt());
        assertEquals("a", in.readUTF());
        assertEquals("bé", in.readUTF());
        in = new DataInputStream(new ByteArrayInputStream(Config.load("List_second")));
        assertEquals(1, in.readInt());
        assertEquals(7, in.readInt());
    }

    /** ResourceWords reads its record once, when loaded: this loads it anew. */
    @Test
    public void resourceWordsKeepsWordsBeforeTruncation() throws Exception {
        // The record claims 3 words but holds two, and it is written before ResourceWords loads.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(3);
        out.writeUTF("một");
        out.writeUTF("hai");
        Config.save("V6PKS", bytes.toByteArray());
        URL classes = ResourceWords.class.getProtectionDomain().getCodeSource().getLocation();
        // This loader defines ResourceWords itself, so its static set-up reads the record again.
        // Every other class comes from the parent and shares Config's store.
        Class<?> words = Class.forName("ResourceWords", true, new URLClassLoader(new URL[] { classes }, getClass().getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                return name.equals("ResourceWords") ? findClass(name) : super.loadClass(name, resolve);
            }
        });
        // Only the two stored words are kept, and the short record does not stop the load.
        assertEquals(2, ((Vector) words.getField("words").get(null)).size());
        // Numbering starts at 0, so the second word is "1. hai".
        assertEquals("1. hai", ((Vector) words.getMethod("getNumberedWords").invoke(null)).elementAt(1));
        assertEquals(Boolean.TRUE, words.getMethod("containsWord", String.class).invoke(null, "một"));
    }
}
