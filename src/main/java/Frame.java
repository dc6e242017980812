/**
 * Plain mutable holder for a kind byte, flags byte and int size.
 */
public final class Frame{

    public byte kind;
    public byte flags;
    public int size;
}
