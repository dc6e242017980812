/**
 * Links a SpriteSheet to another. No code reads its members yet, so it has none.
 */
public final class SpriteLink {
}
