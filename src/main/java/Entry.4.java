/**
 * Fixed link from a Menu to one index and its label.
 */
public final class Entry {
	public final Menu owner;
	public final int index;
	public final String label;

	public Entry(Menu owner, int index, String label) {
		this.owner = owner;
		this.index = index;
		this.label = label;
	}
}
