/**
 * A token shared by Processors. It is used only as a type, so it has no members.
 */
public final class Token {
}
