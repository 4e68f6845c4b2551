/*
 * Shows an info card for one city. A text block holds the name, id, rank and level, plus either
 * the lord and vassals (friend) or the country and enmity value; a message block, an optional
 * protection timer and a row of buttons follow. Which buttons are drawn and processed depends on
 * how the city's player, country and lord compare with the current user: own city, same-country
 * city, or any other. Buttons send their clicks back to onEvent, which either attaches a payload
 * and passes the event to the owner's deal, or handles back, mail and edit here. Layout is
 * recomputed on setLeft and setTop.
 */
package ui;

import data.QvYuCityInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

public class QvYuCityInfoItem extends MyItem implements EventDeal {
	TextArea info;
	TextArea playerinfo;
	QvYuCityInfo data;
	/**
	 * Chooses the text content and the timer; with friend set, a timer exists only for the user's
	 * own city.
	 */
	boolean friend;
	MyButton buttonback;
	MyButton buttonEnter;
	MyButton buttonXinJian;
	MyButton buttonZhengFu;
	MyButton buttonFangQi;
	MyButton buttonGongJi;
	MyButton buttonShuChen;
	MyButton buttonChange;
	TimeItem timeitem;

	public QvYuCityInfoItem(QvYuCityInfo data, int showW, int showH,
			boolean friend) {
		this.data = data;
		this.friend = friend;
		this.width = showW;
		this.height = showH;
		buttonback = new MyButton("返回");
		buttonEnter = new MyButton("进入");
		buttonXinJian = new MyButton("写信");
		buttonZhengFu = new MyButton("征服");
		buttonFangQi = new MyButton("放弃");
		buttonGongJi = new MyButton("攻击");
		buttonShuChen = new MyButton("属臣");
		buttonChange = new MyButton("修改");
		buttonZhengFu.setMsgcheck(true);
		buttonFangQi.setMsgcheck(true);
		buttonGongJi.setMsgcheck(true);
		buttonChange.setMsgcheck(0x56, -1);
		setButtonDeal();
		// When neither branch matches, timeitem stays null, which is why draw, process, setClip,
		// updatePos and translate check it.
		if (!friend) {
			timeitem = new TimeItem("保护时间", "当前可以攻击", data.protectedtime,
					data.protectedtimestart);
		} else if (data.playerid == User.instance.gameinfo.playerId) {
			timeitem = new TimeItem("保护时间", "当前未处于保护状态", data.protectedtime,
					data.protectedtimestart);

		}
		initTextInfo();
	}

