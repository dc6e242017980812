/**
 * Holds game options in static fields that the static initializer loads from Config when the class
 * is first used, and that save() writes back. Flag options are stored as integers where only 1
 * means on. nextMap and background are read as strings and parsed, and they keep their defaults of
 * 1 and -1 when the stored value is absent or not numeric. drawBackground uses the background
 * setting each time it is called.
 */
public final class GameSettings {
	
    public static boolean locationDisplay;
    public static boolean advancedMode;
    public static boolean hsl;
    public static boolean extraOption;
    public static int nextMap;
    public static int background;
    public static boolean mobName;
    public static boolean nightMode;
    public static boolean initialized;
    public static boolean debug;
    public static boolean catDo;
	
    static {
        nextMap = 1;
        background = -1;
        initialized = true;
        advancedMode = isEnabled("adv");
        GlvFeature.enabled = isEnabled("glv");
        // either stored value 1 or 2 turns the location display on
        if (Config.getInt("locdo")
                == 1) {
            locationDisplay = true;
        }
        if (Config.getInt("locdo")
                == 2) {
            locationDisplay = true;
        }
        hsl = isEnabled("hsl");
        debug = isEnabled("debug");
        mobName = isEnabled("mobname");
        nightMode = isEnabled("nightmode");
        catDo = isEnabled("isCatDo");
        initialized = true;
        String s1;
        if ((s1 = Config.getString("nextmap"))
                != null) {
            try {
                nextMap = Integer.parseInt(s1);
            } catch (NumberFormatException e) {}
        }
        String s2;
        if ((s2 = Config.getString("background"))
                != null) {
            try {
                background = Integer.parseInt(s2);
            } catch (NumberFormatException e) {}
        }
    }
    
    /**
     * Flags are written as 1 or 0, the same form isEnabled reads, so the next load restores them.
     */
    public static void save() {
        Config.setInt("glv",
                GlvFeature.enabled
                ? 1 : 0);
        Config.setInt("hsl",
                hsl
                ? 1 : 0);
        Config.setInt("debug",
                debug
                ? 1 : 0);
        Config.setInt("mobname",
                mobName
                ? 1 : 0);
        Config.setInt("nightmode",
                nightMode
                ? 1 : 0);
        Config.setInt("nextmap",
                nextMap);
        Config.setInt("background",
                background);
        Config.setInt("isCatDo",
                catDo
                ? 1 : 0);
        initialized = true;
        Config.setInt("5skill",
                1);
    }

    public static void handleMessage(String s) {
        if (s.endsWith(Chat.suffix)) {
            // The command sent is the text before the first space: "help me" followed by the
            // suffix sends "help".
            int indexOf = s.indexOf(" ");
            Client.getInstance()
                    .sendCommand(s.substring(0,
                    indexOf));
            try {
                // Waits 100 ms after sending; if the sleep is interrupted, the method simply
                // returns.
                Thread.sleep(100L);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    public static boolean drawBackground(ScaledGraphics renderer) {
        // -1 means no background has been chosen
        if (background
                != -1) {
            // The background number is used as the image to set, and the image is stretched across
            // the whole screen from the origin.
            renderer.setImage(background);
            renderer.drawImage(0,
                    0,
                    Screen.width,
                    Screen.height);
            return true;
        }
        return false;
    }

    /**
     * Any stored value other than exactly 1 reads as off, so a 2 here disables the option.
     */
    private static boolean isEnabled(String s) {
        return Config.getInt(s)
                == 1;
    }
    
    // Calling this only forces the static initializer to run.
    public static void init() {
    }
}
