/**
 * Runs Registry.process on its index clamped into the entries range (index 9 with five entries
 * processes 4), prints any exception, then requests garbage collection, updates Screens when
 * Config is enabled, and resets Status.
 */
public final class IndexedRunner implements Runnable {
	public final int index;

	IndexedRunner(int index) {
		this.index = index;
	}

	@Override
	public final void run() {
		try {
			int processIndex = index;
			if (processIndex < 0) {
				processIndex = 0;
			}
			if (processIndex >= Registry.entries.size()) {
				processIndex = Registry.entries.size() - 1;
			}
			Registry.process(processIndex);
		} catch(Exception e) {
			e.printStackTrace();
		}
		System.gc();
		if (Config.getInstance().enabled) {
			Screens.update();
		}
		Status.reset();
		Status.finished = false;
	}
}
