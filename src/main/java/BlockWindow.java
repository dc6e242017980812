/**
 * Holds mutable int bounds for a window plus a lookup table picked by shift; constructors seed
 * first, last, count and stride, and setRange later moves count and stride, deriving margin and
 * limit from them and setting phase to 2.
 */
public final class BlockWindow {

	public int first;
	public int last;
	public int count;
	public int stride;
	public int margin;
	public int limit;
	public int baseValue;

	public LookupTable lookup;
	public byte phase;
	public WindowLink link;
	public boolean ready = false;
	public long position = 0L;

	public BlockWindow(short value, short shift, int first, int last) {
		this.baseValue = value;
		this.lookup = LookupTables.lookup(shift);
        this.count = first;
        this.first = first;
		this.stride = last;
        this.last = last;
        this.phase = 1;
	}

	public BlockWindow(short value, short shift, int margin, int limit, int count, int step) {
		this.baseValue = value;
		this.lookup = LookupTables.lookup(shift);
        this.first = count;
        this.last = limit;
		this.count = count;
		this.stride = step;
        this.margin = count - margin >> 2;
        this.limit = 5;
    }

    public final void setRange(int start, int end) {
        this.count = start;
        this.stride = end;
        // Subtraction binds before the shift, so start 20 with first 12 gives (20 - 12) >> 2 = 2;
        // a start below first gives a negative margin.
        this.margin = start - this.first >> 2;
        this.limit = end - this.last >> 2;
        this.phase = 2;
	}
}
