/*
 * Builds a chat panel: a dialog-mode list of received messages fills the top, and the bottom row
 * holds a popup channel selector, a text input and a send button, with back and settings buttons
 * just above. updateLg rebuilds the list from the user's game-info message vector, filtered by the
 * chat display setting and coloured by channel. update and selectedChange rebuild the list, re-lay
 * out every child through updatePos, then refresh. Button presses come back here through onEvent
 * with ids 124, 125 and 165, and a send forwards the text and the channel index to the outer deal
 * handler.
 */
package ui;

import data.User;
import data.XiaoXi;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.ImageUtill;
import untill.WGUntill;

/**
 * 聊天条目，包含聊天的区域，输入区域，还有设置区域
 */
public class ChatItemBig extends MyItem implements EventDeal, ListStateListener
{
	/**
	 * The send icon plus a brightened (+100) and a darkened (-50) copy, built once for the class
	 * and handed to the send button as its three images.
	 */
	static Image imgSent = WGUntill.createImg("/chatsend.png");
	static Image imgButtonSel = ImageUtill.effect_light_contrast(imgSent, 1.0, 100, true);
	static Image imgnoteffect = ImageUtill.effect_light_contrast(imgSent, 1.0, -50, true);
	MyButton buttonback;// 返回按钮
	MyButton buttonFaSong;// 发送按钮
	private ChooseGroup receivetype;// 接受对象类型
	MyInputBox inputChat;// 输入区域
	/**
	 * The settings icon and its two variants, built the same way as the send images.
	 */
	static Image imgset = WGUntill.createImg("/fujin.png");
	static Image imgsetSel = ImageUtill.effect_light_contrast(imgset, 1.0, 100, true);
	static Image imgsetnoteffect = ImageUtill.effect_light_contrast(imgset, 1.0, -50, true);
	MyButton buttonSetting;
	/**
	 * Replaced by a newly built list on every updateLg, so the old list is only swapped out once
	 * the new one is complete.
	 */
	ListGroup lg;
	long refreshtime;
	public ChatItemBig(int showW, int showH)
	{
		width = showW;
		height = showH;
		buttonback = new MyButton("返回");
		buttonFaSong = new MyButton(imgSent, imgButtonSel, imgnoteffect);
		buttonFaSong.setMsgcheck(true);
		// The selector takes the back button's size, and updatePos gives the input box the same
		// height, so the bottom row shares one height.
		receivetype = new ChooseGroup(" ", ChooseGroup.CGTypeSingle, buttonback.getWidth(), buttonback.getHeight());
		receivetype.setStyle(ChooseGroup.CGStylepopupButton);
		receivetype.addItem("附近");
		receivetype.addItem("地区");
		receivetype.addItem("国家");
		receivetype.addItem("世界");
		receivetype.addItem("军团");
		// Starts on the first channel; the add order fixes the index sent with each message (0 to
		// 4), the same order as the rectype cases coloured in updateLg.
		receivetype.SetSelectIndex(0, true);
		inputChat = new MyInputBox(MyInputBox.IMText, "请输入聊天内容", "", 30);
		inputChat.backcolor = 0;
		inputChat.textcolor = 0xffffff;
		lg = null;
		refreshtime = System.currentTimeMillis();
		buttonSetting = new MyButton(imgset, imgsetSel, imgsetnoteffect);
		// Buttons must be wired to this panel before any press can reach onEvent.
		setButtonDeal();
		updateLg();
	}
	public void draw(Graphics g)
	{
		// The list is drawn first so that the controls paint over it.
		if (lg != null)
			lg.draw(g);
		buttonFaSong.draw(g);
		buttonback.draw(g);
		inputChat.draw(g);
		buttonSetting.draw(g);
		receivetype.draw(g);
	}
	/**
	 * Polls every child once per frame and always returns 0.
	 */
	public int process()
	{
		receivetype.process();
		buttonFaSong.process();
		buttonback.process();
		buttonSetting.process();
		inputChat.process();
		if (lg != null)
			lg.process();
		return 0;
	}
	public void refresh()
	{
		buttonback.refresh();
		buttonFaSong.refresh();
		if (lg != null)
		{
			lg.refresh();
			lg.setClip(clipy, cliph);
		}
		buttonback.setClip(clipy, cliph);
		buttonFaSong.setClip(clipy, cliph);
		inputChat.refresh();
	}
	public void setClip(int top, int down)
	{
		// Stores the clip band and passes it on to each child.
		cliph = down;
		clipy = top;
		buttonback.setClip(top, down);
		if (lg != null)
			lg.setClip(top, down);
		buttonFaSong.setClip(top, down);
		buttonSetting.setClip(top, down);
		inputChat.setClip(top, down);
		receivetype.setClip(top, down);
	}
	public void setLeft(int left)
	{
		this.left = left;
		updatePos();
	}
	/**
	 * Lays out relative to left and top. Example: width 240, a 60-wide selector and a 30-wide send
	 * button give an input 150 wide starting at left+60, with the send button at left+210, ending
	 * flush with the right edge.
	 */
	private void updatePos()
	{
		if (lg != null)
		{
			lg.setLeft(left + 4);
			lg.setTop(top);
		}
		receivetype.setLeft(left);
		// The selector sits flush with the panel's bottom edge, and the input and send button take
		// their row position from it.
		receivetype.setTop(top + getHeight() - receivetype.getHeight());
		inputChat.setLeft(left + receivetype.getWidth());
		inputChat.setWidth(width - receivetype.getWidth() - buttonFaSong.getWidth());
		inputChat.setHeight(receivetype.getHeight());
		inputChat.setTop(receivetype.getTop());
		buttonFaSong.setLeft(inputChat.getLeft() + inputChat.getWidth());
		// Centres the send button vertically on the input box.
		buttonFaSong.setTop(inputChat.getTop() + (inputChat.getHeight() - buttonFaSong.getHeight()) / 2);
		buttonback.setLeft(left + getWidth() - buttonback.getWidth());
		// The back button is right-aligned 5 pixels above the bottom row, and the settings button
		// sits directly to its left.
		buttonback.setTop(buttonFaSong.getTop() - buttonback.getHeight() - 5);
		buttonSetting.setLeft(buttonback.getLeft() - buttonSetting.getWidth());
		buttonSetting.setTop(buttonback.getTop());
	}
	public void setTop(int top)
	{
		this.top = top;
		updatePos();
	}
	public void translate(int x, int y)
	{
		buttonback.translate(x, y);
		buttonFaSong.translate(x, y);
		if (lg != null)
			lg.translate(x, y);
		buttonSetting.translate(x, y);
		inputChat.translate(x, y);
		receivetype.translate(x, y);
	}
	public String getID()
	{
		return null;
	}
	public void setSelected(boolean b)
	{
		super.setSelected(b);
	}
	public void clear()
	{
	}
	/**
	 * List-state callback: rebuilds the messages, re-lays out, rewires the buttons and refreshes,
	 * in that order.
	 */
	public void selectedChange(int newindex)
	{
		updateLg();
		updatePos();
		setButtonDeal();
		refresh();
	}
	public void update()
	{
		updateLg();
		updatePos();
		refresh();
	}
	private void updateLg()
	{
		// Header label; the list is 8 pixels narrower than the panel and is inset 4 pixels on each
		// side.
		MyImageItem label = new MyImageItem(null, "收到消息", getWidth() - 8);
		label.setTextColor(0xffffff);
		ListGroup lg = new ListGroup(left + 4, top, getWidth() - 8, label);
		lg.setMod(ListGroup.modeDialog);
		// Caps the list height so it leaves room for the controls below: panel height minus 10,
		// one font height and 5.
		lg.setMaxH(height - 10 - WGUntill.fh - 5);
		for (int i = 0; i < User.instance.gameinfo.xiaoXis.size(); i++)
		{
			Object ob = User.instance.gameinfo.xiaoXis.elementAt(i);
			XiaoXi data1 = (XiaoXi) ob;
 
			boolean add = false;
			// Setting 0 shows every message, 1 only type 1 and 2 only type 0; any other value
			// shows none.
			switch (User.instance.gameinfo.chatshowsetting)
			{
			case 0:
				add = true;
				break;
			case 1:
				if (data1.type == 1)
					add = true;
				break;
			case 2:

				if (data1.type == 0)
					add = true;
				break;
			}
			if (add)
			{
				StringBuffer buf = new StringBuffer();
				int color;
				// Type 1 messages are white; the others are coloured by rectype, and an unknown
				// rectype falls back to the same green used for nearby.
				if (data1.type == 1)
					color = 0xffffff;
				else
				{
					switch (data1.rectype)
					{
					case 0:// 周边范围
						color = 0xff00;
						break;
					case 1:// 地区
						color = 0x6E71A9;
						break;
					case 2:// 国家
						color = 0xEDEE9A;
						break;
					case 3:// 世界
						color = 0xF43313;
						break;
					case 4:// 军团
						color = 0xF1F413;
						break;
					default:
						color = 0xff00;
						break;
					}
				}
				// Each entry reads "sender: text".
				buf.append(data1.sender);
				buf.append(": ");
				buf.append(data1.text);
				TextArea item = new TextArea(null, buf.toString(), lg.getWidth());
				item.setTextColor(color);
				item.setSelectcolor(0x111111);
				lg.addItem(item);
			}
		}
		// Leaves no entry preselected.
		lg.setSelected(false);
		lg.setSelectIndex(-1);
		this.lg = lg;
	}
	public String toString()
	{
		return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
	}
	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);
	}
	private void setButtonDeal()
	{
		// Each button gets its own MyEvent: 124 for back, 125 for send, 165 for settings.
		MyEvent event = new MyEvent();
		buttonback.setDeal(this);
		event.eventId = 124;
		buttonback.setEvent(event);
		MyEvent event1 = new MyEvent();
		buttonFaSong.setDeal(this);
		event1.eventId = 125;
		buttonFaSong.setEvent(event1);
		MyEvent event2 = new MyEvent();
		buttonSetting.setDeal(this);
		event2.eventId = 165;
		buttonSetting.setEvent(event2);   
	}
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 124:
			// Back closes the topmost dialog.
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 125:
			// 2 表示聊天设为不接收
			if (User.instance.gameinfo.chatrecsetting == 2)
			{
				WG.instance.myCanvas.showMsgBox("错误", "您已经把聊天设为不接收状态，请在设置里面更改", false, null);
				// On a rejected send, restores the send button's selectable state and forwards
				// nothing.
				buttonFaSong.setSelectable(true);
				break;
			}
			if (inputChat.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
				buttonFaSong.setSelectable(true);
				break;
			}
			// Payload is the input text plus the selector index boxed as an Integer; the input is
			// cleared only after the outer handler has received it.
			Object[] obj = new Object[2];
			obj[0] = inputChat.getText();
			obj[1] = new Integer(receivetype.GetSelectIndex());
			event.info = obj;
			deal.onEvent(event);
			inputChat.setText("");
			break;
		case 165:
			UiStatics.showLiaoTianSettinDialog();
			break;
		default:
			// Any other id is passed to the outer handler unchanged.
			deal.onEvent(event);
			break;
		}
	}
	public void userSelect(int selindex)
	{

	}
}
