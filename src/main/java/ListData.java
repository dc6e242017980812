import java.util.Vector;

/**
 * The account names (String) and the second list (Integer) that ListSaver stores.
 */
public final class ListData {
    /**
     * Static: every reader and ListSaver share these two vectors.
     */
    public static Vector accounts = new Vector();
    public static Vector secondList = new Vector();
}
