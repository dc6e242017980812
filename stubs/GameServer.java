import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.Vector;

/**
 * A plain stand-in for the game's server, not the game's server: a tiny world (one account, a
 * server list, the own character with its bag, a map and zone, a few other characters, a VXMM
 * round, a flip panel) that answers each command of the client by changing the world and sending
 * the new state. It prints each command it takes. Lines typed on standard input ("name: text",
 * or a plain line for the first other character) are sent as chat from that character.
 *
 * Run: java stubs/GameServer.java [port] [names of other characters...]
 * Tests: new GameServer(names).start(port) ... stop().
 */
public class GameServer {
    // The command numbers, as the client's Cmd has them.
    static final int LOGIN = 1, SELECT_SERVER = 2, MOVE = 3, CHANGE_MAP = 4, CHAT = 5, CHAT_TO = 6,
            TRADE_INVITE = 7, TRADE_ANSWER = 8, TRADE_OFFER = 9, TRADE_CONFIRM = 10, VXMM_REQUEST = 11,
            VXMM_BET = 12, OPEN_PANEL = 13, PANEL_ACTION = 14, FLIP = 15, UPGRADE = 16, ITEM_INFO = 17,
            PING = 67, LOGIN_FAIL = 20, SERVER_LIST = 21, CHAR_INFO = 22, BAG = 23, MAP = 24,
            ENTER_GAME = 25, TRADE = 26, VXMM = 27, PANEL = 28, UPGRADE_RESULT = 29, MESSAGE = 30,
            STATUS = 31;
    // Fights: monsters, PK, Danh Vọng quests.
    static final int ATTACK = 40, PK = 41, QUEST_TAKE = 42, QUEST_CANCEL = 43, MOBS = 44, QUEST = 45;

    /** An item of the bag. */
    public static class Ware {
        public int id, kind, quantity, upgrade, exp;
        public String name;
        public boolean lock;

