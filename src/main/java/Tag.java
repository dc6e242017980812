/**
 * Pairs a string, kept in bi, with a byte kind; both stay writable.
 */
public final class Tag {

    public String bi;
    public byte kind;

    public Tag(final String string, final byte kind) {
        bi = string;
        this.kind = kind;
    }

}
