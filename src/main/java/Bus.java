import java.util.Vector;

/**
 * A bus that a BusWorker drains: tasks handed to it, and jobs queued until it has started.
 */
public final class Bus {
    public boolean running = true;
    public boolean started;
    /** Queued Job objects, oldest first. */
    public Vector jobs = new Vector();
    /** Task objects handed to this bus. */
    public Vector tasks = new Vector();
    /** Jobs run so far. */
    public int handled;

    public static Vector pending(Bus bus) {
        return bus.jobs;
    }

    public static void dispatch(Bus bus, Task task) {
        // Only stores the task; nothing in this method runs it.
        bus.tasks.addElement(task);
    }

    public static void dispatch(Bus bus, Job job) {
        // Runs the job on the calling thread, then counts it; a job that throws is not counted.
        job.run();
        bus.handled++;
    }
}
