/**
 * Auto Danh Vọng: goes to the map and zone FormDanhVong names and fights there.
 */
public final class AutoDanhVong extends AutoAction {
    public final void update() {
        goToMap(Settings.values.mapId, Settings.values.areaId, -1, -1);
    }

    public final String toString() {
        return "Auto Danh Vọng";
    }
}
