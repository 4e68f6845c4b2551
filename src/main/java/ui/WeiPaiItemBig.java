/*
 * A detail panel for one entry of User.instance.gameinfo.weipais: it shows the cost and
 * description as wrapped text, plus a dispatch button, a back button and a TimeItem. When a list
 * selection changes, selectedChange swaps in the new entry and rebuilds the text, layout and
 * button events. Both buttons report back to this panel's onEvent, which closes the dialog for 58
 * and forwards 59 to the owning deal with the entry id attached; other events are forwarded
 * unchanged.
 */
package ui;

import data.User;
import data.WeiPaiInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class WeiPaiItemBig extends MyItem implements EventDeal,ListStateListener {
	TextArea info;
	WeiPaiInfo wei;
	MyButton buttonback;
	MyButton buttonWei;
	TimeItem timeitem;
	public WeiPaiItemBig(WeiPaiInfo wei, int showW, int showH) {
		this.wei = wei;
		width = showW;
		height = showH;
		initInfo();
		buttonback = new MyButton("返回");
		buttonWei = new MyButton("委派");
		// The dispatch button also gets a message check with 32, 32 and a TimeCheck on index 7,
		// and the TimeItem is built for the same index.
		buttonWei.setMsgcheck(32, 32);
		TimeCheck check=new TimeCheck();
		check.addCheckIndex(7);
		buttonWei.setEffectCheck(check);
		timeitem=new TimeItem("", "当前可以委派", 7);
		setButtonDeal();
	}

	private void initInfo() {
		// With no entry, info stays null, and draw, refresh, setClip, updatePos and translate all
		// skip it.
		if (wei != null) {
			StringBuffer buf = new StringBuffer();
			buf.append("花费");
			buf.append(wei.momney);
			buf.append("银币，");
			buf.append(wei.info);
			info = new TextArea(null, buf.toString(), width);
		}
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		if (info != null) {
			info.draw(g);
		}
		buttonWei.draw(g);
		buttonback.draw(g);
		timeitem.draw(g);
	}

	public int process() {
		buttonWei.process();
		buttonback.process();
		timeitem.process();
		return 0;
	}

	public void refresh() {

		// The stored clip window is passed to the child items, so this assumes setClip has already
		// set clipy and cliph.
		if (info != null) {
			info.setClip(clipy, cliph);
			info.refresh();
		}
		buttonback.refresh();
		buttonWei.refresh();
		buttonback.setClip(clipy, cliph);
		buttonWei.setClip(clipy, cliph);
		timeitem.refresh();
		timeitem.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		if (info != null) {
			info.setClip(top, down);
		}
		buttonback.setClip(top, down);
		buttonWei.setClip(top, down);
		timeitem.setClip(clipy, cliph);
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
		// Spaces the two buttons with equal gaps, assuming they have the same width, e.g. width
		// 200 and buttons 60 wide give dis=26, so they start at left+26 and left+112.
		int dis = (width - buttonback.getWidth() * 2) / 3;
		int btop = top + height - 10 - buttonback.getHeight();
		int bleft = left + dis;
		buttonWei.setLeft(bleft);
		buttonWei.setTop(btop);
		buttonback.setLeft(buttonWei.getWidth() + bleft + dis);
		buttonback.setTop(btop);

		timeitem.setLeft(left);
		// The TimeItem sits one pixel above the buttons, aligned with the panel's left edge.
		timeitem.setTop(btop- timeitem.getHeight()-1);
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
		buttonWei.translate(x, y);
		timeitem.translate(x, y);
	}

	public String getID() {

		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {
	}

	public void selectedChange(int newindex) {
		wei = null;
		info = null;
		// newindex indexes weipais directly and must be in range; the text, positions and events
		// are rebuilt in this order, so the new text is laid out before refresh.
		wei = User.instance.gameinfo.weipais[newindex];
		initInfo();
		updatePos();
		setButtonDeal();
		refresh();
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void userSelect(int selindex) {

	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}

	private void setButtonDeal() {
		// A new event is created for each button on every call, so events sent earlier keep their
		// own contents.
		MyEvent event = new MyEvent();
		buttonback.setDeal(this);
		event.eventId = 58;
		buttonback.setEvent(event);
		MyEvent event1 = new MyEvent();
		buttonWei.setDeal(this);
		event1.eventId = 59;
		buttonWei.setEvent(event1);
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 58:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 59:
			// Attaches the selected entry's id; with no entry there is nothing to send.
			if (wei == null) {
				break;
			}
			event.info=new Integer(wei.id);
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}
}
