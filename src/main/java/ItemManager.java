import java.util.Hashtable;

/**
 * The item selected in each context.
 */
public final class ItemManager {
    public static ItemManager instance;
    public Hashtable selected = new Hashtable();

    public static ItemManager getInstance() {
        if (instance == null) {
            instance = new ItemManager();
        }
        return instance;
    }

    /**
     * One name per context: selecting again in a context replaces the earlier name. Hashtable
     * rejects a null context or a null name.
     */
    public final void selectItem(Object context, String name) {
        selected.put(context, name);
    }
}
