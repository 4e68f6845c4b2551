/*
 * Shows one mail in full inside a fixed-size box: a header TextArea with sender and title, a body
 * TextArea, and a back button plus at most one action button chosen by the mail's mailtype. As a
 * ListStateListener it follows a mail list, and selectedChange loads the chosen mail from
 * User.instance.gameinfo.mails and rebuilds text, positions and button wiring. Every button
 * reports to this item's onEvent, which handles some ids itself and forwards the rest to the
 * handler set through setDeal. Child positions are computed only in updatePos, so setLeft or
 * setTop must run before draw can place the children correctly.
 */
package ui;

import data.MailData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class MailItemBig extends MyItem implements ListStateListener, EventDeal{
	TextArea info;
	TextArea title;
	/**
	 * Null means no mail: updateTitleInfo shows placeholder text, and draw and process then skip
	 * both action buttons.
	 */
	MailData data;
	
	MyButton buttonback;
	MyButton buttonHuiFu;
	MyButton buttonZhanBao;
	
	public MailItemBig(MailData data,int showW,int showH)
	{

		this.data = data;
		width = showW;
		height = showH;
		
		updateTitleInfo();
		
		buttonback = new MyButton("返回");
		buttonHuiFu=new MyButton("回复");
		buttonZhanBao=new MyButton("战报");
		buttonZhanBao.setMsgcheck(true);
		
		setButtonDeal();
	}
	/**
	 * Rebuilds both text areas from data, wrapped to the item width; the header holds two labelled
	 * lines, the sender name and then the mail title.
	 */
	private void updateTitleInfo() 
	{
		if (data != null) 
		{
			info = new TextArea(null, data.info, width);	
			info.setTextColor(0xb1bbd4);
			
			StringBuffer buf = new StringBuffer();
	        buf.append("发信人:");
	        buf.append(data.senderName);
	        buf.append("\n");
	        
	        buf.append("标题:");
	        buf.append(data.title);
	        
	        title = null;
	        title = new TextArea(null, buf.toString(), width);	
			title.setTextColor(0xb1bbd4);
		}
		else
		{
			title = new TextArea(null, " ", width);
			title.setTextColor(0xb1bbd4);
			info = new TextArea(null, "  没有邮件", width);
			info.setTextColor(0xb1bbd4);
		}
	}
	public void draw(Graphics g) {
		
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		
		title.draw(g);
		info.draw(g);
		if (this.data != null) 
		{
			// Mail types 1 and 3 show buttonZhanBao, type 2 shows buttonHuiFu, and any other type
			// shows only the back button; process uses the same switch, so the two must change
			// together or a hidden button would still take input.
			switch (this.data.mailtype) 
			{
			case 1:
			case 3:
				buttonZhanBao.draw(g);
				break;
			case 2:
				buttonHuiFu.draw(g);
				break;
			default:
				break;
			}
		}
		buttonback.draw(g);
	}

	public int process() {
		if (this.data != null) 
		{
			switch (this.data.mailtype) 
			{
			case 1:
			case 3:
				buttonZhanBao.process();
				break;
			case 2:
				this.buttonHuiFu.process();
				break;
			default:
				break;
			}
		}
		buttonback.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		title.setClip(clipy, cliph);
		title.refresh();
		buttonback.refresh();
		buttonHuiFu.refresh();
		buttonZhanBao.refresh();
		
		buttonback.setClip(clipy, cliph);
		buttonHuiFu.setClip(clipy, cliph);
		buttonZhanBao.setClip(clipy, cliph);
		
	}

	public void setClip(int top, int down) 
	{
		this.cliph = down;
		this.clipy = top;
		info.setClip(top, down);
		title.setClip(top, down);
		buttonback.setClip(top, down);
		buttonHuiFu.setClip(top, down);
		buttonZhanBao.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;

		updatePos();
	}

	private void updatePos() 
	{
		title.setLeft(left);
		info.setLeft(left);

		title.setTop(top);
		info.setTop(top+title.getHeight());
		
		// dis splits the spare width into three equal gaps around two buttons; with width 240 and
		// a button width of 60, dis is 40, so the left slot starts at left+40.
		int dis = (width - buttonback.getWidth() * 2) / 3;
		// Buttons sit 10 pixels above the item's bottom edge.
		int btop = top + getHeight() - 10 - buttonback.getHeight();
		
		buttonback.setLeft(left + getWidth() - dis - buttonback.getWidth());
		buttonback.setTop(btop);
		// reply and battle-report buttons share the left slot; only one is shown per mail type
		int nextbtnleft=left +dis;
		buttonHuiFu.setLeft(nextbtnleft);
		buttonHuiFu.setTop(btop);
		buttonZhanBao.setLeft(nextbtnleft);
		buttonZhanBao.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;

		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		title.translate(x, y);
		buttonback.translate(x, y);
		buttonHuiFu.translate(x, y);
		buttonZhanBao.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {
		
	}

	public void selectedChange(int newindex) 
	{
		this.data = null;
		this.info = null;
		// elementAt throws if newindex is outside the mail list; clearing isnewmsg marks the mail
		// read, which MailItemSmall shows by drawing its title white instead of green.
		this.data = (MailData) User.instance.gameinfo.mails.elementAt(newindex);
		this.data.isnewmsg = false;
		
		updateTitleInfo();
		
		updatePos();
		
		setButtonDeal();
		
		refresh();
	}
	public void userSelect(int selindex) 
	{
		
	}
	public String toString() {
		return " left=" + left + 
				" top=" + top + 
				" width=" + width + 
				" height=" + height;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		
		setButtonDeal();
	}
	/**
	 * Each button gets its own MyEvent and reports to this item rather than to the outer handler,
	 * so the outer handler only sees what onEvent forwards.
	 */
	private void setButtonDeal() {
        MyEvent event;
        
        event = new MyEvent();
        buttonback.setDeal(this);
        event.eventId = 74;
        buttonback.setEvent(event);
        
        event = new MyEvent();
        buttonZhanBao.setDeal(this);
        event.eventId = 75;
        buttonZhanBao.setEvent(event);
        
        event = new MyEvent();
        buttonHuiFu.setDeal(this);
        event.eventId = 76;
        buttonHuiFu.setEvent(event);
        
    }
	public void onEvent(MyEvent event) 
	{
		switch(event.eventId)
		{
		case 76:
			// Opens the write-mail dialog with the sender's id, converted to a string, as its
			// first argument.
			UiStatics.showWriteMailDialog(data.senderid+"", " ", 0);
			break;
		case 74:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 75:
			// Attaches the mail's zhanbaoid, boxed as a Long, before passing the event on.
			event.info = new Long(this.data.zhanbaoid);
			this.deal.onEvent(event);
			break;
		default:
			this.deal.onEvent(event);
			break;
		}
	}

}
