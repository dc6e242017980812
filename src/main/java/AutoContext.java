/**
 * The command the controlling character gave in chat, for the auto that waits for it.
 */
public final class AutoContext {
    public static boolean commandReceived;
    public static int commandId;
    public static String commandArg = "";
    public static String commandTarget = "";
    /** 1 waits for a chat command; 0 sends the command itself. */
    public static int mode = 1;

    public static int getMode() {
        return mode;
    }
}
