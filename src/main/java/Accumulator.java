import java.util.Vector;

public final class Accumulator {

    /** The shared instance. */
    private static Accumulator shared;

    /** Entries whose totals follow the value. */
    public Vector<Entry> items;
    /** The value last recorded. */
    public int last;
    /** Set once a value has been given. */
    public boolean ready;

    public static Accumulator instance() {
        if (shared == null) {
            shared = new Accumulator();
        }
        return shared;
    }

    // Applies the change since the last recorded value to the running total of every entry
    // in the shared instance's items, weighted by the entry's kind code.
    public final Accumulator accumulate(final int value) {
        Accumulator acc = instance();
        // Ready is set even when the value is unchanged.
        acc.ready = true;
        // A falling value gives a negative delta, lowering totals. For example, last 10 and value
        // 12 add 300 to a code 21 entry.
        int delta = value - acc.last;
        if (delta == 0) {
            return acc;
        }
        acc.last = value;
        if (acc.items != null) {
            for (int i = 0; i < acc.items.size(); i++) {
                Entry e = acc.items.elementAt(i);
                // Codes not listed below leave the total unchanged.
                if (e.kind.code == 6 || e.kind.code == 7) {
                    e.total += delta * 15;
                } else if (e.kind.code == 8 || e.kind.code == 9 || e.kind.code == 19) {
                    e.total += delta * 10;
                } else if (e.kind.code == 10 || e.kind.code == 11 || e.kind.code == 12
                        || e.kind.code == 13 || e.kind.code == 14 || e.kind.code == 15
                        || e.kind.code == 17 || e.kind.code == 18 || e.kind.code == 20) {
                    e.total += delta * 5;
                } else if (e.kind.code == 21 || e.kind.code == 22 || e.kind.code == 23
                        || e.kind.code == 24 || e.kind.code == 25 || e.kind.code == 26) {
                    e.total += delta * 150;
                } else if (e.kind.code == 16) {
                    e.total += delta * 3;
                }
            }
        }
        return acc;
    }
}
