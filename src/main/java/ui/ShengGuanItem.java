/*
 * A dialog item that shows the player's current official rank, what the next rank needs and gives,
 * and the rate for donating military merit for prestige. It also has a row of three buttons. The
 * text is built only once, in the constructor, from User.instance.gameinfo.guanzhiinfo. Setting
 * left or top re-runs the layout of all children. Button clicks come first to this item's onEvent:
 * id 139 closes the top dialog, and 137 and 138 are passed to the deal given in setDeal.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class ShengGuanItem extends MyItem implements EventDeal {
	TextArea info, infojuan, infonew;
	MyButton buttonback, buttonFengLu, buttonjuanxian;

	/**
	 * width must be set before initInfo, because every text area is built width-20 wide.
	 */
	public ShengGuanItem(int showW, int showH) {
		width = showW;
		height = showH;
		initInfo();
		buttonback = new MyButton("返回");
		buttonFengLu = new MyButton("俸禄");
		buttonFengLu.setMsgcheck(15, 15);
		buttonjuanxian = new MyButton("捐献");
		buttonjuanxian.setMsgcheck(82, 82);
		setButtonDeal();
	}

	private void initInfo() {
		StringBuffer sb = new StringBuffer();

		sb.append("当前官职：");
		sb.append(User.instance.gameinfo.guanzhiinfo.name);

		sb.append("\n俸禄");
		sb.append(User.instance.gameinfo.guanzhiinfo.fenglu);
		sb.append(",属臣");
		sb.append(User.instance.gameinfo.guanzhiinfo.shuchennum);
		sb.append(",将领");
		sb.append(User.instance.gameinfo.guanzhiinfo.jiangnum);
		// Bonuses appear only when positive. The int cast drops any fraction, so 12.5 shows as 12.
		if (User.instance.gameinfo.guanzhiinfo.gongjiadd > 0) {
			sb.append(",攻+%" + (int) User.instance.gameinfo.guanzhiinfo.gongjiadd);
		}
		if (User.instance.gameinfo.guanzhiinfo.defenceadd > 0) {
			sb.append(",防+%" + (int) User.instance.gameinfo.guanzhiinfo.defenceadd);
		}

		info = new TextArea(null, sb.toString(), width - 20);
		info.setTextColor(0xb1bbd4);

		StringBuffer sbnew = new StringBuffer();
		// When nextname is null, nothing is appended and infonew holds empty text.
		if (User.instance.gameinfo.guanzhiinfo.nextname != null) {
			sbnew.append("下一官职：");
			sbnew.append(User.instance.gameinfo.guanzhiinfo.nextname);
			sbnew.append("\n需要声望");
			sbnew.append(User.instance.gameinfo.guanzhiinfo.nextguanweiwangneed);
			sbnew.append(",俸禄");
			sbnew.append(User.instance.gameinfo.guanzhiinfo.nextfenglu);

			// The subordinate and general counts are shown only if the next rank changes them.
			if (User.instance.gameinfo.guanzhiinfo.shuchennum != User.instance.gameinfo.guanzhiinfo.nextshuchennum) {
				sbnew.append(",属臣达到");
				sbnew.append(User.instance.gameinfo.guanzhiinfo.nextshuchennum);
			}

			if (User.instance.gameinfo.guanzhiinfo.jiangnum != User.instance.gameinfo.guanzhiinfo.nextjiangnum) {
				sbnew.append(",将领达到");
				sbnew.append(User.instance.gameinfo.guanzhiinfo.nextjiangnum);
			}

			// The bonus general is listed only when the name is non-null and non-empty.
			if (User.instance.gameinfo.guanzhiinfo.nextgetjiangname != null
					&& User.instance.gameinfo.guanzhiinfo.nextgetjiangname.length() > 0) {
				sbnew.append(",获得武将 ");
				sbnew.append(User.instance.gameinfo.guanzhiinfo.nextgetjiangname);
			}
			if (User.instance.gameinfo.guanzhiinfo.nextgongjiadd > 0) {
				sbnew.append(",攻+%" + (int) User.instance.gameinfo.guanzhiinfo.nextgongjiadd);
			}
			if (User.instance.gameinfo.guanzhiinfo.nextdefenceadd > 0) {
				sbnew.append(",防+%" + (int) User.instance.gameinfo.guanzhiinfo.nextdefenceadd);
			}
		}
		infonew = new TextArea(null, sbnew.toString(), width - 20);
		infonew.setTextColor(0x00ff00);

		StringBuffer jjsb = new StringBuffer();
		jjsb.append("捐献");
		jjsb.append(User.instance.gameinfo.guanzhiinfo.getshengneeedjungong);
		jjsb.append("军功获得");
		jjsb.append(User.instance.gameinfo.guanzhiinfo.getshengwang);
		jjsb.append("声望");
		infojuan = new TextArea(null, jjsb.toString(), width - 20);
		infojuan.setTextColor(0x00ffff);
	}

	/**
	 * Fills the background first and draws the border over it. Text and buttons are drawn on top.
	 */
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		info.draw(g);
		infonew.draw(g);
		infojuan.draw(g);
		buttonFengLu.draw(g);
		buttonjuanxian.draw(g);
		buttonback.draw(g);
	}

	/**
	 * Only the buttons take input. The text areas are static, and the method always returns 0.
	 */
	public int process() {
		buttonFengLu.process();
		buttonback.process();
		buttonjuanxian.process();
		return 0;
	}

	/**
	 * Passes the item's current clip region to every child and lets each child recompute itself.
	 */
	public void refresh() {
		if (info != null) {
			info.setClip(clipy, cliph);
			info.refresh();
		}
		buttonback.refresh();
		buttonFengLu.refresh();
		buttonjuanxian.refresh();
		infonew.setClip(clipy, cliph);
		infonew.refresh();
		infojuan.setClip(clipy, cliph);
		infojuan.refresh();
		buttonback.setClip(clipy, cliph);
		buttonFengLu.setClip(clipy, cliph);
		buttonjuanxian.setClip(clipy, cliph);
	}

	public void setClip(int y, int h) {
		cliph = h;
		clipy = y;
		if (info != null) {
			info.setClip(y, h);
		}
		infonew.setClip(y, h);
		infojuan.setClip(y, h);
		buttonback.setClip(y, h);
		buttonFengLu.setClip(y, h);
		buttonjuanxian.setClip(y, h);
	}

	public void setLeft(int x) {
		left = x;
		updatePos();
	}

	/**
	 * Stacks the three text areas from top, indented 10 px. The buttons go in a row 4 px above the
	 * bottom edge, with four equal gaps based on buttonback's width. For example, with width 240
	 * and a button width of 60: dis=15, so the buttons start at left+15, left+90 and left+165.
	 */
	private void updatePos() {
		info.setLeft(left + 10);
		info.setTop(top);

		infonew.setLeft(left + 10);
		infonew.setTop(top + info.getHeight());

		infojuan.setLeft(left + 10);
		infojuan.setTop(infonew.getTop() + infonew.getHeight());

		int dis = (width - buttonback.getWidth() * 3) / 4;
		int btop = top + height - 4 - buttonback.getHeight();
		int xx = left + dis;
		buttonFengLu.setLeft(xx);
		buttonFengLu.setTop(btop);
		xx = buttonFengLu.getLeft() + buttonFengLu.getWidth() + dis;
		buttonjuanxian.setLeft(xx);
		buttonjuanxian.setTop(btop);
		xx = buttonjuanxian.getLeft() + buttonjuanxian.getWidth() + dis;
		buttonback.setLeft(xx);
		buttonback.setTop(btop);
	}

	public void setTop(int y) {
		top = y;
		updatePos();
	}

	/**
	 * Only the child elements are shifted. The item's own left and top are left unchanged.
	 */
	public void translate(int tx, int ty) {
		if (info != null) {
			info.translate(tx, ty);
		}
		buttonback.translate(tx, ty);
		buttonFengLu.translate(tx, ty);
		buttonjuanxian.translate(tx, ty);
		infonew.translate(tx, ty);
		infojuan.translate(tx, ty);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean is) {
		super.setSelected(is);
	}

	public void clear() {
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}

	/**
	 * Each button reports to this item rather than to the outer deal, so the back button can be
	 * handled locally.
	 */
	private void setButtonDeal() {

		MyEvent myEvent;

		myEvent = new MyEvent();
		buttonback.setDeal(this);
		myEvent.eventId = 139;
		buttonback.setEvent(myEvent);

		myEvent = new MyEvent();
		buttonFengLu.setDeal(this);
		myEvent.eventId = 137;
		buttonFengLu.setEvent(myEvent);

		myEvent = new MyEvent();
		buttonjuanxian.setDeal(this);
		myEvent.eventId = 138;
		buttonjuanxian.setEvent(myEvent);

	}

	/**
	 * Any id other than 139 is passed to deal, so setDeal must have been called before the
	 * rank-salary or donate buttons are used.
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 139:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			deal.onEvent(event);
			break;
		}

	}
}
