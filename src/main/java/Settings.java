import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The autos' settings as the forms write them; values is the one set in use.
 */
public final class Settings {
    /**
     * A separate instance from values, so changes to values never reach it.
     */
    public static final Settings DEFAULT_SETTINGS = new Settings();
    public static Settings values = new Settings();

    public static boolean primaryOverridden, secondaryOverridden, tertiaryOverridden;
    public static int primaryOverride, secondaryOverride, tertiaryOverride;
    /** Tự đánh attacks the nearest monster instead of the spot it stands on. */
    public static boolean attackNearest;

    // FormLatHinh
    public int ticketCount;
    public int cell;
    public int delay = 1000;

    // FormDanhVong
    public int slot1, slot2, slot3, slot4, slot5, slot6;
    public String label = "";
    public int mapId, areaId;
    public boolean mobCancel, eliteCancel, bossCancel, eventCancel, vxmmCancel, arenaCancel, trainCancel, meritCancel;

    /** Starts Auto Danh Vọng with these values. */
    public static void enable(Settings s) {
        // Replaces the whole set in use, so the Menu's flip values come from s as well.
        values = s;
        AutoController.start(new AutoDanhVong());
    }

    public static void disable() {
        // Only a running Auto Danh Vọng is stopped; any other auto keeps running.
        if (AutoController.current instanceof AutoDanhVong)
            AutoController.stop();
    }

    /** Stores the flip settings, read back by load() at the next start. */
    public static void persist(Settings s) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // The field order must match load(): ticketCount, cell, delay.
            dos.writeInt(s.ticketCount);
            dos.writeInt(s.cell);
            dos.writeInt(s.delay);
            dos.flush();
            Config.save("dataLatHinh", baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads back what the forms stored: the flip settings and "Setting_Bot". */
    public static void load() {
        try {
            byte[] data = Config.load("dataLatHinh");
            // With no stored record, values keep their defaults, e.g. delay 1000. A read that
            // fails midway keeps the fields read before it.
            if (data != null) {
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
                values.ticketCount = dis.readInt();
                values.cell = dis.readInt();
                values.delay = dis.readInt();
            }
            data = Config.load("Setting_Bot");
            if (data != null) {
                // The read order must match the order in which Setting_Bot is written; vipIndex is
                // a single byte.
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
                BotManager.maxCoins = dis.readInt();
                BotManager.minCoins = dis.readInt();
                BotManager.ingameControl = dis.readUTF();
                SettingsForm.vipIndex = dis.readByte();
                SettingsForm.delaySeconds = dis.readInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
