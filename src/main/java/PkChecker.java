/** Checks whether the PK request the server answered went through. */
public final class PkChecker {
    /** The server's last answer let the PK step through. */
    public static boolean checkPassed;
    /** A PK request is out and its answer has not come: the own character is busy till then. */
    public static boolean waiting;

    /** The character whose PK request is checked: the own one. */
    public static Char check() {
        // Returns the own character on every call; checkPassed and waiting are not read here.
        return Char.myChar();
    }
}
