/**
 * The bot list and coin range the autos read, as the settings form writes them.
 */
public final class BotManager {
    public static SyncVector botNames = new SyncVector();
    public static SyncVector botValues = new SyncVector();
    public static int minCoins;
    public static int maxCoins;
    /** The character whose chat commands the autos take. */
    public static String ingameControl = "";

    /**
     * Asks the bot by private chat to be ready to trade. Its answer (Controller, CHAT_TO) can come
     * before the caller returns, so the answer is awaited from before the request goes out.
     */
    public static void sendRequest(String name, String wait) {
        // Set before chatTo; otherwise a reply read in between would find nobody waiting for it.
        AutoBuyBot.waitingForReply = true;
        Service.getInstance().chatTo(name, wait);
    }

    /** Goes back to waiting for commands after a commanded run. */
    public static void resumeCommand() {
        // A fresh AutoWaitCommand replaces whatever auto is running.
        AutoController.start(new AutoWaitCommand());
    }
}
