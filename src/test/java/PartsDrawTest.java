import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;

public class PartsDrawTest {

    @Before
    public void setUp() {
        MidpTestSupport.setUp();
    }

    private static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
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
        g.fillRect(0, 32, 10, 32);
        SpriteSheet s = new SpriteSheet(sheet, 10, 32);
        assertEquals(3, s.rowCount);
        assertEquals(64, s.rowOffsets[2]);
        Image target = black(20, 40);
        ScaledGraphics sg = new ScaledGraphics(target.getGraphics());
        s.draw(3, 0, 0, 0, 20, sg);
        assertEquals(0, pixel(target, 5, 5));
        s.draw(1, 0, 0, 0, 20, sg);
        assertEquals(0xFF0000, pixel(target, 5, 5));
    }

    @Test
    public void backgroundFillsOnlyItsRectangle() {
        Image target = black(40, 40);
        ScaledGraphics sg = new ScaledGraphics(target.getGraphics());
        sg.setImage(5);
        sg.drawImage(4, 4, 30, 10);
        assertEquals(0xFFFFFF, pixel(target, 30, 8));
        assertEquals(0, pixel(target, 2, 8));
        assertEquals(0, pixel(target, 35, 8));
        assertEquals(0, pixel(target, 30, 15));
    }

    @Test
    public void wrapperKeepsRowsWithinWidth() {
        Font f = Font.getDefaultFont();
        Vector rows = TextWrapper.instance.wrapText("aaa bbb ccc", f.stringWidth("aaa bbb"));
        assertEquals(2, rows.size());
        assertEquals("aaa bbb", rows.elementAt(0));
        int w = f.stringWidth("abc");
        rows = TextWrapper.instance.wrapText("abcdefghij", w);
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(f.stringWidth((String) rows.elementAt(i)) <= w);
            all.append(rows.elementAt(i));
        }
        assertEquals("abcdefghij", all.toString());
    }

    @Test
    public void listSaverRecordsReadBack() throws Exception {
        ListData.accounts.removeAllElements();
        ListData.accounts.addElement("a");
        ListData.accounts.addElement("bé");
        ListData.secondList.removeAllElements();
        ListData.secondList.addElement(Integer.valueOf(7));
        ListSaver.save();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Config.load("List_acc")));
        assertEquals(2, in.readInt());
        assertEquals("a", in.readUTF());
        assertEquals("bé", in.readUTF());
        in = new DataInputStream(new ByteArrayInputStream(Config.load("List_second")));
        assertEquals(1, in.readInt());
        assertEquals(7, in.readInt());
    }

    @Test
    public void resourceWordsKeepsWordsBeforeTruncation() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(3);
        out.writeUTF("một");
        out.writeUTF("hai");
        Config.save("V6PKS", bytes.toByteArray());
        assertEquals(2, ResourceWords.words.size());
        assertEquals("1. hai", ResourceWords.getNumberedWords().elementAt(1));
        assertTrue(ResourceWords.containsWord("một"));
    }
}
