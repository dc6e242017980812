/**
 * Four public int fields, each starting at zero, that any code can read or change.
 */
public final class Counters {

    public int alpha;
    public int beta;
    public int gamma;
    public int delta;

}
