/*
 * Detail panel for the entry at dataindex in User.instance.gameinfo.qvzhans.datas. updateTextInfo
 * builds a TextArea from the two city names, the player counts and the daily start time. updatePos
 * places that text with a back button and a join/leave button. draw and process use only one of
 * join or leave, chosen by the entry's isIn flag. Back removes the top dialog; join and leave go
 * on to deal with the two city ids attached, and selectedChange rebuilds everything when the list
 * selection moves.
 */
package ui;

import data.QvZhanDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.Debug;
import main.WG;

import process.MyEvent;

public class QvZhanItemBig extends MyItem implements ListStateListener,EventDeal
{

	TextArea info;
	int dataindex;
	
	MyButton buttonback;
	MyButton buttonJiaRu;
	MyButton buttonTuiChu;
	public QvZhanItemBig(int index,int showW,int showH)
	{
		
		// An index outside datas gives a fixed message and no join or leave button.
		dataindex = index;
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonJiaRu=new MyButton("加入");
		buttonTuiChu=new MyButton("退出");
		buttonJiaRu.setMsgcheck(-1, 92);
		buttonTuiChu.setMsgcheck(-1, 92);
		// Buttons are bound first, then info is created; info must exist before setLeft or setTop
		// position it.
		setButtonDeal();
		updateTextInfo();
		
	}
	
	public void draw(Graphics g) 
	{
		
		g.setColor(0x303b39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545c5a);
		g.drawRect(left,top,width,height);
		
		info.draw(g);		
		// The bounds check runs on every frame because datas can change size after construction.
		if (dataindex>=0 && dataindex < User.instance.gameinfo.qvzhans.datas.size())
		{
			QvZhanDataOne data=(QvZhanDataOne)User.instance.gameinfo.qvzhans.datas.elementAt(dataindex);
			if(data.isIn)
				buttonTuiChu.draw(g);
			else
				buttonJiaRu.draw(g);
		}
		buttonback.draw(g);
	}
	
	public int process()
	{
		buttonback.process();
		if (dataindex>=0 && dataindex < User.instance.gameinfo.qvzhans.datas.size())
		{
			QvZhanDataOne data=(QvZhanDataOne)User.instance.gameinfo.qvzhans.datas.elementAt(dataindex);
			if(data.isIn)
				buttonTuiChu.process();
			else
				buttonJiaRu.process();
		}
		return 0;
	}
	
	public void refresh() 
	{
		info.setClip(clipy, cliph);
		info.refresh();				
		buttonback.refresh();
		buttonback.setClip(clipy, cliph);
	}
	
	public void setClip(int top, int down) 
	{
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonJiaRu.setClip(top, down);
		buttonTuiChu.setClip(top, down);
	}
	
	public void setLeft(int left) 
	{
		this.left = left;
		updatePos();
	}
	
	private void updatePos() 
	{
		info.setLeft(left);
		info.setTop(top+10);
		
		// Buttons sit 10 pixels above the bottom of the panel.
		int btop=top+getHeight()-10-buttonback.getHeight();
		// Splits the width into three equal gaps around two button widths; e.g. width 200 and
		// buttons 60 wide give a gap of 26, join/leave at left+26 and back at left+112.
		int dis=(width-buttonback.getWidth()*2)/3;
		
		int bleft=left+dis;
		// Join and leave share one spot because only one of them is drawn.
		buttonJiaRu.setLeft(bleft);
		buttonJiaRu.setTop(btop);
		buttonTuiChu.setLeft(bleft);
		buttonTuiChu.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
	}
	
	public void setTop(int top) 
	{
		this.top=top;
		updatePos();
	}
	
	public void translate(int x, int y) 
	{		
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonJiaRu.translate(x, y);
		buttonTuiChu.translate(x, y);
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
		
		dataindex =newindex;
		// The new TextArea has no position yet, so updatePos runs next, and refresh applies the
		// stored clip.
		info=null;
		updateTextInfo();		
		updatePos();	
		setButtonDeal();
		refresh();		
	}

	
	public void userSelect(int selindex) 
	{
	
	}

	private void updateTextInfo() 
	{
		if (dataindex>=0 && dataindex < User.instance.gameinfo.qvzhans.datas.size())
		{
			QvZhanDataOne data=(QvZhanDataOne)User.instance.gameinfo.qvzhans.datas.elementAt(dataindex);
			
			StringBuffer buffer=new StringBuffer();
			
			Debug.println("new bufferok ");
			// City names come from worldinfo.GetCity using the ids attqv and deqv.
			buffer.append(User.instance.gameinfo.worldinfo.GetCity(data.attqv).name);
			Debug.println("getattqvnameok");
			buffer.append("VS");
			buffer.append(User.instance.gameinfo.worldinfo.GetCity(data.deqv).name);
			Debug.println("get defqvnameok  ");
			buffer.append("\n");
			buffer.append(User.instance.gameinfo.worldinfo.GetCity(data.attqv).name);
			buffer.append(":"+data.atplayernum+"/"+User.instance.gameinfo.qvzhans.maxplayernum+"\n");
			buffer.append(User.instance.gameinfo.worldinfo.GetCity(data.deqv).name);
			buffer.append(":"+data.deplayernum+"/"+User.instance.gameinfo.qvzhans.maxplayernum+"\n");
			buffer.append("开始时间:每天"+ data.starthour+":");
			// Minutes below 10 get a leading zero; e.g. hour 8, minute 5 shows as 8:05.
			if(data.startminute<10)
				buffer.append("0"+data.startminute+"\n");
			else
				buffer.append(data.startminute+"\n");

			info=new TextArea(null,buffer.toString(),getWidth());
		}
		else
		{
			info=new TextArea(null,"没有可供参加的区战",getWidth());
		}
		
		info.setTextColor(0xB1BBD4);
	}
	
	public String toString() 
	{
		return 	" left="+left+
				" top="+top+
				" width="+width+
				" height="+height;
	}

	public void setDeal(EventDeal deal) 
	{
		super.setDeal(deal);
		// Rebinding after super.setDeal keeps this item as the deal of every button.
		setButtonDeal();
	}
	
	private void setButtonDeal()
	{
		MyEvent ev = new MyEvent();
		buttonback.setDeal(this);
		ev.eventId = 170;
		buttonback.setEvent(ev);
		
		ev = new MyEvent();
		
		buttonJiaRu.setDeal(this);
		ev.eventId = 171;
		buttonJiaRu.setEvent(ev);
		
		ev = new MyEvent();
		
		buttonTuiChu.setDeal(this);
		ev.eventId = 172;
		buttonTuiChu.setEvent(ev);

	}

	public void onEvent(MyEvent event)
	{
	

		switch(event.eventId)
		{			
			case 170:
					WG.instance.myCanvas.RemoveLastDialog();
					
				
				break;
			case 171:
			// Join and leave share this path: the button's own event, with info set to {attqv,
			// deqv}, goes to deal, so deal still sees 171 or 172. An index out of range drops the
			// event.
			case 172:
				if (dataindex>=0 && dataindex < User.instance.gameinfo.qvzhans.datas.size())
				{
					QvZhanDataOne data=(QvZhanDataOne)User.instance.gameinfo.qvzhans.datas.elementAt(dataindex);
					short[] info=new short[2];
					info[0]=data.attqv;
					info[1]=data.deqv;
					event.info=info;
					deal.onEvent(event);
				}
				break;		
		}
	}
}
