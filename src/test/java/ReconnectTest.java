import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** The server goes away and comes back: the Worker brings the client into the game again. */
public class ReconnectTest {
    GameServer server;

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

    @Test
    public void clientIsInTheGameAgainAfterTheServerCameBack() throws Exception {
        MidpTestSupport.setUp();
        Screens.current = null;
        Client.host = "localhost";
        Client.port = NetTest.freePort();
        server = new GameServer("bot1");
        server.start(Client.port);
        NetTest.enterGame();
        assertFalse(Client.running);

        server.stop();
        assertTrue(NetTest.waitFor(() -> !Client.getInstance().connected && Client.running, 5000));
        Thread.sleep(2000);
        server = new GameServer("bot1", "bot2");
        server.start(Client.port);

        assertTrue(NetTest.waitFor(() -> server.entered == 1 && Screens.current == Screens.active, 40000));
        assertTrue(Client.getInstance().connected);
        assertEquals(2, GameMap.chars.size());
        assertFalse(Client.running);
    }
}
