import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** AutoBuyBot, AutoWaitCommand and AutoDatVxmm ticked against the stand-in server. */
public class SocialAutosTest {
    static GameServer server;

    @BeforeClass
    public static void connect() throws Exception {
        MidpTestSupport.setUp();
        server = new GameServer("botA", "botB", "botC");
        Client.host = "localhost";
        // Each run gets its own free port.
        Client.port = NetTest.freePort();
        server.start(Client.port);
        NetTest.enterGame();
    }

    @AfterClass
    public static void close() {
        AutoController.stop();
        Client.getInstance().disconnect();
        server.stop();
    }

    /** Waits up to 15 s for the condition, ticking the running auto when asked. */
    static void until(BooleanSupplier done, boolean tick) throws Exception {
        // Polls every 20 ms and fails once 15 s have passed.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (tick)
                AutoController.update();
        }
    }

    /** Chat from a character; returns once its line shows on the canvas. */
    static void chat(String from, String text) throws Exception {
        server.broadcast(GameServer.CHAT, server.body().utf(from).utf(text));
        // Waiting for the line on the canvas keeps chats in the order they were sent.
        until(() -> (from + ": " + text).equals(GameCanvas.message), false);
    }

    @Test
    public void controllerCommandTradesWithBotsThenWaitsAgain() throws Exception {
        BotManager.ingameControl = "boss";
        BotManager.minCoins = 100;
        BotManager.maxCoins = 300;
        AutoController.start(new AutoWaitCommand());
        // Only the controller's name is obeyed; a stranger's command is ignored.
        chat("stranger", "1 botA:5 ninja !");
        chat("stranger", "."); // read after the one before: that one was taken in full
        AutoController.update();
        assertTrue(AutoController.current instanceof AutoWaitCommand);
        assertFalse(AutoContext.commandReceived);

        int xu = server.me.xu;
        // botX is kept in the list, so botC lands at index 2 with value 7.
        chat("boss", "1 botA:5,botX:0,botC:7 ninja !");
        until(() -> AutoController.current instanceof AutoBuyBot, true);
        assertEquals("botC", BotManager.botNames.elementAt(2));
        assertEquals(7, BotManager.botValues.elementAt(2));
        until(() -> AutoController.current instanceof AutoWaitCommand, true);

        int a = server.find("botA").xu, c = server.find("botC").xu;
        assertTrue(a >= 100 && a <= 300 && c >= 100 && c <= 300);
        // Own xu fell by exactly what botA and botC got, so botX got nothing.
        assertEquals(xu - a - c, server.me.xu);
        until(() -> Char.myChar().xu == server.me.xu, false);
    }

    @Test
    public void offerIsCappedByOwnXu() throws Exception {
        server.me.xu = 50;
        // Moving makes the server resend the character, so the client sees 50 xu.
        Char.moveTo(server.me.x, server.me.y);
        until(() -> Char.myChar().xu == 50, false);
        BotManager.botNames.removeAllElements();
        BotManager.botValues.removeAllElements();
        BotManager.botNames.addElement("botB");
        BotManager.botValues.addElement(0);
        BotManager.minCoins = BotManager.maxCoins = 300;
        int b = server.find("botB").xu;
        AutoController.start(new AutoBuyBot());
        until(() -> AutoController.current == null, true);
        assertEquals(b + 50, server.find("botB").xu);
        assertEquals(0, server.me.xu);
        // Restores the xu for the tests that follow.
        server.me.xu = 100000;
        Char.moveTo(server.me.x, server.me.y);
    }

    /** Seconds left in the stand-in's round, then one check of the auto; the coins bet. */
    static long check(double left) throws Exception {
        // Sets the round so that it ends left seconds from now.
        server.roundStart = System.currentTimeMillis() - server.roundSeconds * 1000L + (long) (left * 1000);
        long total = server.roundTotal;
        AutoDatVxmm.instance.start();
        Thread.sleep(300);
        // Clearing lastCheck makes this update check at once.
        AutoDatVxmm.instance.lastCheck = 0;
        AutoDatVxmm.instance.update();
        Thread.sleep(300);
        return server.roundTotal - total;
    }

    @Test
    public void vxmmBetsOncePerRoundInTheWindow() throws Exception {
        BotManager.minCoins = BotManager.maxCoins = 100;
        SettingsForm.vipIndex = 0;
        SettingsForm.delaySeconds = 13;
        server.roundKind = 1;
        // With 14.5 s left and a delay of 13, the bet comes inside the window.
        server.roundStart = System.currentTimeMillis() - server.roundSeconds * 1000L + 14500;
        AutoController.start(AutoDatVxmm.instance);
        long total = server.roundTotal;
        until(() -> server.roundTotal > total, true);
        assertEquals(total + 100, server.roundTotal);
        until(() -> GameState.getVxmmInfo().startMillis + 120000 - System.currentTimeMillis() < 11000, true);
        assertEquals(total + 100, server.roundTotal);
        AutoController.stop();
    }

    @Test
    public void vxmmBetWindowEdges() throws Exception {
        BotManager.minCoins = BotManager.maxCoins = 100;
        SettingsForm.vipIndex = 0;
        SettingsForm.delaySeconds = 12;
        server.roundKind = 1;
        // With a delay of 12, these four checks bound the window to between 11 and 13 s left.
        assertEquals(0, check(13.9));
        assertEquals(0, check(10.9));
        assertEquals(100, check(12.9));
        assertEquals(100, check(11.9));
        // a check at 0 s left, the one at 1 s stepped over, still lets the next round bet
        long total = server.roundTotal;
        for (long left : new long[] { 500, 11500 }) {
            // This sets the client's round state directly, without asking the server.
            GameState.vxmm.startMillis = System.currentTimeMillis() - GameState.vxmm.durationSeconds * 1000L + left;
            AutoDatVxmm.instance.lastCheck = 0;
            AutoDatVxmm.instance.update();
        }
        Thread.sleep(300);
        assertEquals(total + 100, server.roundTotal);
        // Xu min above Xu max: the bet is between the two
        BotManager.minCoins = 500;
        long bet = check(11.9);
        assertTrue(bet >= 100 && bet <= 500);
        // VIP bets in a VIP round (kind 0), not in a normal one
        BotManager.minCoins = 100;
        SettingsForm.vipIndex = 1;
        // VIP index 1 does not bet in a normal round (kind 1).
        assertEquals(0, check(11.9));
        server.roundKind = 0;
        assertEquals(100, check(11.9));
        server.roundKind = 1;
    }
}
