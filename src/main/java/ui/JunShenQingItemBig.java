/*
 * Shows one pending join application for the current user's legion as a text block with agree,
 * reject and back buttons. The application is picked by dataindex from the legion's shenqings
 * list. Agree and reject are drawn and processed only for the owner or one of the three managers,
 * and only while dataindex is inside the list. All three buttons report to this item. Back closes
 * the top dialog, while agree and reject are passed on to the item's deal with the applicant's
 * player id. selectedChange rebuilds the text, layout and button events when the list selection
 * moves.
 */
package ui;

import data.JunTuanChenYuanData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

//军团申请详细信息,管理者可同意或拒绝
public class JunShenQingItemBig extends MyItem implements ListStateListener,EventDeal{
	TextArea info;
	int dataindex;
	MyButton buttonback;
	MyButton buttonTongYi;
	MyButton buttonJiJue;
	
	/**
	 * Role flags are worked out once here, so a role change after construction is not reflected
	 * until a new item is built.
	 */
	public JunShenQingItemBig(int index,int showW,int showH){
		dataindex=index;
		selfower=false;
		selfguan=false;
		if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.ownername)){
			selfower=true;
		}
		if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli1name)){
			selfguan=true;
		}
		if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli2name)){
			selfguan=true;
		}
		if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli3name)){
			selfguan=true;
		}
		// Width must be assigned before updateTextInfo below, because the TextArea is sized with
		// getWidth(); button positions are only set later, by setLeft or setTop.
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonTongYi=new MyButton("同意");
		buttonJiJue=new MyButton("拒绝");
		setButtonDeal();
		updateTextInfo();
	}
	boolean selfower;
	boolean selfguan;
	public void draw(Graphics g) {
		g.setColor(0x303B39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545C5A);
		g.drawRect(left, top, width, height);
		info.draw(g);
		// The range check runs every frame, so agree and reject disappear as soon as the list
		// shrinks below dataindex, even though the text still shows the old entry.
		if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.shenqings.size()){
			if(selfguan||selfower){
				buttonTongYi.draw(g);
				buttonJiJue.draw(g);
			}
		}
		buttonback.draw(g);
	}

	public int process() {
		buttonback.process();
		if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.shenqings.size()){
			if(selfguan||selfower){
				buttonJiJue.process();
				buttonTongYi.process();
			}
		}
		return 0;
	}

	/**
	 * Only info and the back button are re-clipped here; the other two buttons get their clip in
	 * setClip.
	 */
	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonback.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top,down);
		buttonback.setClip(top, down);
		buttonJiJue.setClip(top, down);
		buttonTongYi.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		info.setLeft(this.left);
		info.setTop(this.top+10);
		// The buttons sit 10 px above the bottom edge, and all three are spaced by the back
		// button's width. With four equal gaps and width 200, button 40: dis=(200-120)/4=20, so
		// lefts are left+20, left+80 and left+140.
		int btop=top+getHeight()-10-buttonback.getHeight();
		int dis=(width-buttonback.getWidth()*3)/4;
		int bleft=left+dis;
		buttonTongYi.setLeft(bleft);
		buttonTongYi.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonJiJue.setLeft(bleft);
		buttonJiJue.setTop(btop);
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
		buttonback.translate(x,y);
		buttonJiJue.translate(x, y);
		buttonTongYi.translate(x, y);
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
	 * Order matters: the new TextArea must exist before updatePos places it, and refresh then
	 * reapplies the clip to it.
	 */
	public void selectedChange(int newindex) {
		dataindex=newindex;
		info=null;
		updateTextInfo();
		updatePos();
		setButtonDeal();
		this.refresh();
	}
	private void updateTextInfo(){
		// A negative index or an empty list falls to the "no applicant" text.
		if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.shenqings.size()){
			JunTuanChenYuanData data1=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.shenqings.elementAt(dataindex);
			StringBuffer buffer=new StringBuffer();
			buffer.append(data1.name);
			buffer.append("\n");
			buffer.append("等级:"+data1.level);
			buffer.append("\n");
			buffer.append("状态:申请加入");
			info=new TextArea(null,buffer.toString(), this.getWidth());
		}else{
			info=new TextArea(null,"没有人申请", this.getWidth());
		}
		info.setTextColor(0xB1BBD4);
	}

	public void userSelect(int selindex) {
	}
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal thissundeal) {
		super.setDeal(thissundeal);
		setButtonDeal();
	}

	private void setButtonDeal() {
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=189;
		buttonback.setEvent(event);
		
		MyEvent event1=new MyEvent();
		buttonTongYi.setDeal(this);
		event1.eventId=190;
		buttonTongYi.setEvent(event1);
		
		MyEvent event2=new MyEvent();
		buttonJiJue.setDeal(this);
		event2.eventId=191;
		buttonJiJue.setEvent(event2);
	}

	public void onEvent(MyEvent e) {
		switch(e.eventId){
		// Event 176 opens a GetCreateJunTuanInfoItem dialog that reports back here; event 180 from
		// it is re-sent upward as 176 with the same info.
		case 176:
		{
			MyDialog getinfodialog=new MyDialog();
			GetCreateJunTuanInfoItem item=new GetCreateJunTuanInfoItem(getinfodialog.getWidth()-16,getinfodialog.getHeight()-20);
			item.setLeft(getinfodialog.getLeft()+8);
			item.setTop(getinfodialog.getTop()+10);
			item.setDeal(this);
			getinfodialog.addItems(item);
			getinfodialog.refresh();
			WG.instance.myCanvas.AddDialog(getinfodialog);
		}
		break;
		case 180:
		{
			MyEvent new_e=new MyEvent();
			new_e.eventId=176;
			new_e.info=e.info;
			deal.onEvent(new_e);
		}
		break;
		case 189:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 190:
		case 191:
			// The index is checked again because the list may have changed since drawing. The
			// event's info is replaced by the applicant's playerid as a Long; out of range, the
			// event is dropped.
			if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.shenqings.size()){
				JunTuanChenYuanData data1=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.shenqings.elementAt(dataindex);
				e.info=new Long(data1.playerid);
				deal.onEvent(e);
			}
			break;
		}
	}
	
}
