/**
 * Links a SpriteSheet to another. It is used only as a type, so it has no members.
 */
public final class SpriteLink {
}
