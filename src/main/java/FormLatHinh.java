/*
 * Shows a settings form for automatic card flipping, filled from the shared Settings.values. On
 * Save it parses the three numeric fields and checks them in turn, and only when all checks pass
 * does it write them back to Settings.values. It saves them to storage only when the switch is on.
 * Both commands then return the display to the game canvas.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * The form is its own CommandListener, so every command added below reaches commandAction.
 */
public final class FormLatHinh extends Form implements CommandListener {
    public ChoiceGroup autoFlip;
    public TextField ticketCountField;
    public TextField cellField;
    public TextField delayField;
    public Command saveCommand;
    
    public static FormLatHinh create() {
        return new FormLatHinh();
    }
    
    public FormLatHinh() {
        super("Cài đặt Auto Lật Hình");
        
        // Bật/Tắt (Enable/Disable), starts on "Tắt"
        append(this.autoFlip = new ChoiceGroup("Bật/Tắt Auto Lật Hình:", Choice.EXCLUSIVE, 
                                                new String[]{"Bật", "Tắt"}, null));
        // Index 1 is "Tắt", so each new form opens with the switch off, and Save stores values to
        // storage only if the user turns it on first.
        this.autoFlip.setSelectedIndex(1, true);
        
        // Number of tickets to flip
        // Nine characters keep any entered number within int range (at most 999999999), so parsing
        // here never overflows.
        append(this.ticketCountField = new TextField("Số lượng vé cần lật:", 
                                        String.valueOf(Settings.values.ticketCount), 9, TextField.NUMERIC));
        
        // Cell to flip (0 = random)
        append(this.cellField = new TextField("Ô lật (0 -> 9. 0 là lật ngẫu nhiên)", 
                                        String.valueOf(Settings.values.cell), 9, TextField.NUMERIC));
        
        // Delay between flips in milliseconds
        append(this.delayField = new TextField("Thời gian chờ giữa các lần lật (Milliseconds)", 
                                        String.valueOf(Settings.values.delay), 9, TextField.NUMERIC));
        
        // The Save command is kept in a field so commandAction can match it by identity. Cancel is
        // not kept, so it goes straight to the screen switch.
        addCommand(this.saveCommand = new Command("Save", Command.OK, 0));
        addCommand(new Command("Cancel", Command.EXIT, 0));
        setCommandListener(this);
        
        System.out.println("FormLatHinh: Setup 3 fields completed");
    }
    
    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            try {
                // An empty or non-numeric field throws NumberFormatException before any value is
                // written.
                int ticketCount = Integer.parseInt(this.ticketCountField.getString());
                int cell = Integer.parseInt(this.cellField.getString());
                int delay = Integer.parseInt(this.delayField.getString());
                
                // The checks run in order: count, then tickets held, then cell range. The first
                // one that fails shows its message and leaves the settings unchanged. For example,
                // a count of 5 with 3 tickets held shows the not-enough-tickets message.
                if (ticketCount <= 0) {
                    GameCanvas.showMessage("Số lượng vé lật phải lớn hơn 0");
                } else if (ticketCount > Inventory.count(340)) { // tickets (item 340) held in the inventory
                    GameCanvas.showMessage("Bạn không có đủ vé trong hành trang");
                } else if (cell >= 0 && cell <= 9) {
                    // A delay of 0 is accepted as it is; only negative values are replaced.
                    if (delay < 0) delay = 1000; // negative delay falls back to the default
                    
                    // Store in settings
                    Settings.values.ticketCount = ticketCount;
                    Settings.values.cell = cell;
                    Settings.values.delay = delay;
                    
                    System.out.println("FormLatHinh: Saved - veLat:" + ticketCount 
                                     + ", slot:" + cell + ", delay:" + delay);
                    
                    GameCanvas.showMessage("Lưu cài đặt thành công");
                    
                    // Auto flip switched on ("Bật")
                    if (this.autoFlip.getSelectedIndex() == 0) {
                        // With the switch off, the new values live only in memory.
                        Settings.persist(Settings.values);
                    }
                } else {
                    GameCanvas.showMessage("Ô lật phải từ 0 đến 9");
                }
                
            } catch (NumberFormatException nfe) {
                GameCanvas.showMessage("Vui lòng nhập số hợp lệ");
                System.out.println("FormLatHinh: Number format error - " + nfe.getMessage());
            } catch (Exception e) {
                GameCanvas.showMessage("Lỗi: " + e.getMessage());
                System.out.println("FormLatHinh: Save error - " + e.getMessage());
            }
        }
        // Both commands return to the current game screen
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.getInstance());
    }
}
