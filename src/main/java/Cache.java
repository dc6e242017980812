/**
 * What a session leaves behind in the world.
 */
public final class Cache {
    /** Forgets the other characters, the monsters, the trade and the open panel of the old session. */
    public static void clear() {
        // The own character is kept; only others, monsters, the trade and the open panel are
        // reset.
        GameMap.chars.removeAllElements();
        GameMap.mobs.removeAllElements();
        GameScreen.isTrading = false;
        GameScreen.tradeItems = null;
        GameCanvas.panelId = -1;
        GameCanvas.canFlip = false;
    }
}
