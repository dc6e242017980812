/**
 * Mutable position with a byte mode, byte flags and a short index that starts at -1; the mode
 * constructor casts its int to a byte, so 200 becomes -56.
 */
public final class Layout {

	public int x;
	public int y;
	public byte mode;
	public byte flags = 0;
	public short index = -1;
	
	public Layout( int x, int y ) {
		this.x = x;
		this.y = y;
	}
	
	public Layout( int x, int y, int mode ) {
		this.x = x;
		this.y = y;
		this.mode = (byte)mode;
	}
	
	public Layout () { }

}
