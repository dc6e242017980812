/**
 * One slot of ToneSlots. It is used only as a type, so it has no members.
 */
public final class ToneSlot {
}
