/*
 * Shows the equipment held in slot buwei for the owner given by jiangid, next to the unworn bag
 * pieces that fit the same slot, and lets the player page through those candidates by dragging or
 * tapping arrows. The constructor and selectedChange build the info items through initInfo.
 * Positions are only set when setLeft or setTop runs updatePos. The three buttons send their
 * events back into onEvent, which closes the dialog and passes a jiangid and an equipment id to
 * the owning deal.
 */
package ui;

import data.Rect;
import data.User;
import data.ZhuangBeiInfo;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

/**
 * 
 *         切换装备界面
 * 
 */
public class ZhuangBeiChangeItem extends MyItem implements EventDeal {
	// 装备，原有的
	ZhuangAndDaoInfoItem jiangzhuangbeiinfo;
	// 当前显示的是哪一个，另可装备中的。默认值为0.
	private int selectindex = 0;
	ZhuangBeiInfo zhuangbei;
	/**
	 * Owner id; it is sent as the first short in the equip and unequip events.
	 */
	private int jiangid;
	short buwei;
	/**
	 * One ZhuangAndDaoInfoItem per matching unworn bag piece; selectindex indexes into it.
	 */
	Vector otherZhuangBeiInfos;
	/**
	 * Hit areas for the paging arrows: their sizes come from the arrow images, their positions
	 * from updatePos.
	 */
	private Rect arrLeft, arrRight;

	MyButton buttonZhuangBei;
	MyButton buttonback;
	MyButton buttonxie;

	public ZhuangBeiChangeItem(ZhuangBeiInfo zhuangbei,
			short buwei,
			int showW, int showH, int jiang) {

		this.zhuangbei = zhuangbei;
		width = showW;
		height = showH;
		jiangid = jiang;
		this.buwei = buwei;
		otherZhuangBeiInfos = new Vector();
		arrLeft = new Rect();
		arrRight = new Rect();

		// The arrow widths must be set before initInfo, because each info item is built with the
		// width left between the two arrows.
		arrLeft.w = WGUntill.imgMoveleft.getWidth();
		arrLeft.h = WGUntill.imgMoveleft.getHeight();

		arrRight.w = WGUntill.imgMoveRight.getWidth();
		arrRight.h = WGUntill.imgMoveRight.getHeight();

		initInfo();

		buttonback = new MyButton("返回");
		buttonZhuangBei = new MyButton("装备");
		buttonxie = new MyButton("卸下");

		// Each button is wired to this object with its own event id: 55 back, 56 equip, 57
		// unequip.
		setButtonDeal();

	}

	/**
	 * Only appends to otherZhuangBeiInfos, so the vector must be emptied before a rebuild, as
	 * selectedChange does.
	 */
	private void initInfo() {

		jiangzhuangbeiinfo = new ZhuangAndDaoInfoItem(
				zhuangbei, width - arrLeft.w
						- arrRight.w, 3);
		// 遍历背包中属正确位置的装备
		for (int i = 0; i < User.instance.gameinfo.zhuangbeis
				.size(); i++) {

			ZhuangBeiInfo binfo = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis
					.elementAt(i);
			// 如果不是同一个装备，且栏位相同、且未被使用。
			if (binfo != zhuangbei
					&& binfo.buwei == buwei
					&& binfo.jiangid == -1) {

				ZhuangAndDaoInfoItem item = new ZhuangAndDaoInfoItem(
						binfo, width - arrLeft.w
								- arrRight.w, 3);
				otherZhuangBeiInfos.addElement(item);
			}
		}
	}

