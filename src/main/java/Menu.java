import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The game menu: starts each auto, opens each settings form, and stops the running auto.
 */
public final class Menu extends List implements CommandListener {
    /**
     * Static, so both keep their state between menu openings, and every Menu lists the same two
     * objects.
     */
    public static final AutoLuyenNgoc luyenNgocFirst = new AutoLuyenNgoc();
    public static final AutoLuyenNgoc luyenNgocHighest = new AutoLuyenNgoc();
    public static final String[] FORMS = { "Cài đặt Auto Lật Hình", "Cài đặt Auto Cường Hóa", "Cài đặt Bot - VXMM", "Cài đặt Auto Danh Vọng" };

    public final Vector entries = new Vector();
    public final Object[] autos;
    public final Command backCommand = new Command("Trở về", Command.BACK, 0);

    static {
        // Only the second gets mode 1; the first keeps its default mode.
        luyenNgocHighest.setMode(1);
    }

    public Menu() {
        super("Menu", List.IMPLICIT);
        AutoFlipBot flip = new AutoFlipBot();
        // Copied once when the menu is built. open() builds a new Menu each time, so every opening
        // reads the current settings.
        flip.count = Settings.values.ticketCount;
        flip.cell = Settings.values.cell;
        flip.delay = Settings.values.delay;
        // Chosen from the menu: the auto may flip.
        flip.flipEnabled = true;
        // Rows are added as the autos, then FORMS, then the stop row. choose maps a row index back
        // to its action by this order.
        autos = new Object[] { new SelfAttack(), new AutoBuyBot(), new AutoWaitCommand(), AutoDatVxmm.instance, flip,
                luyenNgocFirst, luyenNgocHighest, new AutoPkAction() };
        for (int i = 0; i < autos.length; i++)
            add(autos[i].toString());
        for (int i = 0; i < FORMS.length; i++)
            add(FORMS[i]);
        add("Dừng auto");
        addCommand(backCommand);
        setCommandListener(this);
    }

    private void add(String label) {
        Entry entry = new Entry(this, entries.size(), label);
        entries.addElement(entry);
        append(entry.label, null);
    }

    public static void open() {
        Display.getDisplay(GameMidlet.midlet).setCurrent(new Menu());
    }

    public final void commandAction(Command c, Displayable d) {
        // Back, or any command other than select, just returns to the canvas.
        Displayable next = GameCanvas.getInstance();
        if (c == List.SELECT_COMMAND)
            next = choose((Entry) entries.elementAt(getSelectedIndex()));
        Display.getDisplay(GameMidlet.midlet).setCurrent(next);
    }

    /**
     * Starts the chosen auto or builds the chosen form; returns what to show next.
     */
    public final Displayable choose(Entry entry) {
        int index = entry.index;
        if (index < autos.length) {
            AutoController.start(autos[index]);
            return GameCanvas.getInstance();
        }
        // Cases 0 to 3 follow the FORMS order; any index past them is the stop row.
        switch (index - autos.length) {
        case 0:
            return FormLatHinh.create();
        case 1:
            return SetupForm.create();
        case 2:
            return new SettingsForm();
        case 3:
            return FormDanhVong.create();
        default:
            // stop() runs even when nothing is running; the message only shows when an auto was
            // current.
            if (AutoController.current != null)
                GameCanvas.showMessage("Đã dừng " + AutoController.current);
            AutoController.stop();
            return GameCanvas.getInstance();
        }
    }
}
