import javax.microedition.rms.RecordStore;

/**
 * The one record-store wrapper: each name is its own record store holding one record.
 * Numbers are stored as their decimal text, so getString and getInt read the same record.
 */
public final class Config {
    public static Config instance;
    /** Whether the background helpers (memory release, indexed runs) may work. */
    public boolean enabled = true;

    /**
     * Created on the first call and kept in the static field after that.
     */
    public static Config getInstance() {
        if (instance == null)
            instance = new Config();
        return instance;
    }

    /**
     * Returns record 1, or null when the store is missing or empty, or when opening fails. Passing
     * false means a missing store is not created.
     */
    public static byte[] load(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            return store.getNumRecords() > 0 ? store.getRecord(1) : null;
        } catch (Exception e) {
            return null;
        } finally {
            close(store);
        }
    }

    /**
     * Overwrites record 1 if there is one and adds it otherwise, so each store holds one record.
     * Failures are only printed.
     */
    public static void save(String name, byte[] data) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(store);
        }
    }

    /**
     * Close errors are swallowed so the finally blocks never throw.
     */
    private static void close(RecordStore store) {
        try {
            if (store != null)
                store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static String getString(String name) {
        byte[] data = load(name);
        return data == null ? null : new String(data);
    }

    /**
     * Returns -1 when nothing, or no number, is stored under the name.
     */
    public static int getInt(String name) {
        // A missing name gives null, and parseInt(null) throws, so the result is -1.
        try {
            return Integer.parseInt(getString(name));
        } catch (Exception e) {
            return -1;
        }
    }

    public static void setInt(String name, int value) {
        save(name, String.valueOf(value).getBytes());
    }
}
