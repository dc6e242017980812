/**
 * Receives an event as an integer type code plus an untyped data object.
 */
public interface Callback {
	public void onEvent ( int type, Object data );
}
