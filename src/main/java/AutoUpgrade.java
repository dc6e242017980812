/**
 * Auto Cường Hóa: upgrades the chosen kinds of equipment up to the max. The static settings are
 * what SetupForm stores. One request at a time: each uses one upgrade stone, and the next goes
 * out once the answer and the new bag have come. A failure without insurance costs the item a
 * level; with insurance it keeps its level. Careful ("cẩn thận") never risks that: no request
 * without insurance.
 */
public final class AutoUpgrade extends AutoAction {
    /** Template kinds of weapon, outfit and jewelry. */
    public static final int WEAPON = 1, OUTFIT = 2, JEWELRY = 3;
    /** Item ids of the upgrade stone and the insurance. */
    public static final int STONE = 11, INSURANCE = 242;

    public static AutoUpgrade settings = new AutoUpgrade();
    /**
     * The level at which an item counts as done; next() skips items at or above it.
     */
    public int maxUpgrade = 10;
    public boolean useInsurance;
    public boolean carefulUpgrade;
    public boolean saveSettings;
    public boolean upgradeWeapon;
    public boolean upgradeOutfit;
    public boolean upgradeJewelry;
    /** The bag when the last request went out; the next one waits for a newer bag. */
    public Item[] sentBag;

    public static void start(AutoUpgrade s) {
        AutoController.start(s);
    }

    public void init() {
        super.init();
        UpgradeLock.locked = false;
        sentBag = null;
    }

    public void update() {
        Item[] bag = Char.myChar().bag;
        // An identity compare: the next request waits until a new bag array replaces the one it
        // was sent with.
        if (UpgradeLock.locked || bag == sentBag)
            return;
        Item item = next(bag);
        if (item == null) {
            finish("không còn trang bị cần nâng cấp");
            return;
        }
        int stone = Char.probe(STONE);
        if (stone < 0) {
            finish("hết đá nâng cấp");
            return;
        }
        int insurance = Char.probe(INSURANCE);
        // Careful mode stops rather than send a request without insurance.
        if (carefulUpgrade && insurance < 0) {
            finish("hết bảo hiểm");
            return;
        }
        // Set before sending, so later frames wait even when the answer comes quickly.
        sentBag = bag;
        // Insurance goes along when either option is on and the bag holds one; with useInsurance
        // alone and none left, the request goes without it.
        Item[] extras = (useInsurance || carefulUpgrade) && insurance >= 0 ? new Item[] { bag[insurance] } : null;
        Service.getInstance().upgradeItem((byte) 0, extras, item, new Item[] { bag[stone] });
    }

    /** The first item of a chosen kind below the max. */
    private Item next(Item[] bag) {
        for (int i = 0; i < bag.length; i++) {
            Item it = bag[i];
            // Empty slots and items already at maxUpgrade are skipped; the scan follows bag order.
            if (it == null || it.upgrade >= maxUpgrade)
                continue;
            int kind = it.template.kind;
            if (upgradeWeapon && kind == WEAPON || upgradeOutfit && kind == OUTFIT || upgradeJewelry && kind == JEWELRY)
                return it;
        }
        return null;
    }

    private void finish(String reason) {
        stopAction();
        GameCanvas.showMessage("Đã dừng Auto Cường Hóa: " + reason);
    }

    public final String toString() {
        return "Auto Cường Hóa";
    }
}