	/**
	 * Headings are centred by measuring the string. With width 240 and a 64-pixel string, x is
	 * left + 88. The second heading sits three font lines below the current panel's top.
	 */
	public void draw(Graphics g) {

		g.setClip(left, top, width, height);
		// 当前装备
		WGUntill.drawString(
				g,
				"当前装备",
				left
						+ (width - WGUntill.font
								.stringWidth("当前装备"))
						/ 2, top, 0);
		jiangzhuangbeiinfo.draw(g);

		// 可替换的装备
		WGUntill.drawString(
				g,
				"切换到",
				left
						+ (width - WGUntill.font
								.stringWidth("切换到"))
						/ 2,
				jiangzhuangbeiinfo.getTop() + WGUntill.fh
						* 3, 0);
		// With no candidates, neither arrow is drawn. At either end of the list, the dimmed image
		// shows that paging stops there.
		if (otherZhuangBeiInfos.size() > 0) {

			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(selectindex);
			item.draw(g);

			if (selectindex > 0) {
				WGUntill.drawImage(g,
						WGUntill.imgMoveleft, arrLeft.x,
						arrLeft.y);
			} else {
				WGUntill.drawImage(g,
						WGUntill.imgMoveleftdia,
						arrLeft.x, arrLeft.y);
			}

			if (selectindex < otherZhuangBeiInfos.size() - 1) {
				WGUntill.drawImage(g,
						WGUntill.imgMoveRight, arrRight.x,
						arrRight.y);
			} else {
				WGUntill.drawImage(g,
						WGUntill.imgMoverightdia, arrRight.x,
						arrRight.y);
			}

		}

		buttonZhuangBei.draw(g);
		buttonback.draw(g);
		buttonxie.draw(g);
	}

	public int process() {
		buttonZhuangBei.process();
		buttonback.process();
		buttonxie.process();

		// A drag moves the selection one step, clamped to 0..size-1. With an empty list both
		// bounds fail, so selectindex stays 0.
		if (WGUntill.checkPointerDragged()) {
			// 根据拖动改选择的
			int dx = WGUntill.getDragDx(true);
			if (dx < 0 && selectindex > 0) {
				selectindex--;

			}

			if (dx > 0
					&& selectindex < otherZhuangBeiInfos
							.size() - 1) {
				selectindex++;
			}
		}

		if (otherZhuangBeiInfos.size() > 0) {
			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(selectindex);
			item.process();

		}

		// Arrow taps use the same clamping. Because of the else-if, one tap moves at most one
		// step.
		if (WGUntill.checkPointerSelect(arrLeft.x,
				arrLeft.y, arrLeft.w, arrLeft.h,
				true)) {
			if (selectindex > 0) {
				selectindex--;
			}
		} else if (WGUntill.checkPointerSelect(
				arrRight.x, arrRight.y, arrRight.w,
				arrRight.h, true)) {
			if (selectindex < otherZhuangBeiInfos
					.size() - 1) {
				selectindex++;
			}
		}

		return 0;
	}

	public void refresh() {

		if (jiangzhuangbeiinfo != null) {
			jiangzhuangbeiinfo.setClip(clipy, cliph);
			jiangzhuangbeiinfo.refresh();
		}

		buttonback.refresh();
		buttonZhuangBei.refresh();
		buttonxie.refresh();

		buttonback.setClip(clipy, cliph);
		buttonZhuangBei.setClip(clipy, cliph);
		buttonxie.setClip(clipy, cliph);

		for (int i = 0; i < otherZhuangBeiInfos.size(); i++) {
			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(i);
			item.refresh();
			item.setClip(clipy, cliph);
		}
	}

	/**
	 * Stores the visible band and hands the same values to each child.
	 */
	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;

		if (jiangzhuangbeiinfo != null) {
			jiangzhuangbeiinfo.setClip(top, down);
		}

		buttonback.setClip(top, down);
		buttonxie.setClip(top, down);
		buttonZhuangBei.setClip(top, down);

