import java.util.Vector;

/**
 * Cached images (ImageCache); release drops the image of one entry so it can be collected.
 */
public final class ResourceCache {
    public static Vector entries = new Vector();

    /**
     * Only the image is dropped. The entry stays in place, so indexes don't shift.
     */
    public static void release(int index) {
        ((ImageCache) entries.elementAt(index)).image = null;
    }
}
