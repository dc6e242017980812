/** Set while an upgrade waits for the server's answer, so no second one is sent. */
public final class UpgradeLock {
    public static boolean locked;
}
