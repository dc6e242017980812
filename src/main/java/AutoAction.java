/**
 * The root of every auto, with the helpers they share. The runner calls init() when the auto
 * starts and update() every frame.
 */
public abstract class AutoAction {
    public static boolean autoRevive;
    public static boolean paused;
    /** The map a goToMap asked for, until the server puts the character there. */
    public static int pendingMapId = -1;

    public int positionMode;
    public int secondaryMode;
    public boolean holdPosition;
    public int originX;
    public int originY;
    public int targetIndex = -1;
    public boolean finished;

    public void init() {
        finished = false;
        paused = false;
        pendingMapId = -1;
    }

    public void update() {
    }

    /** The character cannot act now: a map change it asked for has not arrived yet. */
    public static boolean isBusy(Char c) {
        return c == Char.myChar() && pendingMapId != -1 && pendingMapId != GameMap.mapId;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public final void setFinished(boolean value) {
        finished = value;
        if (value && AutoController.current == this)
            AutoController.stop();
    }

    public final void stopAction() {
        setFinished(true);
    }

    public final void setTargetIndex(int index) {
        targetIndex = index;
    }

    /** Asks the server for the map and zone (-1 keeps the zone), then walks to x, y when given. */
    public final void goToMap(int mapId, int zoneId, int x, int y) {
        if (GameMap.mapId != mapId || (zoneId >= 0 && GameMap.zoneId != zoneId)) {
            if (pendingMapId != mapId || !isBusy(Char.myChar())) {
                pendingMapId = mapId;
                Service.getInstance().changeMap(mapId, zoneId);
            }
            return;
        }
        pendingMapId = -1;
        if (x >= 0 && y >= 0)
            Char.moveTo(x, y);
    }

    public static Position createPoint(int x, int y) {
        Position p = new Position();
        p.x = x;
        p.y = y;
        return p;
    }

    public Position findPosition(Char character, int firstValue, int secondValue, Char otherCharacter, boolean flag) {
        return createPoint(character.x, character.y);
    }

    public final void handleQueue(int value, boolean flag) {
    }

    public final void attackTarget(Char c, int charId, int x, int y) {
    }

    public final void attackAt(int x, int y) {
    }

    public final void performAction(int mode, int secondMode, int x, int y) {
    }
}
