/**
 * A block of samples. It is used only as a type, so it has no members.
 */
public final class SampleBlock {
}
