/**
 * Links a BlockWindow to another. It is used only as a type, so it has no members.
 */
public final class WindowLink {
}
