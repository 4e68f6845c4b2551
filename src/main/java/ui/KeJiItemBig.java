/*
 * Shows a detail panel for the entry at kejiindex of User.instance.gameinfo.kejis. draw renders
 * the entry's name with its level, its required amount and its time from those arrays, then a
 * wrapped TextArea, two buttons and a TimeItem. Position changes go through setLeft and setTop
 * into updatePos, which lays out every child relative to left, top, width and height. Both buttons
 * send their clicks back to onEvent here, which either closes the top dialog or forwards to this
 * item's deal with the index attached. As a ListStateListener, the panel can be pointed at another
 * index through selectedChange.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class KeJiItemBig extends MyItem implements ListStateListener, EventDeal {
	int kejiindex;// 科技索引
	TextArea info;
	MyButton buttonback;
	MyButton buttonUp;
	TimeItem timeitem;

	/**
	 * The description is wrapped to showW. Children have no position until setLeft or setTop runs
	 * updatePos.
	 */
	public KeJiItemBig(int index, int showW, int showH) {
		super();
		kejiindex = index;
		info = new TextArea(null, User.instance.gameinfo.kejis.infos[kejiindex],
				showW);
		width = showW;
		height = showH;
		buttonback = new MyButton("返回");
		TimeCheck ch = new TimeCheck();
		ch.addCheckIndex(2);
		buttonUp = new MyButton("升级");
		buttonUp.setMsgcheck(65, 65);
		buttonUp.setEffectCheck(ch);
		timeitem=new TimeItem("", "升级就绪",2);
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		int x = left - tx;
		int y = top - ty+5;
		int fh = WGUntill.font.getHeight();
		StringBuffer nameText = new StringBuffer();
		nameText.append(User.instance.gameinfo.kejis.names[kejiindex]);
		nameText.append(" LV");
		nameText.append(User.instance.gameinfo.kejis.levels[kejiindex]);
		WGUntill.drawString(g, nameText.toString(), x, y, 16777215);
		y += fh;
		StringBuffer upNeedText = new StringBuffer();
		upNeedText.append("升级需要");
		upNeedText.append(User.instance.gameinfo.kejis.upNeedJunGong[kejiindex]);
		upNeedText.append("军功");
		WGUntill.drawString(g, upNeedText.toString(), x, y, 16777215);
		y += fh;
		StringBuffer timeText = new StringBuffer();
		timeText.append("需要");
		// The stored value is divided by 60 with integer division, so the result is truncated: 150
		// shows as 2.
		timeText.append(User.instance.gameinfo.kejis.upNeedTime[kejiindex] / 60);
		timeText.append("分钟");
		WGUntill.drawString(g, timeText.toString(), x, y, 16777215);
		info.draw(g);
		buttonUp.draw(g);
		buttonback.draw(g);
		timeitem.draw(g);
	}

	public int process() {
		buttonback.process();
		buttonUp.process();
		timeitem.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonUp.refresh();
		buttonback.setClip(clipy, cliph);
		buttonUp.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonUp.setClip(top, down);
		timeitem.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		info.setLeft(left);
		// Places the description below the three text lines, which are drawn from top+5 at one
		// font height each, plus 5 pixels.
		info.setTop(top+WGUntill.fh*3+5);
		// Splits the spare width into three equal gaps, sized from buttonback. Width 200 with
		// 50-wide buttons gives dis 33, so buttonUp starts at left+33 and buttonback at
		// left+200-33-50 = left+117. Both sit 10 pixels above the bottom edge.
		int dis = (width - buttonback.getWidth() * 2) / 3;
		int btop = top + getHeight() -10 - buttonback.getHeight();
		buttonback.setLeft(left + getWidth() - dis - buttonback.getWidth());
		buttonback.setTop(btop);
		buttonUp.setLeft(left + dis);
		buttonUp.setTop(btop);
		// Centres the TimeItem horizontally and stacks it 5 pixels above the buttons.
		timeitem.setLeft(left+(width-timeitem.getWidth())/2);
		timeitem.setTop(btop-timeitem.getHeight()-5);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonUp.translate(x, y);
		timeitem.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {

	}

	/**
	 * The TextArea is rebuilt because its text is fixed when it is built. updatePos then places
	 * the new one, and refresh reapplies the stored clip; without these it would keep its default
	 * position and no clip.
	 */
	public void selectedChange(int newindex) {
		kejiindex = newindex;
		info = null;
		info = new TextArea(null,
				User.instance.gameinfo.kejis.infos[kejiindex], getWidth());
		info.setTextColor(11647956);
		updatePos();
		setButtonDeal();
		refresh();
		
	}

	public void userSelect(int selindex) {

	}
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	/**
	 * Stores the outer handler that onEvent forwards to, and re-creates both button events.
	 */
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	//设置按钮的事件处理
	private void setButtonDeal() {
		MyEvent backEvent = new MyEvent();
		buttonback.setDeal(this);
		backEvent.eventId = 119;
		buttonback.setEvent(backEvent);
		
		MyEvent upEvent = new MyEvent();
		buttonUp.setDeal(this);
		upEvent.eventId = 120;
		buttonUp.setEvent(upEvent);

	}

	/**
	 * 按钮的事件集中处理
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 119:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 120:
			// Attaches the current index as an Integer so the outer handler knows which entry was
			// chosen.
			event.info=new Integer(kejiindex);
			deal.onEvent(event);
			break;
		// Any other id is passed on unchanged to the outer handler.
		default:
			deal.onEvent(event);
			break;
		}
	}
	
}
