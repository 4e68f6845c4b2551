/*
 * A detail panel for one subordinate in User.instance.gameinfo.shucheninfos.shuchens, chosen by
 * shuchenindex. As a ListStateListener, it switches to whatever entry a list highlights. It draws
 * the name and level, official rank, total tax paid and region text, one per font line, directly
 * with WGUntill. A negative index means no subordinate: then only the back button is drawn and
 * processed. Back (123) closes the top dialog. Give-up (124) has the subordinate's player id
 * attached and is passed to the deal.
 */
package ui;

import data.ChuZhenDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class ShuChenItemBig extends MyItem implements  ListStateListener,EventDeal {

	int shuchenindex;
	public ShuChenItemBig(int shuchenindex, int showW,int showH) {
		this.shuchenindex = shuchenindex;
		width = showW;
		height=showH;

		buttonback = new MyButton("返回");
		buttonGiveUp = new MyButton("放弃");
		buttonGiveUp.setMsgcheck(true);
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);

		g.drawRect(left, top, width, height);
		// Text is offset by tx and ty here, while the buttons are shifted through their own
		// translate.
		int x=left-tx;
		int y=top-ty+5;
		int fh=WGUntill.font.getHeight();
		if(shuchenindex>=0){
			ChuZhenDataOne data=User.instance.gameinfo.shucheninfos.shuchens[shuchenindex];
			StringBuffer sb=new StringBuffer();
			sb.append(data.name);
			sb.append(" LV");
			sb.append(data.level);
			WGUntill.drawString(g, sb.toString(), x, y, 0xffffff);
			y+=fh;
			
			sb=new StringBuffer();
			sb.append("官职：");
			sb.append(data.guanzhi);
			WGUntill.drawString(g, sb.toString(), x, y, 0xffffff);
			y+=fh;
			sb=new StringBuffer();
			sb.append("累计交税：");
			sb.append(data.goldget);
			sb.append("银币");
			WGUntill.drawString(g, sb.toString(), x, y, 0xffffff);
			y+=fh;
			
			sb=new StringBuffer();
			sb.append(data.diqvinfo);
			WGUntill.drawString(g, sb.toString(), x, y, 0xffffff);
			buttonGiveUp.draw(g);
		}
		buttonback.draw(g);
	}



	/**
	 * The give-up button gets input only when a subordinate is selected. This keeps shuchenindex
	 * valid when event 124 is handled.
	 */
	public int process() {
		buttonback.process();
		if(shuchenindex>=0){
			buttonGiveUp.process();
		}
		return 0;
	}

	public void refresh() {
		buttonback.refresh();
		buttonGiveUp.refresh();
		buttonback.setClip(clipy, cliph);
		buttonGiveUp.setClip(clipy, cliph);
	}

	public void setClip(int y, int h) {
		cliph = h;
		clipy = y;
		buttonback.setClip(y, h);
		buttonGiveUp.setClip(y, h);
	}

	public void setLeft(int x) {
		left = x;
		updatePos();
	}
	private void updatePos(){
		// Uses three gaps for two buttons. Give-up sits one gap from the left edge; back sits one
		// gap from the right edge. For example, with width 200 and a button width of 60: dis=26,
		// give-up is at left+26 and back at left+114. The row is 10 px above the bottom.
		int dis=(width- buttonback.getWidth()*2)/3;
		int btop=top+this.getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonGiveUp.setLeft(left+dis);
		buttonGiveUp.setTop(btop);
	}
	public void setTop(int y) {
		top = y;
		updatePos();

	}

	public void translate(int tx, int ty) {

		buttonback.translate(tx, ty);
		buttonGiveUp.translate(tx, ty);
	}

	public String getID() {
		
		return null;
	}

	public void setSelected(boolean is) {

		super.setSelected(is);
		
		
	}

	public void clear() {
		
	}

	/**
	 * After the index changes, the layout is redone, the button events are rebuilt and the item is
	 * refreshed, so the next draw shows the new subordinate.
	 */
	public void selectedChange(int index) {
		shuchenindex=index;
		updatePos();
		setButtonDeal();
		this.refresh();
		

	}

	public void userSelect(int index) {
		

	}
	
	public String toString() {
		return " left=" + left + " top=" + top + " width="
				+ width + " height=" + height ;
	}

	/**
	 * The button events are bound again so the buttons keep sending their events to this item.
	 */
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	MyButton buttonback,buttonGiveUp;
	private void setButtonDeal() {

		MyEvent myEvent;

		myEvent = new MyEvent();
		buttonback.setDeal(this);
		myEvent.eventId = 123;
		buttonback.setEvent(myEvent);

		myEvent = new MyEvent();
		buttonGiveUp.setDeal(this);
		myEvent.eventId = 124;
		buttonGiveUp.setEvent(myEvent);



	}

	
	public void onEvent(MyEvent event) {

		switch (event.eventId) {
		case 123:
		{
			WG.instance.myCanvas.RemoveLastDialog();
		}
		break;
		case 124:
			// Boxes the selected subordinate's playerid as a Long into event.info before passing
			// it up.
			event.info=new Long(User.instance.gameinfo.shucheninfos.shuchens[shuchenindex].playerid);
			deal.onEvent(event);
		break;
		default:
			deal.onEvent(event);
		}
	}

	
}
