import static org.junit.Assert.*;

import javax.microedition.lcdui.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsFormsTest {
    /**
     * Shared by every test; it is set once in setUp.
     */
    static Display d;

    @BeforeClass
    public static void setUp() {
        MidpTestSupport.setUp();
        GameMidlet.midlet = new GameMidlet();
        d = Display.getDisplay(GameMidlet.midlet);
    }

    static Item tickets(int n) {
        Item i = new Item();
        i.itemId = 340; i.quantity = n;
        return i;
    }

    /**
     * A screen switch may take effect after setCurrent returns, so this polls for up to 2 s.
     */
    static void shown(Displayable x) {
        long t = System.currentTimeMillis() + 2000;
        while (d.getCurrent() != x && System.currentTimeMillis() < t)
            Thread.yield();
        assertSame(x, d.getCurrent());
    }

    /**
     * The forms return to the game canvas and leave their result in GameCanvas.message.
     */
    static String back() {
        shown(GameCanvas.getInstance());
        return GameCanvas.message;
    }

    static String flip(String count, String cell) {
        FormLatHinh f = FormLatHinh.create();
        f.ticketCountField.setString(count); f.cellField.setString(cell);
        f.commandAction(f.saveCommand, f);
        return back();
    }

    static String upgrade(String max, int yen, int xu, int task, int weapon) {
        Char.me.yen = yen; Char.me.xu = xu; Char.me.taskId = task;
        SetupForm f = SetupForm.create();
        f.maxUpgradeField.setString(max);
        f.upgradeWeaponChoice.setSelectedIndex(weapon, true);
        f.upgradeOutfitChoice.setSelectedIndex(1, true);
        d.setCurrent(f);
        shown(f);
        f.commandAction(f.saveCommand, f);
        return back();
    }

    @Test
    public void latHinhSaveReloadAuto() {
        // Tickets are spread over slots with an empty one between them: 3 + 2 = 5, so a count of 5
        // passes.
        Char.me.bag = new Item[] { tickets(3), null, tickets(2) };
        FormLatHinh f = FormLatHinh.create();
        f.autoFlip.setSelectedIndex(0, true);
        f.delayField.setString("700"); f.ticketCountField.setString("5"); f.cellField.setString("9");
        f.commandAction(f.saveCommand, f);
        assertEquals("Lưu cài đặt thành công", back());
        // Fresh settings make the reload come from the store, not from memory.
        Settings.values = new Settings();
        Settings.load();
        f = FormLatHinh.create();
        assertEquals("5 9 700", f.ticketCountField.getString() + " " + f.cellField.getString() + " "
                + f.delayField.getString());
        // With an empty bag, the flip bot still takes 5, 9 and 700 from the saved settings.
        Char.me.bag = new Item[0];
        AutoFlipBot auto = (AutoFlipBot) new Menu().autos[4];
        assertEquals("5 9 700", auto.count + " " + auto.cell + " " + auto.delay);
    }

    @Test
    public void latHinhChecks() {
        Char.me.bag = new Item[] { tickets(2) };
        Settings.values = new Settings();
        // One failing check per call, in the form's order; the bag holds only 2 tickets.
        assertEquals("Vui lòng nhập số hợp lệ", flip("", "1"));
        assertEquals("Số lượng vé lật phải lớn hơn 0", flip("0", "1"));
        assertEquals("Bạn không có đủ vé trong hành trang", flip("3", "1"));
        assertEquals("Ô lật phải từ 0 đến 9", flip("2", "10"));
        // No rejected save stored a count.
        assertEquals(0, Settings.values.ticketCount);
    }

    @Test
    public void setupSaveReload() {
        SetupForm f = SetupForm.create();
        f.autoUpgradeChoice.setSelectedIndex(0, true);
        f.saveSettingsChoice.setSelectedIndex(0, true);
        f.insuranceChoice.setSelectedIndex(0, true);
        f.upgradeOutfitChoice.setSelectedIndex(0, true);
        f.upgradeWeaponChoice.setSelectedIndex(1, true); // whatever an earlier record held
        f.maxUpgradeField.setString("12");
        Char.me.taskId = 10;
        f.commandAction(f.saveCommand, f);
        // Saving with auto upgrade on starts it as the running auto.
        assertSame(AutoUpgrade.settings, AutoController.current);
        AutoController.stop();
        AutoUpgrade.settings = new AutoUpgrade();
        f = SetupForm.create();
        assertEquals("12 0 1 0", f.maxUpgradeField.getString() + " " + f.insuranceChoice.getSelectedIndex() + " " + f.upgradeWeaponChoice.getSelectedIndex()
                + " " + f.upgradeOutfitChoice.getSelectedIndex());
    }

    @Test
    public void setupChecks() {
        assertTrue(upgrade("21", 0, 0, 10, 0).endsWith("từ 1 đến 20"));
        // Enough yen, but any xu at all is refused; task 9 is refused; weapon choice 1 is refused.
        assertTrue(upgrade("5", 2000000000, 1, 10, 0).startsWith("Hãy cất Xu"));
        assertTrue(upgrade("5", 2000000000, 0, 9, 0).startsWith("Hãy làm nhiệm vụ"));
        assertTrue(upgrade("5", 0, 0, 10, 1).startsWith("Bạn cần chọn"));
        assertNotEquals(5, AutoUpgrade.settings.maxUpgrade);
    }

    @Test
    public void botSaveReload() {
        SettingsForm f = new SettingsForm();
        f.maxCoinField.setString("900"); f.minCoinField.setString("100");
        f.ingameControlField.setString("chu");
        f.secondField.setString("7"); f.vipChoice.setSelectedIndex(1, true);
        f.commandAction(f.saveCommand, f);
        assertEquals("Lưu cài đặt thành công", back());
        // The values are cleared so that only the reload in GameEngine can bring them back.
        BotManager.maxCoins = BotManager.minCoins = SettingsForm.delaySeconds = SettingsForm.vipIndex = 0;
        BotManager.ingameControl = "";
        new GameEngine();
        assertEquals("900 100 chu 1 7", BotManager.maxCoins + " " + BotManager.minCoins + " "
                + BotManager.ingameControl + " " + SettingsForm.vipIndex + " " + SettingsForm.delaySeconds);
    }

    @Test
    public void danhVongSaveReload() {
        Settings s = Settings.values = new Settings();
        s.slot1 = 1; s.slot2 = 2; s.slot3 = 3; s.slot4 = 4; s.slot5 = 5; s.slot6 = 6; s.label = "nv";
        FormDanhVong f = FormDanhVong.create();
        f.toggle.setSelectedIndex(1, true);
        f.mapField.setString("22"); f.areaField.setString("3");
        f.autoCancelBoss.setSelectedIndex(1, true); f.autoCancelMerit.setSelectedIndex(1, true);
        f.commandAction(f.saveCommand, f);
        assertTrue(AutoController.current instanceof AutoDanhVong);
        // Creating the form loads the saved values into the fresh settings.
        s = Settings.values = new Settings();
        f = FormDanhVong.create();
        assertEquals("1 2 nv 3 4 22 3 5 6", s.slot1 + " " + s.slot2 + " " + s.label + " " + s.slot3 + " " + s.slot4
                + " " + f.mapField.getString() + " " + s.areaId + " " + s.slot5 + " " + s.slot6);
        assertTrue(s.bossCancel && s.meritCancel && !s.mobCancel);
        // Saving the reloaded form a second time leaves no auto running.
        f.commandAction(f.saveCommand, f);
        assertNull(AutoController.current);
    }
}
