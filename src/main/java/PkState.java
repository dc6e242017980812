/** The own character's PK state steps, as the server reports them. */
public final class PkState {
    public static int currentStep;
    public static int currentStateAlt;
}
