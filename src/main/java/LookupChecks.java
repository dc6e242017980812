// Kind and code checks on a shared lookup object, plus searches over a list of items that use
// that lookup.
public final class LookupChecks {

    /** The shared lookup (an item template). */
    public ProtocolInfo lookup;
    /** Item objects. */
    public java.util.Vector items;
    public int targetIndex;

    /** The index field of the first item whose template is the shared lookup, or -1. */
    public final int currentIndex() {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Item item = (Item) items.elementAt(i);
                if (item != null && item.template == lookup) return item.index;
            }
        }
        return -1;
    }

    public final boolean isKindSpecial() {
        return lookup.kind == 3 || lookup.kind == 5 || lookup.kind == 7 || lookup.kind == 9;
    }

    public final boolean isKindOne() {
        return lookup.kind == 1;
    }

    public final boolean hasCode155() {
        // A null list counts as no match.
        if (items == null) return false;
        for (int i = 0; i < items.size(); i++) {
            if (((Item) items.elementAt(i)).template.code == 155)
                return true;
        }
        return false;
    }

    public final int indexOfCode85() {
        // A null or empty list gives -1, the same as no match.
        if (items == null || items.size() == 0) return -1;
        for (int i = 0; i < items.size(); i++) {
            Item item;
            // Returns the item's own index field, not its list position; null entries are skipped.
            if ((item = (Item) items.elementAt(i)) != null && item.template.code == 85) return item.index;
        }
        return -1;
    }

    public final boolean isKindInRange() {
        return lookup.kind >= 40 && lookup.kind <= 43;
    }

    public final boolean isIndexCheckPassing() {
        return currentIndex() == targetIndex;
    }

}
