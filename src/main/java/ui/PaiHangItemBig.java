/*
 * Shows a ranking detail dialog for the entry at dataindex. The entry comes from the overall list
 * (paizong) when isZong is set, or from the kill list (paishadi) otherwise. The text is built once
 * into a TextArea, and its rank is the index plus one. selectedChange rebuilds it for a new index.
 * The Back button closes the top dialog of the canvas.
 */
package ui;

import data.PaiHangDataShaDiOne;
import data.PaiHangDataZongOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class PaiHangItemBig extends MyItem implements ListStateListener,EventDeal
{
	TextArea info;
	int dataindex;
	private boolean isZong;
	MyButton buttonback;
public PaiHangItemBig(int index,int showW,int showH,boolean iszong)
{
	dataindex=index;
	isZong = iszong;
	width=showW;
	height=showH;
	// info must exist before any setLeft or setTop call, because updatePos moves it; the
	// constructor itself does not position anything.
	initinfo();
	buttonback=new MyButton("返回");
	setButtonDeal();
}
public void draw(Graphics g)
{
	g.setColor(0x303b39);
	g.fillRect(left, top, width, height);
	g.setColor(0x545c5a);
	g.drawRect(left, top, width, height);
	info.draw(g);
	buttonback.draw(g);
}
public int process()
{
	buttonback.process();
	return 0;
}
public void refresh()
{
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonback.setClip(clipy, cliph);
}
public void setClip(int top,int down)
{
	cliph=down;
	clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
}
public void setLeft(int n)
{
	left=n;
	updatePos();
}
private void updatePos()
{
	info.setLeft(left);
	info.setTop(top+10);
	{
		int btop=top+getHeight()-10-buttonback.getHeight();
		// Uses two button slots with three gaps but places Back only in the second slot. For
		// example, width 200 and button width 60 give dis 26, so the button starts at left+112.
		int dis=(width-buttonback.getWidth()*2)/3;
		int bleft=left+dis;
		bleft+=buttonback.getWidth()+dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
	}
	
}
public void setTop(int n)
{
	top=n;
	updatePos();
}
public void translate(int x,int y)
{
	info.translate(x, y);
	buttonback.translate(x, y);
}
public String getID()
{
	return null;
}
public void setSelected(boolean s)
{
	super.setSelected(s);
}
public void clear()
{
	
}
public void selectedChange(int index)
{
	dataindex=index;
	initinfo();
	updatePos();
	setButtonDeal();
	refresh();
}

private void initinfo()
{
	info=null;
	 StringBuffer buf=new StringBuffer();
	 if(isZong)
	 {
		 // A negative index adds nothing here, which leaves the buffer empty for the placeholder
		 // below.
		 if(dataindex>=0)
		 {
			 PaiHangDataZongOne data=(PaiHangDataZongOne)User.instance.gameinfo.paizong.datas.elementAt(dataindex);
			 buf.append(data.name);
			 buf.append("\n名次 ");
			 buf.append(dataindex+1);
			 buf.append("  Lv ");
			 buf.append(data.level);
			 buf.append("\n国家 ");
			 buf.append(User.instance.gameinfo.getCountryName(data.countryid));
			 buf.append(" 声望 ");
			 buf.append(data.shengwang);
			 buf.append("\n");
		 }
	 }
	 else
	 {
		 if(dataindex>=0)
		 {
			 PaiHangDataShaDiOne data=(PaiHangDataShaDiOne)User.instance.gameinfo.paishadi.datas.elementAt(dataindex);
			 buf.append(data.name);
			 buf.append("\n名次 ");
			 buf.append(dataindex+1);
			 buf.append("\nLv ");
			 buf.append(data.level);
			 buf.append(" 杀敌积分 ");
			 buf.append(data.shadinum);
			 buf.append("\n");
		 }
	 }
	 // When no entry was written, the text "未有排名" is shown instead.
	 if(buf.length()==0) buf.append("未有排名");
		info=new TextArea(null, buf.toString(), getWidth());
		info.setTextColor(0xb1bbd4);
}
public String toString()
{
	return " left="+left+" top="+top+" width="+width+" height="+height;
}
public void setDeal(EventDeal d)
{
	super.setDeal(d);
	// The button is bound back to this object, not to d, so its click is still handled by onEvent
	// here.
	setButtonDeal();
}
private void setButtonDeal()
{
	MyEvent event = new MyEvent();
	buttonback.setDeal(this);
	event.eventId=214;
	buttonback.setEvent(event);

}
/**
 * Only the Back event (214) is acted on, by removing the last dialog; nothing is forwarded to the
 * outer deal.
 */
public void onEvent(MyEvent event)
{
	switch (event.eventId)
	{
	case 214:
		WG.instance.myCanvas.RemoveLastDialog();
		break;
	default:
		break;
	}
}
public void userSelect(int selindex)
{
	
}

}
