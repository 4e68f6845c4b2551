/*
 * Builds the in-game registration screen, where the player enters a ruler name and picks a
 * starting general from the list that ProcessRegGame returns. The constructor places each widget
 * top-down by moving a running offset t, adds all of them to one MyForm, and sets this screen as
 * the form's deal handler. draw and proc only pass through to that form. In onEvent, event 86
 * (register) is refused when the name is empty; otherwise it carries the name and chosen index in
 * e.info on to the base handler.
 */
package ui;

import data.JiangLing;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;
import process.ProcessRegGame;

import untill.WGUntill;

/**
 * 在游戏中注册信息
 * 
 */

public class RegGameServerView extends MyScreen
{

	MyForm form;
	TextArea tname;

	TextArea tpwd;
	MyInputBox inputName;
	TextArea tjiang;
	ChooseGroup jiangs;

	MyButton buttonBack;
	MyButton buttonReg;

	public RegGameServerView()
	{
		// l is the left margin and tw, six character widths, is where the input column starts; t
		// moves down by each widget's height plus the gap ds.
		int l = 10;
		int t = 40;
		int tw = WGUntill.wordw * 6;
		int ds = 20;

		// Only phones 320 to 479 pixels wide, at least 480 tall and in big-screen mode start lower
		// and get the background image.
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode)
			t = 76;
		
		form = new MyForm(true);

		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode){
		///大屏手机
			Image img = WGUntill.createImg("/loginback.png");
			form.SetBackImage(img);
		}

		String str = "请注册您在游戏中的角色";
		tname = new TextArea(null, str, WGUntill.SW - 20);
		tname.setLeft(l);
		tname.setTop(t);
		tname.setTextColor(0xffffff);
		tname.refresh();

		t = t + tname.getHeight() + ds;

		tpwd = new TextArea(null, "输入君主名：", WGUntill.font.stringWidth("输入君主名：") + 10);
		tpwd.setLeft(l);
		tpwd.setTop(t);
		tpwd.setTextColor(0xffffff);
		tpwd.refresh();

		// The input box shares the label's row and height and runs from column l+tw to 10 pixels
		// before the right edge.
		inputName = new MyInputBox(l + tw, t, WGUntill.SW - 20 - tw, tpwd.getHeight(), MyInputBox.IMText, "输入君主名", "", 10);

		t = t + tpwd.getHeight() + ds;

		str = "请选择您要招募的初始将领";
		tjiang = new TextArea(null, str, WGUntill.SW - l);
		tjiang.setLeft(l);
		tjiang.setTop(t);
		tjiang.setTextColor(0xffffff);
		tjiang.refresh();
		t = t + tjiang.getHeight() + ds;

		Vector vec = ProcessRegGame.getJiangLings();

		// The height allows one font line per general plus 20 pixels, so an empty list still gets
		// a 20-pixel group.
		jiangs = new ChooseGroup("初始将领", 0, WGUntill.SW - 20, WGUntill.fh * vec.size() + 20);

		for (int i = 0; i < vec.size(); i++)
		{
			JiangLing jiang = (JiangLing) vec.elementAt(i);
			jiangs.addItem(jiang.name + " " + jiang.info);
		}
		jiangs.setLeft(l);
		jiangs.setTop(t);
		jiangs.SetSelectIndex(0, true);

		t = t + jiangs.getHeight() + ds;

		// On big screens the button row ignores t, e.g. SH 480 and button height 30 give
		// (480-400-30)/3+400 = 416.
		if (WGUntill.SW >= 320 && WGUntill.SW < 480 && WGUntill.SH >= 480 && WGUntill.bigscreenmode)
			t=(WGUntill.SH - 400 -MyButton.GetButtonHeight())/3+400;
		
		MyEvent e = new MyEvent();
		e.eventId = 85;
		buttonBack = new MyButton("返回");
		buttonBack.setEvent(e);

		e = new MyEvent();
		e.eventId = 86;
		buttonReg = new MyButton("注册");
		buttonReg.setEvent(e);

		// The spare width is split into three equal gaps, e.g. SW 240 and button width 60 give dis
		// 40, register at x 40 and back at x 140.
		int dis = (WGUntill.SW - buttonBack.getWidth() * 2) / 3;
		buttonReg.setLeft(dis);
		buttonReg.setTop(t);
		buttonBack.setLeft(dis * 2 + buttonBack.getWidth());
		buttonBack.setTop(t);

		form.addItem(tname);
		form.addItem(tpwd);
		form.addItem(inputName);
		form.addItem(tjiang);
		form.addItem(jiangs);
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
		case 86:
			// On an empty name the break skips the fall-through, so the base handler never sees
			// this register event.
			if (inputName.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
				break;
			}
			// 角色名，选定的初始将领的索引
			String[] str = new String[2];
			str[0] = inputName.getText();
			// The selected index is sent as a decimal string, e.g. "0" for the first general
			// listed.
			str[1] = new Integer(jiangs.GetSelectIndex()).toString();
			e.info = str;
			// falls through to the base handling with the filled info
		default:
			super.onEvent(e);
		}
	}
}
