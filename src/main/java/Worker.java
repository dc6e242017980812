/**
 * Runs on its own thread and repeatedly rebuilds the game connection until the title screen
 * appears or Client.running turns false. Each pass waits for the host to answer, drops the old
 * connection, reconnects, logs in with stored credentials and then picks the first server list
 * entry. It relies on static state shared with Client, Screens, ServerListScreen and GameMidlet.
 */
public final class Worker
implements Runnable {
    public Client client;

    Worker(Client client) {
        this.client = client;
    }

    /**
     * Keeps reconnecting while the client is running: waits for the server,
     * reconnects, logs in and selects the first entry of the server list.
     */
    @Override
    public final void run() {
        do {
            try {
                // Screens.current is refreshed first, so reaching the title screen stops the loop
                // before any wait.
                Screens.update();
                if (Screens.current == TitleScreen.instance) break;
                // Each attempt starts with a 10 second delay, then polls reachability once a
                // second with no upper limit.
                Thread.sleep(10000L);
                while (!Client.isReachable(Client.host, Client.port)) {
                    Thread.sleep(1000L);
                }
                Client current = Client.getInstance();
                Cache.clear();
                current.disconnect();
                Screens.active.reset();
                Client.getInstance().connect(Client.host, Client.port);
                GameMidlet.serverAddress = Client.serverAddress;
                // Allows at most 20 one-second polls; if still not connected, this pass ends and
                // the loop retries.
                for (int i = 0; !Client.getInstance().connected && i < 20; i++) {
                    Thread.sleep(1000L);
                }
                if (Client.getInstance().connected) {
                    Thread.sleep(1000L);
                    LoginService.getInstance().login(Credentials.USER, Credentials.PASSWORD, "2.5.1");
                    // Waits up to 15 seconds for the server list screen to appear after login.
                    for (int i = 0; Screens.current != ServerListScreen.getInstance() && i < 15; i++) {
                        Client.pause(1000L);
                    }
                    if (Screens.current == ServerListScreen.getInstance()) {
                        Thread.sleep(1000L);
                        // These checks keep entries[0] from failing on a missing or empty list.
                        if (ServerListScreen.getInstance() != null && ServerListScreen.getInstance().entries != null && ServerListScreen.getInstance().entries.length > 0) {
                            LoginService.getInstance().select(ServerListScreen.getInstance().entries[0]);
                            Client.pause(5000L);
                        }
                    }
                }
            }
            catch (InterruptedException interruptedException) {
                // An interrupt ends the worker, while other exceptions only pause 5 seconds before
                // the loop condition is checked again.
                interruptedException.printStackTrace();
                break;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                try {
                    Thread.sleep(5000L);
                }
                catch (Exception exception2) {
                }
            }
        } while (Client.running && Screens.current != TitleScreen.instance);
        // Clearing the flag on every exit tells the rest of the client to stop.
        Client.running = false;
    }
}
