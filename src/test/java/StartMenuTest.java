import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The start path (language choice or title screen) and the menu starting an auto. */
public class StartMenuTest {

    @Before
    public void setUp() {
        MidpTestSupport.setUp();
        Screens.current = null;
        // Restarts the startup check so each test runs it from the beginning.
        StartupCheck.tickCount = 0;
    }

    private static void runStartup() {
        GameEngine engine = new GameEngine();
        // At most 10 updates, stopping once startup is done.
        for (int i = 0; i < 10 && engine.startup != null; i++)
            engine.update();
    }

    @Test
    public void firstStartShowsLanguagesThenChoiceIsStored() {
        // An empty stored language counts as a first start.
        Config.save("indLanguage", new byte[0]);
        runStartup();
        assertSame(GameController.languageScreen, Screens.current);
        SelectionDialog dialog = (SelectionDialog) Screens.current;
        // One step down, then choose, stores 2.
        dialog.handleKey(GameCanvas.getInstance().getKeyCode(javax.microedition.lcdui.Canvas.DOWN));
        dialog.chooseButton.press();
        assertSame(TitleScreen.instance, Screens.current);
        assertEquals(2, Config.getInt("indLanguage"));
        Screens.current = null;
        StartupCheck.tickCount = 0;
        // With the choice stored, startup goes straight to the title screen.
        runStartup();
        assertSame(TitleScreen.instance, Screens.current);
    }

    @Test
    public void menuStartsAndStopsAnAuto() {
        Menu menu = new Menu();
        Entry selfAttack = (Entry) menu.entries.elementAt(0);
        assertSame(GameCanvas.getInstance(), menu.choose(selfAttack));
        assertTrue(AutoController.current instanceof SelfAttack);
        // The last entry stops the running auto.
        menu.choose((Entry) menu.entries.lastElement());
        assertNull(AutoController.current);
    }
}
