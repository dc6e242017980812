/**
 * How the frames of a SpriteSheet are laid out. No code reads its members yet, so it has none.
 */
public final class FrameLayout {
}
