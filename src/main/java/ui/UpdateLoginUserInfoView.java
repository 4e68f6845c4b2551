/*
 * Builds a settings screen with three sections: binding a phone number, changing the password
 * (old, new and confirmation), and editing the user's name, address and sex, with submit and back
 * buttons at the bottom. The constructor lays the widgets out top to bottom, growing a running top
 * offset by each row's height plus a gap. Each button carries a MyEvent with its own id, and
 * setDeal(this) routes those events back to onEvent. There the input is validated, the gathered
 * values are attached to event.info, and the event is passed to the superclass. Painting and
 * per-frame work are both delegated to the form.
 */
package ui;

import data.User;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class UpdateLoginUserInfoView extends MyScreen {
	MyForm form;
	TextArea tBangDing;
	MyButton buttonBangDing;
	MyInputBox inputBangDing;
	TextArea tGaiMi;
	MyButton buttonGaiMi;
	TextArea tpwdOld;
	MyInputBox inputPwdOld;
	TextArea tpwdNew;
	MyInputBox inputPwdNew;
	//再次输入
	TextArea tpwdqueren;
	MyInputBox inputpwdqueren;
	
	
	TextArea tUpdateUserInfo;
	ChooseGroup sex;

	TextArea tUserName;

	MyInputBox inputName;

	TextArea tAddress;
	
	MyInputBox inputAddress;
	
	MyButton buttonBack;
	MyButton buttonReg;

	public UpdateLoginUserInfoView() {
		// l is the left and right margin, t is the running top of the next row, ds is the gap
		// between rows, and tw is the label column width (four character widths by default).
		int l = 10, t = 20, ds = 5, tw;
		tw = WGUntill.wordw * 4;
		// The larger layout applies only when the width is in [320, 480), the height is at least
		// 480 and bigscreenmode is on. For example, SW=360 and SH=640 give l=23, t=76, ds=8 and a
		// five-character label column.
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode) {
			l = 23;
			t = 76;
			ds = 8;
			tw = WGUntill.wordw * 5;
		}
		form = new MyForm(true);
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode) {
			Image img = WGUntill.createImg("/loginback.png");
			form.SetBackImage(img);
		}

		final String str = "请输入您的手机号码，跟您的帐户绑定";
		// The heading wraps within the screen width minus both margins.
		tBangDing = new TextArea(null, str, WGUntill.SW - l * 2);
		tBangDing.setLeft(l);
		tBangDing.setTop(t);
		tBangDing.setTextColor(0xffffff);
		tBangDing.refresh();

		// Advancing t by the heading's height plus the gap puts the next row below it.
		t += tBangDing.getHeight();
		t += ds;
		{
			MyEvent event = new MyEvent();
			
			// Id 93 is the phone-binding action that onEvent validates.
			event.eventId = 93;
			buttonBangDing = new MyButton("绑定");
			buttonBangDing.setEvent(event);
			buttonBangDing.setTop(t);
			// The button is right-aligned inside the margin, and the input fills the space to its
			// left minus one more gap. With SW=240, l=10 and a 50-wide button, the input is
			// 240-20-50-10=160 wide.
			buttonBangDing.setLeft(WGUntill.SW - buttonBangDing.getWidth() - l);

			// Numeric input, prefilled with the current user's phone.
			inputBangDing = new MyInputBox(l, t, WGUntill.SW - l * 2 - buttonBangDing.getWidth() - l, buttonBangDing
					.getHeight(), MyInputBox.IMNum, "请输入手机号", User.instance.phone, 11);
			t += inputBangDing.getHeight();
			t += ds;
		}

		tGaiMi = new TextArea(null, "修改密码", WGUntill.SW - l * 2);
		tGaiMi.setLeft(l);
		tGaiMi.setTop(t);
		tGaiMi.setTextColor(0xffffff);
		tGaiMi.refresh();
		t += tGaiMi.getHeight();
		t += ds;
		{
			MyEvent event = new MyEvent();
			// Id 92 is the password-change action.
			event.eventId = 92;
			// The button is created before the three rows because its width narrows each password
			// input; it is positioned only after the last row.
			buttonGaiMi = new MyButton("修改");
			buttonGaiMi.setEvent(event);
			
			tpwdOld = new TextArea(null, "旧密码：", tw);
			tpwdOld.setLeft(l);
			tpwdOld.setTop(t);
			tpwdOld.setTextColor(0xffffff);
			tpwdOld.refresh();

			// Each password input starts after the label column at l+tw, and its width leaves room
			// for the label column and the button column.
			inputPwdOld = new MyInputBox(l + tw, t, WGUntill.SW - l * 2 - tw - buttonGaiMi.getWidth() - l, tpwdOld
					.getHeight(), MyInputBox.IMPwd, "请输入旧密码", "", 10);
			t += tpwdOld.getHeight();
			t += ds;

			tpwdNew = new TextArea(null, "新密码：", tw);
			tpwdNew.setLeft(l);
			tpwdNew.setTop(t);
			tpwdNew.setTextColor(0xffffff);
			tpwdNew.refresh();
			inputPwdNew = new MyInputBox(l + tw, t, WGUntill.SW - l * 2 - tw - buttonGaiMi.getWidth() - l, tpwdNew
					.getHeight(), MyInputBox.IMPwd, "新密码", "", 10);
			t += tpwdNew.getHeight();
			t += ds;
			tpwdqueren = new TextArea(null, "再次输入：", tw);
			tpwdqueren.setLeft(l);
			tpwdqueren.setTop(t);
			tpwdqueren.setTextColor(0xffffff);
			tpwdqueren.refresh();
			inputpwdqueren = new MyInputBox(l + tw, t, WGUntill.SW - l * 2 - tw - buttonGaiMi.getWidth() - l, tpwdNew
					.getHeight(), MyInputBox.IMPwd, "再次请输入密码", "", 10);
			// The button shares the top of the confirmation row, the last of the three.
			buttonGaiMi.setTop(t);
			buttonGaiMi.setLeft(WGUntill.SW - buttonGaiMi.getWidth() - l);
			
			
			t += buttonGaiMi.getHeight();
			t += ds;
		}
		tUpdateUserInfo = new TextArea(null, "修改用户信息", WGUntill.SW - l * 2);
		tUpdateUserInfo.setLeft(l);
		tUpdateUserInfo.setTop(t);
		tUpdateUserInfo.setTextColor(0xffffff);
		tUpdateUserInfo.refresh();
		t += tUpdateUserInfo.getHeight();
		t += ds;
		
		// The sex chooser sits at the right edge, raised 5 pixels to line up with the name row.
		// The name and address inputs are narrowed by its width.
		sex = new ChooseGroup("性别", 0, WGUntill.wordw * 3, WGUntill.fh * 4);
		sex.addItem("男");
		sex.addItem("女");
		sex.setLeft(WGUntill.SW - sex.getWidth() - l);
		sex.setTop(t - 5);
		// Index 0 is preselected when isMail() is true, otherwise index 1; onEvent maps index 0
		// back to "mail".
		if (User.instance.isMail()) {
			sex.SetSelectIndex(0, true);
		} else {
			sex.SetSelectIndex(1, true);
		}

		tUserName = new TextArea(null, "用户名", tw);
		tUserName.setLeft(l);
		tUserName.setTop(t);
		tUserName.setTextColor(0xffffff);
		tUserName.refresh();

		inputName = new MyInputBox(l + tw, t, WGUntill.SW - l * 2 - tw - sex.getWidth() - l,
				tUserName.getHeight(), MyInputBox.IMText, "用户名", User.instance.getUserName(), 10);
		t += tUserName.getHeight();
		t += ds;
		
		tAddress = new TextArea(null, "地址", tw);
		tAddress.setLeft(l);
		tAddress.setTop(t);
		tAddress.setTextColor(0xffffff);
		tAddress.refresh();

		inputAddress = new MyInputBox(l + tw, t, WGUntill.SW - l * 2 - tw - sex.getWidth() - l,
				tAddress.getHeight(), MyInputBox.IMText, "输入地址", User.instance.getAddress() , 10);
		
		
		t += inputAddress.getHeight();
		// An extra 5 pixels separate the bottom buttons from the form.
		t += ds + 5;

		{
			MyEvent event = new MyEvent();
			// Id 91 (back) has no case in onEvent, so it is forwarded unchanged.
			event.eventId = 91;
			buttonBack = new MyButton("返回");
			buttonBack.setEvent(event);
		}
		{
			MyEvent event = new MyEvent();
			// Id 94 submits the name, address and sex.
			event.eventId = 94;
			buttonReg = new MyButton("修改");
			buttonReg.setEvent(event);
		}
		// The spare width is split into three equal gaps, using buttonBack's width for both
		// buttons. With SW=240 and 60-wide buttons, dis=40, so submit sits at 40 and back at 140.
		int dis = (WGUntill.SW - buttonBack.getWidth() * 2) / 3;
		buttonReg.setLeft(dis);
		buttonReg.setTop(t);
		buttonBack.setLeft(dis * 2 + buttonBack.getWidth());
		buttonBack.setTop(t);

		form.addItem(tBangDing);
		form.addItem(tpwdOld);
		form.addItem(inputBangDing);
		form.addItem(buttonBangDing);
		
		form.addItem(sex);
		
		form.addItem(inputPwdNew);
		form.addItem(inputPwdOld);
		form.addItem(tGaiMi);
		form.addItem(tpwdOld);
		form.addItem(tpwdNew);
		
		form.addItem(buttonGaiMi);
		form.addItem(buttonBack);
		form.addItem(buttonReg);
		form.addItem(inputName);
		form.addItem(inputAddress);
		form.addItem(tUpdateUserInfo);
		
		form.addItem(tUserName);
		form.addItem(tAddress);
		form.addItem(tpwdqueren);
		form.addItem(inputpwdqueren);
		// Button events raised inside the form are delivered to this screen's onEvent.
		form.setDeal(this);
	}

	/**
	 * The command methods do nothing or return null; the screen's actions come only from the
	 * form's buttons.
	 */
	@Override
	public void addCommand(Command cmd) {
	}

	@Override
	protected void draw(Graphics g) {
		form.paint(g);
	}

	@Override
	public Vector getAllCommands() {
		return null;
	}

	@Override
	public CommandListener getCommandListener() {
		return null;
	}

	public String getTitle() {
		return null;
	}

	@Override
	protected void proc() {
		// Runs the form's per-frame handling of its items.
		form.process();
	}

	@Override
	public void removeAllCommands() {

	}

	@Override
	public void removeCommand(Command cmd) {

	}

	@Override
	public void setCommandListener(CommandListener cl) {

	}

	@Override
	public void setTitle(String title) {

	}
	@Override
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}
	@Override
	public void onEvent(MyEvent event) {
		
		// A failed check shows a message box and returns before super.onEvent, so the event is not
		// forwarded at all.
		switch(event.eventId)
		{
		case 92:
			if(inputPwdNew.getText().length()==0 || inputPwdOld.getText().length() ==0 || inputpwdqueren.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
				return ;
			}
			if(!inputpwdqueren.getText().equals(inputPwdNew.getText()))
			{
				WG.instance.myCanvas.showMsgBox("错误", "两次密码输入不一致", false, null);
				return ;
			}

			// info becomes {old password, confirmation}; the confirmation equals the new password
			// after the check above.
			String [] str = new String [2];
			str[0] = inputPwdOld.getText();
			str[1] = inputpwdqueren.getText();
			event.info = str;
			break;
		case 93:
			if(inputBangDing.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入手机号不能为空", false, null);
				return ;
			}
			// For binding, info is just the phone string.
			event.info = inputBangDing.getText();
			break;
		case 94:
			if(inputName.getText().length() == 0 || inputAddress.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
				return ;
			}
			// info becomes {name, address, sex tag}, with the tag chosen from the chooser's
			// selected index.
			String [] str2 = new String[3];
			str2[0] = inputName.getText();
			str2[1] = inputAddress.getText();
			if(sex.GetSelectIndex() == 0)
			{
				str2[2] = "mail";
			}
			else
			{
				str2[2] = "femail";
			}
			event.info = str2;
			break;
		// Other ids, such as 91, pass through without checks or info.
		default:
			break;
		}
		// Reached only after validation passed, with info filled in for ids 92, 93 and 94.
		super.onEvent(event);
		
	}
}
