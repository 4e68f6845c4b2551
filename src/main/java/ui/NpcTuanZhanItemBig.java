/*
 * Shows the detail panel for an NPC team battle, reading everything from
 * User.instance.gameinfo.npctuandata. Until selectedChange builds a member list, draw prints the
 * battle's name, enemy count, recommended player range and team restriction. The buttons drawn and
 * processed depend on tuanzhanstatus. When it is 0 they are Join (only with a team selected) and
 * New; otherwise they are Quit, plus Start for the team's organizer. Every button reports to this
 * object's onEvent, which passes the event on to the outer deal.
 */
package ui;

import data.User;

import deals.EventDeal;
import deals.NpcTuanZhanDeal;

import javax.microedition.lcdui.Graphics;

import process.MyEvent;

import untill.WGUntill;

public class NpcTuanZhanItemBig extends MyItem implements EventDeal,ListStateListener
{
	/**
	 * Index of the selected team in npctuandata; a negative value means no team, which hides Join
	 * and Start and lists no members.
	 */
	int tuanZhanIndex;
	MyButton buttonback;
	MyButton buttonJiaRu;
	MyButton buttonTuiChu;
	MyButton buttonNew;
	MyButton buttonStart;
	/**
	 * Member list for the selected team; null until selectedChange runs, and while null draw shows
	 * the battle summary text instead.
	 */
	ListGroup lg;
	/**
	 * Time of the last data refresh request, compared against the clock in process.
	 */
	long refreshtime;
public NpcTuanZhanItemBig(int index,int showW,int showH)
{
	tuanZhanIndex=index;
	width=showW;
	height=showH;
	buttonback=new MyButton("离开");
	buttonJiaRu=new MyButton("加入");
	buttonJiaRu.setMsgcheck(true);
	buttonTuiChu=new MyButton("退出");
	buttonNew=new MyButton("新建");
	buttonNew.setMsgcheck(true);
	buttonStart=new MyButton("开始");
	buttonStart.setMsgcheck(57, 57);
	lg=null;
	refreshtime=System.currentTimeMillis();
	setButtonDeal();
}
public void draw(Graphics g)
{
	g.setColor(0x303b39);
	g.fillRect(left, top, width, height);
	g.setColor(0x545c5a);
	g.drawRect(left, top, width, height);
	
	if(lg!=null)
		lg.draw(g);
	else
	{
		// The summary text is shifted by the scroll offsets tx/ty, while the list positions
		// itself.
		int x=left-tx+2;
		int y=top-ty;
		int fh=WGUntill.fh;
		String str;
		int strw;
		WGUntill.drawString(g, User.instance.gameinfo.npctuandata.name, x, y, 0xffffff);
		y+=fh;
		 str="敌人数量 ";
		 strw=WGUntill.font.stringWidth(str);
		WGUntill.drawString(g, str, x,y, 0x00ff00);
		WGUntill.drawString(g, User.instance.gameinfo.npctuandata.armynum+"", x+strw, y, 0xffffff);
		y+=fh;
		 str="推荐人数 ";
		 strw=WGUntill.font.stringWidth(str);
		WGUntill.drawString(g, str, x,y, 0x00ff00);
		WGUntill.drawString(g, User.instance.gameinfo.npctuandata.minplayer+"-"+User.instance.gameinfo.npctuandata.maxplayer, x+strw, y, 0xffffff);
		y+=fh;
		 str="组队限制 ";
		 strw=WGUntill.font.stringWidth(str);
		WGUntill.drawString(g, str, x,y, 0x00ff00);
		if(User.instance.gameinfo.npctuandata.samecountry)
			str="同一国家";
		else if(User.instance.gameinfo.npctuandata.samejuntuan)
			str="同一军团";
		else str="无";
		WGUntill.drawString(g, str, x+strw, y, 0xffffff);
		y+=fh;

	}
	if(User.instance.gameinfo.tuanzhanstatus==0)
	{
		if(tuanZhanIndex>=0)
			buttonJiaRu.draw(g);
		buttonNew.draw(g);
	}
	else
	{
		buttonTuiChu.draw(g);
		// Start appears only when the organizer id stored for the selected team equals this
		// player's id; the index test comes first so a negative index never reaches the array.
		if(tuanZhanIndex>=0 && User.instance.gameinfo.npctuandata.zuzhiids[tuanZhanIndex]==User.instance.gameinfo.playerId)
			buttonStart.draw(g);
	}
	buttonback.draw(g);
	
	
}
public int process()
{
	if(User.instance.gameinfo.tuanzhanstatus==0)
	{
		if(tuanZhanIndex>=0)
			buttonJiaRu.process();
		buttonNew.process();
	}
	else
	{
		buttonTuiChu.process();
		if(tuanZhanIndex>=0 && User.instance.gameinfo.npctuandata.zuzhiids[tuanZhanIndex]==User.instance.gameinfo.playerId)
			buttonStart.process();
	}
	buttonback.process();
	if(lg!=null)
		lg.process();
	// ask the deal to refresh the team battle info every 5 seconds
	if(deal!=null && deal instanceof NpcTuanZhanDeal)
	{
		// Elapsed time is cut to whole seconds before the test, so 5999 ms gives 5 and does not
		// fire, while 6000 ms gives 6 and does.
		if(((System.currentTimeMillis()-refreshtime)/1000)>5)
		{
			((NpcTuanZhanDeal)deal).refreshTuanZhanNpcInfo();
			refreshtime=System.currentTimeMillis();
		}
	}
	return 0;
}
public void refresh()
{
	buttonback.refresh();
	buttonJiaRu.refresh();
	if(lg!=null){
		lg.refresh();
		lg.setClip(clipy, cliph);
	}
	buttonback.setClip(clipy, cliph);
	buttonJiaRu.setClip(clipy, cliph);
}
public void setClip(int top,int down)
{
	cliph=down;
	clipy=top;
	buttonback.setClip(top, down);
	if(lg!=null)
		lg.setClip(top, down);
	buttonJiaRu.setClip(top, down);
	buttonTuiChu.setClip(top, down);
	buttonNew.setClip(top, down);
	buttonStart.setClip(top, down);
	
}
public void setLeft(int n)
{
	left=n;
	updatePos();
}
private void updatePos()
{
	// Spreads three button slots over the width with four equal gaps. For example, width 240 and
	// button width 60 give dis 15, so the slots start at left+15, left+90 and left+165. New and
	// Start share the first slot, Join and Quit share the second, and Back takes the third, all 10
	// px above the bottom edge.
	int dis=(width-buttonback.getWidth()*3)/4;
	int btop=top+height-10-buttonback.getHeight();
	int bleft=left+dis;
	buttonNew.setLeft(bleft);
	buttonNew.setTop(btop);
	buttonStart.setLeft(bleft);
	buttonStart.setTop(btop);
	if(lg!=null)
	{
		lg.setLeft(left+4);
		lg.setTop(top+5);
	}
	bleft+=buttonNew.getWidth()+dis;
	buttonJiaRu.setLeft(bleft);
	buttonJiaRu.setTop(btop);
	buttonTuiChu.setLeft(bleft);
	buttonTuiChu.setTop(btop);
	bleft+=buttonNew.getWidth()+dis;
	buttonback.setLeft(bleft);
	buttonback.setTop(btop);
}
public void setTop(int n)
{
	top=n;
	updatePos();
}
public void translate(int x,int y)
{
	buttonback.translate(x, y);
	buttonJiaRu.translate(x, y);
	buttonTuiChu.translate(x, y);
	buttonNew.translate(x, y);
	buttonStart.translate(x, y);
	if(lg!=null)
		lg.translate(x,y);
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
/**
 * The order matters: the list is rebuilt first, so updatePos can place the new list, and refresh
 * then applies the current clip to it.
 */
public void selectedChange(int index)
{
	tuanZhanIndex=index;
	updateLg();
	updatePos();
	setButtonDeal();
	refresh();
}
/**
 * Builds a new ListGroup on each call, replacing the old one. Its height is capped to leave room
 * for the button row, and it holds one row per member name of the selected team, starting with the
 * first row selected.
 */
private void updateLg()
{
		MyImageItem label = new MyImageItem(null, "成员",getWidth()-8);
		lg = new ListGroup(left+4,top+5, getWidth()-8, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(getHeight()-buttonback.getHeight()-20);
		if(tuanZhanIndex>=0)
		for(int i=0;i<User.instance.gameinfo.npctuandata.datas[tuanZhanIndex].name.length;i++)
		{
			NpcTuanZhanMemberItem item=new NpcTuanZhanMemberItem(tuanZhanIndex,i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);
		
}
public String toString()
{
	return " left="+left+" top="+top+" width="+width+" height="+height;
}
public void setDeal(EventDeal d)
{
	super.setDeal(d);
}
private void setButtonDeal()
{
	MyEvent event;
	event = new MyEvent();
	buttonback.setDeal(this);
	event.eventId = 101;
	buttonback.setEvent(event);
	event = new MyEvent();
	buttonJiaRu.setDeal(this);
	event.eventId = 102;
	buttonJiaRu.setEvent(event);
	event = new MyEvent();
	buttonTuiChu.setDeal(this);
	event.eventId = 103;
	buttonTuiChu.setEvent(event);
	event = new MyEvent();
	buttonNew.setDeal(this);
	event.eventId = 104;
	buttonNew.setEvent(event);
	event = new MyEvent();
	buttonStart.setDeal(this);
	event.eventId = 105;
	buttonStart.setEvent(event);

}
/**
 * Back (101) is forwarded unchanged; Join, Quit, New and Start (102–105) carry the current team
 * index as an Integer so the deal knows which team is meant. A deal must already be set.
 */
public void onEvent(MyEvent event)
{
	switch(event.eventId)
	{
		case 102:
		case 103:
		case 104:
		case 105:
			event.info=new Integer(tuanZhanIndex);
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
	}
}
public void userSelect(int selindex)
{
	
}
}
