/**
 * Builds the first screens: the language choice and the main screen.
 */
public final class GameController {
    public static boolean loading = true;
    public static Screen mainScreen;
    public static Screen languageScreen;
    public static final String[] LANGUAGES = { "Tiếng Việt", "English" };

    /**
     * The language dialog is built only once. Later calls reuse it and clear loading again.
     */
    public static void prepare() {
        mainScreen = TitleScreen.instance;
        if (languageScreen == null)
            languageScreen = SelectionDialog.create((short) 1, LANGUAGES);
        loading = false;
    }
}