		for (int i = 0; i < otherZhuangBeiInfos.size(); i++) {
			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(i);
			item.setClip(clipy, cliph);
		}
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();

	}

	/**
	 * The current panel goes one font line down. All candidates share one spot, since draw shows
	 * only the selected one. Arrows are centred on a three-line band. With fh 20 and top 0,
	 * candidates sit at y 105 and a 20-pixel arrow at 105 + (60-20)/2 = 125.
	 */
	private void updatePos() {

		if (jiangzhuangbeiinfo != null) {
			jiangzhuangbeiinfo.setLeft(left
					+ arrLeft.w);
			jiangzhuangbeiinfo.setTop(top
					+ WGUntill.fh);
		}

		// 可替换的装备
		int btop = top + WGUntill.fh * 5 + 5;
		for (int i = 0; i < otherZhuangBeiInfos.size(); i++) {
			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(i);
			item.setLeft(left + arrLeft.w);
			item.setTop(btop);
		}
		arrLeft.x = left;
		arrLeft.y = btop
				+ (WGUntill.fh * 3 - arrLeft.h) / 2;

		arrRight.x = left + width - arrRight.w;
		arrRight.y = btop
				+ (WGUntill.fh * 3 - arrRight.h) / 2;
		// Four equal gaps use the back button's width for all three buttons. With width 240 and
		// button 60, dis is 15 and the buttons start at left+15, +90 and +165.
		int dis = (width - buttonback.getWidth() * 3) / 4;
		btop = top + height - 5 - buttonback.getHeight();
		int bleft = left + dis;

		buttonZhuangBei.setLeft(bleft);
		buttonZhuangBei.setTop(btop);

		buttonxie.setLeft(buttonZhuangBei
				.getWidth()
				+ bleft + dis);
		buttonxie.setTop(btop);

		buttonback.setLeft(buttonxie.getLeft()
				+ buttonxie.getWidth() + dis);
		buttonback.setTop(btop);

	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	/**
	 * Shifts every child by the same offset; this item's own left and top stay unchanged here.
	 */
	public void translate(int x, int y) {
		if (jiangzhuangbeiinfo != null) {
			jiangzhuangbeiinfo.translate(x, y);
		}
		buttonback.translate(x, y);
		buttonZhuangBei.translate(x, y);
		buttonxie.translate(x, y);
		for (int i = 0; i < otherZhuangBeiInfos.size(); i++) {
			ZhuangAndDaoInfoItem item = (ZhuangAndDaoInfoItem) otherZhuangBeiInfos
					.elementAt(i);
			item.translate(x, y);
		}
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
	 * Takes the new current piece from zhuangbeisells, then rebuilds, lays out, rewires and
	 * reapplies the clip in that order. Each step uses what the previous one created.
	 */
	public void selectedChange(int newindex) {

		zhuangbei = null;

		jiangzhuangbeiinfo = null;

		otherZhuangBeiInfos.removeAllElements();
		selectindex = 0;

		zhuangbei = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeisells
				.elementAt(newindex);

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
		ev.eventId = 55;
		buttonback.setEvent(ev);

		ev = new MyEvent();
		buttonZhuangBei.setDeal(this);
		ev.eventId = 56;
		buttonZhuangBei.setEvent(ev);

		ev = new MyEvent();
		buttonxie.setDeal(this);
		ev.eventId = 57;
		buttonxie.setEvent(ev);

	}

	/**
	 * Equip and unequip put a short pair of jiangid and an equipment id into e.info, close the top
	 * dialog, then pass the event to deal.
	 */
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 55:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 56:
			// 姜id
			// 换上的装备id
			if (otherZhuangBeiInfos.size() > 0) {
				short jzb[] = new short[2];
				jzb[0] = (short) jiangid;
				jzb[1] = (short) (((ZhuangAndDaoInfoItem) otherZhuangBeiInfos
						.elementAt(selectindex)).zhuangbei.id);
				e.info = jzb;
				WG.instance.myCanvas
						.RemoveLastDialog();
				deal.onEvent(e);
			}
			break;
		case 57:
			if (zhuangbei != null) {
				short jzb[] = new short[2];
				jzb[0] = (short) jiangid;
				jzb[1] = (short) (zhuangbei.id);
				e.info = jzb;
				WG.instance.myCanvas
						.RemoveLastDialog();
				deal.onEvent(e);
			}

			break;

		// Unknown ids are forwarded unchanged.
		default:
			deal.onEvent(e);
		}

	}

}
