/**
 * Auto Danh Vọng: goes to the map and zone FormDanhVong names and fights there. It takes a quest
 * when it holds none and gives up at once a quest of a kind the form switches on.
 */
public final class AutoDanhVong extends AutoAction {
    /** A quest was asked for or given up; the server's QUEST answer clears it. */
    public static boolean asked;

    public void init() {
        super.init();
        asked = false;
    }

    public final void update() {
        Char me = Char.myChar();
        // Also waits while busy, so a map change or PK answer in flight holds off quests and
        // fighting.
        if (GameMap.mapId != Settings.values.mapId || GameMap.zoneId != Settings.values.areaId || isBusy(me)) {
            goToMap(Settings.values.mapId, Settings.values.areaId, -1, -1);
            return;
        }
        // Taking comes before cancelling; while asked is set, neither request repeats.
        if (!asked && me.questKind < 0) {
            asked = true;
            Service.getInstance().takeQuest();
        } else if (!asked && cancels(me.questKind)) {
            asked = true;
            Service.getInstance().cancelQuest();
        }
        attackTarget(me, me.charId, -1, -1);
    }

    /** The form's switch for that quest kind: mob, elite, boss, event, vxmm, arena, train, merit. */
    public static boolean cancels(int kind) {
        Settings s = Settings.values;
        boolean[] on = { s.mobCancel, s.eliteCancel, s.bossCancel, s.eventCancel, s.vxmmCancel, s.arenaCancel,
                s.trainCancel, s.meritCancel };
        // Kinds outside 0 to 7 are never cancelled.
        return kind >= 0 && kind < on.length && on[kind];
    }

    public final String toString() {
        return "Auto Danh Vọng";
    }
}
