/*
 * Shows the stored address book (User.instance.gameinfo.tongxunlu) as a dialog panel: a ListGroup
 * of TongItemSmall rows, one per stored entry, above a row of four buttons. Each button carries
 * its own event id and reports to onEvent here. Depending on the id, the dialog closes, the chosen
 * name and phone number go to the TongXinLuNotify, an entry is deleted and saved, or a nested
 * dialog opens to add one. After a delete or event 158 the whole list is rebuilt from storage, so
 * row indices refer to the current entries. Any other id goes to the handler given to setDeal.
 */
package ui;

import data.DataStore;
import data.TongDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class TongItemBig extends MyItem implements EventDeal, ListStateListener {
	/**
	 * Receives the chosen name and phone number on confirm or list selection; when null, a choice
	 * only closes the dialog.
	 */
	TongXinLuNotify notify;
	MyButton buttonback;
	MyButton buttonXinZeng;
	MyButton buttonDel;
	MyButton buttonQueRen;
	/**
	 * Null until the constructor's updateLg runs and replaced by a new ListGroup on each later
	 * call, which is why every use checks it for null.
	 */
	ListGroup lg;

	public TongItemBig(int showW, int showH, TongXinLuNotify n) {
		width = showW;
		height = showH;
		notify = n;
		buttonback = new MyButton("返回");
		buttonXinZeng = new MyButton("新增");
		buttonDel = new MyButton("删除");
		buttonQueRen = new MyButton("确认");
		lg = null;
		setButtonDeal();
		updateLg();
	}

	public void draw(Graphics g) {
		g.setColor(0x303B39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545C5A);
		g.drawRect(left, top, width, height);
		if (lg != null)
			lg.draw(g);
		buttonXinZeng.draw(g);
		buttonQueRen.draw(g);
		buttonDel.draw(g);
		buttonback.draw(g);
	}

	public int process() {
		buttonXinZeng.process();
		buttonQueRen.process();
		buttonDel.process();
		buttonback.process();
		if (lg != null)
			lg.process();
		return 0;
	}

	public void refresh() {
		buttonback.refresh();
		buttonXinZeng.refresh();
		if (lg != null) {
			lg.refresh();
			lg.setClip(clipy, cliph);
		}
		buttonback.setClip(clipy, cliph);
		buttonXinZeng.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		buttonback.setClip(top, down);
		if (lg != null)
			lg.setClip(top, down);
		buttonXinZeng.setClip(top, down);
		buttonDel.setClip(top, down);
		buttonQueRen.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		// Spreads four buttons along the bottom with five equal gaps: width 200 and button width
		// 40 give dis = (200-160)/5 = 8, so the lefts are left+8, +56, +104 and +152, leaving an
		// 8-pixel right margin.
		int dis = (width - buttonback.getWidth() * 4) / (4 + 1);
		// The button row sits 10 pixels above the panel's bottom edge.
		int btop = top + height - 10 - buttonback.getHeight();
		int bleft = left + dis;
		buttonQueRen.setLeft(bleft);
		buttonQueRen.setTop(btop);
		if (lg != null) {
			lg.setLeft(left + 4);
			lg.setTop(top + 5);
		}
		bleft += buttonQueRen.getWidth() + dis;
		buttonXinZeng.setLeft(bleft);
		buttonXinZeng.setTop(btop);
		bleft += buttonXinZeng.getWidth() + dis;
		buttonDel.setLeft(bleft);
		buttonDel.setTop(btop);
		bleft += buttonDel.getWidth() + dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);

	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		buttonback.translate(x, y);
		buttonXinZeng.translate(x, y);
		buttonDel.translate(x, y);
		buttonQueRen.translate(x, y);
		if (lg != null)
			lg.translate(x, y);
	}

	public String getID() {
		
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {

	}

	private void updateLg() {
		// Builds a fresh list at the current position, inset 4 pixels, with its height capped to
		// leave room for the button row; each row keeps only its index into tongxundatas and reads
		// the entry when drawn.
		MyImageItem label = new MyImageItem(null, "通讯录", getWidth() - 8);
		lg = new ListGroup(left + 4, top + 5, getWidth() - 8, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(getHeight() - buttonback.getHeight() - 20);
		for (int i = 0; i < User.instance.gameinfo.tongxunlu.tongxundatas.size(); i++) {
			TongItemSmall item = new TongItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		// Starts with the first row selected and registers this object for userSelect and
		// selectedChange callbacks.
		lg.setSelected(true);
		lg.setSelectIndex(0);
		lg.setListener(this);
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);

	}

	private void setButtonDeal() {
		// Each button gets its own MyEvent instance so the ids do not overwrite each other;
		// onEvent switches on these ids.
		MyEvent event = null;
		event = new MyEvent();
		buttonback.setDeal(this);
		event.eventId = 153;
		buttonback.setEvent(event);
		event = new MyEvent();
		buttonXinZeng.setDeal(this);
		event.eventId = 156;
		buttonXinZeng.setEvent(event);
		event = new MyEvent();
		buttonDel.setDeal(this);
		event.eventId = 155;
		buttonDel.setEvent(event);
		event = new MyEvent();
		buttonQueRen.setDeal(this);
		event.eventId = 154;
		buttonQueRen.setEvent(event);
	}

	public void onEvent(MyEvent event) {

		switch (event.eventId) {
		case 153:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 154: {
			// Confirm: with a row selected, looks up its entry and hands the name and phone number
			// to notify; the dialog closes whether or not a row was selected.
			int sel = lg.getSelectIndex();
			if (sel >= 0) {
				TongItemSmall item = (TongItemSmall) lg.getSelectItem();
				TongDataOne data = User.instance.gameinfo.tongxunlu
						.get(item.dataindex);
				if (data != null) {
					if (notify != null) {
						notify.notifySelected(data.name, data.phonenum);
					}
				}
			}
			WG.instance.myCanvas.RemoveLastDialog();
		}
			break;
		case 155: {
			// Delete: removes the selected entry, persists the address book, then rebuilds the
			// list so the remaining rows get indices that match the shortened data; refresh pushes
			// the clip onto the new list.
			int sel = lg.getSelectIndex();
			if (sel >= 0) {
				TongItemSmall item = (TongItemSmall) lg.getSelectItem();
				User.instance.gameinfo.tongxunlu.delete(item.dataindex);
				DataStore.saveTongs(User.instance.gameinfo.tongxunlu);
			}
			updateLg();
			refresh();
		}
			break;
		case 156: {
			// Add: opens a second dialog holding an AddTongXunItem whose events are sent to this
			// object, so its results arrive back in this switch.
			MyDialog addtongdialog = new MyDialog();
			addtongdialog.removeAllItems();
			AddTongXunItem item = new AddTongXunItem(
					addtongdialog.getWidth() - 20,
					addtongdialog.getHeight() - 20);
			item.setLeft(addtongdialog.getLeft() + 8);
			item.setTop(addtongdialog.getTop() + 10);
			item.setDeal(this);
			addtongdialog.addItems(item);
			addtongdialog.refresh();
			WG.instance.myCanvas.AddDialog(addtongdialog);
		}
			break;
		case 158:
			// Rebuilds the list from storage, the same step used after a delete.
			updateLg();
			refresh();
			break;
		default:
			// Any other id goes to the outer handler from setDeal.
			deal.onEvent(event);
			break;
		}

	}

	public void userSelect(int selindex) {// 用户在listgroup里选择了某个字串
		// Choosing a row in the list acts like the confirm button: the entry's name and phone
		// number go to notify, then the dialog closes.
		TongItemSmall item = (TongItemSmall) lg.getSelectItem();
		TongDataOne data = User.instance.gameinfo.tongxunlu.get(item.dataindex);
		if (data != null) {
			if (notify != null) {
				notify.notifySelected(data.name, data.phonenum);
			}
		}
		WG.instance.myCanvas.RemoveLastDialog();
	}

	public void selectedChange(int newindex) {
		
	}

}
