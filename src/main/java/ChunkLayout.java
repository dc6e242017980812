/**
 * Sizes and centers a panel from the screen size and item count, derives the list, status and
 * button positions from its origin, then hands the list area to listView.
 */
public final class ChunkLayout extends BaseLayout implements LayoutSource {

    public final void layout() {
        computeLayout();
    }

    private void computeLayout() {
        panelWidth = Screen.width - 40;
        if (panelWidth > 208) {
            panelWidth = 208;
        }
        // Narrow screens use screen width minus 20 instead; for example, width 190 gives 150, then
        // 170.
        if (panelWidth < 160) {
            panelWidth = Screen.width - 20;
        }
        // At most five rows are shown at once, and never fewer than one
        int size = items.size();
        if (size > 5) {
            size = 5;
        }
        if (size <= 0) {
            size = 1;
        }
        listHeight = size * 24;
        footerHeight = 26;
        // With three items: 34+72+8+15+26+12 = 167.
        panelHeight = 34 + listHeight + 8 + 15 + footerHeight + 12;
        panelX = (Screen.width - panelWidth) / 2;
        panelY = (Screen.height - panelHeight) / 2 - 6;
        if (panelY < 16) {
            panelY = 16;
        }
        listX = panelX + 12;
        listY = panelY + 34;
        listWidth = panelWidth - 24;
        entryX = listX + 3;
        entryWidth = listWidth - 6;
        statusY = listY + listHeight + 8;
        buttonX = panelX + 12;
        buttonWidth = panelWidth - 24;
        buttonY = panelY + panelHeight - footerHeight - 8;
        // The full item count is passed, while the list height covers at most five rows.
        listView.configure(items.size(), 24, listX, listY, listWidth, listHeight, true, 1);
        listView.setContentHeight(size * 24);
    }
}
