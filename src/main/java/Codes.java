/**
 * The last code received; reset once it has been handled.
 */
public final class Codes {
    /**
     * Zero means no code is pending; reset puts it back after handling.
     */
    public static int code;

    public static void reset() {
        code = 0;
    }
}
