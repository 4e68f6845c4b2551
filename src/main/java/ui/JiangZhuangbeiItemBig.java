/*
 * Shows a general's equipment slots as one row per entry of buweis inside a dialog-mode ListGroup,
 * with a back button below. List callbacks go to a JZBIBLGlisgener built with this panel. The back
 * button raises event 35, which closes the top dialog. Event 36 is forwarded and then closes it,
 * and other events are forwarded to the deal from setDeal. selectedChange rebuilds the list for
 * another entry of JiangZaiZhi.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class JiangZhuangbeiItemBig extends MyItem implements EventDeal
,ListStateListener{

	ListGroup lg;
	JiangLingInfo jiang;
	JZBIBLGlisgener lglistener;
	MyButton buttonback;
	
	public JiangZhuangbeiItemBig(JiangLingInfo 
		                             zhenX,int showW,int showH){
	    jiang=zhenX;
	    width=showW;
	    height=showH;
	    this.lglistener=new JZBIBLGlisgener(this);
	    buttonback=new MyButton("返回");
	    // initLg runs with whatever left and top hold during construction; updatePos moves the
	    // list once setLeft or setTop is called.
	    setButtonDeal();
	    this.initLg();
	}
	private void initLg(){
		int left=this.left;
		
		int top=this.top;
		
		MyImageItem label=new MyImageItem(null, "点击更改",width);
		
		lg=new ListGroup(left+2,top,width-4,label);
		
		lg.setMod(ListGroup.modeDialog);
		// The list's maximum height leaves room for the back button plus 10 pixels.
		lg.setMaxH(height-buttonback.getHeight()-10);
		lg.setListener(this.lglistener);
		for(int i=0;i<User.instance.gameinfo.buweis.length;i++){
			JiangZhuangBuWeiItemSmall item=new JiangZhuangBuWeiItemSmall(jiang.id,i,lg.getWidth());
			lg.addItem(item);
		}
		// The new list starts selected, with its first slot row highlighted.
		lg.setSelected(true);
		lg.setSelectIndex(0);

	}
	
	public void draw(Graphics g){
		
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);

	    lg.draw(g);
	    
	    buttonback.draw(g);
	    
	}
	public int process(){
		buttonback.process();
		lg.process();
		return 0;
	}
	public void refresh(){
		
		buttonback.refresh();
		
		lg.refresh();
		
		
		buttonback.setClip(clipy, cliph);
		
		lg.setClip(clipy, cliph);
		
	}
	public void setClip(int top,int down){
		cliph=down;
		clipy=top;
		buttonback.setClip(top, down);
		lg.setClip(clipy, cliph);
	}
	
	
	public void setLeft(int left){
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		
		this.lg.setLeft(left);
		this.lg.setTop(top);
	    // The list is refreshed after moving so its rows follow the new position.
	    lg.refresh();
		// Width is split into two button slots and three gaps, and the back button takes the
		// second slot. For example, width 240 and button 60 give dis 40, so back sits at left+140.
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=top+height-4-buttonback.getHeight();
		int bleft=left+dis;
		buttonback.setLeft(buttonback.getWidth()+bleft+dis);
		buttonback.setTop(btop);
		
	}
	public void setTop(int top){
		this.top=top;
		updatePos();
	}
	
	public void translate(int x,int y){
		buttonback.translate(x, y);
		lg.translate(x, y);
	}

	

	
	public String getID(){
		return null;
	}
	public void setSelected(boolean b) {
		super.setSelected(b);
	}
	public void clear() {
	}


	/**
	 * initLg replaces lg with a new list for this general. The final refresh gives the new list
	 * the stored clip.
	 */
	public void selectedChange(int newindex) {
		jiang=null;
		jiang=(JiangLingInfo)User.instance
		.gameinfo.JiangZaiZhi.elementAt(newindex);
		initLg();
		this.updatePos();
		this.setButtonDeal();
		this.refresh();
	}


	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	
	
	public void setDeal(EventDeal deal){
		  super.setDeal(deal);
		
		 }
	private void setButtonDeal(){
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=35;
		buttonback.setEvent(event);
		
	}

	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 35:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		// No button here raises 36. It reaches this method from elsewhere, is forwarded first, and
		// then the dialog is closed.
		case 36:
			this.deal.onEvent(event);
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			this.deal.onEvent(event);
		
		}
	}

	public void userSelect(int selindex) {
		
	}

}
