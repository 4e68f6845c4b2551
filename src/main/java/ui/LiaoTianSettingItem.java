/*
 * Shows a settings dialog with two ChooseGroups side by side, plus save and back buttons. Each
 * group is preselected from User.instance.gameinfo.chatshowsetting and chatrecsetting. An internal
 * MyDialog holds the buttons and groups and handles all drawing, processing, refresh, clipping and
 * translation; this item copies its size and position. Save packs both selections into a byte
 * array, removes this item's dialog and forwards the event to this item's deal.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class LiaoTianSettingItem extends MyItem implements EventDeal {
	MyDialog dialog;
	MyButton buttonback;
	MyButton buttonOK;
	ChooseGroup cgshow;
	ChooseGroup cgrec;
	private static final int ChatSTAll=0;
	private static final int ChatSTPlayer=1;
	private static final int ChatNone=2;

	public LiaoTianSettingItem() {
		super();
		dialog=new MyDialog();
		width = dialog.getWidth();
		height = dialog.getHeight();
		// Position is copied directly rather than through setLeft and setTop, so the constructor
		// must call updatePos itself once all children exist.
		left = dialog.getLeft();
		top = dialog.getTop();
		
		buttonback = new MyButton("返回");
		
		buttonOK = new MyButton("保存");
		buttonOK.setMsgcheck(true);
		dialog.addItems(buttonback);
		dialog.addItems(buttonOK);

		cgshow=new ChooseGroup("显示设定", 0, width/2, height);
		cgshow.addItem("全部");
		cgshow.addItem("系统");
		cgshow.addItem("玩家");
		cgshow.SetSelectIndex(User.instance.gameinfo.chatshowsetting, true);
		cgrec=new ChooseGroup("省流量设定", 0, width/2, height);
		cgrec.addItem("接收全部");
		cgrec.addItem("只接收玩家");
		cgrec.addItem("不接收聊天");
		cgrec.SetSelectIndex(User.instance.gameinfo.chatrecsetting, true);
		dialog.addItems(cgshow);
		dialog.addItems(cgrec);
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
		cliph = down;
		clipy = top;
		dialog.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		int left=this.left+5;
		int top=this.top+5;
		cgshow.setLeft(left);
		cgshow.setTop(top);
		// The second group starts at half the width, pulled 8 pixels left, level with the first
		// group.
		cgrec.setLeft(getWidth()/2+left-8);
		cgrec.setTop(top);
		
		int dis = (width - buttonback.getWidth() * 2) / 3;
		// Save goes on the left and back to its right, spaced by three equal gaps sized from
		// buttonback.
		int btop=this.top + getHeight() -10 - buttonback.getHeight();
		buttonOK.setLeft(this.left + dis);
		buttonOK.setTop(btop);
		
		buttonback.setLeft(buttonOK.getLeft()+buttonOK.getWidth()+dis);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;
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

	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}
	//设置按钮的事件处理
	private void setButtonDeal() {
		MyEvent backEvent = new MyEvent();
		buttonback.setDeal(this);
		backEvent.eventId = 166;
		buttonback.setEvent(backEvent);
		
		MyEvent okEvent = new MyEvent();
		buttonOK.setDeal(this);
		okEvent.eventId = 167;
		buttonOK.setEvent(okEvent);

	}

	/**
	 * 按钮的事件集中处理
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 166:
			WG.instance.myCanvas.RemoveDialog(this);
			break;
		case 167:
			// The bytes are cgrec's index first, then cgshow's. This is the reverse of the order
			// in which the groups are built, and the outer handler must read them in this order.
			byte[] data ={(byte)cgrec.GetSelectIndex(),(byte)cgshow.GetSelectIndex()};
			event.info=data;
			WG.instance.myCanvas.RemoveDialog(this);
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}
	
}
