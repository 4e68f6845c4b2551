/*
 * Shows a detail panel for one equipment entry: a filled box, an info item for the entry, a timer
 * item and three buttons in a row at the bottom. Each button sends its click back to this item's
 * onEvent. The up and down events get the entry's id attached and are passed on to the owner's
 * deal, and the back event closes the top dialog. As a list listener, selectedChange loads the
 * entry at the new index from the user's game info and rebuilds the info item, the layout and the
 * button events. Positions are recomputed whenever left or top is set.
 */
package ui;

import data.User;
import data.ZhuangBeiInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class QiangHuaItemBig extends MyItem implements ListStateListener,
		EventDeal {
	/**
	 * Stays null while zhuangbei is null, so every method that uses it checks for null first.
	 */
	ZhuangAndDaoInfoItem info;
	ZhuangBeiInfo zhuangbei;
	MyButton buttonback;
	MyButton buttonUp;
	MyButton buttonDown;
	TimeItem timeitem;

	public QiangHuaItemBig(ZhuangBeiInfo zhuangbei, int showW, int showH) {
		this.zhuangbei = zhuangbei;
		this.width = showW;
		this.height = showH;
		initInfo();
		buttonback = new MyButton("返回");
		buttonUp = new MyButton("升级");
		buttonUp.setMsgcheck(-1, 0x1e);
		buttonDown = new MyButton("降级");
		buttonDown.setMsgcheck(-1, 0x1e);
		setButtonDeal();
		TimeCheck check = new TimeCheck();
		// Index 6 is the same index the timer item below is built with, so the up button's check
		// and the timer refer to one time slot.
		check.addCheckIndex(6);
		buttonUp.setEffectCheck(check);
		timeitem = new TimeItem("", "升级就绪", 6);
	}

	private void initInfo() {
		if (zhuangbei != null) {
			// The info item spans the full panel width and is placed at the panel's top-left
			// corner in updatePos.
			info = new ZhuangAndDaoInfoItem(zhuangbei, width, 2);
		}
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		if (info != null) {
			info.draw(g);
		}
		timeitem.draw(g);
		buttonUp.draw(g);
		buttonback.draw(g);
		buttonDown.draw(g);
	}

	public int process() {
		buttonUp.process();
		buttonback.process();
		buttonDown.process();
		if (timeitem != null) {
			timeitem.process();
		}
		return 0;
	}

	public void refresh() {
		if (info != null) {
			info.setClip(clipy, cliph);
			info.refresh();
		}
		buttonback.refresh();
		buttonUp.refresh();
		buttonDown.refresh();
		buttonback.setClip(clipy, cliph);
		buttonUp.setClip(clipy, cliph);
		buttonDown.setClip(clipy, cliph);
		timeitem.refresh();
		timeitem.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		if (info != null) {
			info.setClip(top, down);
		}
		buttonback.setClip(top, down);
		buttonUp.setClip(top, down);
		buttonDown.setClip(top, down);
		timeitem.setClip(clipy, cliph);
	}

	public void setLeft(int left) {
		super.left = left;
		updatePos();
	}

	private void updatePos() {
		if (info != null) {
			info.setLeft(left);
			info.setTop(top);
		}
		// Splits the spare width into four equal gaps around three buttons; e.g. width 200 and
		// button width 40 give (200-120)/4 = 20, so the buttons start at left+20, left+80 and
		// left+140.
		int dis = (width - buttonback.getWidth() * 3) / 4;
		// The button row sits 4 px above the panel's bottom edge.
		int btop = top + height - 4 - buttonback.getHeight();
		int bleft = left + dis;
		timeitem.setLeft(left);
		// The timer sits 1 px above the button row.
		timeitem.setTop(btop - timeitem.getHeight() - 1);
		buttonUp.setLeft(bleft);
		buttonUp.setTop(btop);
		bleft = bleft + buttonUp.getWidth() + dis;
		buttonDown.setLeft(bleft);
		buttonDown.setTop(btop);
		bleft = bleft + buttonUp.getWidth() + dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		super.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		if (info != null) {
			info.translate(x, y);
		}
		buttonback.translate(x, y);
		buttonUp.translate(x, y);
		buttonDown.translate(x, y);
		timeitem.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void clear() {
	}

	public void selectedChange(int newindex) {
		// Entry at newindex is read from the user's list; initInfo must run before updatePos so
		// the new info item gets positioned, and refresh then reapplies the clip.
		zhuangbei = null;
		info = null;
		zhuangbei = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis
				.elementAt(newindex);
		initInfo();
		updatePos();
		setButtonDeal();
		refresh();
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void userSelect(int selindex) {
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}

	private void setButtonDeal() {
		MyEvent eventBack = new MyEvent();
		buttonback.setDeal(this);
		eventBack.eventId = 0x36;
		buttonback.setEvent(eventBack);
		MyEvent eventUp = new MyEvent();
		buttonUp.setDeal(this);
		eventUp.eventId = 0x13;
		buttonUp.setEvent(eventUp);
		MyEvent eventDown = new MyEvent();
		buttonDown.setDeal(this);
		eventDown.eventId = 0x8e;
		buttonDown.setEvent(eventDown);
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 0x13:
		case 0x8e:
			// Attaches the current entry's id as an Integer; zhuangbei must be non-null when up or
			// down is pressed.
			event.info = new Integer(zhuangbei.id);
			deal.onEvent(event);
			break;
		case 0x36:
			// Back is handled here and not passed to the owner.
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			// Any other id is passed to the owner unchanged.
			deal.onEvent(event);
			break;
		}
	}
}
