/*
 * Lays out and runs a small form for entering a new notice text: a label, one input box, a hint
 * line and confirm/cancel buttons, all placed relative to this item's left and top. Both buttons
 * send their events back to this object, which checks the input before closing the topmost dialog
 * and passing the text on to the deal set through setDeal. updatePos runs only from setLeft and
 * setTop, so the children are placed only after one of those calls.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class GetGongGaoNewInfo extends MyItem implements EventDeal{
	MyButton buttonback;
	MyButton buttonOk;
	MyInputBox inputInfo;
	TextArea info;
	TextArea notiinfo;
	public GetGongGaoNewInfo(int showW,int showH){
		width=showW;
		height=showH;
		buttonback=new MyButton("取消");
		buttonOk=new MyButton("确认");
		inputInfo=new MyInputBox(MyInputBox.IMText, "请输入新的军团公告", "", 25);
		// The label is four character widths wide, and the input box starts right after it on the
		// same row.
		info=new TextArea(null, "新公告:", WGUntill.wordw*4);
		info.setTextColor(0xaaaaaa);
		notiinfo=new TextArea(null, "请输入新的军团公告内容", getWidth()-10);
		notiinfo.setTextColor(0xaaaaaa);
		// Binding here lets the buttons work before setDeal is called; setDeal binds them again.
		setButtonDeal();
	}
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		info.draw(g);
		inputInfo.draw(g);
		notiinfo.draw(g);
		buttonOk.draw(g);
		buttonback.draw(g);
	}

	public int process() {
		info.process();
		inputInfo.process();
		notiinfo.process();
		buttonOk.process();
		buttonback.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonOk.refresh();
		buttonback.setClip(clipy, cliph);
		buttonOk.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonOk.setClip(top, down);
		inputInfo.setClip(top, down);
		notiinfo.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		int bl=left+2;
		int bt=top+12;
		info.setLeft(bl);
		info.setTop(bt);
		inputInfo.setLeft(info.getWidth()+bl);
		inputInfo.setTop(bt);
		// The input box takes the rest of the row: the total width minus the label width and a
		// 10-pixel margin.
		inputInfo.setWidth(getWidth()-10-info.getWidth());
		inputInfo.setHeight(WGUntill.fh);
		notiinfo.setLeft(left+5);
		notiinfo.setTop(inputInfo.getHeight()+bt+5);
		// dis splits the free width into three equal gaps around the two buttons; e.g. width 200
		// and button width 40 give dis 40, so Ok sits at left+40 and back at left+200-40-40 =
		// left+120, both on a row 10 pixels above the bottom edge.
		int dis=(width-buttonback.getWidth()*2)/3;
		
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonOk.setLeft(left+dis);
		buttonOk.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}


	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonOk.translate(x, y);
		inputInfo.translate(x, y);
		notiinfo.translate(x, y);
	}
	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);	
	}
	public void userSelect(int selindex) {
	}
	public void clear() {
	}
	
	public String toString(){
		return " left="+left+" top="+top
		+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal){
		super.setDeal(deal);
		setButtonDeal();
	}
	private void setButtonDeal(){
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=179;
		buttonback.setEvent(event);
		MyEvent event1=new MyEvent();
		buttonOk.setDeal(this);
		event1.eventId=199;
		buttonOk.setEvent(event1);
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 179:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 199:
			// Empty input keeps the dialog open and only shows an error box; nothing is forwarded.
			if(inputInfo.getText().length()==0){
				//提示 输入不可为空
				WG.instance.myCanvas.showMsgBox("错误", "输入不能为空", false, null);
			}else{
				// The text travels in the same event object, so the owner receives id 199 with the
				// string in info, after this dialog has been removed.
				event.info=inputInfo.getText();
				WG.instance.myCanvas.RemoveLastDialog();
				deal.onEvent(event);
			}
			break;
		default:
			// Ids not handled here are passed on unchanged to the owner.
			deal.onEvent(event);
		}
		
	}

}
