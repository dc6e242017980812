/**
 * Fills "#" in the source's name with millis and caches the result, so later changes to millis are
 * ignored; kinds 62, 64 and 70 show seconds instead, so 1500 gives "1.5".
 */
public final class DurationLabel {
	public TextSource source;
	public int millis;
	public String text;

	public final String format() {
		if (text == null) {
			if (source.kind != 62 && source.kind != 64 && source.kind != 70) {
				text = StringHelper.replace(source.name, "#", String.valueOf(millis));
			} else {
				// These kinds show the value divided by 1000.
				float val = millis / 1000.0F;
				text = StringHelper.replace(source.name, "#", String.valueOf(val));
			}
		}
		return text;
	}
}
