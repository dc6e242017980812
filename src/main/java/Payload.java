/**
 * What a Processor handles. No code reads its members yet, so it has none.
 */
public final class Payload {
}
