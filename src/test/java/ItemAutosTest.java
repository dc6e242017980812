import static org.junit.Assert.*;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Lật hình, Luyện Ngọc and Cường Hóa against the stand-in, and the branches their comments name. */
public class ItemAutosTest {
    GameServer server;

    @Before
    public void setUp() throws Exception {
        MidpTestSupport.setUp();
        // The midlet is made once and reused by later tests.
        if (GameMidlet.midlet == null)
            GameMidlet.midlet = new GameMidlet();
        // Clears any screen left by an earlier test.
        Screens.current = null;
        Client.host = "localhost";
        Client.port = NetTest.freePort();
        server = new GameServer();
        server.start(Client.port);
    }

    @After
    public void tearDown() {
        AutoController.stop();
        Client.getInstance().disconnect();
        server.stop();
    }

    static Item item(int id, int kind, int upgrade, int quantity, int index) {
        Item i = new Item();
        i.itemId = id;
        i.upgrade = upgrade;
        i.quantity = quantity;
        i.index = index;
        // Only id and kind are set on the template; the other fields are empty or zero.
        i.template = new ProtocolInfo((short) id, (byte) kind, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, true);
        return i;
    }

    /** Ticks the running auto until it stops. */
    static boolean run(long millis) throws Exception {
        // The auto is ticked once per check, that is once every 100 ms poll of waitFor.
        return NetTest.waitFor(() -> {
            AutoController.update();
            return AutoController.current == null;
        }, millis);
    }

    /** A flip bot on map 72 with panel 30 open and flipping allowed. */
    static AutoFlipBot flipper(int tickets, int count) {
        // A one-slot bag: item 340 in slot 0, holding the given quantity.
        Char.me.bag = new Item[] { item(340, 27, 0, tickets, 0) };
        GameMap.mapId = 72;
        GameCanvas.panelId = 30;
        GameCanvas.canFlip = true;
        AutoFlipBot bot = new AutoFlipBot();
        bot.flipEnabled = true;
        bot.count = count;
        bot.delay = -1;
        AutoController.start(bot);
        return bot;
    }

    @Test
    public void flipBotFromTheMenuFlipsTheChosenCellUntilTheCountIsUsedUp() throws Exception {
        NetTest.enterGame();
        Settings.values = new Settings();
        Settings.values.ticketCount = 2;
        Settings.values.cell = 3;
        Settings.values.delay = 0;
        Menu menu = new Menu();
        menu.choose((Entry) menu.entries.elementAt(4));
        assertTrue(run(10000));
        assertEquals(72, GameMap.mapId);
        // Cell 3 in the settings is counted from 1; the canvas keeps it counted from 0, as 2.
        assertEquals(2, GameCanvas.lastSelectedCell);
        // The 10 tickets held at login, less 2 flips, leave 8 on both server and client.
        assertEquals(8, server.bag[5].quantity);
        assertEquals(8, Inventory.count(340));
    }

    @Test
    public void tooFewTicketsStopsWithItsMessage() {
        AutoFlipBot bot = flipper(3, 5);
        // Off map 72, the next update checks the tickets: 3 are fewer than the count of 5.
        GameMap.mapId = 22;
        bot.update();
        assertNull(AutoController.current);
        assertEquals("Không đủ 5 phiếu may mắn trong hành trang. Dừng Auto", GameCanvas.message);
        // No map change is queued when it stops.
        assertEquals(-1, AutoAction.pendingMapId);
    }

    @Test
    public void countUsedUpFlipsNoMore() {
        AutoFlipBot bot = flipper(3, 0);
        bot.update();
        assertNull(AutoController.current);
        // count stays at 0 and never goes below it.
        assertEquals(0, bot.count);
    }

    @Test
    public void randomCellIsEachOfTheNineCells() {
        AutoFlipBot bot = flipper(1000, 1000);
        boolean[] seen = new boolean[9];
        // 300 updates, one count each, so 1000 - 300 leaves 700.
        for (int i = 0; i < 300; i++) {
            bot.update();
            seen[GameCanvas.selectedCell] = true;
        }
        for (int i = 0; i < 9; i++)
            assertTrue("ô " + (i + 1), seen[i]);
        assertEquals(700, bot.count);
    }

