/**
 * Mutable record of an active flag, a ready flag starting false, and an index starting at -1.
 */
public final class State {
	
	public boolean active;
	public int index = -1;
	public boolean ready = false;
	
}
