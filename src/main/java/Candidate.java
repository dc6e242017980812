/**
 * Something rules are checked against; current() is the one now in play.
 */
public final class Candidate {
    public static Candidate active;
    public int value;

    public static Candidate current() {
        // Made on the first call and kept; its value starts at 0.
        if (active == null) {
            active = new Candidate();
        }
        return active;
    }
}
