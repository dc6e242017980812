/**
 * Pairs a mutable integer count with a text label in public fields.
 */
public final class Tally {
	public int count;
	public String label;
}
