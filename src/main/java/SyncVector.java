/*
 * Extends java.util.Vector so that add, read, insert and remove calls synchronize on the instance
 * before passing straight to the base class.
 */
import java.util.Vector;

/**
 * Uses the raw element type, so callers must cast values read through elementAt.
 */
public final class SyncVector extends Vector {
	@Override
	public final synchronized void addElement(Object element) {
		super.addElement(element);
	}

	@Override
	public final synchronized Object elementAt(int index) {
		return super.elementAt(index);
	}

	@Override
	public final synchronized void removeAllElements() {
		super.removeAllElements();
	}

	@Override
	public final synchronized boolean removeElement(Object element) {
		return super.removeElement(element);
	}

	@Override
	public final synchronized void insertElementAt(Object element, int index) {
		super.insertElementAt(element, index);
	}

	@Override
	public final synchronized void removeElementAt(int index) {
		super.removeElementAt(index);
	}
}
