/*
 * Maps the colour name held in the shared data to a numeric code, reads the
 * value of the entry with key 104, and resolves a lookup for a position,
 * raising the values of certain entries when the position changes.
 */
public final class ColorCodeLookup
{
    public SharedInfo shared = new SharedInfo();
    /** LookupEntry objects. */
    public java.util.Vector entries;
    public int position;
    public boolean visited;

    /** A copy of this lookup with copies of its entries, so changing it leaves this one alone. */
    public final ColorCodeLookup newLookup()
    {
        ColorCodeLookup copy = new ColorCodeLookup();
        copy.shared = shared;
        copy.position = position;
        copy.visited = visited;
        if (entries != null)
        {
            copy.entries = new java.util.Vector();
            for (int i = 0; i < entries.size(); i++)
            {
                LookupEntry e = (LookupEntry) entries.elementAt(i);
                copy.entries.addElement(e == null ? null : new LookupEntry(e.shared, e.value));
            }
        }
        return copy;
    }

    public final int colorCode()
    {
        // Checks run in this order and the first substring match wins, so a name containing both
        // "Xanh" and "Cam" gives 4; a name matching none gives 0.
        if (shared.colorName.indexOf("Xanh") >=0)
            return 4;
        if (shared.colorName.indexOf("Vàng") >=0)
            return 8;
        if (shared.colorName.indexOf("Tím") >=0)
            return 12;
        if (shared.colorName.indexOf("Cam") >=0)
            return 16;
        return 0;
    }

    // Returns the value of the first entry whose key is 104, or -1 if there is none.
    public final int findValue(int id)
    {
        if (entries != null)
            for(int i = 0; i < entries.size(); i++)
            {
                LookupEntry m;
                if ((m = (LookupEntry) entries.elementAt(i)) != null)
                    if (m.shared.key == 104)
                        return m.value;
            }

        return -1;
    }


    public final ColorCodeLookup resolve(int t)
    {
        ColorCodeLookup p;
        (p = newLookup()).visited = true;
        // Even if the subtraction wraps, the result is zero only when t equals the position, so
        // entries are raised only when the position changes.
        if (t - p.position != 0)
        {
            p.position = t;
            // Entries are raised by an amount that depends on their key.
            if (p.entries != null)
                for(int i = 0; i < p.entries.size(); i++)
                {
                    LookupEntry h;
                    h = (LookupEntry) p.entries.elementAt(i);
                    switch(h.shared.key)
                    {
                        // Arrow cases do not fall through; entries with other keys keep their
                        // value.
                        case 75, 78 -> h.value += 50;
                        case 76, 77 -> h.value += 500;
                        case 57, 94 -> h.value += 5;
                    }
                }
        }
        return p;
    }
}