	private void initTextInfo() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(data.name);
		buffer.append("(");
		buffer.append(data.playerid);
		buffer.append(")");
		buffer.append("\n");
		buffer.append(data.guanzhi);
		buffer.append(" Lv");
		buffer.append(data.level);
		buffer.append("\n");
		if (friend) {
			buffer.append("主公: ");
			// An empty lord name shows the fallback text; the name itself must be non-null.
			if (data.zhugongname.length() > 0) {
				buffer.append(data.zhugongname);
			} else {
				buffer.append("无");
			}
			buffer.append("\n");
			buffer.append("属臣:");
			if (data.shuzhens.length > 0) {
				for (int i = 0; i < data.shuzhens.length; i++) {
					// A comma goes only before a non-empty name after the first, so ["A","","B"]
					// gives "A,B".
					if (i > 0 && data.shuzhens[i].length() > 0) {
						buffer.append(",");
					}
					buffer.append(data.shuzhens[i]);
				}
			} else {
				buffer.append("无");
			}
		} else {
			buffer.append("国家:");
			buffer.append(User.instance.gameinfo
					.getCountryName(data.countryid));
			buffer.append(" 敌对:");
			buffer.append(data.dituidu);
		}
		// Width minus 4 leaves a 2 px margin on each side, matching the left+2 used in updatePos.
		info = new TextArea(null, buffer.toString(), width - 4);
		info.setTextColor(0xb1bbd4);
		StringBuffer buf = new StringBuffer();
		buf.append("留言:");
		buf.append(data.info);
		// Narrowed by one button width so the message leaves room for buttonChange, which
		// updatePos puts at the right on the same top.
		playerinfo = new TextArea(null, buf.toString(), width - 4
				- buttonback.getWidth());
		playerinfo.setTextColor(0xFFFFFF);
	}

	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545c5a);
		g.drawRect(left, top, width, height);
		info.draw(g);
		playerinfo.draw(g);
		// Own city shows enter and edit, plus vassal when the user has a country (countryId not
		// -1). A same-country city shows give-up if the city's lord id equals the user id parsed
		// as a long (getuserid must return a number), otherwise conquer only when the two region
		// ids match, and mail in either case. Any other city shows attack.
		if (data.playerid == User.instance.gameinfo.playerId) {
			buttonEnter.draw(g);
			if (User.instance.gameinfo.countryId != -1) {
				buttonShuChen.draw(g);
			}
			buttonChange.draw(g);
		} else if (data.countryid == User.instance.gameinfo.countryId) {
			if (data.zhugongid == Long.parseLong(User.instance.getuserid())) {
				buttonFangQi.draw(g);
			} else if (User.instance.gameinfo.qvyuinfo.qvyuid == User.instance.gameinfo.qvyuId) {
				buttonZhengFu.draw(g);
			}
			buttonXinJian.draw(g);
		} else {
			buttonGongJi.draw(g);
		}
		if (timeitem != null) {
			timeitem.draw(g);
		}
		buttonback.draw(g);
	}

	public int process() {
		// Mirrors the branches in draw so only the visible buttons react; changes must be kept in
		// step with draw.
		if (data.playerid == User.instance.gameinfo.playerId) {
			buttonEnter.process();
			if (User.instance.gameinfo.countryId != -1) {
				buttonShuChen.process();
			}
			buttonChange.process();
		} else if (data.countryid == User.instance.gameinfo.countryId) {
			if (data.zhugongid == Long.parseLong(User.instance.getuserid())) {
				buttonFangQi.process();
			} else if (User.instance.gameinfo.qvyuinfo.qvyuid == User.instance.gameinfo.qvyuId) {
				buttonZhengFu.process();
			}
			buttonXinJian.process();
		} else {
			buttonGongJi.process();
		}
		if (timeitem != null) {
			timeitem.process();
		}
		buttonback.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonEnter.refresh();
		buttonZhengFu.refresh();
		buttonFangQi.refresh();
		buttonXinJian.refresh();
		buttonGongJi.refresh();
		buttonback.setClip(clipy, cliph);
		buttonEnter.setClip(clipy, cliph);
		buttonZhengFu.setClip(clipy, cliph);
		buttonXinJian.setClip(clipy, cliph);
		buttonGongJi.setClip(clipy, cliph);
		buttonFangQi.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph = down;
		clipy = top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonEnter.setClip(top, down);
		playerinfo.setClip(top, down);
		buttonShuChen.setClip(top, down);
		buttonChange.setClip(top, down);
		if (timeitem != null) {
			timeitem.setClip(top, down);
		}
		buttonZhengFu.setClip(clipy, cliph);
		buttonXinJian.setClip(clipy, cliph);
		buttonGongJi.setClip(clipy, cliph);
		buttonFangQi.setClip(clipy, cliph);
	}

	public void setLeft(int left) {
		super.left = left;
		updatePos();
	}

	private void updatePos() {
		info.setLeft(left + 2);
		info.setTop(top);
		playerinfo.setLeft(left + 2);
		playerinfo.setTop(info.getTop() + info.getHeight());
		buttonChange.setLeft(left + getWidth() - 4 - buttonChange.getWidth());
		buttonChange.setTop(playerinfo.getTop());
		// Same four-gap spacing as three equal buttons across the width.
		int dis = (width - buttonback.getWidth() * 3) / 4;
		int bleft = left + dis * 2 + buttonback.getWidth();
		int btop = top + height - buttonback.getHeight() * 2 - 10;
		bleft += dis + buttonback.getWidth();
		btop += buttonback.getHeight() + 5;
		// bleft restarts here, so the only carried result is btop = top + height - h - 5; e.g.
		// height 200 and button height 20 put the row at top+175.
		bleft = left + dis;
		buttonXinJian.setLeft(bleft);
		buttonXinJian.setTop(btop);
		// Mail and vassal share the first slot; the draw branches never show both.
		buttonShuChen.setLeft(bleft);
		buttonShuChen.setTop(btop);
		bleft = bleft + dis + buttonback.getWidth();
		buttonGongJi.setLeft(bleft);
		buttonGongJi.setTop(btop);
		// Enter, attack, conquer and give-up share the middle slot, and at most one of them is
		// drawn at a time.
		buttonEnter.setLeft(bleft);
		buttonEnter.setTop(btop);
		buttonZhengFu.setLeft(bleft);
		buttonZhengFu.setTop(btop);
		buttonFangQi.setLeft(bleft);
		buttonFangQi.setTop(btop);
		bleft = bleft + dis + buttonback.getWidth();
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
		if (timeitem != null) {
			// The timer sits 20 px in from the left and 3 px above the button row.
			timeitem.setLeft(left + 20);
			timeitem.setTop(buttonback.getTop() - timeitem.getHeight() - 3);
		}
	}

	public void setTop(int top) {
		super.top = top;
		updatePos();
	}

	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonEnter.translate(x, y);
		buttonZhengFu.translate(x, y);
		buttonXinJian.translate(x, y);
		buttonGongJi.translate(x, y);
		buttonFangQi.translate(x, y);
		playerinfo.translate(x, y);
		buttonShuChen.translate(x, y);
		buttonChange.translate(x, y);
		if (timeitem != null) {
			timeitem.translate(x, y);
		}
	}

	public String getID() {
		return null;
	}

	public void clear() {
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height;
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		// Rebinds every button to this item after the owner changes.
		setButtonDeal();
	}

	private void setButtonDeal() {
		MyEvent eventBack = new MyEvent();
		buttonback.setDeal(this);
		eventBack.eventId = 0x41;
		buttonback.setEvent(eventBack);
		MyEvent eventEnter = new MyEvent();
		buttonEnter.setDeal(this);
		eventEnter.eventId = 0x42;
		buttonEnter.setEvent(eventEnter);
		MyEvent eventZhengFu = new MyEvent();
		buttonZhengFu.setDeal(this);
		eventZhengFu.eventId = 0x44;
		buttonZhengFu.setEvent(eventZhengFu);
		MyEvent eventFangQi = new MyEvent();
		buttonFangQi.setDeal(this);
		eventFangQi.eventId = 0x63;
		buttonFangQi.setEvent(eventFangQi);
		MyEvent eventGongJi = new MyEvent();
		buttonGongJi.setDeal(this);
		eventGongJi.eventId = 0x43;
		buttonGongJi.setEvent(eventGongJi);
		MyEvent eventXinJian = new MyEvent();
		buttonXinJian.setDeal(this);
		eventXinJian.eventId = 0x45;
		buttonXinJian.setEvent(eventXinJian);
		MyEvent eventShuChen = new MyEvent();
		buttonShuChen.setDeal(this);
		eventShuChen.eventId = 126;
		buttonShuChen.setEvent(eventShuChen);
		MyEvent eventChange = new MyEvent();
		buttonChange.setDeal(this);
		eventChange.eventId = 159;
		buttonChange.setEvent(eventChange);
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 0x41:
			WG.instance.myCanvas.RemoveLastDialog();
			// Sets the showCityDialogBack flag on the shared ProcessHelp instance after closing
			// the card.
			ProcessHelp.GetInstance().showCityDialogBack = true;
			break;
		case 0x42:
			deal.onEvent(event);
			break;
		case 0x43:
		case 0x44: {
			// Payload for attack and conquer: the current region id, the region item id and this
			// city's position.
			short[] info = new short[3];
			info[0] = User.instance.gameinfo.qvyuinfo.qvyuid;
			info[1] = User.instance.gameinfo.qvyuinfo.qvyuitemid;
			info[2] = data.pos;
			event.info = info;
			deal.onEvent(event);
			break;
		}
		case 0x45:
			// Opens the mail dialog with this city's player id as the recipient string.
			UiStatics.showWriteMailDialog(new StringBuilder(String
					.valueOf(data.playerid)).toString(), " ", 0);
			break;
		case 0x63: {
			// Give-up carries the player id boxed as a Long.
			Long info1 = new Long(data.playerid);
			event.info = info1;
			deal.onEvent(event);
			break;
		}
		case 159: {
			// The edit item is 20 px smaller than its dialog and offset by 8 and 10; its deal is
			// this item, so its events come back here and fall through to the owner.
			MyDialog xiugaidialog = new MyDialog();
			xiugaidialog.removeAllItems();
			UpdateCityInfoItem item = new UpdateCityInfoItem(xiugaidialog
					.getWidth() - 20, xiugaidialog.getHeight() - 20);
			item.setLeft(xiugaidialog.getLeft() + 8);
			item.setTop(xiugaidialog.getTop() + 10);
			item.setDeal(this);
			xiugaidialog.addItems(item);
			xiugaidialog.refresh();
			WG.instance.myCanvas.AddDialog(xiugaidialog);
			break;
		}
		// 161 is forwarded unchanged, the same as the default branch.
		case 161:
			deal.onEvent(event);
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}
}
