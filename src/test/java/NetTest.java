import static org.junit.Assert.*;

import java.net.ServerSocket;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Login, server choice, polling and the reader's Watchdog against the stand-in server. */
public class NetTest {
    GameServer server;

    interface Check {
        boolean ok();
    }

    static boolean waitFor(Check check, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 100 ms. The check runs once more after the deadline, so a late success still
        // counts.
        while (!check.ok() && System.currentTimeMillis() < end)
            Thread.sleep(100);
        return check.ok();
    }

    static int freePort() throws Exception {
        // Binding port 0 asks the system for an unused port. The socket is closed again so the
        // server can bind that port.
        ServerSocket s = new ServerSocket(0);
        s.close();
        return s.getLocalPort();
    }

    @Before
    public void setUp() throws Exception {
        MidpTestSupport.setUp();
        Screens.current = null;
        Client.host = "localhost";
        Client.port = freePort();
        server = new GameServer("bot1");
        server.start(Client.port);
    }

    @After
    public void tearDown() throws Exception {
        // Back to the title screen so the next test starts there.
        Screens.current = TitleScreen.instance;
        Client.getInstance().disconnect();
        // Stops the reconnect worker and waits up to 5 s, so it cannot connect to the next test's
        // server.
        if (Client.worker != null) {
            Client.worker.interrupt();
            Client.worker.join(5000);
        }
        server.stop();
    }

    static void login(String password) {
        Client.getInstance().connect(Client.host, Client.port);
        assertTrue(Client.getInstance().connected);
        LoginService.getInstance().login(Credentials.USER, password, "2.5.1");
    }

    /** Presses the key of a game action (or a soft key's code) on the canvas, as the player does. */
    static void press(int key) {
        GameCanvas canvas = GameCanvas.getInstance();
        // Makes an engine if the canvas has none, so keyPressed has one in place.
        if (canvas.engine == null)
            canvas.engine = new GameEngine();
        // Negative codes are soft keys and are passed as they are; game actions are turned into
        // the canvas's key codes.
        canvas.keyPressed(key < 0 ? key : canvas.getKeyCode(key));
    }

    /** On the title screen fire logs in; on the server list each down moves on, fire chooses; waits for the game screen. */
    static void enterGame(int downs) throws InterruptedException {
        TitleScreen.instance.show();
        press(Canvas.FIRE);
        assertTrue(waitFor(() -> Screens.current == ServerListScreen.getInstance(), 5000));
        for (int i = 0; i < downs; i++)
            press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertTrue(waitFor(() -> Screens.current == GameScreen.instance, 5000));
    }

    static void enterGame() throws InterruptedException {
        enterGame(0);
    }

    @Test
    public void loginAndServerChoiceEnterTheGame() throws Exception {
        // One DOWN picks the second server, index 1.
        enterGame(1);
        assertEquals(1, server.chosen);
        assertEquals("ninja", Char.myChar().name);
        assertEquals(100000, Char.myChar().xu);
        assertEquals(22, GameMap.mapId);
        assertEquals("bot1", ((Char) GameMap.chars.elementAt(0)).name);
        assertEquals(34, Char.myChar().bag[0].template.kind);
        // Login gives 10 tickets of item 340; ItemAutosTest counts from this.
        assertEquals(10, Inventory.count(340));
        assertEquals(1, server.entered);
    }

    @Test
    public void titleScreenStaysWithoutAServer() throws Exception {
        // A new free port with no server on it, so the connect fails.
        Client.port = freePort();
        GameCanvas.message = null;
        TitleScreen.instance.show();
        press(Canvas.FIRE);
        assertEquals("Không kết nối được máy chủ", GameCanvas.message);
        assertSame(TitleScreen.instance, Screens.current);
    }

    @Test
    public void gameScreenKeysWalkSwitchAttackAndLeave() throws Exception {
        enterGame();
        int x = server.me.x;
        press(Canvas.RIGHT);
        // One step right moves the character 24 on x.
        assertTrue(waitFor(() -> server.me.x == x + 24, 5000));
        boolean attack = Char.autoAttack;
        press(Canvas.FIRE);
        assertEquals(!attack, Char.autoAttack);
        // Fire toggles auto attack, so two presses bring back the old value.
        press(Canvas.FIRE);
        assertEquals(attack, Char.autoAttack);
        // Soft key -7 leaves the game: it disconnects and goes back to the title.
        press(-7);
        assertSame(TitleScreen.instance, Screens.current);
        assertFalse(Client.getInstance().connected);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        GameCanvas.message = null;
        login("sai");
        assertTrue(waitFor(() -> "Sai tên tài khoản hoặc mật khẩu".equals(GameCanvas.message), 5000));
        assertNotSame(ServerListScreen.getInstance(), Screens.current);
    }

    @Test
    public void pollingStopsWhenTheServerSays211() throws Exception {
        Client.getInstance().connect(Client.host, Client.port);
        // Status 200 means polling is running.
        assertTrue(waitFor(() -> Monitor.status == 200, 5000));
        server.status = 211;
        assertTrue(waitFor(() -> Monitor.status == 211, 5000));
        Thread.sleep(1000); // the rest of that round's pings
        int pings = server.taken[GameServer.PING];
        Thread.sleep(4000);
        assertEquals(pings, server.taken[GameServer.PING]); // the next round sent none
        assertTrue(Client.getInstance().connected);
    }

    @Test
    public void watchdogClosesASilentReaderAndReconnects() throws Exception {
        Screens.current = TitleScreen.instance; // the Worker it starts ends at once
        server.status = 211; // the server falls silent after its first answer
        Client client = Client.getInstance();
        client.connect(Client.host, Client.port);
        assertTrue(waitFor(() -> Monitor.status == 211, 5000));
        Thread before = Client.worker;
        // The reader must still run after 15 s of silence and stop within 10 s more.
        Thread.sleep(15000);
        assertTrue(client.readerRunning);
        assertTrue(waitFor(() -> !client.readerRunning, 10000));
        // The reconnect starts a new Worker.
        assertNotSame(before, Client.worker);
        assertFalse(client.pending);
    }

    /** The server goes away and comes back: the Worker brings the client into the game again. */
    @Test
    public void clientIsInTheGameAgainAfterTheServerCameBack() throws Exception {
        enterGame();
        // Client.running is false once in the game; it is true while the client is reconnecting.
        assertFalse(Client.running);

        server.stop();
        assertTrue(waitFor(() -> !Client.getInstance().connected && Client.running, 5000));
        // The server stays down 2 s, then a new one with two characters starts on the same port.
        Thread.sleep(2000);
        server = new GameServer("bot1", "bot2");
        server.start(Client.port);

        // Allows up to 40 s to reconnect, log in and enter the game.
        assertTrue(waitFor(() -> server.entered == 1 && Screens.current == Screens.active, 40000));
        assertTrue(Client.getInstance().connected);
        // Two characters show that the map came from the new server.
        assertEquals(2, GameMap.chars.size());
        assertFalse(Client.running);
    }
}
