/**
 * A tone that ToneSetting plays. No code reads its members yet, so it has none.
 */
public final class ToneDefinition {
}
