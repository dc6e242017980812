/**
 * One entry of a ColorCodeLookup: its shared data (with the key) and its value.
 */
public final class LookupEntry {
    public SharedInfo shared;
    public int value;

    /**
     * Keeps the SharedInfo object it is given; it is not copied.
     */
    public LookupEntry(SharedInfo shared, int value) {
        this.shared = shared;
        this.value = value;
    }
}
