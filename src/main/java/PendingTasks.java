import java.util.Vector;

/** Targets queued for the attacking autos. */
public final class PendingTasks {
    public static boolean enabled;
    public static Vector tasks = new Vector();
}
