/*
 * Builds a bordered form panel with three labelled input boxes, a notice text and two buttons, and
 * turns a press of the send button into an event for the owner's handler. Both buttons report to
 * this item's onEvent with ids 120 and 121. onEvent then either closes the top dialog, or checks
 * the inputs, packs them into an Object array on the event, closes the dialog and forwards the
 * event to the deal given through setDeal. setLeft and setTop both rerun updatePos, which lays out
 * every child from left, top, width and height. draw, process, setClip and translate pass straight
 * through to the child widgets.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class WriteMailItem extends MyItem implements EventDeal
{
	TextArea					info;
	TextArea					title;
	TextArea					receiver;
	MyInputBox					inputReceived;
	MyInputBox					inputTitle;
	MyInputBox					inputInfo;
	MyButton					buttonback;
	MyButton					buttonSend;
	TextArea					notiinfo;
	private int					type;							// 0 player, 1 customer service, 2 group send

	public final static int	t_Player			= 0;
	public final static int	t_KeFu			= 1;
	public final static int	t_JunQun			= 2;
	/**
	 * Set only for t_JunQun; onEvent sends it as the first field in place of the receiver box
	 * text.
	 */
	private String				qunid;
	
	public WriteMailItem ( int showW, int showH, String userid, String noti, int type )
	{
		width = showW;
		height = showH;
		this.type = type;
		buttonback = new MyButton("\u8fd4\u56de");
		buttonSend = new MyButton("\u53d1\u9001");
		
		// Only the receiver box's default text depends on type. For t_KeFu and t_JunQun that text
		// is never sent, because onEvent substitutes "0" or qunid, but the box must still be
		// non-empty to pass the check.
		switch ( this.type )
		{
		case t_Player:
			inputReceived = new MyInputBox(MyInputBox.IMNum,"\u8bf7\u8f93\u5165\u6536\u4ef6\u4ebaID"
										,userid,10);
			break;
		case t_KeFu:
			inputReceived = new MyInputBox(MyInputBox.IMNum,"\u8bf7\u8f93\u5165\u6536\u4ef6\u4ebaID"
										,"\u6e38\u620f\u5ba2\u670d",10);
			break;
		case t_JunQun:
			qunid = userid;
			inputReceived = new MyInputBox(MyInputBox.IMNum,"\u8bf7\u8f93\u5165\u6536\u4ef6\u4ebaID"
										,"\u7fa4\u53d1",10);
			break;
		}

		inputTitle = new MyInputBox(MyInputBox.IMText,"\u8bf7\u8f93\u5165\u6807\u9898"
									,"\u65e0",10);
		inputInfo = new MyInputBox(MyInputBox.IMText,"\u8bf7\u8f93\u5165\u5185\u5bb9"
									,"\u60a8\u597d",128);
		info = new TextArea(null,"\u5185\u5bb9:",WGUntill.wordw*4);
		info.setTextColor(0xAAAAAA);

		title = new TextArea(null,"\u6807\u9898:",WGUntill.wordw*4);
		receiver = new TextArea(null,"\u6536\u4ef6\u4eba:",WGUntill.wordw*4);

		title.setTextColor(0xAAAAAA);
		receiver.setTextColor(0xAAAAAA);

		// This comes after width is assigned because the notice's wrap width is taken from
		// getWidth().
		notiinfo = new TextArea(null,noti,getWidth()-10);
		notiinfo.setTextColor(0xAAAAAA);

		// Each button is wired back to this item here, and again from setDeal.
		setButtonDeal();
	}

	public void draw(Graphics g)
	{
		g.setColor(0x303B39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545C5A);
		g.drawRect(left,top,width,height);
		title.draw(g);
		receiver.draw(g);
		info.draw(g);
		inputInfo.draw(g);
		inputReceived.draw(g);
		inputTitle.draw(g);
		notiinfo.draw(g);
		buttonSend.draw(g);
		buttonback.draw(g);
	}

	public int process()
	{
		title.process();
		receiver.process();
		info.process();
		inputInfo.process();
		inputReceived.process();
		inputTitle.process();
		notiinfo.process();
		buttonSend.process();
		buttonback.process();
		return 0;
	}

	public void refresh()
	{
		info.setClip(clipy, cliph);
		info.refresh();
		title.setClip(clipy, cliph);
		title.refresh();
		
		buttonback.refresh();
		buttonSend.refresh();
		buttonback.setClip(clipy, cliph);
		buttonSend.setClip(clipy, cliph);
	}

	public void setClip(int top,int down)
	{
		// The clip is stored so that refresh can reapply it to the labels and buttons later.
		cliph = down;
		clipy = top;
		info.setClip(top, down);
		title.setClip(top, down);
	
		buttonback.setClip(top, down);
		buttonSend.setClip(top, down);
		inputInfo.setClip(top, down);
		inputReceived.setClip(top, down);
		inputTitle.setClip(top, down);
		notiinfo.setClip(top, down);
		receiver.setClip(top, down);
	}

	public void setLeft(int left)
	{
		this.left = left;
		updatePos();
	}

	private void updatePos()
	{
		// Rows start 2 px inside the border, and each row is placed 2 px below the label above it.
		int bl = left+2;

		int bt = top+2;
		
		receiver.setLeft(bl);
		receiver.setTop(bt);
		
		// The input box starts right after its label and stops 10 px short of the panel's right
		// side. For example, with width 200 and a 48 px label, the box is 142 wide, running from
		// left+50 to left+192.
		inputReceived.setLeft(receiver.getWidth()+bl);
		inputReceived.setTop(bt);
		inputReceived.setWidth(getWidth()-10-receiver.getWidth());
		inputReceived.setHeight(WGUntill.fh);
		
		bt += receiver.getHeight()+2;
		
		title.setLeft(bl);
		title.setTop(bt);
		
		inputTitle.setLeft(title.getWidth()+bl);
		inputTitle.setTop(bt);
		inputTitle.setWidth(getWidth()-10-title.getWidth());
		inputTitle.setHeight(WGUntill.fh);
		

		bt += title.getHeight()+2;
		info.setLeft(bl);
		info.setTop(bt);
		
		inputInfo.setLeft(info.getWidth()+bl);

		inputInfo.setTop(bt);
		
		inputInfo.setWidth(getWidth()-10-info.getWidth());
		inputInfo.setHeight(WGUntill.fh);
		

		notiinfo.setLeft(left+5);
		// The notice sits 5 px below the content row.
		notiinfo.setTop(inputInfo.getHeight()+bt+5);

		// buttons share the bottom row with equal gaps
		int dis = (width - buttonback.getWidth()*2)/3;
		// With width 200 and 60 px buttons, dis = (200-120)/3 = 26. Send goes at left+26 and back
		// at left+114, both 10 px above the bottom edge.
		int btop = top + getHeight() - 10 - buttonback.getHeight();

		buttonback.setLeft(left + getWidth() -dis - buttonback.getWidth());
		buttonback.setTop(btop);

		buttonSend.setLeft(left + dis);
		buttonSend.setTop(btop);
	}

	public void setTop(int top)
	{		this.top = top;
			updatePos();
	}

	public void translate(int x, int y)
	{
		info.translate(x, y);
		title.translate(x, y);

		buttonback.translate(x, y);
		buttonSend.translate(x, y);
		inputInfo.translate(x, y);
		inputReceived.translate(x, y);
		inputTitle.translate(x, y);
		notiinfo.translate(x, y);
		receiver.translate(x, y);
	}

	public void clear(){};

	public String toString()
	{
		return " left=" + left + " top=" + top + " width=" + width
				+ " height=" + height;
	}

	public String getID()
	{
		return null;
	}

	public void setSelected(boolean select)
	{
		super.setSelected(select);
	}

	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);
		setButtonDeal();
	}
	/**
	 * Each button gets its own MyEvent, so the two ids never share one object; setting this item
	 * as the deal routes both clicks into onEvent.
	 */
	private void setButtonDeal()
	{
		MyEvent e;

		{
			e = new MyEvent();

			buttonback.setDeal(this);
			e.eventId = 120;
			buttonback.setEvent(e);
		}
		
		{
			e = new MyEvent();
			buttonSend.setDeal(this);
			e.eventId = 121;
			buttonSend.setEvent(e);
		}
	}

	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 120:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 121:
			// If any box is empty, an error box is shown and the form stays open.
			if(inputInfo.getText().length() == 0 || inputReceived.getText().length() == 0
					||inputTitle.getText().length() == 0)
			{
				WG.instance.myCanvas.showMsgBox("\u9519\u8bef", "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a", false, null);
				break;
			}
			
			// The layout of the array is: [0] receiver id, [1] title, [2] body, [3] type boxed as
			// Integer.
			Object[] strs = new Object[4];
			// A type outside 0 to 2 leaves strs[0] null.
			switch ( type )
			{
			case 0://t_Player
				strs[0] = inputReceived.getText();
				break;
			case 1://t_KeFu
				strs[0] = "0";
				break;
			case 2://t_JunQun
				strs[0] = qunid;
				break;
			}
			strs[1] = inputTitle.getText();
			strs[2] = inputInfo.getText();
			strs[3] = new Integer(type);
			
			event.info = strs;
			// The form is closed before the outer deal receives the packed event.
			WG.instance.myCanvas.RemoveLastDialog();
			deal.onEvent(event);
			
			break;
			
		default:
			// Ids other than 120 and 121 are passed through unchanged to the outer deal.
			deal.onEvent(event);
		break;
		}
	}

	public void userSelect(int selindex)
	{
		
	}
}
