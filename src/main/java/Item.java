/**
 * One item of the own bag, as the server sends it; index is its bag slot.
 */
public final class Item {
    public int itemId;
    public int index;
    public int quantity;
    public int upgrade;
    public boolean isLock;
    public ProtocolInfo template;
    /** Option ids and their values, pairwise. */
    public int[] options = new int[0];

    /**
     * The value of the option with this id, or 0 when the item has none.
     */
    public final int getLevel(int optionId) {
        // Reads id and value pairs, and the first match wins. A trailing id without a value is
        // ignored. E.g. {5, 30, 7, 2}: getLevel(7) is 2.
        for (int i = 0; i + 1 < options.length; i += 2) {
            if (options[i] == optionId)
                return options[i + 1];
        }
        return 0;
    }
}
