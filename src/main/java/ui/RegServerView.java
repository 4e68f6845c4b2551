/*
 * Builds the account registration screen: an explanatory text, a password box with a confirmation
 * box, a choice of sex and register and back buttons, stacked top-down from a running offset t.
 * Every widget goes into one MyForm, with this screen set as its deal handler. draw and proc pass
 * through to the form, and the lcdui command methods do nothing. Event 79 checks the two
 * passwords, packs the fixed name, the password and a sex code into e.info and then falls through
 * to the base handler. Event 80 and any other event go straight to the base handler.
 */
package ui;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

/**
 * 注册后端服务器
 * 
 */

public class RegServerView extends MyScreen
{
	
	MyForm form;
	TextArea tname;
	TextArea tpwd;
	MyInputBox inputPwd;
	
	TextArea tpwdqueren;
	MyInputBox inputpwdqueren;
	
	ChooseGroup sex;
	
	MyButton buttonBack;
	MyButton buttonReg;
	
	public RegServerView()
	{
		int l = 10;
		int t = 40;
		
		// Big-screen phones get a wider 23-pixel margin and a lower start. Widths use SW - 2l, so
		// the margin stays the same on both sides.
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode){
			l = 23;
			t = 76;
		}

		
		int tw = WGUntill.wordw * 6;
		int ds = 15;

		form = new MyForm(true);
		
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode){
		///大屏手机
			Image img = WGUntill.createImg("/loginback.png");
			form.SetBackImage(img);
		}

		String str = "系统会给您分配一个用户ID，您只需要输入您的密码即可";
		tname = new TextArea(null, str, WGUntill.SW - l * 2);
		tname.setLeft(l);
		tname.setTop(t);
		tname.setTextColor(0xffffff);
		tname.refresh();

		t = t + tname.getHeight() + ds;

		tpwd = new TextArea(null, "输入密码：", WGUntill.font.stringWidth("输入密码：") + 10);
		tpwd.setLeft(l);
		tpwd.setTop(t);
		tpwd.setTextColor(0xffffff);
		tpwd.refresh();

		// Both password boxes use the IMPwd input mode. The confirmation box sits in the same
		// column, one row lower.
		inputPwd = new MyInputBox(l + tw, t, WGUntill.SW - l *2- tw, tpwd.getHeight(), MyInputBox.IMPwd, "请输入密码", "", 10);
		t = t + tpwd.getHeight() + ds;
		
		tpwdqueren = new TextArea(null, "再次输入：", WGUntill.font.stringWidth("再次输入：") + 10);
		tpwdqueren.setLeft(l);
		tpwdqueren.setTop(t);
		tpwdqueren.setTextColor(0xffffff);
		tpwdqueren.refresh();

		inputpwdqueren = new MyInputBox(l + tw, t, WGUntill.SW - l *2- tw, tpwdqueren.getHeight(), MyInputBox.IMPwd, "请输入密码", "", 10);
		t = t + tpwd.getHeight() + ds;
		
		
		// The group is four font lines tall for its two options.
		sex = new ChooseGroup("性别", 0, WGUntill.SW - l * 2, WGUntill.fh * 4);
		sex.addItem("男");
		sex.addItem("女");
		sex.setLeft(l);
		sex.setTop(t);
		sex.SetSelectIndex(0, true);
		
		t = t + sex.getHeight() + ds;

		// Big screens pin the button row with a formula, e.g. SH 480 and button height 30 give
		// 416, whatever t had reached.
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode)
			t=(WGUntill.SH - 400 -MyButton.GetButtonHeight())/3+400;
		
		MyEvent e = new MyEvent();
		e.eventId = 80;
		buttonBack = new MyButton("返回");
		buttonBack.setEvent(e);

		e = new MyEvent();
		e.eventId = 79;
		buttonReg = new MyButton("注册");
		buttonReg.setEvent(e);

		// With SW 240 and 60-pixel buttons, dis is 40: register sits at x 40 and back at x 140.
		int dis = (WGUntill.SW - buttonBack.getWidth() * 2) / 3;
		buttonReg.setLeft(dis);
		buttonReg.setTop(t);
		buttonBack.setLeft(dis * 2 + buttonBack.getWidth());
		buttonBack.setTop(t);

		form.addItem(tname);
		form.addItem(tpwd);
		form.addItem(inputPwd);
		
		form.addItem(tpwdqueren);
		form.addItem(inputpwdqueren);
		
		form.addItem(sex);
		form.addItem(buttonBack);
		form.addItem(buttonReg);
		

		form.setDeal(this);
	}
	
	public void addCommand(Command cmd)
	{

	}
	
	protected void draw(Graphics g)
	{
		form.paint(g);
	}
	
	public Vector getAllCommands()
	{
		return null;
	}
	
	public CommandListener getCommandListener()
	{
		return null;
	}
	
	public String getTitle()
	{
		return null;
	}
	
	protected void proc()
	{
		form.process();
	}
	
	public void removeAllCommands()
	{

	}

	public void removeCommand(Command cmd)
	{

	}
	
	public void setCommandListener(CommandListener cl)
	{

	}

	public void setTitle(String title)
	{
		
	}
	
	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);
	}
	
	public void onEvent(MyEvent e)
	{
		switch (e.eventId)
		{
		case 79:
			// Only the first box is checked for emptiness. A blank confirmation after a non-empty
			// password fails the equality check below instead.
			if (inputPwd.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
				break;
			}
			// String.equals needs an exact character-for-character match.
			if (!inputPwd.getText().equals(inputpwdqueren.getText()))
			{
				WG.instance.myCanvas.showMsgBox("错误", "两次密码输入不一致", false, null);
				break;
			}
			String[] str = new String[3];
			// The first element is a fixed literal and not user input.
			str[0] = "火星人";
			str[1] = inputPwd.getText();
			// Index 0, the first item added, sends "mail"; any other index sends "femail".
			if (sex.GetSelectIndex()==0)
				str[2] = "mail";  //男
			else
				str[2] = "femail";//女
			e.info = str;
			// falls through to the base handling with the filled info
		default:
			super.onEvent(e);
		}
	}
	
}
