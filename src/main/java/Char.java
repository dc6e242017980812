/**
 * One class for every character: the own character (myChar()) and those on the map.
 */
public final class Char {
    /**
     * The one own character; myChar() always returns this object.
     */
    public static Char me = new Char();
    /** The own character's auto attack switch. */
    public static boolean autoAttack;
    /** Set while the own character waits for an answer to a trade invite. */
    public static boolean isBusy;

    public int charId;
    public String name = "";
    public int x;
    public int y;
    public int xu;
    public int yen;
    public int taskId;
    public int hp;
    public boolean dead;
    /** The Danh Vọng quest held (own character): its kind as FormDanhVong lists them, -1 none. */
    public int questKind = -1;
    public Item[] bag = new Item[0];

    public static Char myChar() {
        return me;
    }

    /**
     * Moves the own character and tells the server.
     */
    public static void moveTo(int x, int y) {
        // The local position changes before the server is told, so distance checks this frame
        // already see it.
        me.x = x;
        me.y = y;
        Service.getInstance().move(x, y);
    }

    /**
     * The bag slot of the first item with this id, or -1.
     */
    public static int probe(int itemId) {
        // Scans from slot 0, so the lowest slot wins; empty slots are skipped.
        for (int i = 0; i < me.bag.length; i++) {
            if (me.bag[i] != null && me.bag[i].itemId == itemId)
                return i;
        }
        return -1;
    }
}
