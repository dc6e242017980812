import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class PartsRulesTest {

    /**
     * Only the code matters to the rules tested here; every other field of the kind is zero, empty
     * or true.
     */
    private static Entry entry(int code) {
        Entry e = new Entry();
        e.kind = new ProtocolInfo((short) code, (byte) 0, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, true);
        return e;
    }

    @Test
    public void accumulatorWeighsByCodeAndSkipsUnchangedValue() {
        Accumulator acc = Accumulator.instance();
        Entry a = entry(21), b = entry(16), c = entry(99);
        acc.items = new Vector<Entry>();
        acc.items.addElement(a); acc.items.addElement(b); acc.items.addElement(c);
        acc.last = 10; acc.ready = false;
        // Going from last 10 to 12 gives code 21 a total of 300 and code 16 a total of 6, and
        // leaves code 99 at 0.
        acc.accumulate(12);
        assertEquals(300, a.total); assertEquals(6, b.total); assertEquals(0, c.total);
        // Passing the same value again only sets ready and leaves the totals as they were.
        acc.accumulate(12);
        assertTrue(acc.ready); assertEquals(300, a.total);
        // A new value recomputes the totals: 11 gives code 21 a total of 150.
        acc.accumulate(11);
        assertEquals(150, a.total);
    }

    @Test
    public void codeChecksGroups() {
        CodeChecks c = new CodeChecks();
        c.statusCode = 16; assertTrue(c.isGroupA() && c.isAnyGroupMatch());
        // Code 7 is in group B, yet it does not count as any group match.
        c.statusCode = 7; assertTrue(c.isGroupB()); assertFalse(c.isAnyGroupMatch());
        c.statusCode = 15; assertTrue(c.isAnyGroupMatch());
        c.statusCode = 39; assertTrue(c.isTerminalState()); assertFalse(c.isAnyGroupMatch());
        // With status 0 the idle time is kept; status 2 clears it to 0.
        c.idleSinceMillis = 5; c.statusCode = 0; c.resetIdleTimer();
        assertEquals(5, c.idleSinceMillis);
        c.statusCode = 2; c.resetIdleTimer();
        assertEquals(0, c.idleSinceMillis);
    }

    @Test
    public void bufferSizeRangesAndFlags() {
        BufferSizeChecks b = new BufferSizeChecks();
        // The range edges sit between 19 and 20 and between 59 and 60; 0 falls back to the same
        // size as 60.
        int[] in = {19, 20, 45, 59, 60, 0};
        int[] out = {4, 8, 12, 14, 20, 20};
        for (int i = 0; i < in.length; i++) {
            b.config.bufferSize = in[i];
            assertEquals(out[i], b.bufferSize());
        }
        // The loop ended on 0, which gives size 20, so an expected 20 matches.
        b.expectedSize = 20; assertTrue(b.matchesExpectedSize());
        b.config.flags = 3; assertFalse(b.hasValidFlags());
        b.config.flags = 8; assertTrue(b.hasValidFlags());
    }

    @Test
    public void colorCodeFirstMatchAndRaisedCopy() {
        ColorCodeLookup l = new ColorCodeLookup();
        l.shared.colorName = "Cam Xanh"; assertEquals(4, l.colorCode());
        l.shared.colorName = "Tím"; assertEquals(12, l.colorCode());
        l.entries = new Vector();
        short[] keys = {75, 76, 57, 104};
        for (int i = 0; i < keys.length; i++) {
            SharedInfo s = new SharedInfo(); s.key = keys[i];
            l.entries.addElement(new LookupEntry(s, 1));
        }
        // The resolved copy has raised values 51, 501, 6 and 1 for keys 75, 76, 57 and 104. The
        // original keeps 1, and resolving the copy again does not raise 51 any further.
        ColorCodeLookup p = l.resolve(3);
        int[] raised = {51, 501, 6, 1};
        for (int i = 0; i < raised.length; i++)
            assertEquals(raised[i], ((LookupEntry) p.entries.elementAt(i)).value);
        assertEquals(1, l.findValue(0));
        assertEquals(1, ((LookupEntry) l.entries.elementAt(0)).value);
        assertEquals(51, ((LookupEntry) p.resolve(3).entries.elementAt(0)).value);
    }

    @Test
    public void countdownKindsAndFormat() {
        CountdownTimer delay = new CountdownTimer((short) 1, (short) 1, 0, "a", (byte) 1);
        // Kind 1 with time 0 is expired at the first check; kind 0 with time 1 is not.
        delay.checkExpired(); assertTrue(delay.expired);
        CountdownTimer absolute = new CountdownTimer((short) 1, (short) 1, 1, "a", (byte) 0);
        absolute.checkExpired(); assertFalse(absolute.expired);
        // 3725 s is 1 h 2 min 5 s and shows as 1:2, while 65 s shows as 1:5. Nothing is
        // zero-padded, and -5 shows as 0:-5.
        assertEquals("1:2", CountdownTimer.formatTime(3725));
        assertEquals("1:5", CountdownTimer.formatTime(65));
        assertEquals("0:-5", CountdownTimer.formatTime(-5));
    }

    @Test
    public void durationLabelKindsAndCache() {
        DurationLabel d = new DurationLabel();
        d.source = new TextSource(); d.source.kind = 62; d.source.name = "# / #s";
        d.millis = 1500;
        // Kind 62 puts the seconds to one decimal in place of each #, so 1500 ms gives 1.5.
        assertEquals("1.5 / 1.5s", d.format());
        // The first result is cached, so a later change of millis does not show.
        d.millis = 9; assertEquals("1.5 / 1.5s", d.format());
        DurationLabel raw = new DurationLabel();
        raw.source = new TextSource(); raw.source.kind = 63; raw.source.name = "#ms";
        raw.millis = 1500;
        assertEquals("1500ms", raw.format());
    }

    @Test
    public void machineEndsArcAndHitsTarget() {
        Target t = new Target(); t.x = 100; t.y = 50; t.width = 5; t.height = 10;
        Game.targets.removeAllElements(); Game.targets.addElement(t);
        Machine m = new Machine();
        m.state = 2; m.dx = 5; m.dy = 4; m.targetX = 100; m.targetY = 5;
        // Ending the arc from state 2 sets state 0 and speed 11, with a straight move of dx 11 and
        // dy 0.
        m.update();
        assertEquals(0, m.state); assertEquals(11, m.speed);
        assertEquals(11, m.dx); assertEquals(0, m.dy);
        // At 98,41 the shot hits the target at 100,50 sized 5 by 10 and leaves the shots; at 95,40
        // it misses and stays.
        m.dx = 0; m.dy = 0; m.x = 98; m.y = 41;
        Game.shots.removeAllElements(); Game.shots.addElement(m);
        m.update();
        assertEquals(0, Game.shots.size());
        m.x = 95; m.y = 40; m.dx = 0; m.dy = 0;
        Game.shots.addElement(m);
        m.update();
        assertEquals(1, Game.shots.size());
    }

    static class Thing extends Entity {
        int updates;
        Thing(boolean dead) { isDead = dead; }
        public void update() { updates++; }
        public void draw(ScaledGraphics g, int dx, int dy) { }
        public void drawShadow(ScaledGraphics g, int dx, int dy) { }
    }

    @Test
    public void stageRemovesDeadWhileIterating() {
        Stage s = new Stage();
        Thing a = new Thing(true), b = new Thing(true), c = new Thing(false);
        s.entities.addElement(a); s.entities.addElement(b); s.entities.addElement(c);
        // Both dead entities go in one pass. The second dead one and the live one each still get
        // one update.
        s.reset((byte) 0, 0);
        assertEquals(1, s.entities.size());
        assertEquals(1, b.updates); assertEquals(1, c.updates);
        s.reset((byte) 1, 0);
        assertEquals(0, s.entities.size());
    }

    @Test
    public void segmentRangeAndSharedBuffer() {
        Bounds.startMin = 10; Bounds.startPad = 5; Bounds.endMin = 100; Bounds.endPad = 0;
        Bounds.values.removeAllElements();
        SegmentChecker.sharedBuffer = null;
        // With these bounds, 15..130 is in range, but 16..100 and 10..131 are not.
        assertTrue(new SegmentChecker(15, 130).inRange());
        assertFalse(new SegmentChecker(16, 100).inRange());
        assertFalse(new SegmentChecker(10, 131).inRange());
        Buffer shared = new Buffer(); shared.code = 0xca; shared.state = 8;
        Bounds.values.addElement(shared);
        // A value with that code and state in Bounds.values puts an otherwise valid segment out of
        // range.
        assertFalse(new SegmentChecker(10, 100).inRange());
    }

    @Test
    public void cleanerDropsOnlyEntriesOlderThanTenSeconds() {
        ExpiringKeyCleaner.timestamps.clear();
        long now = System.currentTimeMillis();
        // The entry 11 s old is dropped and the one 5 s old is kept.
        ExpiringKeyCleaner.timestamps.put("old", String.valueOf(now - 11000));
        ExpiringKeyCleaner.timestamps.put("new", String.valueOf(now - 5000));
        new ExpiringKeyCleaner("new", null).run();
        assertFalse(ExpiringKeyCleaner.timestamps.containsKey("old"));
        assertTrue(ExpiringKeyCleaner.timestamps.containsKey("new"));
    }

    @Test
    public void snapshotCopiesEntriesDeeply() {
        StateSnapshot s = new StateSnapshot();
        s.entries = new SyncVector();
        Entry e = new Entry(); e.title = "t"; e.weight = 3;
        s.entries.addElement(e);
        StateSnapshot c = s.copy();
        Entry ce = (Entry) c.entries.elementAt(0);
        assertNotSame(e, ce);
        assertEquals("t", ce.title); assertEquals(3, ce.weight);
        ce.weight = 9;
        assertEquals(3, e.weight);
    }

    @Test
    public void stateMachineModesAndCases() {
        StateMachine one = new StateMachine(0, 0, 1), zero = new StateMachine(0, 0, 0), other = new StateMachine(0, 0, 7);
        for (int i = 0; i < 3; i++) { one.advance(); zero.advance(); other.advance(); }
        // Mode 1 counts once over three advances, mode 0 counts every advance, and mode 7 never
        // counts.
        assertEquals(1, one.count); assertEquals(3, zero.count); assertEquals(0, other.count);
        Tables.baseValues = new int[] {0, 4};
        Tables.secondCasePrimary = new int[] {0, 5};
        Tables.secondCaseSecondary = new int[] {0, 6};
        // Input(2, 1) reads index 1 of each table, giving 4, 5 and 6.
        StateMachine m = new StateMachine(new Input(2, 1));
        assertEquals(5, m.primaryValue); assertEquals(6, m.secondaryValue); assertEquals(4, m.baseValue);
    }

    @Test
    public void chunkLayoutCapsRowsAndNarrowsMargins() {
        Screen.width = 180; Screen.height = 320;
        ChunkLayout l = new ChunkLayout();
        for (int i = 0; i < 7; i++) l.items.addElement("i");
        l.layout();
        // On a 180 by 320 screen with 7 items, the panel is 160 by 215 and the list content 120
        // high.
        assertEquals(160, l.panelWidth);
        assertEquals(215, l.panelHeight);
        assertEquals(7, l.listView.count);
        assertEquals(120, l.listView.contentHeight);
    }

    @Test
    public void giftScreenShowsOnlyWithExclusions() {
        MidpTestSupport.setUp();
        Screens.current = TitleScreen.instance;
        // Without exclusions nothing opens and the current screen stays.
        assertFalse(DiacriticsUtil.checkGift("Nhập Mã Quà Tặng", (short) 1, null));
        assertSame(TitleScreen.instance, Screens.current);
        assertTrue(DiacriticsUtil.checkGift("Nhập Mã Quà Tặng", (short) 1, new String[] { "a" }));
        assertTrue(Screens.current instanceof DiacriticsUtil);
    }
}
