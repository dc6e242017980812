import java.util.Hashtable;

/**
 * Makes tasks from the ones kept per kind (Integer kind to Task).
 */
public final class TaskFactory {
    /**
     * Raw table keyed by Integer; a key of any other type is never found by create.
     */
    public static Hashtable tasks = new Hashtable();

    /** A new copy of the task kept for this kind, or null when there is none. */
    public static Task create(int kind) {
        Task kept = (Task) tasks.get(Integer.valueOf(kind));
        if (kept == null) {
            return null;
        }
        // Status and position are set on the new Task, so changing them leaves the kept Task as it
        // was; bi and settings are passed as they are.
        Task task = new Task(kept.bi, kept.settings, kept.priority);
        task.status = kept.status;
        task.x = kept.x;
        task.y = kept.y;
        return task;
    }
}
