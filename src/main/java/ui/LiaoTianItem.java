/*
 * Builds a send form with three inputs: a number, a name, and a message prefilled with an
 * invitation that includes User.instance.gameinfo.name. Clicks on the three buttons return to
 * onEvent. Back closes the top dialog, search opens a contact list through
 * UiStatics.ShowTongxunluDialog with this item, and send validates the inputs before passing them
 * on. The contact list reports a choice through notifySelected, which fills the name and number
 * inputs. updatePos stacks labels and inputs from top to bottom and pins the send and back buttons
 * to the bottom edge.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class LiaoTianItem extends MyItem implements EventDeal,TongXinLuNotify {
	MyButton buttonback;
	MyButton buttonSend;
	MyButton buttonSearch;
	
	MyInputBox inputReceived;
	MyInputBox inputInfo;

	TextArea info;
	TextArea receiver;
	MyInputBox inputName;
	TextArea ttuifangname;
	

	public LiaoTianItem( int showW, int showH) {
		super();
		
		width = showW;
		height = showH;
		buttonback = new MyButton("返回");
		buttonSend = new MyButton("发送");
		buttonSearch=new MyButton("查找");
		inputReceived=new MyInputBox(MyInputBox.IMNum,"请输入收信人手机号","",20);
		inputInfo=new MyInputBox(MyInputBox.IMText,"请输入内容","您好!傲视三国中的玩家"+User.instance.gameinfo.name+"邀请您上线，一起征战天下",128);
		info = new TextArea(null, "短信内容:",getWidth());
		receiver= new TextArea(null, "手机号码:",getWidth());
		inputName=new MyInputBox(MyInputBox.IMText,"请输入对方名字","",20);
		ttuifangname=new TextArea(null, "对方称呼:",showW);
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		receiver.draw(g);
		info.draw(g);
	
		
		inputInfo.draw(g);
		inputReceived.draw(g);
		
		buttonSend.draw(g);
		buttonback.draw(g);
		buttonSearch.draw(g);
		inputName.draw(g);
		ttuifangname.draw(g);
	}

	public int process() {
		receiver.process();
		info.process();
		inputInfo.process();
		inputReceived.process();
		buttonSend.process();
		buttonback.process();
		buttonSearch.process();
		inputName.process();
		ttuifangname.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonSend.refresh();
		buttonback.setClip(clipy, cliph);
		buttonSend.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonSend.setClip(top, down);
		buttonSearch.setClip(top, down);
		inputInfo.setClip(top, down);
		inputName.setClip(top, down);
		inputReceived.setClip(top, down);
		receiver.setClip(top, down);
		ttuifangname.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		
		// Each label and its input are stacked with 2-pixel gaps, and bt advances by the height
		// just placed. Inputs are indented 10 pixels from their labels and are one font height
		// tall.
		int bl=left+2;
		int bt=top+2;
		receiver.setLeft(bl);
		receiver.setTop(bt);
		
		bt+= receiver.getHeight()+2;
		inputReceived.setLeft(bl+10);
		inputReceived.setTop(bt);
		// The number input is narrowed by one button width so buttonSearch fits 5 pixels to its
		// right. The name input copies this width.
		inputReceived.setWidth(getWidth()-20-buttonSend.getWidth());
		inputReceived.setHeight(WGUntill.fh);
		buttonSearch.setLeft(inputReceived.getLeft()+inputReceived.getWidth()+5);
		// Centres the search button on the input's row. An input height of 16 and a button height
		// of 20 put the button 2 pixels above the row.
		buttonSearch.setTop((inputReceived.getHeight()-buttonSearch.getHeight())/2+bt);

		
		bt+=inputReceived.getHeight()+2;
		ttuifangname.setLeft(bl);
		ttuifangname.setTop(bt);
		bt+=ttuifangname.getHeight()+2;
		inputName.setLeft(bl+10);
		inputName.setTop(bt);
		inputName.setWidth(inputReceived.getWidth());
		inputName.setHeight(WGUntill.fh);
		bt+=inputName.getHeight()+2;

		info.setLeft(bl);
		info.setTop(bt);
		bt+=info.getHeight()+2;
		inputInfo.setLeft(bl+10);
		inputInfo.setTop(bt);
		inputInfo.setWidth(getWidth()-20);
		inputInfo.setHeight(WGUntill.fh);
		
		
		int dis = (width - buttonback.getWidth() * 2) / 3;
		// The bottom buttons sit 2 pixels above the lower edge and are spaced by three equal gaps
		// sized from buttonback.
		int btop=top + getHeight() -2 - buttonback.getHeight();
		buttonback.setLeft(left + getWidth() - dis - buttonback.getWidth());
		buttonback.setTop(btop);
		buttonSend.setLeft(left + dis);
		buttonSend.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonSend.translate(x, y);
		receiver.translate(x, y);
		inputReceived.translate(x, y);
		inputInfo.translate(x, y);
		buttonSearch.translate(x, y);
		inputName.translate(x, y);
		ttuifangname.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {

	}

	

	public void userSelect(int selindex) {

	}
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	//设置按钮的事件处理
	private void setButtonDeal() {
		MyEvent backEvent = new MyEvent();
		buttonback.setDeal(this);
		backEvent.eventId = 150;
		buttonback.setEvent(backEvent);
		
		MyEvent sendEvent = new MyEvent();
		buttonSend.setDeal(this);
		sendEvent.eventId = 152;
		buttonSend.setEvent(sendEvent);
		
		MyEvent searchEvent = new MyEvent();
		buttonSearch.setDeal(this);
		searchEvent.eventId = 151;
		buttonSearch.setEvent(searchEvent);

	}

	/**
	 * 按钮的事件集中处理
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 150:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 151:
			UiStatics.ShowTongxunluDialog(this);
			break;
		case 152:
			// If any field is empty, an error box is shown and handling stops, so the form stays
			// open.
			if(inputInfo.getText().length()==0||
					inputReceived.getText().length()==0||
					inputName.getText().length()==0){
				WG.instance.myCanvas.showMsgBox("错误","输入不能为空",false,null);
				break;
			}
			// The outer handler receives the array in event.info in this order: number, name,
			// message.
			String[] strs=new String[3];
			strs[0]=inputReceived.getText();
			strs[1]=inputName.getText();
			strs[2]=inputInfo.getText();
			event.info=strs;
			// The dialog is removed before forwarding, so the handler runs after this form is
			// already gone.
			WG.instance.myCanvas.RemoveLastDialog();
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}

	@Override
	public void notifySelected(String name, String phone) {
		inputName.setText(name);
		inputReceived.setText(phone);
	}

	
}
