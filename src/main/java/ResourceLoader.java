import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/**
 * Images from the application's resources ("/" + name + ".png"), loaded once and kept.
 */
public final class ResourceLoader {
    public static ResourceLoader instance = new ResourceLoader();

    public Hashtable images = new Hashtable();

    /** The image of that name, or null when the resources have none. */
    public final Image getImage(String name) {
        // A name that fails to load is never stored, so every later call tries the resource again
        // and returns null again.
        Image image = (Image) images.get(name);
        if (image == null) {
            try {
                image = Image.createImage("/" + name + ".png");
                images.put(name, image);
            } catch (Exception e) {
                return null;
            }
        }
        return image;
    }
}
