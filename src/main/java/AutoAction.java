import java.util.Vector;

/**
 * The root of every auto, with the helpers they share. The runner calls init() when the auto
 * starts and update() every frame.
 */
public abstract class AutoAction {
    public static boolean autoRevive;
    public static boolean paused;
    /** The map and zone (-1: any) a goToMap asked for, until the server puts the character there. */
    public static int pendingMapId = -1, pendingZoneId = -1;

    public int positionMode;
    public int secondaryMode;
    public boolean holdPosition;
    public int originX;
    public int originY;
    public int targetIndex = -1;
    public boolean finished;
    /** When the last hit went out (System.currentTimeMillis). */
    public long lastAttack;

    /** How far a hit reaches, in map units (the server's reach too). */
    public static final int REACH = 48;
    /** Milliseconds between two hits. */
    public static int attackDelay = 500;

    public void init() {
        // Clears what a previous auto left behind: a stale pending map or PK wait would keep
        // isBusy true for the new one.
        finished = false;
        paused = false;
        pendingMapId = -1;
        PkChecker.waiting = false;
    }

    public void update() {
    }

    /** The character cannot act now: a map change it asked for has not arrived yet, or a PK request waits for its answer. */
    public static boolean isBusy(Char c) {
        // Only the own character is ever busy. A map change is in flight while pendingMapId is set
        // and the character is not on that map yet, or is on the wrong zone when a zone of 0 or
        // more was asked for.
        return c == Char.myChar() && (pendingMapId != -1 && (pendingMapId != GameMap.mapId || pendingZoneId >= 0 && pendingZoneId != GameMap.zoneId) || PkChecker.waiting);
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
            // Sends again only for a different map or once the earlier request has settled, so
            // every frame does not repeat the same change.
            if (pendingMapId != mapId || !isBusy(Char.myChar())) {
                pendingMapId = mapId;
                pendingZoneId = zoneId;
                Service.getInstance().changeMap(mapId, zoneId);
            }
            return;
        }
        // Arrived: clearing the pending map ends isBusy for it.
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

    /**
     * Works the queued targets (PendingTasks): drops those dead or gone, then, when flag is set,
     * hits the queued one of id value (or the first when value is not queued) once the last hit
     * is attackDelay old.
     */
    public final void handleQueue(int value, boolean flag) {
        Vector tasks = PendingTasks.tasks;
        // Walks backwards so that removing an element does not skip the one after it.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Char mob = findMob(((Integer) tasks.elementAt(i)).intValue());
            if (mob == null || mob.dead)
                tasks.removeElementAt(i);
        }
        if (!flag || tasks.size() == 0 || !canHit())
            return;
        // Falls back to the oldest queued id when value is not queued, for example -1.
        Integer id = tasks.contains(Integer.valueOf(value)) ? Integer.valueOf(value) : (Integer) tasks.elementAt(0);
        hit(id.intValue());
    }

    /**
     * Attacks the living monster nearest to c (to x, y when given), walking the own character
     * next to it first when it is out of reach. The id charId (the attacker) is never a target.
     */
    public final void attackTarget(Char c, int charId, int x, int y) {
        setPaused(false);
        if (x < 0 || y < 0) {
            x = c.x;
            y = c.y;
        }
        Char target = null;
        for (int i = 0; i < GameMap.mobs.size(); i++) {
            Char mob = (Char) GameMap.mobs.elementAt(i);
            // Uses the square distance of distance(); on a tie the monster earlier in GameMap.mobs
            // stays the target.
            if (!mob.dead && mob.charId != charId && (target == null || distance(mob, x, y) < distance(target, x, y)))
                target = mob;
        }
        if (target == null) {
            leftOrigin();
            return;
        }
        setTargetIndex(GameMap.mobs.indexOf(target));
        // The target index is recorded even when the hit still waits for attackDelay.
        if (!canHit())
            return;
        // Moves first so that the hit which follows is within REACH.
        if (distance(target, c.x, c.y) > REACH)
            Char.moveTo(target.x, target.y);
        hit(target.charId);
    }

    /**
     * Attacks at x, y (-1: where findPosition puts the own character): with PendingTasks on, the
     * monsters in reach are queued and hit one by one; otherwise one hit strikes all of them.
     */
    public final void attackAt(int x, int y) {
        setPaused(false);
        Char me = Char.myChar();
        // A negative x or y takes findPosition's point, which here is where the own character
        // stands.
        Position p = x < 0 || y < 0 ? findPosition(me, x, y, null, true) : createPoint(x, y);
        boolean inReach = false;
        for (int i = 0; i < GameMap.mobs.size(); i++) {
            Char mob = (Char) GameMap.mobs.elementAt(i);
            if (!mob.dead && distance(mob, p.x, p.y) <= REACH) {
                inReach = true;
                // Each monster is queued once; it is queued even when the delay then holds the hit
                // back.
                if (PendingTasks.enabled && !PendingTasks.tasks.contains(Integer.valueOf(mob.charId)))
                    PendingTasks.tasks.addElement(Integer.valueOf(mob.charId));
            }
        }
        if (!inReach) {
            leftOrigin();
            return;
        }
        if (!canHit())
            return;
        if (PendingTasks.enabled)
            handleQueue(-1, true);
        else
            hit(-1);
    }

    /**
     * Puts the own character where mode says (ORIGIN: at x, y; CURRENT: where it stands) and
     * attacks from there again; secondMode is where it goes back to the next time it has moved.
     */
    public final void performAction(int mode, int secondMode, int x, int y) {
        setPaused(false);
        Char me = Char.myChar();
        if (mode == PositionMode.ORIGIN && (me.x != x || me.y != y))
            Char.moveTo(x, y);
        // From now on CURRENT: the next attack starts from where the character stands.
        positionMode = PositionMode.CURRENT;
        secondaryMode = secondMode;
    }

    /** Nothing to hit here: away from where it started, the next step takes it back. */
    private void leftOrigin() {
        Char me = Char.myChar();
        if (me.x != originX || me.y != originY)
            positionMode = PositionMode.ORIGIN;
    }

    private boolean canHit() {
        // True once attackDelay ms have passed since lastAttack; with lastAttack at 0 the first
        // hit is never held back.
        return System.currentTimeMillis() - lastAttack >= attackDelay;
    }

    private void hit(int mobId) {
        // Stamped before sending, so a second call in the same frame is held back by canHit.
        lastAttack = System.currentTimeMillis();
        Service.getInstance().attack(mobId);
    }

    public static Char findMob(int id) {
        for (int i = 0; i < GameMap.mobs.size(); i++) {
            Char mob = (Char) GameMap.mobs.elementAt(i);
            if (mob.charId == id)
                return mob;
        }
        return null;
    }

    public static int distance(Char c, int x, int y) {
        // Square (Chebyshev) distance: from (10,10) to (40,30) it is max(30,20) = 30, inside REACH
        // 48.
        return Math.max(Math.abs(c.x - x), Math.abs(c.y - y));
    }
}
