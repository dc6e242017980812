/*
 * Pairs an image with a timestamp in public mutable fields that callers read and assign directly.
 */
import javax.microedition.lcdui.Image;

public final class ImageCache
{
  public Image    image;
  public long     timeStamp;
}
