/*
 * Builds a dialog form with two label-and-input rows (name and notice), a prompt line, and confirm
 * and cancel buttons. The buttons send their events to this item rather than to the outer deal.
 * onEvent then closes the dialog on cancel; on confirm it requires both inputs to be non-empty
 * before passing them on. Child positions are worked out only when setLeft or setTop is called,
 * because the constructor does not lay them out.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

/**
 * 获取用户输入的军团名字和公告
 */
public class GetCreateJunTuanInfoItem extends MyItem implements EventDeal{
	MyButton buttonback;
	MyButton buttonOk;
	TextArea info;
	MyInputBox inputInfo;
	TextArea name;
	MyInputBox inputName;
	TextArea notiinfo;
	public GetCreateJunTuanInfoItem(int showW,int showH) {
		// width must be set before notiinfo is built below, because the prompt's wrap width is
		// getWidth()-10.
		width=showW;
		height=showH;
		buttonback=new MyButton("\u53d6\u6d88");
		buttonOk=new MyButton("\u786e\u8ba4");
		inputName=new MyInputBox(MyInputBox.IMText, "\u8bf7\u8f93\u5165\u519b\u56e2\u540d\u79f0", "", 6);
		inputInfo=new MyInputBox(MyInputBox.IMText, "\u8bf7\u8f93\u5165\u519b\u56e2\u516c\u544a", "", 25);

		info=new TextArea(null,"\u516c\u544a:"
				,WGUntill.wordw*4);
		info.setTextColor(0xaaaaaa);
		name=new TextArea(null,"\u540d\u79f0:"
				,WGUntill.wordw*4);
		notiinfo = new TextArea(null, "\u8bf7\u8f93\u5165\u519b\u56e2\u540d\u5b57\u548c\u516c\u544a", getWidth()-10);

		name.setTextColor(0xaaaaaa);
		notiinfo.setTextColor(0xaaaaaa);
		// The buttons always deal with this item, so the outer deal from setDeal is reached only
		// through onEvent.
		setButtonDeal();
	}
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);

		name.draw(g);
		info.draw(g);
		inputInfo.draw(g);
		inputName.draw(g);
		notiinfo.draw(g);
		buttonOk.draw(g);
		buttonback.draw(g);
	}

	/**
	 * Gives every child a process call each frame, including both input boxes; the return value is
	 * always 0.
	 */
	public int process() {
		name.process();
		info.process();
		inputInfo.process();
		inputName.process();
		notiinfo.process();
		buttonOk.process();
		buttonback.process();

		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		name.setClip(clipy, cliph);
		name.refresh();
		buttonback.refresh();
		buttonOk.refresh();
		buttonback.setClip(clipy, cliph);
		buttonOk.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		name.setClip(top, down);
		buttonback.setClip(top, down);
		buttonOk.setClip(top, down);
		inputInfo.setClip(top, down);
		inputName.setClip(top, down);
		notiinfo.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos() {
		int bl=left+2;
		int bt=top+2;
		name.setLeft(bl);
		name.setTop(bt);
		// Each input box starts where its label ends and fills the remaining width minus 10. For
		// example, width=200 with a 48-pixel label gives 142.
		inputName.setLeft(name.getWidth()+bl);
		inputName.setTop(bt);
		inputName.setWidth(this.getWidth()-10-name.getWidth());
		inputName.setHeight(WGUntill.fh);
		bt+=name.getHeight()+2;
		info.setLeft(bl);
		info.setTop(bt);
		inputInfo.setLeft(info.getWidth()+bl);
		inputInfo.setTop(bt);
		inputInfo.setWidth(getWidth()-10-info.getWidth());
		inputInfo.setHeight(WGUntill.fh);
		notiinfo.setLeft(left+5);
		notiinfo.setTop(inputInfo.getHeight() + bt + 5);
		// The buttons sit one gap in from each side. For width=200 and button width 50, dis=33, so
		// OK is at left+33 and cancel at left+117.
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonOk.setLeft(left+dis);
		buttonOk.setTop(btop);
	}

	public void setTop(int top) {
		this.top=top;
		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		name.translate(x, y);
		buttonback.translate(x, y);
		buttonOk.translate(x, y);
		inputInfo.translate(x, y);
		inputName.translate(x, y);
		notiinfo.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean selected) {
		super.setSelected(selected);
		
	}
	public void clear() {
	}
	public String toString() {
		return " left="+left+
				" top="+top+
				" width="+width+
				" height="+height;
	}
	public void setDeal(EventDeal d) {
		super.setDeal(d);
		// Rewires the buttons to this item again; only the outer deal stored by super changes.
		setButtonDeal();
	}
	private void setButtonDeal() {
		MyEvent e;
		e=new MyEvent();
		buttonback.setDeal(this);
		e.eventId=179;
		buttonback.setEvent(e);
		e=new MyEvent();
		buttonOk.setDeal(this);
		e.eventId=180;
		buttonOk.setEvent(e);
	}
	public void onEvent(MyEvent e) {
		switch (e.eventId) 
		{
		case 179://取消
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 180://确认
			String[] str = null;
			// Both fields must be non-empty; otherwise an error box is shown and the dialog stays
			// open.
			if(inputInfo.getText().length() == 0 || inputName.getText().length() == 0){
				WG.instance.myCanvas.showMsgBox("\u9519\u8bef", "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a", false, null);
			}else{
				// e.info carries the name first and the notice second. The dialog is removed
				// before the event is forwarded to the outer deal.
				str = new String[]{inputName.getText(),inputInfo.getText()};
				e.info=str;
				WG.instance.myCanvas.RemoveLastDialog();
				deal.onEvent(e);
			}
			break;
		default:
			// Unknown events go to the outer deal, which is dereferenced without a null check, so
			// setDeal must have been called before any event arrives.
			deal.onEvent(e);
			break;
		}
	}
	public void userSelect(int selindex) {
	}
}
