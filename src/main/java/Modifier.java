/**
 * A change a FrameTimer applies while it runs. No code reads its members yet, so it has none.
 */
public final class Modifier {
}
