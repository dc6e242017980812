/**
 * A part of an ImageBundle. It is used only as a type, so it has no members.
 */
public final class Segment {
}
