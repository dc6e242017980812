/*
 * A settings screen that shows the bot's maximum and minimum coins, control text, delay second and
 * VIP choice, each prefilled from static values in BotManager or this class. Pressing Save parses
 * the fields, copies them into those shared statics, packs them into one byte record and passes it
 * to Config under "Setting_Bot". Either command then hands the display back to the game canvas.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SettingsForm extends Form implements CommandListener {
	/**
	 * Static, so the chosen option outlives each form instance and preselects the group the next
	 * time a form is built.
	 */
	public static byte vipIndex;
	public Command saveCommand;
	public final ChoiceGroup vipChoice;
	public static int delaySeconds;
	public TextField maxCoinField;
	public TextField minCoinField;
	public TextField ingameControlField;
	public TextField secondField;
	public SettingsForm() {
		super("Cài đặt");
		// The group is EXCLUSIVE, so vipIndex must be 0 or 1 when selected below.
		vipChoice = new ChoiceGroup("Chọn VXMM", Choice.EXCLUSIVE, new String[] {"Thường", "VIP"}, null);
		// Created before the coin fields but appended after the control text, so the on-screen
		// order is max, min, control, second, VIP.
		secondField = new TextField("Đặt ở giây thứ:", String.valueOf(delaySeconds), 3, TextField.NUMERIC);
		append(maxCoinField = new TextField("Xu max", String.valueOf(BotManager.maxCoins), 9, TextField.NUMERIC));
		append(minCoinField = new TextField("Xu min", String.valueOf(BotManager.minCoins), 9, TextField.NUMERIC));
		append(ingameControlField = new TextField("Ingame điều khiển", BotManager.ingameControl, 999999, TextField.ANY));
		append(secondField);
		append(vipChoice);
		vipChoice.setSelectedIndex(vipIndex, true);
		saveCommand = new Command("Save", Command.OK, 0);
		addCommand(saveCommand);
		addCommand(new Command("Cancel", Command.EXIT, 0));
		setCommandListener(this);
	}

	public final void open() {
		Display.getDisplay(GameMidlet.midlet).setCurrent(this);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == saveCommand) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(os);
			try {
				// Every number parses before any setting changes, so an empty or non-numeric field
				// leaves the settings as they were and nothing is stored.
				final int maxCoins = Integer.parseInt(maxCoinField.getString());
				final int minCoins = Integer.parseInt(minCoinField.getString());
				delaySeconds = Integer.parseInt(secondField.getString());
				BotManager.maxCoins = maxCoins;
				BotManager.minCoins = minCoins;
				BotManager.ingameControl = ingameControlField.getString();
				vipIndex = (byte)vipChoice.getSelectedIndex();
				// Record layout, which any reader must follow in this order: int max, int min, UTF
				// control text, byte VIP, int delay; for a 5-byte control text that is
				// 4+4+(2+5)+1+4 = 20 bytes.
				out.writeInt(BotManager.maxCoins);
				out.writeInt(BotManager.minCoins);
				out.writeUTF(BotManager.ingameControl);
				out.writeByte(vipIndex);
				out.writeInt(delaySeconds);
				out.flush();
				os.flush();
				Config.save("Setting_Bot", os.toByteArray());
				GameCanvas.showMessage("Lưu cài đặt thành công");
			} 
			catch (Exception e) {
				// invalid number: settings are not stored
				GameCanvas.showMessage("Vui lòng nhập số hợp lệ");
			}
		}
		// Runs after Save, whether it succeeded or failed, and after Cancel, so every command
		// closes the form.
		Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.getInstance());
	}
}
