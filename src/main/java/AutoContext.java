/**
 * The command the controlling character gave in chat, for the auto that waits for it.
 * A command is one chat line "id arg target" and Chat.suffix, as AutoCommandBase.buildCommand
 * writes it: "1 botA:500,botB:300 ninja !" has ninja trade with botA and botB (command BUY_BOT,
 * the argument is the bot list "name:value,...").
 */
public final class AutoContext {
    /** Trades with the bots of the argument (AutoBuyBot), then waits for commands again. */
    public static final int BUY_BOT = 1;

    public static boolean commandReceived;
    public static int commandId;
    public static String commandArg = "";
    public static String commandTarget = "";
    /** 1 waits for a chat command; 0 sends the command itself. */
    public static int mode = 1;

    public static int getMode() {
        return mode;
    }

    /**
     * Takes a chat line of the controlling character (Controller) as a command; a line that is no
     * command or is for another character changes nothing.
     */
    public static void take(String text) {
        if (!text.endsWith(Chat.suffix))
            return;
        // After the suffix is stripped, the first space ends the id and the last space starts the
        // target, so the argument may hold spaces.
        String s = text.substring(0, text.length() - Chat.suffix.length()).trim();
        int first = s.indexOf(' ');
        int last = s.lastIndexOf(' ');
        // Needs at least two spaces, and the target must equal the own character's name exactly.
        if (first < 0 || last <= first || !s.substring(last + 1).equals(Char.myChar().name))
            return;
        try {
            // A non-numeric id drops the line and leaves the earlier command fields as they were.
            commandId = Integer.parseInt(s.substring(0, first));
        } catch (NumberFormatException e) {
            return;
        }
        commandArg = s.substring(first + 1, last).trim();
        commandTarget = s.substring(last + 1);
        commandReceived = true;
    }

    /** Runs the command taken, once the wait for it has ended. */
    public static void run() {
        // Cleared first, so the next update does not run the same command again.
        commandReceived = false;
        if (commandId == BUY_BOT) {
            BotManager.botNames.removeAllElements();
            BotManager.botValues.removeAllElements();
            try {
                // The added comma lets the last entry end like the others: "a:5,b" gives names a,
                // b and values 5, 0.
                String list = commandArg + ",";
                for (int i = 0, j; (j = list.indexOf(',', i)) >= 0; i = j + 1) {
                    String bot = list.substring(i, j);
                    int colon = bot.indexOf(':');
                    BotManager.botValues.addElement(colon < 0 ? 0 : Integer.parseInt(bot.substring(colon + 1)));
                    BotManager.botNames.addElement(colon < 0 ? bot : bot.substring(0, colon));
                }
            } catch (NumberFormatException e) {
                // A bad number ends the parse, shows the line and goes back to waiting for
                // commands.
                GameCanvas.showMessage("Lệnh sai: " + commandArg);
                BotManager.resumeCommand();
                return;
            }
            // A new list: the bots a stopped run had not reached are dropped.
            AutoBuyBot.resetState();
            AutoBuyBot auto = new AutoBuyBot();
            auto.pendingCommand = AutoCommandBase.buildCommand(commandId, commandArg, commandTarget);
            AutoController.start(auto);
            return;
        }
        GameCanvas.showMessage("Không rõ lệnh: " + commandId);
        BotManager.resumeCommand();
    }
}
