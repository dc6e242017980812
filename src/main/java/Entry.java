/**
 * Holds the mutable public state of one entry, filled by one of two constructors: one from a key,
 * tag, bh and enabled flag, the other from an owning Menu, its index and a label; fields a
 * constructor skips keep Java defaults.
 */
public final class Entry {

    public int count;


    public String name;
    public String text;

    public String label;

    long        key;
    public  byte      tag;
    public String bh;
    public  boolean   enabled;
    public int        index;

    public Menu owner;

    /** Template of the entry (its code and kind). */
    public ProtocolInfo kind;
    public int total;
    public int value;
    public String title;
    public int weight;

    public Entry() {
    }

    public Entry(
            long key,
            byte tag,
            String bh,
            boolean enabled
    ){
        this.bh    = bh;
        this.key     = key;
        this.tag     = tag;
        this.enabled = enabled;
        // Index starts at -1 here instead of the default 0, while owner stays null.
        this.index   = -1;
    }

    public Entry(Menu owner, int index, String label) {
		this.owner = owner;
		this.index = index;
		this.label = label;
	}

    public final byte getTag(){
        return tag;
    }

    public final boolean isEnabled(){
        return enabled;
    }

    public final String getBh(){
        return bh;
    }
}
