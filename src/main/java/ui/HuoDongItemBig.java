/*
 * Shows the details of one HuoDong from User.instance.gameinfo.huoDongs, or a fixed no-activity
 * text when the index is negative. Besides back, a view button and a claim button appear and react
 * only when the entry's cancha and canling flags allow it. Their presses become fresh events that
 * carry the entry's id and go to the deal set through setDeal. The entry is looked up again by
 * index at draw, process and event time, so it follows the vector's current contents.
 */
package ui;

import data.HuoDong;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class HuoDongItemBig extends MyItem implements ListStateListener,EventDeal {
	TextArea info;
	int dataindex;
	MyButton buttonback;
	MyButton buttonChaKan;
	MyButton buttonlingqv;

	public HuoDongItemBig(int index,int showW,int showH) {
		dataindex=index;
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonChaKan=new MyButton("查看");
		buttonlingqv=new MyButton("领取");
		initInfo();
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		info.draw(g);
		buttonback.draw(g);
		// A negative index hides both action buttons, so only back can fire.
		if(dataindex>=0){
			HuoDong huo=(HuoDong)User.instance.gameinfo.huoDongs.elementAt(dataindex);
			if(huo.cancha){
				buttonChaKan.draw(g);
			}
			if(huo.canling){
				buttonlingqv.draw(g);
			}
		}
	}

	public int process() {
		buttonback.process();
		if(dataindex>=0){
			HuoDong huo=(HuoDong)User.instance.gameinfo.huoDongs.elementAt(dataindex);
			if(huo.cancha){
				buttonChaKan.process();
			}
			if(huo.canling){
				buttonlingqv.process();
			}
		}
		
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonback.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonChaKan.setClip(top, down);
		buttonlingqv.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		info.setLeft(left);
		info.setTop(top+10);
		int btop=top+getHeight()-10-buttonback.getHeight();
		// Three buttons in one row with four equal gaps, every slot sized by buttonback's width;
		// e.g. width 240 and button width 40 give dis 30, placing view at left+30, claim at
		// left+100 and back at left+170.
		int dis=(width-buttonback.getWidth()*3)/4;
		int bleft=left+dis;
		buttonChaKan.setLeft(bleft);
		buttonChaKan.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonlingqv.setLeft(bleft);
		buttonlingqv.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
	}
	public void setTop(int top) {
		this.top=top;
		updatePos();
	}


	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonChaKan.translate(x, y);
		buttonlingqv.translate(x, y);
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
	 * Called when the list selection moves; the text, positions and bindings are all rebuilt for
	 * the new index.
	 */
	public void selectedChange(int newindex) {
		dataindex=newindex;
		initInfo();
		updatePos();
		setButtonDeal();
		refresh();
		
	}
	private void initInfo(){
		info=null;
		// A negative index is the empty case, and no vector access is made for it.
		if(dataindex<0){
			info=new TextArea(null, "没有活动",getWidth());
		}else{
			HuoDong huo=(HuoDong)User.instance.gameinfo.huoDongs.elementAt(dataindex);
			info=new TextArea(null, huo.info,getWidth());
		}
		
		info.setTextColor(0xb1bbd4);
	}
	public String toString(){
		return " left="+left+" top="+top
		+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal){
		super.setDeal(deal);
		setButtonDeal();
	}
	private void setButtonDeal(){
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=213;
		buttonback.setEvent(event);
		
		MyEvent eventchakan=new MyEvent();
		buttonChaKan.setDeal(this);
		eventchakan.eventId=211;
		buttonChaKan.setEvent(eventchakan);
		buttonChaKan.setMsgcheck(106, 106);
		
		MyEvent event1=new MyEvent();
		buttonlingqv.setDeal(this);
		event1.eventId=212;
		buttonlingqv.setMsgcheck(108, -1);
		buttonlingqv.setEvent(event1);
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 213:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 212:
		case 211:
			// A new event is sent instead of the button's own, with the same id and the entry id
			// boxed as an Integer in info.
			MyEvent ev=new MyEvent();
			ev.eventId=event.eventId;
			HuoDong huo=(HuoDong)User.instance.gameinfo.huoDongs.elementAt(dataindex);
			ev.info=new Integer(huo.id);
			deal.onEvent(ev);
			break;
		}
	}
	public void userSelect(int selindex) {
	}
}
