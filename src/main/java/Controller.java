import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads each message from the server into the world and tells the auto that waits for it.
 */
public final class Controller {
    /** Forgets the last PK answer, so a caller can wait for the next one. */
    public static void reset() {
        PkChecker.checkPassed = false;
    }

    /**
     * Each body is read in the order Cmd gives for its command. A short body throws an
     * IOException, which is only printed. Fields set before that point keep their new values.
     */
    public static void read(int command, byte[] body) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        try {
            switch (command) {
            case Cmd.LOGIN_FAIL:
                GameCanvas.showMessage(in.readUTF());
                break;
            case Cmd.SERVER_LIST: {
                // The count is a signed byte, so the list holds at most 127 names.
                String[] names = new String[in.readByte()];
                for (int i = 0; i < names.length; i++)
                    names[i] = in.readUTF();
                ServerListScreen.getInstance().entries = names;
                ServerListScreen.getInstance().show();
                break;
            }
            case Cmd.CHAR_INFO: {
                Char me = Char.myChar();
                me.charId = in.readInt();
                me.name = in.readUTF();
                me.x = in.readShort();
                me.y = in.readShort();
                me.xu = in.readInt();
                me.yen = in.readInt();
                me.taskId = in.readShort();
                me.hp = in.readInt();
                me.dead = in.readBoolean();
                break;
            }
            case Cmd.BAG: {
                // Empty slots stay null. The whole bag is replaced, not merged.
                Item[] bag = new Item[in.readByte()];
                for (int i = 0; i < bag.length; i++)
                    if (in.readBoolean())
                        bag[i] = readItem(in, i);
                Char.myChar().bag = bag;
                break;
            }
            case Cmd.ITEM_INFO: {
                int index = in.readByte();
                // Replaces one slot of the current bag, so the index must lie within the bag that
                // BAG last sent.
                Char.myChar().bag[index] = readItem(in, index);
                break;
            }
            case Cmd.MAP: {
                GameMap.mapId = in.readShort();
                GameMap.zoneId = in.readByte();
                GameMap.name = in.readUTF();
                // The new list is filled first and swapped in at the end. A read that fails
                // partway leaves the old list in place.
                SyncVector chars = new SyncVector();
                for (int n = in.readByte(); n > 0; n--)
                    chars.addElement(readChar(in));
                GameMap.chars = chars;
                break;
            }
            case Cmd.ENTER_GAME:
                Screens.active.show();
                // In the game again: the Worker's reconnecting is done.
                Client.running = false;
                break;
            case Cmd.TRADE: {
                int state = in.readByte();
                GameScreen info = GameScreen.getTradeInfo();
                info.partnerId = in.readInt();
                info.coins = in.readInt();
                // Only state 2 (offer locked) sets lockState. States 0 and 1 clear it.
                info.lockState = state == 2 ? 1 : 0;
                GameScreen.isTrading = state != 0;
                break;
            }
            case Cmd.VXMM: {
                GameState.vxmmMode = in.readByte();
                GameState info = GameState.getVxmmInfo();
                // The server sends elapsed time, and this turns it into a local start. For
                // example, now 10000 and elapsed 3000 gives 7000.
                info.startMillis = System.currentTimeMillis() - in.readInt();
                info.durationSeconds = in.readShort();
                info.totalBet = in.readLong();
                break;
            }
            case Cmd.PANEL:
                GameCanvas.panelId = in.readShort();
                GameCanvas.canFlip = in.readBoolean();
                break;
            case Cmd.UPGRADE_RESULT: {
                byte result = in.readByte();
                // The lock is released for either result, so another upgrade can be sent.
                UpgradeLock.locked = false;
                GameCanvas.showMessage(result == 1 ? "Nâng cấp thành công" : "Nâng cấp thất bại");
                if (AutoController.current instanceof AutoLuyenNgoc)
                    ((AutoLuyenNgoc) AutoController.current).reset(result);
                break;
            }
            case Cmd.MESSAGE:
                GameCanvas.showMessage(in.readUTF());
                break;
            case Cmd.STATUS:
                Monitor.status = in.readShort();
                break;
            case Cmd.CHAT: {
                String name = in.readUTF();
                String text = in.readUTF();
                GameCanvas.showMessage(name + ": " + text);
                // The controlling character's line is also the command AutoWaitCommand waits for.
                if (name.equals(BotManager.ingameControl)) {
                    GameSettings.handleMessage(text);
                    AutoContext.take(text);
                }
                break;
            }
            case Cmd.CHAT_TO: {
                String name = in.readUTF();
                GameCanvas.showMessage("[" + name + "] " + in.readUTF());
                // A bot's answer to AutoBuyBot's request: it may now be invited.
                if (AutoBuyBot.waitingForReply)
                    AutoBuyBot.tradeActive = true;
                break;
            }
            case Cmd.MOBS: {
                SyncVector mobs = new SyncVector();
                for (int n = in.readByte(); n > 0; n--) {
                    Char mob = readChar(in);
                    mob.hp = in.readInt();
                    // An hp of 0 or below marks the monster dead, and GameScreen then skips
                    // drawing it.
                    mob.dead = mob.hp <= 0;
                    mobs.addElement(mob);
                }
                GameMap.mobs = mobs;
                break;
            }
            case Cmd.PK:
                PkState.currentStep = in.readByte();
                PkState.currentStateAlt = in.readByte();
                PkChecker.checkPassed = in.readBoolean();
                // Clearing waiting tells the PK check that its answer arrived. checkPassed keeps
                // the result until reset clears it.
                PkChecker.waiting = false;
                if (!PkChecker.checkPassed)
                    GameCanvas.showMessage("Không thể đổi trạng thái PK");
                break;
            case Cmd.QUEST: {
                int kind = in.readByte();
                String name = in.readUTF();
                Char.myChar().questKind = kind;
                // Any QUEST message clears the pending request, so AutoDanhVong may ask again.
                AutoDanhVong.asked = false;
                GameCanvas.showMessage(kind < 0 ? "Đã hủy nhiệm vụ" : "Nhận nhiệm vụ: " + name);
                break;
            }
            default:
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** A character or monster on the map: id, name, x, y. */
    static Char readChar(DataInputStream in) throws IOException {
        Char c = new Char();
        c.charId = in.readInt();
        c.name = in.readUTF();
        c.x = in.readShort();
        c.y = in.readShort();
        return c;
    }

    /** One item of the bag; its template comes with it. */
    static Item readItem(DataInputStream in, int index) throws IOException {
        Item item = new Item();
        item.index = index;
        item.itemId = in.readShort();
        byte kind = in.readByte();
        String name = in.readUTF();
        // The template is built from the id, kind and name sent here. Its other fields are zero.
        item.template = new ProtocolInfo((short) item.itemId, kind, (byte) 0, name, name, (byte) 0, (short) 0, (short) 0, true);
        item.quantity = in.readInt();
        item.upgrade = in.readByte();
        item.isLock = in.readBoolean();
        // Options are stored flat as id/value pairs. For example, n = 2 gives length 4: id0, v0,
        // id1, v1.
        item.options = new int[in.readByte() * 2];
        for (int i = 0; i < item.options.length; i += 2) {
            item.options[i] = in.readShort();
            item.options[i + 1] = in.readInt();
        }
        return item;
    }
}
