/**
 * The session the message reader and its Watchdog belong to; its connection is the Client.
 */
public final class Session {
    public Client connection;

    public Session(Client connection) {
        // Keeps the Client it is given; nothing here opens or closes it.
        this.connection = connection;
    }
}
