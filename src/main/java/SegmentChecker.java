/**
 * Tests a start/end pair against windows in Bounds; the constructor scans Bounds.values into the
 * static sharedBuffer, which every instance's check reads.
 */
public final class SegmentChecker {

	public final boolean inRange() {

		// End may run 0x1e past its pad, and a null sharedBuffer passes the check.
		return start >= Bounds.startMin && start <= Bounds.startMin + Bounds.startPad && end >= Bounds.endMin && end <= Bounds.endMin + Bounds.endPad + 0x1e && (sharedBuffer == null || sharedBuffer.state != 8);

	}

	public SegmentChecker(int start, int end) {
		this.start = start;
		this.end = end;
		this.count = 0;
		this.flag = 0;

		// the last entry with code 0xca becomes the shared buffer
		Buffer node;
		// Without a match, sharedBuffer keeps its earlier value.
		for (int i = 0; i < Bounds.values.size(); i++)
			if ((node = (Buffer) Bounds.values.elementAt(i)).code == 0xca)
				sharedBuffer = node;

	}

	public int start;
	public int end;
	public int limit;
	public int count;
	public byte flag;

	public static Buffer sharedBuffer;

}
