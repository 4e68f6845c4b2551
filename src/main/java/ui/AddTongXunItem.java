/*
 * Provides a dialog panel for adding a contact, with a phone-number row, a name row, and Add and
 * Back buttons. Whenever left or top changes, updatePos recomputes the whole layout. Both buttons
 * post their events back to onEvent here. It checks the input, adds the entry to the user's
 * contact list, saves that list through DataStore and closes the dialog, or else shows an error
 * box.
 */
package ui;

import data.DataStore;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

/**
 * 增加一条通讯录记录的界面
 *  
 */
public class AddTongXunItem extends MyItem implements EventDeal{

	TextArea title;
	TextArea receiver;
	
	MyInputBox inputReceived;
	MyInputBox inputTitle;
	
	MyButton buttonback;
	MyButton buttonAdd;
	
	
	public AddTongXunItem(int showW,int showH){
		width=showW;
		height=showH;
		
		buttonback=new MyButton("返回");
		buttonAdd=new MyButton("增加");
		
		inputReceived=new MyInputBox(MyInputBox.IMNum,"请输入手机号码","",20);
		inputTitle=new MyInputBox(MyInputBox.IMText,"请输入名称","",20);
		
		// Both labels are created with the same width argument, four times WGUntill.wordw, so the
		// input boxes placed right after them line up.
		title=new TextArea(null,"名称:",WGUntill.wordw*4);
		receiver=new TextArea(null,"手机号:",WGUntill.wordw*4);
		
		// Binds the button events now. setDeal binds them again after storing the upper handler.
		setButtonDeal();
	}
	
	
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545c5a);
		g.drawRect(left,top,width,height);
	
		title.draw(g);
		receiver.draw(g);
		inputReceived.draw(g);
		inputTitle.draw(g);
		buttonAdd.draw(g);
		buttonback.draw(g);
		
			

	}
	public int process() {
		title.process();
		receiver.process();
		inputReceived.process();
		inputTitle.process();
		buttonAdd.process();
		
		buttonback.process();
		
		
		return 0;
	}
	
	public void refresh() {
		title.setClip(this.clipy,this.cliph);
		title.refresh();
		buttonback.refresh();
		buttonAdd.refresh();
		buttonback.setClip(this.clipy, this.cliph);
		buttonAdd.setClip(this.clipy, this.cliph);
	}

	public void setClip(int top, int down) {
		this.cliph=down;
		this.clipy=top;
		title.setClip(top, down);
		buttonback.setClip(top, down);
		buttonAdd.setClip(top, down);
		inputReceived.setClip(top, down);
		inputTitle.setClip(top, down);
		receiver.setClip(top, down);
	}
	
	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	
	/**
	 * Rows start 12 pixels below top, and the name row sits one label height plus 12 below the
	 * phone row. Each input box fills the row: panel width minus 10 minus its label's width. Both
	 * buttons sit 10 pixels above the bottom, with gap dis = (width - 2 * button width) / 3. For
	 * example, width 200 and 50-pixel buttons give dis 33, so Add is at left+33 and Back is at
	 * left+200-33-50 = left+117.
	 */
	private void updatePos(){
		int bl=left+2;
		int bt=top+12;
		receiver.setLeft(bl);
		receiver.setTop(bt);
		inputReceived.setLeft(receiver.getWidth()+bl);
		inputReceived.setTop(bt);
		inputReceived.setWidth(getWidth()-10-receiver.getWidth());
		inputReceived.setHeight(WGUntill.fh);
		
		bt+=receiver.getHeight()+12;
		title.setLeft(bl);
		title.setTop(bt);
		inputTitle.setLeft(title.getWidth()+bl);
		inputTitle.setTop(bt);
		inputTitle.setWidth(getWidth()-10-title.getWidth());
		inputTitle.setHeight(WGUntill.fh);
		
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonAdd.setLeft(left+dis);
		buttonAdd.setTop(btop);
	}
	

	public void setTop(int top) {
		this.top=top;
		updatePos();
	}
	public void translate(int x, int y) {
		title.translate(x, y);
		receiver.translate(x, y);
		inputReceived.translate(x, y);
		inputTitle.translate(x, y);
		buttonback.translate(x, y);
		buttonAdd.translate(x, y);
	}

	@Override
	public String getID() {
		return null;
	}
	public void setSelected(boolean b) {
		super.setSelected(b);
	}
	


	@Override
	public void clear() {
	}
	
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
		
	}


	@Override
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	
	/**
	 * Each button gets its own MyEvent object: 157 for Back and 158 for Add. Creating a fresh
	 * object for the second keeps the first button's id from being overwritten.
	 */
	private void setButtonDeal(){
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=157;
		buttonback.setEvent(event);
	
		event=new MyEvent();
		buttonAdd.setDeal(this);
		event.eventId=158;
		buttonAdd.setEvent(event);
	}


	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 157:
			WG.instance.myCanvas.RemoveLastDialog();//返回
			break;
		// Both fields must be non-empty. When tongxunlu.add returns false, the
		// duplicate-phone-number message is shown. On success, the list is saved and the event is
		// passed to the handler from setDeal before the dialog closes.
		case 158:
			//增加一个记录
			if(inputReceived.getText().length()==0|| this.inputTitle.getText().length()==0){
				WG.instance.myCanvas.showMsgBox("错误","输入不能为空",false,null);
			}else if(User.instance.gameinfo.tongxunlu.add(this.inputTitle.getText(), this.inputReceived.getText())){
				DataStore.saveTongs(User.instance.gameinfo.tongxunlu);
				deal.onEvent(event);
				WG.instance.myCanvas.RemoveLastDialog();
				
	
			}else{
				WG.instance.myCanvas.showMsgBox("错误","通讯录中已存在有相同手机号码的记录",false,null);
			}
			break;
		default://所有的btn消息都传给上层处理
			deal.onEvent(event);
			break;
		}
	}
	
	public void userSelect(int selindex){
	}
	
}
