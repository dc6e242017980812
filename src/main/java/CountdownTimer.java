/**
 * Holds one timed entry with an end time in milliseconds, a label, code, level and kind, and
 * formats second counts for display.
 */
public final class CountdownTimer {
	long endTime;
	public boolean expired;
	public String label;
	public short code;
	public short level;
	byte kind;

	public CountdownTimer(short code, short level, long time, String label, byte kind) {
		// Turns the delay in seconds into milliseconds past the current clock.
		this.endTime = System.currentTimeMillis() + time * 1000L;
		this.label = label;
		this.code = code;
		this.level = level;
		this.kind = kind;
		// kind 0: the given time is an absolute end time rather than a delay in seconds
		if (this.kind == 0) {
			this.endTime = time;
		}

	}

	public final void checkExpired() {
		// Only kind 1 sets the flag, and nothing in this class clears it again.
		if (this.kind == 1) {
			if (System.currentTimeMillis() - this.endTime >= 0L) {
				this.expired = true;
			}
		}
	}

	static String formatTime(int secs) {
		int seconds = secs % 60;
		int hours;
		int minutes = (hours = secs / 60) % 60;
		hours /= 60;
		// Example: 3725 gives hours 1, minutes 2, seconds 5 and returns "1:2", while 65 returns
		// "1:5".
		return hours > 0 ? hours + ":" + minutes : (minutes > 0 ? minutes + ":" + seconds : (seconds < 0 ? "0:" + seconds : String.valueOf(seconds)));
	}
}
