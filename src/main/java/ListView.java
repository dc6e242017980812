/**
 * A scrolling list of rows: where it is, how many rows of what height, and how tall its content is.
 */
public final class ListView {
    public int count;
    public int rowHeight;
    public int x, y, width, height;
    public boolean scrollable;
    public int scrollStep;
    public int contentHeight;
    public int scrollY;

    /**
     * Every call scrolls back to the top. contentHeight is left as it was and is only changed
     * through setContentHeight.
     */
    public final void configure(int count, int rowHeight, int x, int y, int width, int height,
                                boolean scrollable, int scrollStep) {
        this.count = count;
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scrollable = scrollable;
        this.scrollStep = scrollStep;
        this.scrollY = 0;
    }

    public final void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }
}
