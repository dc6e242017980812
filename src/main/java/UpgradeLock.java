/**
 * Set while an upgrade waits for the server's answer, so no second one is sent: Service sets it
 * with each upgrade request, Controller clears it with the answer.
 */
public final class UpgradeLock {
    /**
     * Static, so one lock covers every upgrade request in the process.
     */
    public static boolean locked;
}
