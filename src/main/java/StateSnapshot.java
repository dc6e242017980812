/**
 * Holds a state as public fields, and copy() builds a second snapshot from them. The entries list
 * is rebuilt element by element, while tags, ranges, entries3 and state are assigned by reference,
 * so both snapshots share those objects.
 */
public final class StateSnapshot {

    public String title;
    /** Entry objects; copy() rebuilds them. */
    public SyncVector entries;
    public SyncVector entries3;
    public Tag[] tags;
    public int checksum;
    public int flags;
    public int[] ranges;
    public int level;
    public int level3;
    public int mode;
    public int revision4;
    public int status;
    public int priority;
    public int capacity;
    public int position;
    public int length;
    public int count;
    public long timeout;
    public State state;

    public final StateSnapshot copy() {
        StateSnapshot snapshot = new StateSnapshot();

        snapshot.title = title;

        // A null entries list stays null in the copy and does not become an empty one.
        if (entries != null) {
            snapshot.entries = new SyncVector();
            for (int e = 0; e < entries.size(); e++) {
                // A fresh Entry gets each element's title and weight, so editing a copied entry
                // leaves the original's fields unchanged.
                Entry entry = new Entry();
                entry.title = ((Entry) entries.elementAt(e)).title;
                entry.weight = ((Entry) entries.elementAt(e)).weight;
                snapshot.entries.addElement(entry);
            }
        }

        // Arrays are not cloned, so writing tags[i] or ranges[i] through either snapshot shows in
        // both.
        snapshot.tags = tags;
        snapshot.checksum = checksum;
        snapshot.flags = flags;
        snapshot.ranges = ranges;

        snapshot.level = level;
        snapshot.mode = mode;

        snapshot.revision4 = revision4;
        snapshot.status = status;
        snapshot.priority = priority;
        snapshot.capacity = capacity;
        snapshot.level3 = level3;
        snapshot.position = position;

        snapshot.length = length;
        snapshot.count = count;
        snapshot.timeout = timeout;
        snapshot.state = state;
        // Unlike entries, entries3 is shared as is.
        snapshot.entries3 = entries3;

        return snapshot;
    }
}
