/**
 * The command numbers of the messages between the client and the game's server, in one place.
 * A message is the command byte, the body's length (unsigned short) and the body, all written
 * with DataOutputStream. The body of each command is noted beside it.
 */
public final class Cmd {
    // client -> server
    /** UTF user, UTF password, UTF version */
    public static final int LOGIN = 1;
    /** UTF server name */
    public static final int SELECT_SERVER = 2;
    /** short x, short y */
    public static final int MOVE = 3;
    /** short mapId, byte zoneId (-1 keeps the zone) */
    public static final int CHANGE_MAP = 4;
    /** to the server: UTF text; from the server: UTF name, UTF text */
    public static final int CHAT = 5;
    /** private chat. to the server: UTF name, UTF text; from the server: UTF name (the sender), UTF text */
    public static final int CHAT_TO = 6;
    /** int charId */
    public static final int TRADE_INVITE = 7;
    /** boolean accept */
    public static final int TRADE_ANSWER = 8;
    /** int coins, byte n, n x byte bag index */
    public static final int TRADE_OFFER = 9;
    /** empty */
    public static final int TRADE_CONFIRM = 10;
    /** byte type, int a, int b, int c */
    public static final int VXMM_REQUEST = 11;
    /** short type, UTF amount, byte kind */
    public static final int VXMM_BET = 12;
    /** short panelId */
    public static final int OPEN_PANEL = 13;
    /** short panelId, short action */
    public static final int PANEL_ACTION = 14;
    /** byte cell */
    public static final int FLIP = 15;
    /** byte kind, byte item index, byte n, n x byte material index, byte m, m x byte extra index */
    public static final int UPGRADE = 16;
    /** to the server: short itemId, byte index; from the server: byte index, item */
    public static final int ITEM_INFO = 17;
    /** int monster id (-1: every monster in reach of the own character) */
    public static final int ATTACK = 40;
    /** to the server: byte primaryIndex, byte step, byte secondaryIndex, byte alt (the PK states asked for);
     *  from the server: byte step, byte alt, boolean passed */
    public static final int PK = 41;
    /** empty: asks for a Danh Vọng quest */
    public static final int QUEST_TAKE = 42;
    /** empty: gives the quest up */
    public static final int QUEST_CANCEL = 43;
    /** empty, or byte type, byte a, byte b */
    public static final int PING = 67;

    // server -> client
    /** UTF reason */
    public static final int LOGIN_FAIL = 20;
    /** byte n, n x UTF name */
    public static final int SERVER_LIST = 21;
    /** int id, UTF name, short x, short y, int xu, int yen, short taskId, int hp, boolean dead */
    public static final int CHAR_INFO = 22;
    /** byte size, per slot boolean present and then the item */
    public static final int BAG = 23;
    /** short mapId, byte zoneId, UTF name, byte n, n x (int id, UTF name, short x, short y) */
    public static final int MAP = 24;
    /** empty: the character is in the game */
    public static final int ENTER_GAME = 25;
    /** byte state (0 closed, 1 open, 2 offer locked), int partnerId, int coins offered */
    public static final int TRADE = 26;
    /** byte kind, int elapsed millis, short duration seconds, long total bet */
    public static final int VXMM = 27;
    /** short panelId (-1 none), boolean canFlip */
    public static final int PANEL = 28;
    /** byte result (1 success, 0 failure) */
    public static final int UPGRADE_RESULT = 29;
    /** UTF text to show */
    public static final int MESSAGE = 30;
    /** short status (211: stop polling) */
    public static final int STATUS = 31;
    /** the monsters of the map: byte n, n x (int id, UTF name, short x, short y, int hp) */
    public static final int MOBS = 44;
    /** the quest held: byte kind (-1 none; 0..7 as FormDanhVong lists them), UTF name */
    public static final int QUEST = 45;

    // An item inside BAG and ITEM_INFO: short itemId, byte kind, UTF name, int quantity, byte upgrade,
    // boolean lock, byte n, n x (short optionId, int value).
}
