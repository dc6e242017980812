public final class Catalog {
    public int index;
    public Context context;
    public Handler handler;
    public SlotTable table;
    public boolean active;

    // Value of the slot currently selected by index
    public final int selectedValue() {
        // Index must lie within table.slots, otherwise ArrayIndexOutOfBoundsException is thrown.
        return table.slots[index].value;
    }
}
