/*
 * Shows a detail panel for entry guangpos of User.instance.gameinfo.kuanginfo.data: a two-line
 * text block, a back button, one of two action buttons, and a TimeItem built from that entry's
 * timecd and timestart. On every draw and process call, whether guangpos equals
 * kuanginfo.playerindex decides which of buttonFangQi and buttonZhanLing is shown and active; both
 * sit at the same spot. Button clicks come back to onEvent, which either closes the top dialog or
 * forwards to this item's deal with guangpos attached.
 */
package ui;

import data.ResData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class KuangInfoItem extends MyItem implements EventDeal {
	TextArea info;
	private int guangpos;
	MyButton buttonback;
	MyButton buttonZhanLing;
	MyButton buttonFangQi;
	TimeItem timeitem;

	public KuangInfoItem(int guangpos, int showW, int showH) {
		super();
		this.guangpos = guangpos;
		width = showW;
		height = showH;
		initTextInfo();
		buttonback = new MyButton("返回");
		buttonZhanLing = new MyButton("占领");
		buttonZhanLing.setMsgcheck(true);
		buttonFangQi = new MyButton("放弃");
		buttonFangQi.setMsgcheck(true);
		
		timeitem=new TimeItem("收获时间", "",User.instance.gameinfo.kuanginfo.data[guangpos].timecd,User.instance.gameinfo.kuanginfo.data[guangpos].timestart);
		
		setButtonDeal();
	}
	/**
	 * The text is built once from the entry's shouru and capturename, so later data changes do not
	 * appear until a new item is created. Wrapping at width-4 with info placed at left+2 leaves a
	 * 2-pixel margin on each side.
	 */
	private void initTextInfo(){
		StringBuffer buffer=new StringBuffer();
		ResData kuangData=User.instance.gameinfo.kuanginfo.data[guangpos];
		buffer.append("产量: ").append(kuangData.shouru).append("\n");
		buffer.append("占有: ").append(kuangData.capturename).append("\n");
		
		info = new TextArea(null, buffer.toString(),width-4);
		info.setTextColor(11647956);
	}

	public void draw(Graphics g) {
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		info.draw(g);
		
		buttonback.draw(g);
		// Only the button that matches the owner test is drawn. process uses the same test, so the
		// hidden button never reacts.
		if(guangpos==User.instance.gameinfo.kuanginfo.playerindex)
			buttonFangQi.draw(g);
		else
			buttonZhanLing.draw(g);
		// A zero timecd hides the timer, though process still advances it.
		if(User.instance.gameinfo.kuanginfo.data[guangpos].timecd!=0)
		timeitem.draw(g);
	}

	public int process() {
		if(guangpos==User.instance.gameinfo.kuanginfo.playerindex)
			buttonFangQi.process();
		else
		    buttonZhanLing.process();

		buttonback.process();
		timeitem.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonZhanLing.refresh();
		buttonFangQi.refresh();
		timeitem.refresh();
		buttonback.setClip(clipy, cliph);
		buttonZhanLing.setClip(clipy, cliph);
		buttonFangQi.setClip(clipy, cliph);
		timeitem.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonZhanLing.setClip(top, down);
		buttonFangQi.setClip(clipy, cliph);
		timeitem.setClip(clipy, cliph);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		info.setLeft(left+2);
		info.setTop(top);
		
		// Width 180 with 40-wide buttons gives dis 33. The action button goes to left+33 and the
		// back button to left+33+33+40 = left+106.
		int dis = (width - buttonback.getWidth() * 2) / 3;
		int bleft=left + dis;
		int btop=top + height - buttonback.getHeight() - 10;
		buttonZhanLing.setLeft(bleft);
		buttonZhanLing.setTop(btop);
		timeitem.setLeft(left+10);
		// The timer sits directly above the buttons, inset 10 pixels from the left edge.
		timeitem.setTop(btop-timeitem.getHeight());
		buttonFangQi.setLeft(bleft);
		buttonFangQi.setTop(btop);
		
		bleft=bleft+dis+buttonback.getWidth();
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonZhanLing.translate(x, y);
		buttonFangQi.translate(x, y);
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

	

	
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	//设置按钮的事件处理
	private void setButtonDeal() {
		MyEvent backEvent = new MyEvent();
		buttonback.setDeal(this);
		backEvent.eventId = 96;
		buttonback.setEvent(backEvent);
		
		MyEvent zhanlingEvent = new MyEvent();
		buttonZhanLing.setDeal(this);
		zhanlingEvent.eventId = 97;
		buttonZhanLing.setEvent(zhanlingEvent);
		
		MyEvent fangqiEvent = new MyEvent();
		buttonFangQi.setDeal(this);
		fangqiEvent.eventId = 98;
		buttonFangQi.setEvent(fangqiEvent);


	}

	/**
	 * 按钮的事件集中处理
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 96:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		// Both action events carry guangpos as an Integer. Ids other than 96 to 98 are dropped.
		case 97:
		case 98:
			Integer info=new Integer(guangpos);
			event.info=info;
			deal.onEvent(event);
			break;
		default:
			
			break;
		}
	}
	
}
