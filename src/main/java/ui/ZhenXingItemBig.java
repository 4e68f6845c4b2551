/*
 * Dialog panel for choosing a formation: it shows the formation's description, a BuZhenItem for
 * its placement in the lower half, and confirm and cancel buttons in a column on the right.
 * Confirm sends the formation id and its placement up to the outer handler and closes the dialog;
 * cancel only closes it. selectedChange rebuilds the text and placement for another formation in
 * the list.
 */
package ui;

import data.User;
import data.ZhenXingInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

public class ZhenXingItemBig extends MyItem implements EventDeal,ListStateListener
{
	/**
	 * The panel keeps its own ZhenXingInfo instance, filled through clone, and the placement item
	 * is built from it.
	 */
	ZhenXingInfo zhenXing=new ZhenXingInfo();
	TextArea info;
	MyButton buttonback,buttonChange;
	BuZhenItem buzhen;
	
	public ZhenXingItemBig(ZhenXingInfo zhenX,int showW,int showH)
	{		
		zhenXing.clone(zhenX);
		StringBuffer buffer = new StringBuffer();
		buffer.append(zhenXing.info);
		buffer.append(",提升阵形等级可增加阵位");
		buttonback=new MyButton("取消");
		buttonChange=new MyButton("确认");
		// The text width leaves room for the button column: the panel width minus the button width
		// and 8 pixels.
		info = new TextArea(null,buffer.toString(),showW-8-buttonback.getWidth());
		info.setTextColor(16777215);
		width=showW;
		height=showH;
		buzhen= new BuZhenItem(zhenXing, getWidth()-4, getHeight()/2);
		setButtonDeal();
	}
	public void draw(Graphics g)
	{
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top,width,height);
		info.draw(g);
		buzhen.draw(g);
		buttonChange.draw(g);
		buttonback.draw(g);
	}
	
	public int process()
	{
		buttonChange.process();
		buttonback.process();
		buzhen.process();
		return 0;
	}
	
	public void refresh()
	{
		info.setClip(clipy,cliph);
		info.refresh();
		buttonback.refresh();
		buttonChange.refresh();
		buzhen.refresh();
		buttonback.setClip(clipy,cliph);
		buttonChange.setClip(clipy, cliph);
		buzhen.setClip(clipy, cliph);
	}
	
	public void setClip(int top,int down)
	{
		cliph=down;
		clipy=top;
		info.setClip(top,down);
		buttonback.setClip(top,down);
		buttonChange.setClip(top, down);
		buzhen.setClip(top, down);
	}
	
	public void setLeft(int left)
	{
		this.left=left;
		updatePos();
	}
	
	private void updatePos()
	{
		info.setLeft(left);
		info.setTop(top);
		buzhen.setLeft(left+2);
		// The placement item sits 4 pixels above the bottom; the buttons share the space above it.
		buzhen.setTop(top+height-4-buzhen.getHeight());
		// Three equal gaps around two stacked buttons. With 120 pixels above the placement and
		// 30-pixel buttons the gap is 20, so confirm sits at top+20 and cancel at top+70.
		int dis=(buzhen.top-top-buttonback.getHeight()*2)/3;
		int btop=top+dis,bleft=left+width-5-buttonback.width;
		buttonChange.setLeft(bleft);
		buttonChange.setTop(btop);
		buttonback.setLeft(bleft);
		buttonback.setTop(buttonChange.getTop()+buttonback.getHeight()+dis);
	}
	
	public void setTop(int top)
	{
		this.top=top;
		updatePos();
	}
	
	public void translate(int x,int y)
	{
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonChange.translate(x, y);
		buzhen.translate(x, y);
	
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
	
	public void selectedChange(int newindex)
	{
		zhenXing=null;
		info=null;
		zhenXing=new ZhenXingInfo();
		// newindex indexes the player's zhengxings array directly, so it must be within that
		// array's bounds.
		zhenXing.clone(User.instance.gameinfo.zhengxings[newindex]);
		short id=zhenXing.id;
		int morenzhenxingid=User.instance.gameinfo.morenzhenxingid;
		StringBuffer buffer = new StringBuffer();
		buffer.append(zhenXing.info);
		buffer.append(",提升阵形等级增加布阵位");
		info = new TextArea(null,buffer.toString(),getWidth()-8-buttonback.getWidth());
		info.setTextColor(16777215);
		buzhen= new BuZhenItem(zhenXing, getWidth()-4, getHeight()/2);
		updatePos();
		setButtonDeal();
		refresh();
	}
	public String toString()
	{
		return " left="+left+" top="+top+" width="+width+ " height="+height;
	}
	
	public void userSelect(int selindex)
	{
	}
	
	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);	
	}
	
	private void setButtonDeal()
	{
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=35;
		buttonback.setEvent(event);
		
		MyEvent event1=new MyEvent();
		buttonChange.setDeal(this);
		event1.eventId=36;
		buttonChange.setEvent(event1);
	
	}
	
	

	public void onEvent(MyEvent event)
	{
		switch(event.eventId)
		{
			case 35:
				WG.instance.myCanvas.RemoveLastDialog();
				break;
			case 36:
			{
				// The payload is an array of the formation id as Integer, its posjiang placement
				// and a Boolean true, in that order.
				Object[] objects=new Object[3];
				objects[0]=new Integer(zhenXing.id);
				objects[1]=zhenXing.posjiang;
				objects[2]=new Boolean(true);
				event.info=objects;
				// The outer handler gets the event before the dialog is removed and before
				// qurenbuzhen is set.
				deal.onEvent(event);
				WG.instance.myCanvas.RemoveLastDialog();
				ProcessHelp.GetInstance().qurenbuzhen=true;
			}
				break;
			default:
				deal.onEvent(event);
				break;
		}
		
	}
}
