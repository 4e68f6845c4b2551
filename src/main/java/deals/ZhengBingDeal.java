/*
 * Forwards the Integer payload of event 0 as the count in a MsgZhengBing request.
 */
package deals;

import main.WG;

import message.MsgZhengBing;

import process.MyEvent;

public class ZhengBingDeal implements EventDeal {
	public ZhengBingDeal() {
	}

	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 0:
			MsgZhengBing msgzhengbing = new MsgZhengBing();
			msgzhengbing.num = (Integer) e.info;
			WG.instance.GM.msgMan.SendMsg(msgzhengbing);
			break;
		}
	}
}
