final class Entry{
    final long        key;
    public  final byte      tag;
    public final String bh;
    public  final boolean   enabled;
    public byte        index;

    /**
     * Index is not a constructor argument; it always starts at -1.
     */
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
        // Index is the only mutable field; key, tag, bh and enabled stay fixed.
        this.index   = -1;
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
