/**
 * What a Processor handles. It is used only as a type, so it has no members.
 */
public final class Payload {
}
