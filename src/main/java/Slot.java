public final class Slot {
    /**
     * A mutable int box: every holder of the same Slot sees each change.
     */
    public int value;
}
