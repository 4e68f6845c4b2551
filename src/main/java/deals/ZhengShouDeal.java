/*
 * Event 134 sends a MsgZhengShou request, while event 135 starts a new QiangZhengDeal and sends
 * nothing here.
 */
package deals;

import main.WG;

import message.MsgZhengShou;

import process.MyEvent;

public class ZhengShouDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 134:
			MsgZhengShou msgzhengshou = new MsgZhengShou();
			WG.instance.GM.msgMan.SendMsg(msgzhengshou);
			break;
		case 135:
			new QiangZhengDeal().start();
			break;
		}
	}
}
