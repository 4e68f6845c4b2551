/*
 * Implements a clickable button that is either text drawn over a shared background image or a set
 * of caller-supplied images, with a normal, a selected and a disabled look. process() runs once
 * per frame: it refreshes the enabled flag `effect`, follows pointer and cursor input, and calls
 * SendEventToDealer() when a press is released inside the button. With message checking on, a
 * click or a matching outgoing message disables the button. It stays disabled until a reply flag
 * in MsgManger.recmsgype, or the message manager's getMsgBack(), reports an answer.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Debug;
import main.WG;

import manger.MsgManger;

import untill.ImageUtill;
import untill.WGUntill;

public class MyButton extends MyItem {
	public static final int bt_text = 0;
	public static final int bt_img = 1;
	public static Image imgButton;
	public static Image imgButtonSel;
	public static int buttonw;
	public static Image imgnoteffect;
	public String text;
	private int type;
	public int sw;
	public int sh;
	private int backColor;
	private int textColor;
	private int maxTextInLine;
	private int selectcolor = 0xe8f2fe;
	private boolean msgcheck = false;
	/**
	 * Enabled flag: when false, draw uses the disabled image and grey text, and process ignores
	 * all input.
	 */
	private boolean effect;
	private TimeCheck effectCheck;
	private int msgsendchecktype;
	private int msgrecchecktype;
	/**
	 * True while the button is disabled waiting for a reply; only process() sets and clears it.
	 */
	private boolean starcheckmsg;
	private Image imgnormal;
	private Image imgnoselect;
	private Image imgsel;
	static {
		// Loaded once and shared by all text buttons; the selected and disabled variants are
		// derived from it with contrast arguments 100 and 20.
		imgButton = WGUntill.createImg("/button.png");
		buttonw = imgButton.getWidth();
		imgButtonSel = ImageUtill.effect_light_contrast(imgButton, 1.0, 100,
				true);
		imgnoteffect = ImageUtill.effect_light_contrast(imgButton, 1.0, 20,
				true);
	}

	public static int GetButtonHeight() {
		return imgButton.getHeight();
	}

	// type = bt_img 就是用图片类型
	public MyButton(Image imgnormal, Image imgsel, Image imgnoselect) {
		// Size comes from imgnormal; imgnoselect is the image drawn while effect is false.
		type = bt_img;
		this.imgnormal = imgnormal;
		this.imgnoselect = imgnoselect;
		this.imgsel = imgsel;
		width = imgnormal.getWidth();
		height = imgnormal.getHeight();
		effect = true;
		effectCheck = null;
	}

	// type = bt_text 就是 只有文本的类型
	public MyButton(String text) {
		this.text = text;
		type = bt_text;
		width = imgButton.getWidth();
		height = imgButton.getHeight();
		// sw and sh are measured only here, so draw centres the text using its width at
		// construction time.
		sw = WGUntill.font.stringWidth(text);
		sh = WGUntill.font.getHeight();
		effect = true;
		effectCheck = null;
	}

	@Override
	public void draw(Graphics g) {
		Image isel = imgButtonSel;
		Image inormal = imgButton;
		Image inoeffect = imgnoteffect;
		// Text buttons fall through to the shared static images chosen above.
		if (type == bt_img) {
			isel = imgsel;
			inormal = imgnormal;
			inoeffect = imgnoselect;

		}
		if (effect) {
			if (selected) {
				WGUntill.drawImage(g, isel, left - tx, top - ty);
			} else {
				WGUntill.drawImage(g, inormal, left - tx, top - ty);
			}
		} else {
			WGUntill.drawImage(g, inoeffect, left - tx, top - ty);
		}
		if (type == bt_text) {
			int color = 0xffffff;
			if (!effect)
				color = 0xaaaaaa;
			// Centres the text on the normal image: with a 120-pixel-wide image and text 40 wide,
			// the text starts 40 pixels right of left - tx.
			WGUntill.drawString(g, text, left - tx
					+ (inormal.getWidth() - sw) / 2, top - ty
					+ (inormal.getHeight() - sh) / 2, color);
		}
	}

	@Override
	public int process() {
		// An attached TimeCheck recomputes effect every frame, but the reply-wait block below can
		// still override it in the same frame.
		if (effectCheck != null) {
			effect = effectCheck.check();
		}
		if (starcheckmsg) {
			// With a receive type, the wait ends when that slot or slot 3 of recmsgype is true.
			// Both slots are then cleared so the next wait starts unanswered.
			if (msgrecchecktype != -1) {
				if (MsgManger.recmsgype[msgrecchecktype]
						|| MsgManger.recmsgype[3]) {
					Debug.println("check ------------ "+msgrecchecktype+" "+MsgManger.recmsgype[msgrecchecktype]+" "+MsgManger.recmsgype[3]);

					effect = true;
					starcheckmsg = false;
					MsgManger.recmsgype[msgrecchecktype] = false;
					MsgManger.recmsgype[3] = false;
				} else {
					effect = false;
				}
			} else {
				// With no receive type, the wait ends only when the message manager reports a
				// reply via getMsgBack().
				if (WG.instance.GM.msgMan.getMsgBack()) {
					effect = true;
					starcheckmsg = false;
				} else
					effect = false;
			}
		}

		if (effect) {
			// Checks run in order: a press inside selects, a release inside while selected fires
			// the event, a cursor over the button selects, and a cursor elsewhere deselects.
			if (WGUntill.checkPointerSelect(getScreenX(), getScreenY(),
					getWidth(), getHeight(), true) && !selected) {
				setSelected(true);
			} else if (WGUntill.checkPointerRelease(getScreenX(), getScreenY(),
					getWidth(), getHeight(), true) && selected) {
				if (selected) {
					// Only a button without a send type starts waiting on its own click; one with
					// a send type waits for the matching send below. The old receive flag is
					// cleared first so a stale reply cannot end the wait at once.
					if (msgcheck && msgsendchecktype == -1) {
						starcheckmsg = true;
						if (msgrecchecktype != -1) {
							MsgManger.recmsgype[msgrecchecktype] = false;
						}
					}
					SendEventToDealer();
				}
				setSelected(false);
			} else if (WGUntill.checkInCur(this.getScreenX(),
					this.getScreenY(), this.getWidth(), this.getHeight())) {
				setSelected(true);
			} else if (WGUntill.hasCur()) {
				setSelected(false);
			}
			if (msgsendchecktype != -1) {
				if (msgcheck) {
					// Checked every enabled frame, so any code path that sends this message type
					// disables the button from the next frame.
					if (WG.instance.GM.msgMan.getLastmsgSend() == msgsendchecktype) {
						starcheckmsg = true;
						if (msgrecchecktype != -1) {
							MsgManger.recmsgype[msgrecchecktype] = false;
						}
					}
				}
			}

		}
		return 0;
	}

	public void refresh() {

	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {
	}

	public String toString() {
		String info = " left=" + left + " top=" + top + " width=" + width
				+ " height=" + height;
		return info;
	}

	public void setEffectCheck(TimeCheck effectCheck) {
		this.effectCheck = effectCheck;
	}

	public boolean isEffect() {
		return effect;
	}

	public void setEffect(boolean effect) {
		this.effect = effect;
	}

	public void setMsgcheck(boolean msgcheck) {
		// Using -1 for both types selects the click-triggered wait that ends on getMsgBack().
		this.msgsendchecktype = -1;
		this.msgrecchecktype = -1;
		this.msgcheck = msgcheck;

	}

	public void setMsgcheck(int sendtype, int rectype) {
		this.msgsendchecktype = sendtype;
		this.msgrecchecktype = rectype;
		this.msgcheck = true;

	}

}
