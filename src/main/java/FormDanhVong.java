/*
 * Lets the user edit the stored settings for the automatic Danh Vọng routine and apply them. The
 * constructor reads a saved byte record into the shared Settings.values object, then builds the
 * form controls from those values. On Save, commandAction copies the controls back into
 * Settings.values, turns the routine on or off, and writes the record back under the same key.
 * Both sides read and write the fields in one fixed order, so a field added to one side must go in
 * at the same position on the other. Every command ends by showing the game canvas again.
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

/**
 * A form that is its own command listener, so every button press arrives in commandAction below.
 */
public final class FormDanhVong extends Form implements CommandListener{
	
	/**
	 * Two-item exclusive choice where index 1 turns the routine on. Its state is not part of the
	 * stored record, so it starts at index 0 each time the form is built.
	 */
	public ChoiceGroup toggle;
	public TextField mapField;
	public TextField areaField;
	/**
	 * Each of these eight groups mirrors one boolean cancel flag in Settings.values.
	 */
	public ChoiceGroup autoCancelMob;
	public ChoiceGroup autoCancelElite;
	public ChoiceGroup autoCancelBoss;
	public ChoiceGroup autoCancelEvent;
	public ChoiceGroup autoCancelVxmm;
	public ChoiceGroup autoCancelArena;
	public ChoiceGroup autoCancelTrain;
	public ChoiceGroup autoCancelMerit;
	/**
	 * Kept as a field so commandAction can tell Save apart from the Cancel command by identity.
	 */
	public Command saveCommand;