        public Ware(int id, int kind, String name, int quantity, int upgrade) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.quantity = quantity;
            this.upgrade = upgrade;
        }
    }

    /** A character: the own one or another on a map. */
    public static class Person {
        public int id, x, y, xu, yen, taskId, hp = 100, mapId, zoneId;
        public String name;

        public Person(int id, String name, int x, int y, int mapId) {
            this.id = id;
            this.name = name;
            this.x = x;
            this.y = y;
            this.mapId = mapId;
        }
    }

    // The world.
    public String user = "user", password = "pass";
    public String[] servers = { "Máy chủ 1", "Máy chủ 2" };
    public Person me = new Person(1, "ninja", 240, 180, 22);
    public Ware[] bag = new Ware[12];
    public Vector<Person> others = new Vector<>();
    /** The status each ping is answered with (211: stop polling). */
    public int status = 200;
    public long roundStart = System.currentTimeMillis();
    public int roundSeconds = 120, roundKind = 1;
    public long roundTotal;
    /** The number of the round now. */
    public int round = 1;
    public int panelId = -1;
    public boolean canFlip = true;
    public int[] board = new int[9];
    public int tradePartner = -1, tradeCoins, tradeState;
    /** Logins that reached the game, and the server the last one chose. */
    public int entered, chosen = -1;
    /** How many of each command were taken. */
    public int[] taken = new int[256];
    /** Monsters of every map and zone visited; the dead come back after RESPAWN_MS at full hp. */
    public Vector<Mob> mobs = new Vector<>();
    public static final int MOB_HP = 100, HIT = 25, REACH = 48, RESPAWN_MS = 3000;
    /** The own character's PK states. */
    public int pkStep, pkAlt = 1;
    /** The Danh Vọng quest held (-1 none), and how many were given (the next kind is that count mod 8). */
    public int questKind = -1, questsGiven;
    public static final String[] QUESTS = { "Đánh Quái | Bù Nhìn", "Đánh Tinh Anh", "Đánh Thủ Lĩnh", "Lật Hình",
            "Tham Gia VXMM", "Đánh Thắng Và Nhận Xu Lôi Đài", "Luyện Đá", "Tăng Điểm Hiếu Chiến" };

    /** A monster: a Person that stays on its map and zone. */
    public static class Mob extends Person {
        public long diedAt;

        public Mob(int id, int x, int y, int mapId, int zoneId) {
            super(id, "Quái " + id, x, y, mapId);
            this.zoneId = zoneId;
            hp = MOB_HP;
        }
    }

    public Random random = new Random();
    public ServerSocket serverSocket;
    public Vector<DataOutputStream> clients = new Vector<>();
    public Vector<Socket> sockets = new Vector<>();

    public GameServer(String... names) {
        me.xu = 100000;
        me.yen = 5000;
        me.taskId = 10;
        bag[0] = new Ware(652, 34, "Huyền tinh ngọc", 1, 1);
        for (int i = 1; i <= 4; i++)
            bag[i] = new Ware(652, 34, "Huyền tinh ngọc", 1, 1);
        bag[5] = new Ware(340, 27, "Phiếu may mắn", 10, 0);
        bag[6] = new Ware(94, 1, "Kiếm gỗ", 1, 0);
        bag[7] = new Ware(95, 2, "Áo vải", 1, 0);
        bag[8] = new Ware(96, 3, "Nhẫn đồng", 1, 0);
        bag[9] = new Ware(11, 26, "Đá nâng cấp", 30, 0);
        bag[10] = new Ware(242, 28, "Bảo hiểm", 5, 0);
        for (int i = 0; i < names.length; i++)
            others.addElement(new Person(2 + i, names[i], me.x + 20 * (i + 1), me.y, me.mapId));
        newBoard();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19128;
        String[] names = new String[Math.max(0, args.length - 1)];
        System.arraycopy(args, Math.min(1, args.length), names, 0, names.length);
        GameServer server = new GameServer(names);
        server.start(port);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = console.readLine()) != null;) {
            // "name: text" comes from that name, a plain line from the first other character
            int colon = line.indexOf(": ");
            if (colon > 0)
                server.broadcast(CHAT, server.body().utf(line.substring(0, colon)).utf(line.substring(colon + 2)));
            else if (names.length > 0)
                server.broadcast(CHAT, server.body().utf(names[0]).utf(line));
            else
                System.out.println("gõ: tên: nội dung");
        }
        // input ended (closed or piped): serve until killed
        Thread.currentThread().join();
    }

    public void start(int port) throws IOException {
        serverSocket = new ServerSocket(port);
        System.out.println("GameServer: cổng " + port);
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = serverSocket.accept();
                    sockets.addElement(s);
                    new Thread(() -> serve(s)).start();
                }
            } catch (IOException e) {
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** Closes the port and every connection. */
    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
        }
        for (int i = 0; i < sockets.size(); i++) {
            try {
                sockets.elementAt(i).close();
            } catch (IOException e) {
            }
        }
    }

    void serve(Socket s) {
        DataOutputStream out = null;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            clients.addElement(out);
            while (true) {
                int command = in.readUnsignedByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                synchronized (this) {
                    take(command, new DataInputStream(new ByteArrayInputStream(data)), out);
                }
            }
        } catch (IOException e) {
        } finally {
            clients.removeElement(out);
            sockets.removeElement(s);
        }
    }

    /** Changes the world by one command and answers with the new state. */
    void take(int command, DataInputStream in, DataOutputStream out) throws IOException {
        taken[command]++;
        if (respawn())
            send(out, MOBS, mobState());
        switch (command) {
        case LOGIN: {
            String u = in.readUTF(), p = in.readUTF(), version = in.readUTF();
            log("LOGIN " + u + " v" + version);
            if (u.equals(user) && p.equals(password)) {
                Body b = body().b(servers.length);
                for (String name : servers)
                    b.utf(name);
                send(out, SERVER_LIST, b);
            } else
                send(out, LOGIN_FAIL, body().utf("Sai tên tài khoản hoặc mật khẩu"));
            break;
        }
        case SELECT_SERVER: {
            String name = in.readUTF();
            log("SELECT_SERVER " + name);
            int found = -1;
            for (int i = 0; i < servers.length; i++)
                if (servers[i].equals(name))
                    found = i;
            if (found < 0) {
                send(out, MESSAGE, body().utf("Không có máy chủ " + name));
                break;
            }
            chosen = found;
            send(out, CHAR_INFO, charInfo());
            send(out, BAG, bagState());
            send(out, MAP, mapState());
            send(out, MOBS, mobState());
            send(out, ENTER_GAME, body());
            entered++;
            break;
        }
        case MOVE:
            me.x = in.readShort();
            me.y = in.readShort();
            log("MOVE " + me.x + "," + me.y);
            send(out, CHAR_INFO, charInfo());
            break;
        case CHANGE_MAP: {
            int mapId = in.readShort(), zoneId = in.readByte();
            log("CHANGE_MAP " + mapId + " " + zoneId);
            me.mapId = mapId;
            if (zoneId >= 0)
                me.zoneId = zoneId;
            panelId = -1;
            send(out, MAP, mapState());
            send(out, PANEL, body().s(panelId).bool(canFlip)); // leaving the map closes the panel
            send(out, MOBS, mobState());
            break;
        }
        case CHAT: {
            String text = in.readUTF();
            log("CHAT " + text);
            broadcast(CHAT, body().utf(me.name).utf(text));
            break;
        }
        case CHAT_TO: {
            String name = in.readUTF(), text = in.readUTF();
            log("CHAT_TO " + name + " " + text);
            Person p = find(name);
            if (p == null)
                send(out, MESSAGE, body().utf(name + " không trực tuyến"));
            else // the bot is ready to trade
                send(out, CHAT_TO, body().utf(p.name).utf("ok " + text));
            break;
        }
        case TRADE_INVITE: {
            int id = in.readInt();
            log("TRADE_INVITE " + id);
            Person p = find(id);
            if (p == null || p.mapId != me.mapId || p.zoneId != me.zoneId) {
                send(out, MESSAGE, body().utf("Không tìm thấy người chơi"));
                break;
            }
            tradePartner = id; // bots accept at once
            tradeCoins = 0;
            tradeState = 1;
            send(out, TRADE, tradeInfo());
            break;
        }
        case TRADE_ANSWER:
            log("TRADE_ANSWER " + in.readBoolean());
            send(out, TRADE, tradeInfo());
            break;
        case TRADE_OFFER: {
            int coins = in.readInt();
            log("TRADE_OFFER " + coins + " xu, " + in.readByte() + " món");
            if (tradeState != 0) {
                tradeCoins = coins;
                tradeState = 2;
            }
            send(out, TRADE, tradeInfo());
            break;
        }
        case TRADE_CONFIRM: {
            log("TRADE_CONFIRM");
            Person p = find(tradePartner);
            if (tradeState == 2 && p != null && tradeCoins <= me.xu) {
                me.xu -= tradeCoins;
                p.xu += tradeCoins;
                send(out, MESSAGE, body().utf("Giao dịch thành công với " + p.name + ": " + tradeCoins + " xu"));
            } else
                send(out, MESSAGE, body().utf("Giao dịch bị hủy"));
            tradeState = 0;
            tradeCoins = 0;
            send(out, TRADE, tradeInfo());
            send(out, CHAR_INFO, charInfo());
            break;
        }
        case VXMM_REQUEST:
            log("VXMM_REQUEST " + in.readByte() + " " + in.readInt() + " " + in.readInt() + " " + in.readInt());
            send(out, VXMM, vxmmState());
            break;
        case VXMM_BET: {
            in.readShort();
            String amount = in.readUTF();
            int kind = in.readByte();
            log("VXMM_BET " + amount + " kind " + kind);
            long xu = Long.parseLong(amount);
            vxmmState(); // a new round when the old one is over
            log("  round " + round + " kind " + roundKind + ", " + (roundSeconds - (System.currentTimeMillis() - roundStart) / 1000) + " s left, total " + roundTotal);
            if (kind == roundKind && xu > 0 && xu <= me.xu) {
                me.xu -= xu;
                roundTotal += xu;
                send(out, CHAR_INFO, charInfo());
            } else
                send(out, MESSAGE, body().utf("Không thể đặt " + amount + " xu"));
            send(out, VXMM, vxmmState());
            break;
        }
        case OPEN_PANEL: {
            int id = in.readShort();
            log("OPEN_PANEL " + id);
            if (id == 30 && me.mapId != 72)
                send(out, MESSAGE, body().utf("Chỉ lật hình được ở Oozaka"));
            else
                panelId = id;
            send(out, PANEL, body().s(panelId).bool(canFlip));
            break;
        }
        case PANEL_ACTION: {
            int id = in.readShort(), action = in.readShort();
            log("PANEL_ACTION " + id + " " + action);
            if (id == 30 && panelId == 30 && action == 38)
                newBoard();
            send(out, PANEL, body().s(panelId).bool(canFlip));
            break;
        }
        case FLIP: {
            int cell = in.readByte();
            log("FLIP " + cell);
            int ticket = slotOf(340);
            if (panelId == 30 && canFlip && ticket >= 0 && cell >= 0 && cell < board.length) {
                use(ticket);
                me.xu += board[cell];
                canFlip = false;
                send(out, MESSAGE, body().utf("Lật ô " + (cell + 1) + ": +" + board[cell] + " xu"));
                send(out, BAG, bagState());
                send(out, CHAR_INFO, charInfo());
            } else
                send(out, MESSAGE, body().utf("Không thể lật"));
            send(out, PANEL, body().s(panelId).bool(canFlip));
            break;
        }
        case UPGRADE: {
            int kind = in.readByte(), index = in.readByte();
            int[] materials = new int[in.readByte()];
            for (int i = 0; i < materials.length; i++)
                materials[i] = in.readByte();
            int[] extras = new int[in.readByte()];
            for (int i = 0; i < extras.length; i++)
                extras[i] = in.readByte();
            log("UPGRADE kind " + kind + " slot " + index + " with " + materials.length + " món, " + extras.length + " thêm");
            Ware w = index >= 0 && index < bag.length ? bag[index] : null;
            boolean ok = w != null && materials.length > 0;
            for (int i = 0; ok && i < materials.length; i++)
                ok = materials[i] != index && materials[i] >= 0 && materials[i] < bag.length && bag[materials[i]] != null;
            byte result = 0;
            if (ok) {
                for (int m : materials)
                    use(m);
                // insurance (item 242) among the extras keeps the level on a failure
                boolean insured = false;
                for (int e : extras)
                    if (!insured && e >= 0 && e < bag.length && bag[e] != null && bag[e].id == 242) {
                        use(e);
                        insured = true;
                    }
                w.exp += 10;
                // the higher the level, the smaller the chance
                if (random.nextInt(100) < 100 - 10 * w.upgrade) {
                    w.upgrade++;
                    result = 1;
                } else if (w.kind != 34 && !insured && w.upgrade > 0)
                    w.upgrade--; // equipment loses a level on an uninsured failure
            }
            send(out, UPGRADE_RESULT, body().b(result));
            send(out, BAG, bagState());
            break;
        }
        case ITEM_INFO: {
            int id = in.readShort(), index = in.readByte();
            log("ITEM_INFO " + id + " slot " + index);
            if (index >= 0 && index < bag.length && bag[index] != null && bag[index].id == id)
                send(out, ITEM_INFO, item(body().b(index), bag[index]));
            else
                send(out, BAG, bagState());
            break;
        }
        case PING:
            log("PING");
            send(out, STATUS, body().s(status));
            break;
        case ATTACK: {
            int id = in.readInt();
            log("ATTACK " + id + " at " + me.x + "," + me.y);
            int hits = 0;
            for (Mob m : mobsHere())
                if (m.hp > 0 && (id == -1 || m.id == id) && Math.max(Math.abs(m.x - me.x), Math.abs(m.y - me.y)) <= REACH && me.hp > 0) {
                    m.hp = Math.max(0, m.hp - HIT);
                    hits++;
                    if (m.hp == 0) {
                        m.diedAt = System.currentTimeMillis();
                        send(out, MESSAGE, body().utf(m.name + " đã chết"));
                    }
                }
            if (hits == 0)
                send(out, MESSAGE, body().utf("Không có quái trong tầm đánh"));
            send(out, MOBS, mobState());
            break;
        }
        case PK: {
            int primaryIndex = in.readByte(), step = in.readByte(), secondaryIndex = in.readByte(), alt = in.readByte();
            log("PK " + primaryIndex + ":" + step + " " + secondaryIndex + ":" + alt);
            // one step at a time, and not while dead
            boolean passed = me.hp > 0 && Math.abs(step - pkStep) <= 1 && Math.abs(alt - pkAlt) <= 1;
            if (passed) {
                pkStep = step;
                pkAlt = alt;
            }
            send(out, PK, body().b(pkStep).b(pkAlt).bool(passed));
            break;
        }
        case QUEST_TAKE:
            log("QUEST_TAKE");
            if (questKind < 0)
                questKind = questsGiven++ % QUESTS.length;
            else
                send(out, MESSAGE, body().utf("Đã có nhiệm vụ"));
            send(out, QUEST, body().b(questKind).utf(QUESTS[questKind]));
            break;
        case QUEST_CANCEL:
            log("QUEST_CANCEL " + (questKind < 0 ? "-" : QUESTS[questKind]));
            questKind = -1;
            send(out, QUEST, body().b(-1).utf(""));
            break;
        default:
            log("không xử lý lệnh " + command);
            break;
        }
    }

    void log(String s) {
        System.out.println("GameServer <- " + s);
    }

    Person find(String name) {
        for (Person p : others)
            if (p.name.equals(name))
                return p;
        return null;
    }

    Person find(int id) {
        for (Person p : others)
            if (p.id == id)
                return p;
        return null;
    }

    int slotOf(int id) {
        for (int i = 0; i < bag.length; i++)
            if (bag[i] != null && bag[i].id == id)
                return i;
        return -1;
    }

    /** Uses one of the item in that slot. */
    void use(int slot) {
        if (--bag[slot].quantity <= 0)
            bag[slot] = null;
    }

    void newBoard() {
        for (int i = 0; i < board.length; i++)
            board[i] = 100 * (1 + random.nextInt(10));
        canFlip = true;
    }

    Body charInfo() {
        return body().i(me.id).utf(me.name).s(me.x).s(me.y).i(me.xu).i(me.yen).s(me.taskId).i(me.hp).bool(me.hp <= 0);
    }

    Body bagState() {
        Body b = body().b(bag.length);
        for (Ware w : bag) {
            b.bool(w != null);
            if (w != null)
                item(b, w);
        }
        return b;
    }

    Body item(Body b, Ware w) {
        b.s(w.id).b(w.kind).utf(w.name).i(w.quantity).b(w.upgrade).bool(w.lock);
        return w.kind == 34 ? b.b(1).s(104).i(w.exp) : b.b(0);
    }

    /** The monsters where the own character is; a place seen first gets three. */
    Vector<Mob> mobsHere() {
        Vector<Mob> here = new Vector<>();
        for (Mob m : mobs)
            if (m.mapId == me.mapId && m.zoneId == me.zoneId)
                here.addElement(m);
        for (int i = here.size(); i < 3; i++) {
            Mob m = new Mob(1001 + mobs.size(), 260 + 120 * i, 180, me.mapId, me.zoneId);
            mobs.addElement(m);
            here.addElement(m);
        }
        return here;
    }

    /** Brings back the monsters dead for RESPAWN_MS; true if any came back. */
    boolean respawn() {
        boolean any = false;
        for (Mob m : mobs)
            if (m.hp == 0 && System.currentTimeMillis() - m.diedAt >= RESPAWN_MS) {
                m.hp = MOB_HP;
                any = true;
            }
        return any;
    }

    Body mobState() {
        Vector<Mob> here = mobsHere();
        Body b = body().b(here.size());
        for (Mob m : here)
            b.i(m.id).utf(m.name).s(m.x).s(m.y).i(m.hp);
        return b;
    }

    Body mapState() {
        Vector<Person> here = new Vector<>();
        for (Person p : others)
            if (p.mapId == me.mapId && p.zoneId == me.zoneId)
                here.addElement(p);
        Body b = body().s(me.mapId).b(me.zoneId).utf(me.mapId == 72 ? "Oozaka" : "Làng " + me.mapId).b(here.size());
        for (Person p : here)
            b.i(p.id).utf(p.name).s(p.x).s(p.y);
        return b;
    }

    Body tradeInfo() {
        return body().b(tradeState).i(tradePartner).i(tradeCoins);
    }

    /** The round now; a round that is over gives way to the next. */
    Body vxmmState() {
        long now = System.currentTimeMillis();
        if (now - roundStart >= roundSeconds * 1000L) {
            roundStart = now;
            roundTotal = 0;
            round++;
            roundKind = round % 2; // normal (1) and VIP (0) rounds take turns
        }
        return body().b(roundKind).i((int) (now - roundStart)).s(roundSeconds).l(roundTotal);
    }

    Body body() {
        return new Body();
    }

    void send(DataOutputStream out, int command, Body b) throws IOException {
        byte[] data = b.buffer.toByteArray();
        synchronized (out) {
            out.writeByte(command);
            out.writeShort(data.length);
            out.write(data);
            out.flush();
        }
    }

    void broadcast(int command, Body b) {
        for (int i = 0; i < clients.size(); i++) {
            try {
                send(clients.elementAt(i), command, b);
            } catch (IOException e) {
            }
        }
    }

    /** A message body being written (to memory: nothing to fail). */
    static class Body {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);

        Body b(int v) { try { out.writeByte(v); } catch (IOException e) { } return this; }
        Body s(int v) { try { out.writeShort(v); } catch (IOException e) { } return this; }
        Body i(int v) { try { out.writeInt(v); } catch (IOException e) { } return this; }
        Body l(long v) { try { out.writeLong(v); } catch (IOException e) { } return this; }
        Body bool(boolean v) { try { out.writeBoolean(v); } catch (IOException e) { } return this; }
        Body utf(String v) { try { out.writeUTF(v); } catch (IOException e) { } return this; }
    }
}
