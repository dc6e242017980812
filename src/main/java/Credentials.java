/**
 * The account the client logs in with: system property or MIDlet property game.user /
 * game.password, by default the stand-in server's account.
 */
public final class Credentials {
    /**
     * Both values are read once, when the class loads.
     */
    public static String USER = Client.setting("game.user", "user");
    public static String PASSWORD = Client.setting("game.password", "pass");
}
