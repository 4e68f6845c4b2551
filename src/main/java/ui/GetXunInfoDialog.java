/*
 * Builds a dialog for choosing training options for one JiangLingInfo: a list of time options read
 * from the game config, a two-way mode choice, and train and back buttons. All of these are held
 * in a MyDialog, which does the drawing, processing, clipping and translating, and the dialog's
 * own bounds become this item's bounds. When train is pressed, the chosen indexes and the entry's
 * id are packed into the event and sent to the deal set via setDeal.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

//选择训练参数
public class GetXunInfoDialog extends MyItem implements EventDeal {
	JiangLingInfo jiang;
	MyDialog dialog;
	MyButton buttonback;
	MyButton buttonXun;
	ChooseGroup xunMode;
	ChooseGroup xunJiaQiang; //是否加强
	public GetXunInfoDialog(JiangLingInfo jiang) {
		this.jiang=jiang;
		dialog=new MyDialog();
		width=dialog.getWidth();
		height=dialog.getHeight();
		left=dialog.getLeft();
		top=dialog.getTop();
		
		buttonback=new MyButton("返回");
		buttonXun=new MyButton("训练");
		buttonXun.setMsgcheck(true);
		dialog.addItems(buttonback);
		dialog.addItems(buttonXun);
		
		
		//训练时间选项：每项为分钟数和银币花费
		xunMode=new ChooseGroup("训练时间",0, width/2, WGUntill.fh*4);
		// xuncfg is read as pairs: the even index is the silver cost and the odd index is a
		// duration shown divided by 60; e.g. a pair {100, 90} is listed as 1分钟 100银币 because 90/60
		// truncates to 1. A trailing unpaired element is skipped by length/2.
		for(int i=0;i<User.instance.gameinfo.xuncfg.length/2;i++){
			StringBuffer buffer=new StringBuffer();
			int fen=User.instance.gameinfo.xuncfg[i*2+1]/60;
			buffer.append(fen).append("分钟 ").append(User.instance.gameinfo.xuncfg[i*2]).append("银币");
			xunMode.addItem(buffer.toString());
		}
		
		// Both groups start with their first option selected, so a train press always has an index
		// to send.
		xunMode.SetSelectIndex(0, true);
		xunJiaQiang=new ChooseGroup("训练模式", 0, width/2, height/3);
		xunJiaQiang.addItem("普通模式");
		xunJiaQiang.addItem("加强模式 "+User.instance.gameinfo.jiangQiangXunNeedYouxibi+"金币");
		xunJiaQiang.SetSelectIndex(0, true);
		dialog.addItems(xunMode);
		dialog.addItems(xunJiaQiang);
		
		setButtonDeal();
		updatePos();
	}

	public void draw(Graphics g) {
		dialog.draw(g);

	}

	public int process() {
		dialog.process();
		return 0;
	}

	public void refresh() {
		dialog.refresh();
		
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		dialog.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		int left=this.left+5;
		int top=this.top+5;
		xunMode.setLeft(left);
		xunMode.setTop(top);
		xunJiaQiang.setLeft(left);
		xunJiaQiang.setTop(xunMode.getHeight()+top);
		// Two buttons with three equal gaps: train at left+dis, back one button width plus dis to
		// its right, both 10 pixels above the bottom.
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=this.top+getHeight()-10-buttonback.getHeight();
		buttonXun.setLeft(this.left+dis);
		buttonXun.setTop(btop);
		buttonback.setLeft(buttonXun.getLeft()+buttonXun.getWidth()+dis);
		buttonback.setTop(btop);
		
	}
	public void setTop(int top) {
		this.top=top;
		updatePos();
	}

	public void translate(int x, int y) {
		dialog.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);

	}

	public void clear() {
	
	}
	public String toString(){
		return " left="+left+" top="+top
		+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal){
		super.setDeal(deal);
	}
	private void setButtonDeal(){
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=32;
		buttonback.setEvent(event);
		MyEvent event1=new MyEvent();
		buttonXun.setDeal(this);
		event1.eventId=30;
		buttonXun.setEvent(event1);
	}

	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 32:
			WG.instance.myCanvas.RemoveDialog(this);
			break;
		case 30:
			// The payload order is fixed: time option index, entry id, then mode index.
			short[] senddata=new short[3];
			senddata[0]=(short) xunMode.GetSelectIndex();
			senddata[1]=jiang.id;
			senddata[2]=(short) xunJiaQiang.GetSelectIndex();
			event.info=senddata;
			// The dialog is removed before the owner sees the event.
			WG.instance.myCanvas.RemoveDialog(this);
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
		}
		
	}

}
