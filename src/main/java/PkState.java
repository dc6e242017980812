/** The own character's PK state steps, as the server reports them. */
public final class PkState {
    public static int currentStep;
    public static int currentStateAlt;

    /** One step from value toward target. */
    public static int stepToward(int value, int target) {
        // Moves by one at most: stepToward(3, 5) is 4, and an equal value stays the same.
        return value < target ? value + 1 : value > target ? value - 1 : value;
    }
}
