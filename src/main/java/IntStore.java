/**
 * Holds a public, mutable array of three integers, all zero at creation.
 */
public final class IntStore {
	
	public int[] values = new int[3];

}
