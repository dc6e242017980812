/**
 * Holds four short values, stored by the constructor in argument order; the public non-final
 * fields can be overwritten afterward.
 */
public final class ShortQuad {

    public short first;
    public short second;
    public short third;
    public short fourth;

    public ShortQuad(final short first,
                     final short second,
                     final short third,
                     final short fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

}
