/*
 * Replays a group battle record (TuanZhanData) as a dialog. process adds one TuanZhanResItemSmall
 * row per step to a ListGroup, waits a few calls, shows the result message box, and only after
 * that lets the buttons react; showindex drives this whole sequence. The buttons report to
 * onEvent, which closes the dialog, repeats the result message, or forwards a battle-report
 * request carrying the selected row's zhaoBaoId. selectedChange enables the report button only for
 * rows where the current player attacked or defended.
 */
package ui;

import data.TuanZhanData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class TuanZhanItem extends MyItem implements EventDeal,
		ListStateListener {
	TuanZhanData tuanzhandata;
	public static final int maxzhanbaodraw = 6;
	/**
	 * Number of rows shown while it is below datas.length; past that it counts process calls until
	 * the result appears.
	 */
	private int showindex;
	MyButton buttonback;
	MyButton buttonJieGuo;
	MyButton buttonChongFang;
	MyButton buttonZhanBao1;
	private int playerZhanBaoNum;
	long refreshtime;
	private int pro;

	ListGroup res;

	public TuanZhanItem(TuanZhanData data, int showW, int showH) {
		tuanzhandata = data;
		width = showW;
		height = showH;
		showindex = 0;
		buttonback = new MyButton("离开");
		buttonJieGuo = new MyButton("结果");
		buttonChongFang = new MyButton("重放");
		buttonZhanBao1 = new MyButton("战报");
		buttonZhanBao1.setMsgcheck(48, 48);
		playerZhanBaoNum = 0;
		refreshtime = System.currentTimeMillis();
		pro = WGUntill.process;
		setButtonDeal();

		MyImageItem label = new MyImageItem(null, "战斗过程", getWidth() - 10);
		res = new ListGroup(left, top, getWidth() - 10, label);
		res.setMod(ListGroup.modeDialog);
		// Starts with an empty list so that draw, refresh and process have one before the first
		// row is added.
		res.setMaxH(showH - buttonback.getHeight() - 20);
	}

	public void draw(Graphics g) {
		g.setColor(0x303B39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545C5A);
		g.drawRect(left, top, width, height);
		res.draw(g);
		// Buttons are drawn as soon as every row is shown, but they only respond once process has
		// passed the wait.
		if (showindex >= tuanzhandata.datas.length) {
			buttonback.draw(g);
			buttonJieGuo.draw(g);
			buttonZhanBao1.draw(g);
		}
	}

	public int process() {
		if (showindex < tuanzhandata.datas.length) {
			// A row is added only when the low four bits of WGUntill.process equal 8, once per 16
			// counter values; each time the list is rebuilt with rows 0..showindex and
			// repositioned.
			if ((WGUntill.process & 0xf) == 8) {
				MyImageItem label = new MyImageItem(null, "战斗过程",
						getWidth() - 10);
				res = new ListGroup(left, top, getWidth() - 10, label);
				res.setListener(this);
				res.setMod(ListGroup.modeDialog);
				res.setMaxH(getHeight() - buttonback.getHeight() - 15);
				for (int i = 0; i <= showindex; i++) {
					TuanZhanResItemSmall item = new TuanZhanResItemSmall(
							tuanzhandata, tuanzhandata.datas[i],
							res.getWidth());
					res.addItem(item);
				}
				updatePos();
				refresh();
				// Keeps the newest row selected so the list follows the replay.
				res.setSelectIndex(res.GetItemSize() - 1);
				showindex++;
			}
		} else if (showindex > tuanzhandata.datas.length + 10) {
			buttonback.process();
			buttonJieGuo.process();
			buttonZhanBao1.process();
		} else {
			if (showindex == tuanzhandata.datas.length + 10) {
				showresult();
			}
			showindex++;
		}
		res.process();
		return 0;
	}

	public void refresh() {
		buttonback.refresh();
		buttonJieGuo.refresh();
		buttonback.setClip(clipy, cliph);
		buttonJieGuo.setClip(clipy, cliph);
		res.refresh();
		res.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		buttonback.setClip(top, down);
		buttonJieGuo.setClip(top, down);
		res.setClip(clipy, cliph);
		buttonZhanBao1.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		// Three button slots with four equal gaps: width 200 and button width 40 give dis =
		// (200-120)/4 = 20, so the slots are at left+20, left+80 and left+140; buttonJieGuo and
		// buttonChongFang share the middle slot.
		int dis = (width - buttonback.getWidth() * (2 + 1)) / (3 + 1);
		int btop = top + height - 10 - buttonback.getHeight();
		int bleft = left + dis;
		buttonZhanBao1.setLeft(bleft);
		buttonZhanBao1.setTop(btop);
		bleft += buttonZhanBao1.getWidth() + dis;
		buttonJieGuo.setLeft(bleft);
		buttonJieGuo.setTop(btop);
		buttonChongFang.setLeft(bleft);
		buttonChongFang.setTop(btop);
		bleft += buttonZhanBao1.getWidth() + dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
		res.setLeft(left + 5);
		res.setTop(top + 5);
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		buttonback.translate(x, y);
		buttonJieGuo.translate(x, y);
		res.translate(x, y);
		buttonZhanBao1.translate(x, y);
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

	}

	private void setButtonDeal() {
		MyEvent event = null;

		event = new MyEvent();
		buttonback.setDeal(this);
		event.eventId = 106;
		buttonback.setEvent(event);

		event = new MyEvent();
		buttonJieGuo.setDeal(this);
		event.eventId = 108;
		buttonJieGuo.setEvent(event);

		event = new MyEvent();
		buttonChongFang.setDeal(this);
		event.eventId = 107;
		buttonChongFang.setEvent(event);

		event = new MyEvent();
		buttonZhanBao1.setDeal(this);
		event.eventId = 109;
		buttonZhanBao1.setEvent(event);
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 106:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 108:
			showresult();
			break;
		case 109:
			// Rows are in the same order as datas, so the selected list index picks the matching
			// record; its zhaoBaoId is boxed into event.info before the event is forwarded.
			event.info = new Long(tuanzhandata.datas[res.getSelectIndex()]
					.zhaoBaoId);
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}

	private void showresult() {
		// A warresult of 0 shows the first message, with tuanZhanPrizeText appended after a comma
		// when it is non-null; any other value shows the second message.
		if (tuanzhandata.warresult == 0) {

			StringBuffer buf = new StringBuffer();
			buf.append("攻方胜利");
			if (User.instance.gameinfo.tuanZhanPrizeText != null) {
				buf.append(",");
				buf.append(User.instance.gameinfo.tuanZhanPrizeText);
			}
			WG.instance.myCanvas.showMsgBox("结果", buf.toString(), false, null);
		} else {
			WG.instance.myCanvas.showMsgBox("结果", "守方胜利", false, null);
		}

	}

	public void userSelect(int selindex) {// 用户在listgroup里选择了某个字串

	}

	public void selectedChange(int newindex) {
		// Enables the report button when the current player is either side of the selected step,
		// comparing both sjid and djid after mapping them through GetPlayerId.
		if (tuanzhandata
				.GetPlayerId(tuanzhandata.datas[newindex].sjid) == User.instance.gameinfo.playerId
				|| tuanzhandata.GetPlayerId(tuanzhandata.datas[newindex].djid) == User.instance.gameinfo.playerId) {
			buttonZhanBao1.setEffect(true);
		} else {
			buttonZhanBao1.setEffect(false);
		}
	}

}
