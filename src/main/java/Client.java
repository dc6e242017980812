import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The connection to the game's server. Each message is read by its own reader thread, watched by a
 * Watchdog: a reader that gets no message for 20 seconds is closed and, unless the connection was
 * closed on purpose, the client reconnects through a Worker.
 */
public final class Client implements Runnable {
    public static Client instance;

    /** The server's address: system property or MIDlet property game.host / game.port. */
    public static String host = setting("game.host", "localhost");
    /**
     * A game.port that is not a number throws while the class loads.
     */
    public static int port = Integer.parseInt(setting("game.port", "19128"));
    /** host:port of the last connection made. */
    public static String serverAddress;
    /** The Worker's run flag: set by reconnect(), cleared once the character is in the game. */
    public static boolean running;
    public static Thread worker;
    public static Thread poller;

    public Session session = new Session(this);
    public Socket socket;
    public DataInputStream input;
    public DataOutputStream output;
    public boolean connected;
    /** Closed on purpose: no reconnect follows. */
    public boolean closed;
    /** host:port of this connection, null before the first. */
    public String address;
    public boolean readerRunning;
    public Thread readerThread;
    /** The reader waits for the next message. */
    public boolean pending;

    public static Client getInstance() {
        if (instance == null)
            instance = new Client();
        return instance;
    }

    /** A setting from the system properties, else from the MIDlet's properties, else the default. */
    public static String setting(String name, String def) {
        String value = System.getProperty(name);
        // System properties win over MIDlet properties, which are read only when a MIDlet is
        // present.
        if (value == null && GameMidlet.midlet != null)
            value = GameMidlet.midlet.getAppProperty(name);
        return value == null ? def : value;
    }

    public static boolean isReachable(String host, int port) {
        try {
            Socket s = new Socket();
            // Waits at most 1000 ms for the connection.
            s.connect(new InetSocketAddress(host, port), 1000);
            s.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Sleeps; an interrupt only ends the pause early. */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Synchronized, so send, disconnect and reconnect never run in the middle of it.
     */
    public final synchronized void connect(String host, int port) {
        try {
            Socket s = new Socket(host, port);
            socket = s;
            input = new DataInputStream(s.getInputStream());
            output = new DataOutputStream(s.getOutputStream());
        } catch (IOException e) {
            connected = false;
            return;
        }
        // closed is cleared, so a later read failure on this connection reconnects.
        closed = false;
        connected = true;
        address = host + ":" + port;
        serverAddress = address;
        Monitor.status = 0;
        // Set before read(), so the first reader does not return at once.
        readerRunning = true;
        read();
        PollingTask.running = true;
        poller = new Thread(new PollingTask());
        poller.start();
    }

    /** Closes the connection on purpose. */
    public final synchronized void disconnect() {
        // Set first, so a reader that fails on the closed socket does not reconnect.
        closed = true;
        connected = false;
        readerRunning = false;
        pending = false;
        PollingTask.running = false;
        if (poller != null)
            poller.interrupt();
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
        }
    }

    /** Starts the Worker unless one runs. */
    public final synchronized void reconnect() {
        // Set even when a Worker already runs, so that Worker keeps going.
        running = true;
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(new Worker(this));
            worker.start();
        }
    }

    /** Starts the reader of the next message and its Watchdog. */
    final void read() {
        pending = true;
        // Every message gets a new reader thread, and the Watchdog watches only that thread.
        readerThread = new Thread(this);
        readerThread.start();
        new Thread(new Watchdog(session, readerThread)).start();
    }

    /** One reader: reads one message, hands it to the Controller, starts the next reader. */
    public final void run() {
        Thread me = Thread.currentThread();
        int command;
        byte[] body;
        try {
            command = input.readUnsignedByte();
            // A message is one unsigned command byte, an unsigned 16-bit length, then that many
            // body bytes (0 to 65535).
            body = new byte[input.readUnsignedShort()];
            input.readFully(body);
        } catch (IOException e) {
            // The server went away: the same as the Watchdog's timeout, without the wait.
            if (readerRunning && readerThread == me) {
                readerRunning = false;
                pending = false;
                connected = false;
                PollingTask.running = false;
                // Reconnects only when a connection was made before and was not closed on purpose.
                if (!closed && address != null)
                    reconnect();
            }
            return;
        }
        // A reader stopped or replaced while it was reading drops its message.
        if (!readerRunning || readerThread != me)
            return;
        pending = false;
        // The next reader starts only after Controller.read returns, so messages are handled one
        // at a time and in order.
        Controller.read(command, body);
        if (readerRunning && readerThread == me)
            read();
    }

    /** Writes one message; nothing when not connected. */
    public final synchronized void send(int command, byte[] body) {
        // Nothing is written while disconnected; errors while writing are ignored.
        if (!connected)
            return;
        try {
            output.writeByte(command);
            // The 16-bit length matches readUnsignedShort on the read side.
            output.writeShort(body.length);
            output.write(body);
            output.flush();
        } catch (IOException e) {
        }
    }

    /** A command without a body. */
    public final void send(int command) {
        send(command, new byte[0]);
    }

    /** A command with a body of three bytes: type, a, b. */
    public final void send(byte type, int command, int a, int b) {
        // a and b keep only their low 8 bits: 300 goes out as 44.
        send(command, new byte[] { type, (byte) a, (byte) b });
    }

    /** Sends a command line to the server as the character's chat. */
    public final void sendCommand(String command) {
        Service.getInstance().chat(command);
    }
}
