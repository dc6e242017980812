/**
 * Stores three short values narrowed from ints, plus two byte fields that the constructor leaves
 * at zero.
 */
public final class ShortTriple {

    public short thirdShort;
    public short firstShort;
    public short secondShort;
    public byte   byteFirst;
    public byte   byteSecond = 0;

    /** Class Constructor **/
    public ShortTriple(int first, int second, int third) {
        // The cast keeps only the low 16 bits, so an argument of 70000 is stored as 4464.
        thirdShort = (short) third;
        firstShort = (short) first;
        secondShort = (short) second;
    }
}
