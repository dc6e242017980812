/**
 * The view of the active LineBuffer: which row it shows and whether it follows new rows.
 */
public final class TextView {
    public static boolean autoScroll = true;
    /**
     * After refresh this is -1 when the active buffer is empty.
     */
    public static int scrollIndex;
    public static TextView display = new TextView();

    public static TextView getDisplay() {
        return display;
    }

    /** Moves the view to the last row of the active buffer and redraws the screen. */
    public final void refresh() {
        LineBuffer buffer = BufferManager.getInstance().getActiveBuffer();
        if (buffer != null) {
            // size() - 1, so an empty buffer gives -1. With no active buffer, the index keeps its
            // old value.
            scrollIndex = buffer.items.size() - 1;
        }
        // Redraws even when there is no active buffer.
        Screens.update();
    }
}
