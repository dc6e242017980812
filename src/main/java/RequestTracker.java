/**
 * The one handler whose request is in progress, or null.
 */
public final class RequestTracker {
    public static Object active;

    public static boolean isActive(Object handler) {
        // Compares identity, not equals. After reset, isActive(null) is true.
        return active == handler;
    }

    public static void reset() {
        active = null;
    }
}