	public static FormDanhVong create() {
		return new FormDanhVong();
	}
	public FormDanhVong() {
		super("Cài Đặt Auto Danh Vọng");
		try {
			// A null result means no record is stored yet, and Settings.values keeps whatever it
			// already holds.
			if(Config.load("dataDanhVong") != null) {
				byte[] dataBytes = Config.load("dataDanhVong");
				ByteArrayInputStream bais = new ByteArrayInputStream(dataBytes);
				DataInputStream dis = new DataInputStream(bais);
				// The slot and label values are not shown on this form, but they are read here and
				// written back on save, so their stored values survive a round trip.
				Settings.values.slot1 = dis.readInt();
				Settings.values.slot2 = dis.readInt();
				Settings.values.label = dis.readUTF();
				Settings.values.slot3 = dis.readInt();
				Settings.values.slot4 = dis.readInt();
				Settings.values.mapId = dis.readInt();
				Settings.values.areaId = dis.readInt();
				Settings.values.slot5 = dis.readInt();
				Settings.values.slot6 = dis.readInt();
				Settings.values.mobCancel = dis.readBoolean();
				Settings.values.eliteCancel = dis.readBoolean();
				Settings.values.bossCancel = dis.readBoolean();
				Settings.values.eventCancel = dis.readBoolean();
				Settings.values.vxmmCancel = dis.readBoolean();
				Settings.values.arenaCancel = dis.readBoolean();
				Settings.values.trainCancel = dis.readBoolean();
				Settings.values.meritCancel = dis.readBoolean();
				bais.close();
				dis.close();
			}
		} catch(Exception e) {
			// A short or unreadable record stops the reading at that point. Fields already
			// assigned keep the new values, the rest keep their old ones, and the form is still
			// built.
			e.printStackTrace();
		}
		this.append(this.toggle = new ChoiceGroup("Bật/Tắt Auto Danh Vọng", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.toggle.setSelectedIndex(0, true);
		// The 9-character limit keeps any entry, such as 999999999, within int range for parseInt.
		this.append(this.mapField = new TextField("Map Đánh Quái:", String.valueOf(Settings.values.mapId), 9, TextField.NUMERIC));
		this.append(this.areaField = new TextField("Khu Đánh Quái:", String.valueOf(Settings.values.areaId), 9, TextField.NUMERIC));
		// Index 1 ("Bật") maps to true, both here and in commandAction.
		this.append(this.autoCancelMob = new ChoiceGroup("Tự Động Hủy NV Đánh Quái | Bù Nhìn", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelMob.setSelectedIndex((Settings.values.mobCancel ? 1 : 0), true);
		this.append(this.autoCancelElite = new ChoiceGroup("Tự Động Hủy NV Đánh Tinh Anh", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelElite.setSelectedIndex((Settings.values.eliteCancel ? 1 : 0), true);
		this.append(this.autoCancelBoss = new ChoiceGroup("Tự Động Hủy NV Đánh Thủ Lĩnh", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelBoss.setSelectedIndex((Settings.values.bossCancel ? 1 : 0), true);
		this.append(this.autoCancelEvent = new ChoiceGroup("Tự Động Hủy NV Lật Hình", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelEvent.setSelectedIndex((Settings.values.eventCancel ? 1 : 0), true);
		this.append(this.autoCancelVxmm = new ChoiceGroup("Tự Động Hủy NV Tham Gia VXMM", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelVxmm.setSelectedIndex((Settings.values.vxmmCancel ? 1 : 0), true);
		this.append(this.autoCancelArena = new ChoiceGroup("Tự Động Hủy NV Đánh Thắng Và Nhận Xu Lôi Đài", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelArena.setSelectedIndex((Settings.values.arenaCancel ? 1 : 0), true);
		this.append(this.autoCancelTrain = new ChoiceGroup("Tự Động Hủy NV Luyện Đá", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelTrain.setSelectedIndex((Settings.values.trainCancel ? 1 : 0), true);
		this.append(this.autoCancelMerit = new ChoiceGroup("Tự Động Hủy NV Tăng Điểm Hiếu Chiến", Choice.EXCLUSIVE, new String[] { "Tắt", "Bật" }, null));
		this.autoCancelMerit.setSelectedIndex((Settings.values.meritCancel ? 1 : 0), true);
		this.addCommand(this.saveCommand = new Command("Save", Command.OK, 0));
		// Not kept in a field, so commandAction reaches it only through the path shared by every
		// command other than Save.
		this.addCommand(new Command("Cancel", Command.EXIT, 0));
		this.setCommandListener(this);
	}
	@Override
	public final void commandAction(final Command c, final Displayable d) {
		if (c == this.saveCommand) {
			// An empty field makes parseInt throw before any setting changes; the outer catch
			// then shows the error, and nothing is enabled or saved.
			try {
				// The map number is held in a local until the area number also parses, so a bad
				// entry in either field leaves both settings unchanged.
				final int mapId = Integer.parseInt(this.mapField.getString());
				Settings.values.areaId = Integer.parseInt(this.areaField.getString());
				Settings.values.mapId = mapId;
				Settings.values.mobCancel = this.autoCancelMob.getSelectedIndex() == 1;
				Settings.values.eliteCancel = this.autoCancelElite.getSelectedIndex() == 1;
				Settings.values.bossCancel = this.autoCancelBoss.getSelectedIndex() == 1;
				Settings.values.eventCancel = this.autoCancelEvent.getSelectedIndex() == 1;
				Settings.values.vxmmCancel = this.autoCancelVxmm.getSelectedIndex() == 1;
				Settings.values.arenaCancel = this.autoCancelArena.getSelectedIndex() == 1;
				Settings.values.trainCancel = this.autoCancelTrain.getSelectedIndex() == 1;
				Settings.values.meritCancel = this.autoCancelMerit.getSelectedIndex() == 1;
				// Runs after every value above is copied, so enable receives the new map, area and
				// cancel flags.
				if(this.toggle.getSelectedIndex() == 1) {
					Settings.enable(Settings.values);
				}
				else {
					Settings.disable();
				}
				// The record is written whether the routine was turned on or off.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				try {
					dos.writeInt(Settings.values.slot1);
					dos.writeInt(Settings.values.slot2);
					dos.writeUTF(Settings.values.label);
					dos.writeInt(Settings.values.slot3);
					dos.writeInt(Settings.values.slot4);
					dos.writeInt(Settings.values.mapId);
					dos.writeInt(Settings.values.areaId);
					dos.writeInt(Settings.values.slot5);
					dos.writeInt(Settings.values.slot6);
					dos.writeBoolean(Settings.values.mobCancel);
					dos.writeBoolean(Settings.values.eliteCancel);
					dos.writeBoolean(Settings.values.bossCancel);
					dos.writeBoolean(Settings.values.eventCancel);
					dos.writeBoolean(Settings.values.vxmmCancel);
					dos.writeBoolean(Settings.values.arenaCancel);
					dos.writeBoolean(Settings.values.trainCancel);
					dos.writeBoolean(Settings.values.meritCancel);
					dos.flush();
					baos.flush();
					// Uses the same key the constructor loads from, so the next form built reads
					// this record.
					Config.save("dataDanhVong", baos.toByteArray());
				} catch(Exception e) {
					// A failed write is only printed, and the new settings stay applied in
					// Settings.values.
					e.printStackTrace();
				}
			} catch (Exception ex) {
				GameCanvas.showMessage("Vui lòng nhập số hợp lệ");
			}
		}
		// Reached after a save, after a number error, and for any other command such as Cancel,
		// which changes no setting.
		Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.getInstance());
	}
}
