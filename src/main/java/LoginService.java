import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the login and the choice of server.
 */
public final class LoginService {
    public static LoginService instance;

    public static LoginService getInstance() {
        if (instance == null)
            instance = new LoginService();
        return instance;
    }

    /**
     * Three UTF strings in this fixed order: user, password, version. If a write fails, nothing is
     * sent.
     */
    public final void login(String user, String password, String version) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeUTF(user);
            out.writeUTF(password);
            out.writeUTF(version);
            Client.getInstance().send(Cmd.LOGIN, buffer.toByteArray());
        } catch (IOException e) {
        }
    }

    /**
     * The name goes out as given. ServerListScreen passes one of the entries from the login
     * answer.
     */
    public final void select(String serverName) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            new DataOutputStream(buffer).writeUTF(serverName);
            Client.getInstance().send(Cmd.SELECT_SERVER, buffer.toByteArray());
        } catch (IOException e) {
        }
    }
}
