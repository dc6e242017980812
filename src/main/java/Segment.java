/**
 * A part of an ImageBundle. No code reads its members yet, so it has none.
 */
public final class Segment {
}
