/*
 * Groups images, frames, segments and byte tables in public fields with no behaviour; only lookup
 * and checksum start allocated, with four slots each.
 */
import javax.microedition.lcdui.Image;

public final class ImageBundle {

    public int intValue;

    public Image[] images;

    public Frame[] frames;

    public String textValue;

    public short shortValue;

    public Segment[] segments;

    public byte[] buffer;

    public byte[][] tables;

    public byte[][] lookup = new byte[4][];

    public byte[] header;

    public byte flagA, flagB, flagC, flagD = 0;

    public byte[] checksum = new byte[4];
}
