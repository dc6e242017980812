import java.util.Vector;

/**
 * Targets queued for the attacking autos: ids (Integer) of monsters. When enabled, attackAt
 * queues the monsters in reach and hits them one at a time; otherwise one hit strikes them all.
 */
public final class PendingTasks {
    public static boolean enabled;
    /**
     * Static: every attacking auto shares this one queue of Integer ids.
     */
    public static Vector tasks = new Vector();
}
