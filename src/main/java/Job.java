/**
 * Work queued on a Bus; the bus's worker runs it.
 */
public interface Job extends Runnable {
}
