import java.util.Hashtable;

/**
 * One LookupTable per id, made the first time it is asked for.
 */
public final class LookupTables {
    public static Hashtable tables = new Hashtable();

    public static LookupTable lookup(short id) {
        // Boxed as Short, whose equality is by value, so the same id always finds the same table.
        Short key = Short.valueOf(id);
        LookupTable table = (LookupTable) tables.get(key);
        if (table == null) {
            table = new LookupTable(id);
            tables.put(key, table);
        }
        return table;
    }
}
