/**
 * A block of samples. No code reads its members yet, so it has none.
 */
public final class SampleBlock {
}
