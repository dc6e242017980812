/**
 * Auto Cường Hóa: upgrades the chosen kinds of equipment up to the max. The static settings are
 * what SetupForm stores.
 */
public final class AutoUpgrade extends AutoAction {
    public static AutoUpgrade settings = new AutoUpgrade();
    public int maxUpgrade = 10;
    public boolean useInsurance;
    public boolean carefulUpgrade;
    public boolean saveSettings;
    public boolean upgradeWeapon;
    public boolean upgradeOutfit;
    public boolean upgradeJewelry;

    public static void start(AutoUpgrade s) {
        AutoController.start(s);
    }

    public final String toString() {
        return "Auto Cường Hóa";
    }
}
