import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes one message to the server for each request the game and the autos make.
 */
public final class Service {
    public static Service instance;

    public static Service getInstance() {
        if (instance == null)
            instance = new Service();
        return instance;
    }

    /**
     * begin and finish share these two fields. That is why every sender is synchronized and runs
     * from begin to finish under one lock.
     */
    public ByteArrayOutputStream buffer;
    public DataOutputStream out;

    /** Starts a body; finish(command) sends it. Callers run on several threads, so one at a time. */
    private DataOutputStream begin() {
        buffer = new ByteArrayOutputStream();
        out = new DataOutputStream(buffer);
        return out;
    }

    /**
     * Only valid after begin() in the same locked call; it sends whatever the buffer holds.
     */
    private void finish(int command) {
        Client.getInstance().send(command, buffer.toByteArray());
    }

    public final synchronized void move(int x, int y) {
        // If a write fails, the message is dropped and nothing is sent.
        try {
            // Both coordinates go as 16-bit shorts; larger values keep only their low 16 bits.
            begin().writeShort(x);
            out.writeShort(y);
            finish(Cmd.MOVE);
        } catch (IOException e) {
        }
    }

    public final synchronized void changeMap(int mapId, int zoneId) {
        // The map goes as a short and the zone as a single byte, so zone 300 would arrive as 44.
        try {
            begin().writeShort(mapId);
            out.writeByte(zoneId);
            finish(Cmd.CHANGE_MAP);
        } catch (IOException e) {
        }
    }

    public final synchronized void chat(String text) {
        try {
            begin().writeUTF(text);
            finish(Cmd.CHAT);
        } catch (IOException e) {
        }
    }

    /** A private chat to the character of that name. */
    public final synchronized void chatTo(String name, String text) {
        try {
            begin().writeUTF(name);
            out.writeUTF(text);
            finish(Cmd.CHAT_TO);
        } catch (IOException e) {
        }
    }

    public final synchronized void inviteTrade(int charId) {
        try {
            begin().writeInt(charId);
            finish(Cmd.TRADE_INVITE);
        } catch (IOException e) {
        }
    }

    public final synchronized void answerTrade(boolean accept) {
        try {
            begin().writeBoolean(accept);
            finish(Cmd.TRADE_ANSWER);
        } catch (IOException e) {
        }
    }

    /** Offers the coins and the items of the bag slots given (null entries are empty). */
    public final synchronized void sendTradeOffer(int coins, Item[] items) {
        // Coins come first, then the slot count and the slots. Null entries are skipped, not sent.
        try {
            begin().writeInt(coins);
            writeIndexes(items);
            finish(Cmd.TRADE_OFFER);
        } catch (IOException e) {
        }
    }

    public final synchronized void confirmTrade() {
        // Empty body: the command alone carries the meaning.
        begin();
        finish(Cmd.TRADE_CONFIRM);
    }

    public final synchronized void requestVxmm(byte type, int a, int b, int c) {
        try {
            begin().writeByte(type);
            out.writeInt(a);
            out.writeInt(b);
            out.writeInt(c);
            finish(Cmd.VXMM_REQUEST);
        } catch (IOException e) {
        }
    }

    /**
     * The amount travels as a UTF string, not as a number.
     */
    public final synchronized void betVxmm(short type, String amount, byte kind) {
        try {
            begin().writeShort(type);
            out.writeUTF(amount);
            out.writeByte(kind);
            finish(Cmd.VXMM_BET);
        } catch (IOException e) {
        }
    }

    public final synchronized void openPanel(int id) {
        try {
            begin().writeShort(id);
            finish(Cmd.OPEN_PANEL);
        } catch (IOException e) {
        }
    }

    public final synchronized void panelAction(int panelId, int action) {
        try {
            begin().writeShort(panelId);
            out.writeShort(action);
            finish(Cmd.PANEL_ACTION);
        } catch (IOException e) {
        }
    }

    /** Flips the cell the canvas selected. */
    public final synchronized void flipCell() {
        try {
            // Reads the canvas selection when the message is sent, so the selection must be set
            // before calling.
            begin().writeByte(GameCanvas.selectedCell);
            finish(Cmd.FLIP);
        } catch (IOException e) {
        }
    }

    /** Upgrades the item with the materials; extras are further items (none: null). */
    public final synchronized void upgradeItem(byte kind, Item[] extras, Item item, Item[] materials) {
        // Set before writing and never cleared here, even when the write fails.
        UpgradeLock.locked = true;
        try {
            begin().writeByte(kind);
            out.writeByte(item.index);
            // Materials go before extras in the message, unlike the parameter order.
            writeIndexes(materials);
            writeIndexes(extras);
            finish(Cmd.UPGRADE);
        } catch (IOException e) {
        }
    }

    public final synchronized void requestItemInfo(int itemId, int index) {
        try {
            begin().writeShort(itemId);
            out.writeByte(index);
            finish(Cmd.ITEM_INFO);
        } catch (IOException e) {
        }
    }

    /** Hits the monster of that id, or (-1) every monster in reach. */
    public final synchronized void attack(int mobId) {
        try {
            begin().writeInt(mobId);
            finish(Cmd.ATTACK);
        } catch (IOException e) {
        }
    }

    /** Asks for the PK states step and alt. */
    public final synchronized void requestPk(int primaryIndex, int step, int secondaryIndex, int alt) {
        try {
            // Four bytes in this fixed order; each int keeps only its low 8 bits.
            begin().writeByte(primaryIndex);
            out.writeByte(step);
            out.writeByte(secondaryIndex);
            out.writeByte(alt);
            finish(Cmd.PK);
        } catch (IOException e) {
        }
    }

    public final synchronized void takeQuest() {
        // Empty body, like confirmTrade.
        begin();
        finish(Cmd.QUEST_TAKE);
    }

    public final synchronized void cancelQuest() {
        begin();
        finish(Cmd.QUEST_CANCEL);
    }

    /** The count of the items given, then their bag slots. */
    private void writeIndexes(Item[] items) throws IOException {
        // Counted in a first pass so the leading count matches the slots written. E.g. {a, null,
        // b} sends 2, a.index, b.index; a null array sends just 0.
        int n = 0;
        for (int i = 0; items != null && i < items.length; i++)
            if (items[i] != null)
                n++;
        out.writeByte(n);
        for (int i = 0; items != null && i < items.length; i++)
            if (items[i] != null)
                out.writeByte(items[i].index);
    }
}
