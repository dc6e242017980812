/**
 * How the frames of a SpriteSheet are laid out. It is used only as a type, so it has no members.
 */
public final class FrameLayout {
}