    @Test
    public void luyenNgocRaisesTheFirstGemToTheThresholdAndNoFurther() throws Exception {
        server.random = new Random() {
            // Every server roll gives 0, so each try ends the same way.
            public int nextInt(int bound) {
                return 0;
            }
        };
        NetTest.enterGame();
        Menu menu = new Menu();
        assertEquals("Auto Luyện Ngọc (Lên +2 | Hiện Tại: +1)", menu.getString(5));
        menu.choose((Entry) menu.entries.elementAt(5));
        // assertFalse: the auto is still current after 3 s, yet the gem stays at +2.
        assertFalse(run(3000));
        assertEquals(2, server.bag[0].upgrade);
        // Slot 1 went in as material; slot 2 is left.
        assertNull(server.bag[1]);
        assertNotNull(server.bag[2]);
        assertEquals("Auto Luyện Ngọc (Lên +2 | Hiện Tại: +2)", new Menu().getString(5));
    }

    @Test
    public void luyenNgocHighestRaisesTheHighestGemTiesByOption104() throws Exception {
        server.random = new Random() {
            public int nextInt(int bound) {
                return 0;
            }
        };
        // Gem 0 at +0 and exp 30 on slot 2 make slot 2 the one expected to be raised.
        server.bag[0].upgrade = 0;
        server.bag[2].exp = 30;
        NetTest.enterGame();
        Menu menu = new Menu();
        menu.choose((Entry) menu.entries.elementAt(6));
        assertSame(Menu.luyenNgocHighest, AutoController.current);
        assertFalse(run(3000));
        assertEquals(0, server.bag[0].upgrade);
        assertNull(server.bag[1]); // the first +1 gem went in as material
        assertEquals(2, server.bag[2].upgrade);
        assertEquals(1, server.bag[3].upgrade);
    }

    /** Two +1 gems, and a Luyện Ngọc whose upgrade request went out. */
    static AutoLuyenNgoc sentGem() {
        Char.me.bag = new Item[] { item(652, 34, 1, 1, 0), item(652, 34, 1, 1, 1) };
        AutoLuyenNgoc a = new AutoLuyenNgoc();
        AutoController.start(a);
        // lastCheck 0 lets the next tick run its check at once.
        a.lastCheck = 0;
        a.tick();
        assertTrue(a.active);
        return a;
    }

    @Test
    public void luyenNgocStopsAfterTenSecondsWithoutAnswer() {
        AutoLuyenNgoc a = sentGem();
        // Moving activeSince back 10 s counts as ten seconds without an answer.
        a.activeSince -= 10000;
        a.tick();
        assertNull(AutoController.current);
        assertEquals("Đã tắt Auto Luyện Ngọc: máy chủ không phản hồi", GameCanvas.message);
    }

    @Test
    public void luyenNgocWaitsForTheBagThenStops() {
        AutoLuyenNgoc a = sentGem();
        // The answer arrives, but the bag the auto sees still holds the old gems.
        a.reset((byte) 1);
        a.lastCheck = 0;
        a.tick();
        assertFalse(a.active); // no second request with the material the bag still shows
        assertSame(a, AutoController.current);
        // cachedAt 10 s back means the bag has not changed for that long, so the auto gives up.
        a.cachedAt -= 10000;
        a.tick();
        assertNull(AutoController.current);
        assertEquals("Đã tắt Auto Luyện Ngọc: túi đồ chưa đồng bộ", GameCanvas.message);
    }

    @Test
    public void upgradeFromSetupFormRaisesTheWeaponWithInsuranceThenStops() throws Exception {
        server.me.taskId = 10;
        server.random = new Random() {
            int n;

            public int nextInt(int bound) {
                // Only the second roll returns 99, the one the test expects to fail.
                return n++ == 1 ? 99 : 0; // the second try fails
            }
        };
        NetTest.enterGame();
        SetupForm f = SetupForm.create();
        // Only the weapon is chosen, up to +2 and with insurance.
        f.autoUpgradeChoice.setSelectedIndex(0, true);
        f.maxUpgradeField.setString("2");
        f.insuranceChoice.setSelectedIndex(0, true);
        f.carefulUpgradeChoice.setSelectedIndex(1, true);
        f.upgradeWeaponChoice.setSelectedIndex(0, true);
        f.upgradeOutfitChoice.setSelectedIndex(1, true);
        f.upgradeJewelryChoice.setSelectedIndex(1, true);
        f.commandAction(f.saveCommand, f);
        assertTrue(run(10000));
        assertEquals("Đã dừng Auto Cường Hóa: không còn trang bị cần nâng cấp", GameCanvas.message);
        // three tries, each with a stone and insurance; the failure kept +1
        assertEquals("2 0 27 2", server.bag[6].upgrade + " " + server.bag[7].upgrade + " "
                + server.bag[9].quantity + " " + server.bag[10].quantity);
    }
}
