/*
 * Shows the full text of one help entry, taken from column 1 of ProcessHelp.helpitems, with a back
 * button and a button that opens a mail dialog. As a ListStateListener it rebuilds its text when
 * the selected entry changes. Both buttons route their events to this object, and any id other
 * than its own two is ignored.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

public class HelpItemBig extends MyItem implements ListStateListener,EventDeal {
	TextArea info;
	int dataindex;
	MyButton buttonback;
	MyButton buttonTiWen;

	public HelpItemBig(int index,int showW,int showH) {
		dataindex=index;
		// index must be a valid row of ProcessHelp.helpitems, or the array access throws.
		info=new TextArea(null, ProcessHelp.helpitems[dataindex][1],showW);
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonTiWen=new MyButton("客服");
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		info.draw(g);
		buttonback.draw(g);
		buttonTiWen.draw(g);
	}

	public int process() {
		buttonback.process();
		buttonTiWen.process();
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
		buttonTiWen.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		info.setLeft(left);
		info.setTop(top+10);
		int btop=top+getHeight()-10-buttonback.getHeight();
		// Two buttons with three equal gaps: the mail button at left+dis and back one button width
		// plus dis further right; e.g. width 180 and button width 40 give dis 33, so the buttons
		// sit at left+33 and left+106.
		int dis=(width-buttonback.getWidth()*2)/3;
		int bleft=left+dis;
		buttonTiWen.setLeft(bleft);
		buttonTiWen.setTop(btop);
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
		buttonTiWen.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);

	}

	public void clear() {
	}

	public void selectedChange(int newindex) {
		dataindex=newindex;
		info=null;
		// The new TextArea replaces the old one, so updatePos runs again to place it before
		// refresh uses it.
		info=new TextArea(null, ProcessHelp.helpitems[dataindex][1],getWidth());
		info.setTextColor(0xb1bbd4);
		updatePos();
		setButtonDeal();
		refresh();
		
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
		event.eventId=144;
		buttonback.setEvent(event);
		MyEvent event1=new MyEvent();
		buttonTiWen.setDeal(this);
		event1.eventId=164;
		buttonTiWen.setEvent(event1);
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 144:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 164:
			// The help dialog is removed first, and the mail dialog then opens in its place.
			WG.instance.myCanvas.RemoveLastDialog();
			UiStatics.showWriteMailDialog("0","请输入您的问题发给客服人员",1);
			break;
		}
	}
	public void userSelect(int selindex) {
	}
}
