import static org.junit.Assert.*;

import java.net.ServerSocket;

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
        while (!check.ok() && System.currentTimeMillis() < end)
            Thread.sleep(100);
        return check.ok();
    }

    static int freePort() throws Exception {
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
        Screens.current = TitleScreen.instance;
        Client.getInstance().disconnect();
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

    /** Logs in, chooses the first server and waits for the game screen. */
    static void enterGame() throws InterruptedException {
        login(Credentials.PASSWORD);
        assertTrue(waitFor(() -> Screens.current == ServerListScreen.getInstance(), 5000));
        LoginService.getInstance().select(ServerListScreen.getInstance().entries[0]);
        assertTrue(waitFor(() -> Screens.current == Screens.active, 5000));
    }

    @Test
    public void loginAndServerChoiceEnterTheGame() throws Exception {
        enterGame();
        assertEquals("Máy chủ 1", ServerListScreen.getInstance().entries[0]);
        assertEquals("ninja", Char.myChar().name);
        assertEquals(100000, Char.myChar().xu);
        assertEquals(22, GameMap.mapId);
        assertEquals("bot1", ((Char) GameMap.chars.elementAt(0)).name);
        assertEquals(34, Char.myChar().bag[0].template.kind);
        assertEquals(10, Inventory.count(340));
        assertEquals(1, server.entered);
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
        assertTrue(waitFor(() -> Monitor.status == 200, 5000));
        server.status = 211;
        assertTrue(waitFor(() -> Monitor.status == 211, 5000));
        Thread.sleep(1000); // the rest of that round's answers
        Controller.reset();
        Thread.sleep(4000);
        // no ping went out, so no answer came
        assertEquals(-1, Controller.lastCommand);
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
        Thread.sleep(15000);
        assertTrue(client.readerRunning);
        assertTrue(waitFor(() -> !client.readerRunning, 10000));
        assertNotSame(before, Client.worker);
        assertFalse(client.pending);
    }

    /** The server goes away and comes back: the Worker brings the client into the game again. */
    @Test
    public void clientIsInTheGameAgainAfterTheServerCameBack() throws Exception {
        enterGame();
        assertFalse(Client.running);

        server.stop();
        assertTrue(waitFor(() -> !Client.getInstance().connected && Client.running, 5000));
        Thread.sleep(2000);
        server = new GameServer("bot1", "bot2");
        server.start(Client.port);

        assertTrue(waitFor(() -> server.entered == 1 && Screens.current == Screens.active, 40000));
        assertTrue(Client.getInstance().connected);
        assertEquals(2, GameMap.chars.size());
        assertFalse(Client.running);
    }
}
