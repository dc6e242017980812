/**
 * Data shared by lookups and their entries: a colour name and a key.
 */
public final class SharedInfo {
    public String colorName = "";
    /**
     * A change here shows in every lookup and entry that holds this object.
     */
    public short key;
}
