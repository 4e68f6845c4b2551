/*
 * Builds the tax-collection panel: a fixed description text, a time item and three buttons
 * (collect, force-collect, back) along the bottom edge. Position, clip, refresh and translate
 * calls are passed on to every child so they move and clip together, and process ticks the buttons
 * and the time item each frame. Clicks come back through onEvent, which handles back itself and
 * passes the collect events to the deal set by the owner.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class ZhengShouItem extends MyItem implements EventDeal{

	TextArea info;
	MyButton buttonback;
	MyButton buttonZhengShou;
	MyButton buttonQiangZheng;
	TimeItem timeitem;
	public  ZhengShouItem(int showW , int showH){

		width=showW;
		height=showH;
		
		initInfo();
		
		buttonback=new MyButton("返回");
		buttonZhengShou=new MyButton("征收");
		buttonZhengShou.setMsgcheck(13, 13);
		buttonQiangZheng=new MyButton("强征");
		buttonQiangZheng.setMsgcheck(77, 77);
		setButtonDeal();
		
		TimeCheck check=new TimeCheck();

		check.addCheckIndex(0);
		buttonZhengShou.setEffectCheck(check);
		timeitem=new TimeItem("", "征收就绪", 0);
	}
	
	private void initInfo(){
		StringBuffer buffer=new StringBuffer();
		buffer.append("向您的人民征收银币，主城内民居等级越高，收入越多，并有一定几率获得金币。");
		// The text is wrapped to 4 pixels less than the panel width so it stays inside the border.
		info=new TextArea(null, buffer.toString(), width-4);
		info.setTextColor(0xb1bbd4);
	}
	
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		if(info!=null){
			info.draw(g);
		}
		timeitem.draw(g);
		
		buttonZhengShou.draw(g);
		
	
		buttonQiangZheng.draw(g);
		
		buttonback.draw(g);
	}

	public int process() {
		buttonZhengShou.process();
		buttonback.process();
		buttonQiangZheng.process();
		if(timeitem!=null){
			timeitem.process();
		}
		return 0;
	}

	
	public void refresh() {
		if(info!=null){
			info.setClip(clipy, cliph);
			info.refresh();
		}
		
		buttonback.refresh();
		buttonZhengShou.refresh();
		buttonQiangZheng.refresh();

		buttonback.setClip(clipy, cliph);
		buttonZhengShou.setClip(clipy, cliph);
		buttonQiangZheng.setClip(clipy, cliph);
		timeitem.refresh();
		timeitem.setClip(clipy, cliph);
	}
	
	public void setClip(int top,int down){
		cliph=down;
		clipy=top;
		if(info!=null){
			info.setClip(top, down);
		}
		
		buttonback.setClip(top, down);
		buttonZhengShou.setClip(top, down);
		buttonQiangZheng.setClip(top, down);
		timeitem.setClip(clipy, cliph);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	
	/**
	 * Layout needs both left and top, so setLeft and setTop both call this. Their call order
	 * therefore does not matter.
	 */
	private void updatePos(){
		if(info!=null){
			info.setLeft(left);
			info.setTop(top);
		}
		// The leftover width is split into four equal gaps around three buttons, taking the back
		// button's width as every button's width. For example, width=200 with 50-pixel buttons
		// gives dis=(200-150)/4=12, placing the buttons at left+12, left+74 and left+136.
		int dis=(width-buttonback.getWidth()*3)/4;
		// Buttons sit 4 pixels above the bottom edge, and the time item goes 1 pixel above them.
		int btop=top+height-4-buttonback.getHeight();
		
		int bleft = left + dis;
		timeitem.setLeft(left);
		timeitem.setTop(btop - timeitem.getHeight()-1);
		
		buttonZhengShou.setLeft(bleft);
		buttonZhengShou.setTop(btop);
		buttonQiangZheng.setLeft(buttonZhengShou.getLeft()+buttonZhengShou.getWidth()+dis);
		buttonQiangZheng.setTop(btop);
		buttonback.setLeft(buttonQiangZheng.getLeft()+buttonQiangZheng.getWidth()+dis);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		this.top=top;
		updatePos();
		
	}
	
	/**
	 * Only the children are shifted; this item's own left and top are left as they are.
	 */
	public void translate(int x, int y) {
		if(info!=null){
			info.translate(x, y);
		}
		buttonback.translate(x, y);
		buttonZhengShou.translate(x, y);
		buttonQiangZheng.translate(x, y);
		timeitem.translate(x, y);
	}
	
	public String getID(){
		return null;
	}

	public void setSelected(boolean b){
		super.setSelected(b);
	}
	
	public void clear(){

	}
	
	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void setDeal(EventDeal deal){
		super.setDeal(deal);
	}
	
	private void setButtonDeal(){
		// Each button gets its own new MyEvent. Reusing one object would leave all three buttons
		// carrying the last id set, 135.
		MyEvent event;
		event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=136;
		buttonback.setEvent(event);
		
		event=new MyEvent();
		buttonZhengShou.setDeal(this);
		event.eventId=134;
		buttonZhengShou.setEvent(event);
		
		event=new MyEvent();
		buttonQiangZheng.setDeal(this);
		event.eventId=135;
		buttonQiangZheng.setEvent(event);
	}
	
	/**
	 * Event 136 (back) closes the top dialog. Any other id, here 134 or 135, is passed to deal
	 * without a null check, so setDeal must be called before a collect button can fire.
	 */
	public void onEvent(MyEvent event){
		switch(event.eventId){
		case 136:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}
}
