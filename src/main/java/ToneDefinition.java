/**
 * A tone that ToneSetting plays. It is used only as a type, so it has no members.
 */
public final class ToneDefinition {
}
