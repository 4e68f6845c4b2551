/*
 * Shows one farm slot from farminfo.data[farmpos]: its output and occupant text, a harvest
 * countdown, a back button, and either an abandon button if the slot is the player's or an occupy
 * button if it is not. All three buttons report to this item. Back closes the top dialog, while
 * occupy and abandon attach the slot index and forward the event to deal. setLeft and setTop both
 * re-run updatePos, and clip changes are passed on to every child.
 */
package ui;

import data.ResData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class FarmInfoItem extends MyItem implements EventDeal{
	TextArea info;
	private int farmpos;
	MyButton buttonback;
	MyButton buttonZhanLing;
	MyButton buttonFangQi;
	TimeItem timeitem;
	
	/**
	 * pos indexes farminfo.data, and the countdown takes that slot's timecd and timestart.
	 */
	public FarmInfoItem(int pos,int showW, int showH){
		farmpos=pos;
		width=showW;
		height=showH;
		initTextInfo();
		buttonback=new MyButton("返回");
		buttonZhanLing = new MyButton("占领");
		buttonZhanLing.setMsgcheck(true);
		buttonFangQi = new MyButton("放弃");
		buttonFangQi.setMsgcheck(true);
		timeitem= new TimeItem("收获时间", "", User.instance.gameinfo.farminfo.data[farmpos].timecd, User.instance.gameinfo.farminfo.data[farmpos].timestart);
		setButtonDeal();
	}

	private void initTextInfo(){
		StringBuffer sb=new StringBuffer();
		ResData data=User.instance.gameinfo.farminfo.data[farmpos];
		sb.append("产量: ").append(data.shouru).append("\n");
		sb.append("占有: ").append(data.capturename).append("\n");
		// The text is 4 pixels narrower than the item and placed 2 pixels in, leaving a 2 pixel
		// margin on each side.
		info = new TextArea(null,sb.toString(),width-4);
		info.setTextColor(0xB1BBD4);
	}
	
	public void draw(Graphics g) {
		// draw Background
		g.setColor(0x303B39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545C5A);
		g.drawRect(left,top,width,height);

		// draw Content
		info.draw(g);
	
		buttonback.draw(g);
		
		// Abandon is shown only on the player's own slot and occupy only on the others; both sit
		// in the same spot.
		if(farmpos==User.instance.gameinfo.farminfo.playerindex){
			buttonFangQi.draw(g);
		}
		else{
		buttonZhanLing.draw(g);
		}
		// The countdown is drawn only when timecd is not 0, but process still updates it.
		if(User.instance.gameinfo.farminfo.data[farmpos].timecd!=0)
			timeitem.draw(g);
	}

	/**
	 * Makes the same choice as draw, so only the visible button reacts. Always returns 0.
	 */
	public int process() {
		if(farmpos==User.instance.gameinfo.farminfo.playerindex)
			buttonFangQi.process();
		else
			buttonZhanLing.process();
		buttonback.process();
		timeitem.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy,cliph);
		info.refresh();
		buttonback.refresh();
		buttonZhanLing.refresh();
		buttonFangQi.refresh();
		timeitem.refresh();
		buttonback.setClip(clipy,cliph);
		buttonZhanLing.setClip(clipy,cliph);		
		buttonFangQi.setClip(clipy,cliph);
		timeitem.setClip(clipy,cliph);
	}

	public void setClip(int clipy, int cliph) {
		this.cliph=cliph;
		this.clipy=clipy;
		info.setClip(clipy,cliph);
		buttonback.setClip(clipy,cliph);
		buttonZhanLing.setClip(clipy,cliph);
		buttonFangQi.setClip(clipy,cliph);
		timeitem.setClip(clipy,cliph);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		info.setLeft(left+2);
		info.setTop(top);
		
		// d splits the width into three equal gaps around two buttons; e.g. width=200 and button
		// width 50 give d=33, with the buttons at left+33 and left+116.
		int d=(width-2*buttonback.getWidth())/3;
		// Buttons sit 10 pixels above the bottom, and the countdown sits just above them.
		int btop=top+height-buttonback.getHeight()-10;
		int bleft=left+d;
		buttonZhanLing.setLeft(bleft);
		buttonZhanLing.setTop(btop);
		timeitem.setLeft(left+10);
		timeitem.setTop(btop-timeitem.getHeight());
		buttonFangQi.setLeft(bleft);
		buttonFangQi.setTop(btop);
		bleft=bleft+d+buttonback.getWidth();
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
		

	}

	public void setTop(int top) {
		this.top=top;
		updatePos();
	}

	/**
	 * Moves only the children; this item's own left and top stay unchanged.
	 */
	public void translate(int dx, int dy) {
		info.translate(dx,dy);
		buttonback.translate(dx, dy);
		buttonZhanLing.translate(dx,dy);
		buttonFangQi.translate(dx,dy);
		timeitem.translate(dx,dy);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	public void clear() {
	}

	public String toString() {		
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	/**
	 * The buttons are bound again so they keep reporting to this item rather than to deal.
	 */
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	private void setButtonDeal(){
		MyEvent ev=new MyEvent();
		buttonback.setDeal(this);
		ev.eventId = 77;
		buttonback.setEvent(ev);

		ev=new MyEvent();
		buttonZhanLing.setDeal(this);
		ev.eventId = 78;
		buttonZhanLing.setEvent(ev);
		
		ev=new MyEvent();
		buttonFangQi.setDeal(this);
		ev.eventId = 95;
		buttonFangQi.setEvent(ev);
		
		
		
	}
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 77:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 78:
		case 95:
			// The slot index is boxed into event.info so the receiver knows which farm to occupy
			// or abandon; events 78 and 95 share this path, and other ids are ignored.
			Integer inf = new Integer(farmpos);
			event.info = inf;
			deal.onEvent(event);
			break;
		default:
			break;
		}
	}
}
