/**
 * One side of a Pair. It is used only as a type, so it has no members.
 */
public final class Node {
}
