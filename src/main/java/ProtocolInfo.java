/**
 * Bundles descriptive values that the constructor sets and that stay publicly mutable, and tests
 * which of two ranges the kind byte falls in.
 */
public final class ProtocolInfo {

    public short code;

    public byte kind;

    public byte level;

    public String label;

    public String title;

    public byte group;

    public short minimum;

    public short revision;

    public boolean enabled;

    public ProtocolInfo(short code, byte kind, byte level, String label, String title,
                 byte group, short minimum, short revision, boolean enabled) {
        this.code = code;
        this.kind = kind;
        this.level = level;
        this.label = label;
        this.title = title;
        this.group = group;
        this.minimum = minimum;
        this.revision = revision;
        this.enabled = enabled;
    }
    public final boolean isLowRevision()
    {
        // Inclusive 0 to 15; byte is signed, so kind -1 gives false.
        return kind >= 0 && kind <= 15;
    }

    public final boolean isHighRevision()
    {
        // Inclusive 23 to 25; kinds 16 to 22 match neither test.
        return kind >= 23 && kind <= 25;
    }
}
