/*
 * Event 117 sends MsgZhaoMu and event 118 sends MsgXiaYe, each with the general id from the
 * Integer payload.
 */
package deals;

import main.WG;

import message.MsgXiaYe;
import message.MsgZhaoMu;

import process.MyEvent;

public class ZhaoMuDeal implements EventDeal {
	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 117:
			MsgZhaoMu msgzhmmign = new MsgZhaoMu();
			// The cast to short keeps only the low 16 bits of the id.
			msgzhmmign.jiangid = (short) ((Integer) e.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msgzhmmign);
			break;
		case 118:
			MsgXiaYe msgxiaye = new MsgXiaYe();
			msgxiaye.jiangid = (short) ((Integer) e.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msgxiaye);
			break;
		}
	}
}
