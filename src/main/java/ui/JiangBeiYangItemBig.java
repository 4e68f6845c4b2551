/*
 * Panel for one JiangLingInfo that shows its summed attributes and has two states. With no pending
 * values, it offers a mode choice and a request button. With pending values, it compares old and
 * new attributes and offers two buttons. Every button reports to this object, which attaches the
 * general's id to the event and forwards it to its own deal, except the back button, which closes
 * the top dialog. As a list listener it swaps the shown general when the selection changes, and it
 * recomputes child layout whenever left or top changes.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class JiangBeiYangItemBig extends MyItem implements ListStateListener,EventDeal{
	JiangLingInfo jiang;
	MyButton buttonback;
	MyButton buttonBeiYang;
	MyButton buttonWeiZhi;
	MyButton buttonTiHuan;
	ChooseGroup beiMode;
	public JiangBeiYangItemBig(JiangLingInfo jiang,int showW,int showH){
		this.jiang=jiang;
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonBeiYang=new MyButton("培养");
		buttonWeiZhi=new MyButton("维持");
		buttonTiHuan=new MyButton("替换");
		buttonTiHuan.setMsgcheck(-1, 41);
		buttonBeiYang.setMsgcheck(-1, 41);
		buttonWeiZhi.setMsgcheck(-1, 41);
		
		setButtonDeal();
		// The mode group is half the panel wide and four font lines tall; index 0 is the first
		// entry added below.
		beiMode=new ChooseGroup("培养模式",0,width/2,WGUntill.fh*4);
		beiMode.addItem("普通洗:"+User.instance.gameinfo.beiyangneedjungong+"军功");
		beiMode.addItem("金币洗:"+(int)User.instance.gameinfo.beiyangneedyouxibi+"金币");
		beiMode.SetSelectIndex(0, true);
	}
	public void draw(Graphics g) {
		//背景，边框
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		
		int l=left+3;
		int t=top+5;
		//信息显示 属性
		WGUntill.drawString(g, new StringBuffer().append("统 ").append(jiang.tongshuai+jiang.tadd).append(" 武 ").append(jiang.yongwu+jiang.yadd).append(" 智 ").append(jiang.zhili+jiang.zadd).toString(), l, t, 0xffffff);
		// Any positive taddtmp, yaddtmp or zaddtmp switches from the mode choice to the old/new
		// comparison; process() uses the same test, so only the visible controls take input.
		if(jiang.taddtmp<=0&&jiang.yaddtmp<=0&&jiang.zaddtmp<=0){
			beiMode.draw(g);
			buttonBeiYang.draw(g);
		}
		else{
			t=t+WGUntill.fh+5;
			WGUntill.drawString(g, new StringBuffer().append("旧属性：").append(jiang.tongshuai+jiang.tadd).append(" ").append(jiang.yongwu+jiang.yadd).append(" ").append(jiang.zhili+jiang.zadd).toString(),l,t,0xffffff);
			t=t+WGUntill.fh+5;
			// The new line adds the tmp offsets to the base stats in place of the applied offsets,
			// and is drawn in red.
			WGUntill.drawString(g, new StringBuffer().append("新属性：").append(jiang.tongshuai+jiang.taddtmp).append(" ").append(jiang.yongwu+jiang.yaddtmp).append(" ").append(jiang.zhili+jiang.zaddtmp).toString(),l,t,0xff0000);
			buttonTiHuan.draw(g);
			buttonWeiZhi.draw(g);
		}
		buttonback.draw(g);
	}

	
	public int process() {
		if(jiang.taddtmp<=0&&jiang.yaddtmp<=0&&jiang.zaddtmp<=0){
			beiMode.process();
			buttonBeiYang.process();
		}else{
			buttonTiHuan.process();
			buttonWeiZhi.process();
		}
		buttonback.process();
		return 0;
	}

	public void refresh() {
		buttonback.refresh();
		buttonBeiYang.refresh();
		buttonWeiZhi.refresh();
		buttonTiHuan.refresh();
		// The buttons get the panel's current clip band again after their own refresh.
		buttonback.setClip(clipy, cliph);
		buttonBeiYang.setClip(clipy, cliph);
		buttonWeiZhi.setClip(clipy, cliph);
		buttonTiHuan.setClip(clipy, cliph);
	}

	public void setClip(int top,int down){
		cliph=down;
		clipy=top;
		buttonback.setClip(top, down);
		buttonBeiYang.setClip(top, down);
		buttonWeiZhi.setClip(top, down);
		buttonTiHuan.setClip(top, down);
		beiMode.setClip(top, down);
	}
	public void setLeft(int left){
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		beiMode.setLeft(left);
		beiMode.setTop(top+5+WGUntill.fh+5);
		// Two button widths share the row and the spare width is split into three equal gaps; e.g.
		// width 300 with 80-pixel buttons gives dis=46, placing the action button at left+46 and
		// the back button at left+174.
		int dis=(width-buttonback.getWidth()*2)/3;
		// The buttons sit ten pixels above the bottom edge. buttonWeiZhi shares buttonBeiYang's
		// spot because the two never show in the same state, and buttonTiHuan stacks one button
		// height plus eight pixels above the back button.
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonBeiYang.setLeft(left+dis);
		buttonBeiYang.setTop(btop);
		buttonWeiZhi.setLeft(left+dis);
		buttonWeiZhi.setTop(btop);
		buttonTiHuan.setLeft(buttonback.getLeft());
		buttonTiHuan.setTop(btop-buttonback.getHeight()-8);
	}

	public void setTop(int top){
		this.top=top;
		updatePos();
	}
	/**
	 * This override does not call super, so only the children are shifted.
	 */
	public void translate(int x,int y){
		buttonback.translate(x, y);
		buttonBeiYang.translate(x, y);
		buttonWeiZhi.translate(x, y);
		buttonTiHuan.translate(x, y);
		beiMode.translate(x, y);
	}
	public String getID() {
		return null;
	}

	public void setSelected(boolean b){
		super.setSelected(b);
	}

	public void clear() {
		
	}

	/**
	 * Replaces the shown general with entry newindex of JiangZaiZhi, then redoes the layout,
	 * rewires the buttons with fresh events and refreshes them.
	 */
	public void selectedChange(int newindex) {
		jiang=null;
		jiang=(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(newindex);
		updatePos();
		setButtonDeal();
		refresh();
	}

	public void userSelect(int selindex) {
		
	}
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal){
		super.setDeal(deal);
	}
	/**
	 * Each button gets a separate MyEvent object, whose eventId onEvent later switches on.
	 */
	private void setButtonDeal(){
		MyEvent event;
		
	
		event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=127;
		buttonback.setEvent(event);
	
		event=new MyEvent();
		buttonWeiZhi.setDeal(this);
		event.eventId=129;
		buttonWeiZhi.setEvent(event);

		event=new MyEvent();
		buttonTiHuan.setDeal(this);
		event.eventId=130;
		buttonTiHuan.setEvent(event);
		
		event=new MyEvent();
		buttonBeiYang.setDeal(this);
		event.eventId=128;
		buttonBeiYang.setEvent(event);
			
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 127:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 128:
			/**
			 * 将领信息和政策  数据 dats[0] :将领id . data1(短整)：政策
			 */
			short data1[]={jiang.id,(short)beiMode.GetSelectIndex()};
			// The event the button sent is reused as the carrier and forwarded to the panel's own
			// deal.
			event.info=data1;
			deal.onEvent(event);
			break;
		case 129:
			// Both the keep and the replace button forward only the general's id, boxed as an
			// Integer.
			event.info=new Integer(jiang.id);
			deal.onEvent(event);
			break;
		case 130:
			event.info=new Integer(jiang.id);
			deal.onEvent(event);
			break;
		// Other ids are forwarded unchanged.
		default:
			deal.onEvent(event);
		}
		
	}

}
