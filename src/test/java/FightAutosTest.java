import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** SelfAttack, AutoPkAction and Auto Danh Vọng against the stand-in server. */
public class FightAutosTest {
    GameServer server;
    int farthest;

    @Before
    public void setUp() throws Exception {
        MidpTestSupport.setUp();
        Client.host = "localhost";
        // A new free port for each test, so the server of an earlier test cannot answer.
        Client.port = NetTest.freePort();
        server = new GameServer();
        server.start(Client.port);
        NetTest.enterGame();
        // A short delay keeps the test fast; tearDown puts 500 back.
        AutoAction.attackDelay = 50;
        // Both switches start off, and each test turns on only what it needs.
        Char.autoAttack = false;
        Settings.attackNearest = false;
    }

    @After
    public void tearDown() {
        AutoController.stop();
        AutoAction.attackDelay = 500;
        Client.getInstance().disconnect();
        server.stop();
    }

    /** Ticks the running auto until the check holds (at most millis). */
    boolean run(NetTest.Check check, long millis) throws InterruptedException {
        // Ticks AutoController by hand every 20 ms, so the auto moves on only while this loop
        // runs.
        long end = System.currentTimeMillis() + millis;
        while (!check.ok() && System.currentTimeMillis() < end) {
            AutoController.update();
            // Keeps the largest x the server saw, so the test can tell how far the character
            // walked.
            farthest = Math.max(farthest, server.me.x);
            Thread.sleep(20);
        }
        return check.ok();
    }

    int hp(int i) {
        return server.mobs.elementAt(i).hp;
    }

    @Test
    public void selfAttackKillsTheNearestAndGoesBackToItsStart() throws Exception {
        Settings.attackNearest = true;
        Char.autoAttack = true;
        AutoController.start(new SelfAttack());
        // All three monsters must reach 0 hp, and the character must be back at its start, x 240.
        assertTrue(run(() -> hp(0) + hp(1) + hp(2) == 0 && server.me.x == 240, 10000));
        assertEquals(500, farthest); // it walked to the last monster
        assertEquals(180, Char.myChar().y);
        assertNotNull(AutoController.current);
    }

    @Test
    public void selfAttackHitsAtItsPlacePausesWhenBusyStopsWhenDead() throws Exception {
        AutoController.start(new SelfAttack());
        assertTrue(run(() -> hp(0) == 0, 10000));
        assertEquals(100, hp(1)); // out of reach
        assertEquals(240, server.me.x);
        // busy (a PK answer is awaited) with auto attack on: paused, no hit
        server.mobs.elementAt(0).hp = 100;
        PkChecker.waiting = true;
        Char.autoAttack = true;
        // assertFalse means no hit landed during the whole second.
        assertFalse(run(() -> hp(0) < 100, 1000));
        assertTrue(AutoAction.paused);
        // dead without auto revive: stopped
        PkChecker.waiting = false;
        AutoAction.autoRevive = false;
        server.me.hp = 0;
        Char.moveTo(240, 180); // the server answers with the character's state
        assertTrue(run(() -> AutoController.current == null, 10000));
        assertTrue(Char.myChar().dead);
    }

    @Test
    public void pkStepsBothStatesToTheirTargets() throws Exception {
        PkState.currentStep = 0;
        PkState.currentStateAlt = 0;
        server.pkAlt = 3; // the client does not know it yet: its first step is refused
        AutoController.start(new AutoPkAction());
        PkChecker.waiting = true; // an answer is awaited: nothing is asked
        // The step must stay at 0 for the full 500 ms while the answer is awaited.
        assertFalse(run(() -> server.pkStep != 0, 500));
        PkChecker.waiting = false;
        assertTrue(run(() -> AutoController.current == null, 10000));
        assertEquals(1, server.pkStep);
        assertEquals(0, server.pkAlt);
        assertEquals(0, PkState.currentStateAlt);
    }

    @Test
    public void pkFinishesAtOnceWhenBothStatesAreReached() throws Exception {
        server.pkStep = 1;
        server.pkAlt = 0;
        PkState.currentStep = 1;
        PkState.currentStateAlt = 0;
        AutoController.start(new AutoPkAction());
        AutoController.update();
        assertNull(AutoController.current);
        assertFalse(PkChecker.waiting); // nothing was asked
    }

    @Test
    public void danhVongGoesToItsZoneCancelsSwitchedKindsAndFights() throws Exception {
        Char.myChar().questKind = -1;
        Settings s = new Settings();
        s.mapId = 23;
        s.areaId = 2;
        s.mobCancel = true;
        s.eliteCancel = true;
        Settings.enable(s);
        // Settings.enable starts the auto. The check waits for quest kind 2, zone 2 and a hit on
        // the fourth monster.
        assertTrue(run(() -> server.questKind == 2 && Char.myChar().questKind == 2 && GameMap.zoneId == 2
                && server.mobs.size() > 3 && hp(3) < 100, 10000));
        assertEquals(23, server.me.mapId);
        assertEquals(3, server.questsGiven); // mob and elite were given up
        assertEquals(100, hp(0)); // no hit on the first map
        Settings.disable();
        assertNull(AutoController.current);
        // another zone of the same map, one the server does not keep: asked once
        int asked = server.taken[GameServer.CHANGE_MAP];
        s.areaId = 200;
        Settings.enable(s);
        // The check never holds, so this ticks the auto for the full second.
        run(() -> false, 1000);
        // Exactly one more CHANGE_MAP: the request is not repeated on later ticks.
        assertEquals(asked + 1, server.taken[GameServer.CHANGE_MAP]);
    }
}
