/*
 * Sends one of two server messages for a general on events 31 and 29, each carrying the general's
 * id from the event.
 */
package deals;

import main.WG;

import message.MsgStopXun;
import message.MsgXunTuJin;

import process.MyEvent;

/**
 * 处理巡边Deal
 */
public class XunDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 31:
			MsgXunTuJin msgtujing = new MsgXunTuJin();
			// The payload is an Integer, and the cast to short keeps only its low 16 bits, so ids
			// above 32767 wrap.
			msgtujing.jiangId = (short) ((Integer) e.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msgtujing);
			break;
		case 29:
			MsgStopXun msgstox = new MsgStopXun();
			msgstox.jiangId = (short) ((Integer) e.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msgstox);
			break;
		}
	}

}
