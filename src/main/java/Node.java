/**
 * One side of a Pair. No code reads its members yet, so it has none.
 */
public final class Node {
}
