/**
 * The map and zone the own character stands in, and the other characters there.
 */
public final class GameMap {
    public static int mapId = -1;
    public static int zoneId = -1;
    public static String name = "";
    public static SyncVector chars = new SyncVector();
}
