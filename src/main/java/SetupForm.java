/*
 * Builds a settings form for automatic item upgrading, filled from AutoUpgrade.settings once that
 * shared object has been refreshed from the record stored under "dataDapDo". On Save,
 * commandAction reads every control and checks the level range, the character's state and that at
 * least one item category is chosen. It then copies the values into AutoUpgrade.settings,
 * optionally writes them back to the same record, and starts the run if the on/off choice is on.
 * The record is an int followed by six booleans, read here in the same order the save path writes
 * them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SetupForm extends Form implements CommandListener {
	/**
	 * Read only when Save is pressed, to decide whether to start; unlike the other choices it is
	 * neither stored nor copied into the settings.
	 */
	public ChoiceGroup autoUpgradeChoice;
	public ChoiceGroup carefulUpgradeChoice;
	public ChoiceGroup insuranceChoice;
	public TextField maxUpgradeField;
	public ChoiceGroup saveSettingsChoice;
	public ChoiceGroup upgradeJewelryChoice;
	public ChoiceGroup upgradeWeaponChoice;
	public ChoiceGroup upgradeOutfitChoice;
	/**
	 * Matched by identity in commandAction; the Cancel command is not kept, so any other command
	 * only returns to the canvas.
	 */
	public Command saveCommand;

	public static SetupForm create() {
		return new SetupForm();
	}

	public SetupForm() {
		super("Cài đặt Auto Cường Hóa");

		try {
			// Every control below reads from AutoUpgrade.settings, so the record must be loaded
			// before the form is built. If reading fails partway, fields already read keep their
			// new values and the rest keep their old ones; the error is only printed.
			if (Config.load("dataDapDo") != null) {
				byte[] savedData = Config.load("dataDapDo");
				ByteArrayInputStream bais = new ByteArrayInputStream(savedData);
				DataInputStream dis = new DataInputStream(bais);
				// Field order must match the writes in commandAction: a 4-byte int then six 1-byte
				// booleans, 10 bytes in all.
				AutoUpgrade.settings.maxUpgrade = dis.readInt();
				AutoUpgrade.settings.useInsurance = dis.readBoolean();
				AutoUpgrade.settings.carefulUpgrade = dis.readBoolean();
				AutoUpgrade.settings.saveSettings = dis.readBoolean();
				AutoUpgrade.settings.upgradeWeapon = dis.readBoolean();
				AutoUpgrade.settings.upgradeOutfit = dis.readBoolean();
				AutoUpgrade.settings.upgradeJewelry = dis.readBoolean();
				bais.close();
				dis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.append(this.autoUpgradeChoice = new ChoiceGroup("Bật/Tắt Auto nâng cấp:",
				Choice.EXCLUSIVE, new String[] { "Bật", "Tắt" }, null));
		
		// Auto upgrade always starts switched off
		this.autoUpgradeChoice.setSelectedIndex(1, true);

		// Nine digits always fit in an int, since 999999999 is below the int limit; the 1 to 20
		// range is enforced only on Save.
		this.append(this.maxUpgradeField = new TextField("Max nâng cấp (1-20):",
				String.valueOf(AutoUpgrade.settings.maxUpgrade), 9, TextField.NUMERIC));
		this.append(this.saveSettingsChoice = new ChoiceGroup("Lưu cài đặt cho lần sau:",
				Choice.EXCLUSIVE, new String[] { "Bật", "Tắt" }, null));
		// Index 0 is on and index 1 is off in every choice group, so true maps to 0 and false to
		// 1; commandAction reverses this with getSelectedIndex() == 0.
		this.saveSettingsChoice.setSelectedIndex(AutoUpgrade.settings.saveSettings ? 0 : 1, true);
		this.append(this.insuranceChoice = new ChoiceGroup("Dùng bảo hiểm:", Choice.EXCLUSIVE,
				new String[] { "Bật", "Tắt" }, null));
		this.insuranceChoice.setSelectedIndex(AutoUpgrade.settings.useInsurance ? 0 : 1, true);
		this.append(this.carefulUpgradeChoice = new ChoiceGroup("Nâng cấp cẩn thận:", Choice.EXCLUSIVE,
				new String[] { "Bật", "Tắt" }, null));
		this.carefulUpgradeChoice.setSelectedIndex(AutoUpgrade.settings.carefulUpgrade ? 0 : 1, true);
		this.append(this.upgradeWeaponChoice = new ChoiceGroup("Nâng cấp Vũ Khí:", Choice.EXCLUSIVE,
				new String[] { "Bật", "Tắt" }, null));
		this.upgradeWeaponChoice.setSelectedIndex(AutoUpgrade.settings.upgradeWeapon ? 0 : 1, true);
		this.append(this.upgradeOutfitChoice = new ChoiceGroup("Nâng cấp Y Phục:", Choice.EXCLUSIVE,
				new String[] { "Bật", "Tắt" }, null));
		this.upgradeOutfitChoice.setSelectedIndex(AutoUpgrade.settings.upgradeOutfit ? 0 : 1, true);
		this.append(this.upgradeJewelryChoice = new ChoiceGroup("Nâng cấp Trang Sức:", Choice.EXCLUSIVE,
				new String[] { "Bật", "Tắt" }, null));
		this.upgradeJewelryChoice.setSelectedIndex(AutoUpgrade.settings.upgradeJewelry ? 0 : 1, true);
		this.addCommand(this.saveCommand = new Command("Save", Command.OK, 0));
		this.addCommand(new Command("Cancel", Command.EXIT, 0));
		this.setCommandListener(this);
	}

	/**
	 * Every command first returns to the main canvas, where the messages below are drawn.
	 * Validation failures return early, so no setting changes. Parse and other errors are caught
	 * and shown.
	 */
	public final void commandAction(Command c, Displayable d) {
		// Back to the main canvas
		Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.getInstance());
		if (c == this.saveCommand) {
			try {
				boolean autoUpgrade = this.autoUpgradeChoice.getSelectedIndex() == 0;
				// An empty or non-numeric entry throws NumberFormatException, which is caught
				// below and answered with the range message.
				int maxUpgrade = Integer.parseInt(this.maxUpgradeField.getString());
				boolean saveSettings = this.saveSettingsChoice.getSelectedIndex() == 0;
				boolean useInsurance = this.insuranceChoice.getSelectedIndex() == 0;
				boolean carefulUpgrade = this.carefulUpgradeChoice.getSelectedIndex() == 0;
				boolean upgradeWeapon = this.upgradeWeaponChoice.getSelectedIndex() == 0;
				boolean upgradeOutfit = this.upgradeOutfitChoice.getSelectedIndex() == 0;
				boolean upgradeJewelry = this.upgradeJewelryChoice.getSelectedIndex() == 0;
				// Checks run in this order and stop at the first failure; for example, 25 or 0 is
				// rejected here before the character is looked at.
				if (maxUpgrade <= 0 || maxUpgrade > 20) {
					GameCanvas.showMessage("Lỗi: Nâng cấp phải từ 1 đến 20");
					return;
				}
				// Yen is at its cap while the character still holds Xu
				if (Char.myChar().yen == 2000000000 && Char.myChar().xu > 0) {
					GameCanvas.showMessage("Hãy cất Xu vào rương để tránh bị lỗi do Yên đã đạt tối đa");
					return;
				}
				// Characters whose task id is 9 or lower are turned away.
				if (Char.myChar().taskId <= 9) {
					GameCanvas.showMessage("Hãy làm nhiệm vụ vào lớp để có thể sử dụng chức năng này!");
					return;
				}
				
				if (!upgradeWeapon && !upgradeOutfit && !upgradeJewelry) {
					GameCanvas.showMessage("Bạn cần chọn ít nhất 1 trong 3 loại: Vũ Khí - Y Phục - Trang Sức");
					return;

				}
				
				AutoUpgrade.settings.maxUpgrade = maxUpgrade;
				AutoUpgrade.settings.saveSettings = saveSettings;
				AutoUpgrade.settings.useInsurance = useInsurance;
				AutoUpgrade.settings.carefulUpgrade = carefulUpgrade;
				AutoUpgrade.settings.upgradeWeapon = upgradeWeapon;
				AutoUpgrade.settings.upgradeOutfit = upgradeOutfit;
				AutoUpgrade.settings.upgradeJewelry = upgradeJewelry;

				// When saving is off nothing is written, so any record stored earlier stays and is
				// loaded again the next time the form is built.
				if (saveSettings) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(baos);

					// A write or store failure is only printed; the new settings stay in memory
					// and the run below can still start.
					try {
						dos.writeInt(AutoUpgrade.settings.maxUpgrade);
						dos.writeBoolean(AutoUpgrade.settings.useInsurance);
						dos.writeBoolean(AutoUpgrade.settings.carefulUpgrade);
						dos.writeBoolean(AutoUpgrade.settings.saveSettings);
						dos.writeBoolean(AutoUpgrade.settings.upgradeWeapon);
						dos.writeBoolean(AutoUpgrade.settings.upgradeOutfit);
						dos.writeBoolean(AutoUpgrade.settings.upgradeJewelry);
						dos.flush();
						baos.flush();
						Config.save("dataDapDo", baos.toByteArray());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Passes the shared settings object itself, not a copy.
				if (autoUpgrade) {
					AutoUpgrade.start(AutoUpgrade.settings);
				}

			} catch (NumberFormatException e) {
				GameCanvas.showMessage("Lỗi: Vui lòng nhập số hợp lệ cho max nâng cấp (1-20)");
			} catch (Exception e) {
				GameCanvas.showMessage("Lỗi: " + e.getMessage());
			}
		}
	}
}
