/**
 * A table found by its id through LookupTables.
 */
public final class LookupTable {
    public short id;

    /**
     * The id is also its key in LookupTables.
     */
    public LookupTable(short id) {
        this.id = id;
    }
}
