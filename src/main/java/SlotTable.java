/**
 * class SlotTable
 * スロットテーブル
 */
public final class SlotTable {
	public Slot[] slots;
	/**
	 * count is held apart from slots.length, and nothing here keeps the two in step.
	 */
	public int count;
}
