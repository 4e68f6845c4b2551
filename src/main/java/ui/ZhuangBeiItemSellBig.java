/*
 * Purchase panel for one shop entry, either an equipment piece or a DaoJv item, with buy and back
 * buttons. selectedChange picks the kind from a combined index, then rebuilds and repositions the
 * info panel. The buy event reports the kind and id to the owning deal.
 */
package ui;

import data.DaoJv;
import data.User;
import data.ZhuangBeiInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

/**
 * 
 *         购买详细装备或道具
 * 
 */
public class ZhuangBeiItemSellBig extends MyItem
		implements
			EventDeal,
			ListStateListener {

	// 装备详细
	ZhuangAndDaoInfoItem info;
	ZhuangBeiInfo zhuangbei;
	/**
	 * Set only for item entries; after selectedChange at most one of zhuangbei and daojv is
	 * non-null.
	 */
	DaoJv daojv;
	MyButton buttonBug;
	MyButton buttonback;

	public ZhuangBeiItemSellBig(ZhuangBeiInfo zhuangbei,
			int showW, int showH) {

		this.zhuangbei = zhuangbei;
		width = showW;
		height = showH;
		initInfo();
		buttonback = new MyButton("返回");
		buttonBug = new MyButton("购买");
		buttonBug.setMsgcheck(-1, -1);

		setButtonDeal();
	}

	/**
	 * If both were set, the daojv panel would replace the equipment one, since it is built second.
	 */
	private void initInfo() {
		if (zhuangbei != null) {
			info = new ZhuangAndDaoInfoItem(zhuangbei, width, 0);
		}
		if (daojv != null) {

			info = new ZhuangAndDaoInfoItem(daojv, width, 0);

		}
	}

	public void draw(Graphics g) {

		// Fills the background first, then draws the border outline over it.
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);

		if (info != null) {
			info.draw(g);
		}

		buttonBug.draw(g);
		buttonback.draw(g);

	}

	public int process() {
		buttonBug.process();
		buttonback.process();
		return 0;
	}

	public void refresh() {
		if (info != null) {
			info.setClip(clipy, cliph);
			info.refresh();
		}

		buttonback.refresh();
		buttonBug.refresh();

		buttonback.setClip(clipy, cliph);
		buttonBug.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;

		if (info != null) {
			info.setClip(top, down);
		}
		buttonback.setClip(top, down);
		buttonBug.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();

	}

	private void updatePos() {

		if (info != null) {

			info.setLeft(left);
			info.setTop(top);

		}

		// Two buttons with three equal gaps, 10 pixels above the bottom edge. With width 240 and
		// button 60, dis is 40 and the buttons start at left+40 and left+140.
		int dis = (width - buttonback.getWidth() * 2) / 3;

		int btop = top + height - 10
				- buttonback.getHeight();
		int bleft = left + dis;

		buttonBug.setLeft(bleft);
		buttonBug.setTop(btop);

		buttonback.setLeft(buttonBug.getWidth() + bleft
				+ dis);
		buttonback.setTop(btop);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {

		if (info != null) {
			info.translate(x, y);
		}

		buttonback.translate(x, y);
		buttonBug.translate(x, y);
	}

	public String getID() {

		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {

	}

	/**
	 * Combined index: indexes below the equipment-shop size are equipment, and the rest are items
	 * offset by that size. With 4 equipment entries, index 5 picks daoJvSells element 1.
	 */
	public void selectedChange(int newindex) {

		zhuangbei = null;
		info = null;
		daojv = null;

		// 前面是装备，后面是道具
		if (newindex < User.instance.gameinfo.zhuangbeisells
				.size()) {
			zhuangbei = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeisells
					.elementAt(newindex);
		} else {
			daojv = (DaoJv) User.instance.gameinfo.daoJvSells
					.elementAt(newindex
							- User.instance.gameinfo.zhuangbeisells
									.size());
		}

		initInfo();
		updatePos();
		setButtonDeal();
		refresh();
	}

	public String toString() {
		String res = " left=" + left + " top=" + top
				+ " width=" + width + " height="
				+ height;

		return res;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}

	private void setButtonDeal() {
		MyEvent ev = new MyEvent();
		buttonback.setDeal(this);
		ev.eventId = 47;
		buttonback.setEvent(ev);

		ev = new MyEvent();
		buttonBug.setDeal(this);
		ev.eventId = 48;
		buttonBug.setEvent(ev);

	}

	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 47:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		// Buy sends an int pair [kind, id], with 0 for equipment and 1 for an item. Unlike back,
		// it leaves the dialog open.
		case 48:

			int[] ids = new int[2];

			if (zhuangbei == null) {
				ids[0] = 1;// daojv
				ids[1] = daojv.id;
			} else {
				ids[0] = 0;
				ids[1] = zhuangbei.id;
			}
			e.info = ids;
			deal.onEvent(e);
			break;

		default:
			deal.onEvent(e);
		}

	}

	public void userSelect(int selindex) {

	}
}
