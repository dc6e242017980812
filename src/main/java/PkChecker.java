/** Checks whether the PK request the server answered went through. */
public final class PkChecker {
    public static boolean checkPassed;
    public static boolean answered;

    public static Char check() {
        return Char.myChar();
    }
}
