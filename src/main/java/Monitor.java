/**
 * The status the server reported last in this session (0 until it reports one); 211 means the
 * server asked the client to stop polling.
 */
public final class Monitor {
    /**
     * Starts at 0. Compare it with 211 to tell whether polling should stop.
     */
    public static int status;
}
