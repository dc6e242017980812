/**
 * The map and zone the own character stands in, and the other characters and monsters there.
 */
public final class GameMap {
    /**
     * -1 means no MAP message has arrived yet.
     */
    public static int mapId = -1;
    public static int zoneId = -1;
    public static String name = "";
    public static SyncVector chars = new SyncVector();
    /** The monsters here (Char with charId, name, x, y, hp; dead when hp is 0), as the server sent them. */
    public static SyncVector mobs = new SyncVector();
}
