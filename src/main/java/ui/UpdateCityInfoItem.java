/*
 * Dialog panel for entering a new message text, with a label, a text input box and two buttons.
 * The modify button's event reaches onEvent, which rejects empty input with an error box.
 * Otherwise it puts the text in event.info, closes the dialog and forwards the event to the
 * handler from setDeal. The back button only closes the dialog, and other ids pass through to that
 * handler.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class UpdateCityInfoItem extends MyItem implements EventDeal {
	MyButton buttonback;
	MyButton buttonXiuGai;
	MyInputBox inputInfo;
	TextArea ttuifangname;
	public UpdateCityInfoItem(int showW, int showH) {
		width =showW;
		height = showH;
		buttonback = new MyButton("返回");
		buttonXiuGai = new MyButton("修改");
		inputInfo=new MyInputBox(MyInputBox.IMText, "请输入新留言", "", 15);
		ttuifangname = new TextArea(null, "新留言:", showW);
		setButtonDeal();
	}

	public void draw(Graphics g) {
		g.setColor(0x303B39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545C5A);
		g.drawRect(left, top, width, height);
		ttuifangname.draw(g);
		inputInfo.draw(g);
		buttonXiuGai.draw(g);
		buttonback.draw(g);
	}

	public int process() {
		ttuifangname.process();
		inputInfo.process();
		buttonXiuGai.process();
		buttonback.process();
		return 0;
	}

	public void refresh() {
		ttuifangname.setClip(clipy, cliph);
		ttuifangname.refresh();
		buttonback.refresh();
		buttonXiuGai.refresh();

		buttonback.setClip(clipy, cliph);
		buttonXiuGai.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		ttuifangname.setClip(top, down);
		buttonback.setClip(top, down);
		buttonXiuGai.setClip(top, down);
		inputInfo.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		// Places the label 12 pixels below the top and the input box just under it, indented 10
		// pixels, with a width that leaves 12 pixels on the right.
		int bl = left + 2;
		int bt = top + 12;

		ttuifangname.setLeft(bl);
		ttuifangname.setTop(bt);

		bt += ttuifangname.getHeight() + 1;

		inputInfo.setLeft(bl+10);
		inputInfo.setTop(bt);
		inputInfo.setWidth(getWidth()-22);
		inputInfo.setHeight(WGUntill.fh);
		
		bt+=inputInfo.getHeight()+3;
		
		// Two buttons with three equal gaps, mirrored from each edge: width 180 and button width
		// 40 give dis = (180-80)/3 = 33, so buttonXiuGai sits at left+33 and buttonback at
		// left+180-33-40 = left+107.
		int dis = (width - buttonback.getWidth() * (1 + 1)) / (2 + 1);
		int btop = top + getHeight() - 5 - buttonback.getHeight();
		buttonback.setLeft(left + getWidth() - dis - buttonback.getWidth());
		buttonback.setTop(btop);

		buttonXiuGai.setLeft(left + dis);
		buttonXiuGai.setTop(btop);

	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		ttuifangname.translate(x, y);
		inputInfo.translate(x, y);
		buttonback.translate(x, y);
		buttonXiuGai.translate(x, y);
	}

	public String getID() {
		
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {

	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		// Rebinds both buttons to this object with fresh event objects after the outer handler is
		// stored.
		setButtonDeal();
	}

	private void setButtonDeal() {
		MyEvent event = null;

		event = new MyEvent();
		buttonback.setDeal(this);
		event.eventId = 160;
		buttonback.setEvent(event);

		event = new MyEvent();
		buttonXiuGai.setDeal(this);
		event.eventId = 161;
		buttonXiuGai.setEvent(event);
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 160: WG.instance.myCanvas.RemoveLastDialog();break;
		case 161:
			// Empty input leaves this dialog open behind an error box.
			if(inputInfo.getText().length()==0){
				WG.instance.myCanvas.showMsgBox("错误","输入不能为空", false, null);							
			}else{
				event.info=inputInfo.getText();
				// The dialog is removed before the event goes on, so the handler runs with this
				// dialog already closed.
				WG.instance.myCanvas.RemoveLastDialog();
				deal.onEvent(event);
			}
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}

	public void userSelect(int selindex) {

	}

}
