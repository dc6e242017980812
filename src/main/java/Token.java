/**
 * A token shared by Processors. No code reads its members yet, so it has none.
 */
public final class Token {
}
