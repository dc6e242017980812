import java.util.Vector;

/**
 * Entries (Runnable) that an IndexedRunner processes by index.
 */
public final class Registry {
    public static Vector entries = new Vector();

    public static void process(int index) {
        // Status.current is set before run and stays set after it returns.
        Status.current = index;
        ((Runnable) entries.elementAt(index)).run();
    }
}
