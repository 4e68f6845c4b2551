/*
 * On event 75, sends a MsgGetZhanBao request for the id in the event.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetZhanBao;

import process.MyEvent;

public class XinDialogDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 75:
			// The payload must be a Long, or the cast throws ClassCastException.
			long id = (Long) e.info;
			MsgGetZhanBao msgzhanbao = new MsgGetZhanBao();
			msgzhanbao.dataId = id;
			User.instance.gameinfo.tuanZhanPrizeText = null;
			WG.instance.GM.msgMan.SendMsg(msgzhanbao);
			break;
		}
	}
}
