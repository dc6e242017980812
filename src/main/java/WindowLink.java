/**
 * Links a BlockWindow to another. No code reads its members yet, so it has none.
 */
public final class WindowLink {
}
