/**
 * A change a FrameTimer applies while it runs. It is used only as a type, so it has no members.
 */
public final class Modifier {
}
