/**
 * One slot of ToneSlots. No code reads its members yet, so it has none.
 */
public final class ToneSlot {
}
