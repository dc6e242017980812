/*
 * Serializes the shared ListData vectors into byte arrays and passes each to Config.save under its
 * own key: account names as a count then UTF strings, the secondary list as a count then ints. It
 * also has a sleep helper and a name lookup.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ListSaver {
	
	public static void pause(long millis) {
		try {
			// An interrupt is swallowed, so the pause can end early.
			Thread.sleep(millis);
		} catch(Exception e) {}
	}
	
	public static int indexOf(String name) {
		for (int i = 0; i < ListData.accounts.size(); i++) {
			if (((String) ListData.accounts.elementAt(i)).equals(name)) {
				// Returns the first exact match; a name that is absent gives -1.
				return i;
			}
		}
		return -1;
	}

	public static void save() {
		// Account names
		ByteArrayOutputStream byteArrayOutputStream_acc = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream_acc = new DataOutputStream(
				byteArrayOutputStream_acc);
		try {
			// The leading count tells a reader how many entries follow.
			dataOutputStream_acc.writeInt(ListData.accounts.size());
			for (int i = 0; i < ListData.accounts.size(); i++) {
				dataOutputStream_acc.writeUTF(((String) ListData.accounts.elementAt(i)));
			}
			dataOutputStream_acc.flush();
			byteArrayOutputStream_acc.flush();
			Config.save(
					"List_acc", byteArrayOutputStream_acc.toByteArray());
		} catch (Exception e) {
		}

		// Secondary list
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);
		// Runs even if the account block failed, since each block catches its own exceptions and
		// skips only its own save.
		try {
			dataOutputStream.writeInt(ListData.secondList.size());
			for (int i = 0; i < ListData.secondList.size(); i++) {
				dataOutputStream.writeInt(((Integer) ListData.secondList.elementAt(i)));
			}
			dataOutputStream.flush();
			byteArrayOutputStream.flush();
			Config.save(
					"List_second", byteArrayOutputStream.toByteArray());
		} catch (Exception e) {
		}
	}
}
