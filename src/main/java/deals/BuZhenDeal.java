/*
 * Sends a formation update for event 36, unpacking an array of formation id, layout bytes and
 * default flag from the event into the message.
 */
package deals;

import main.WG;

import message.MsgUpdateZhengXing;

import process.MyEvent;

public class BuZhenDeal implements EventDeal{

	@Override
	public void onEvent(MyEvent e) {
		if(e.eventId==36){
			MsgUpdateZhengXing msg=new MsgUpdateZhengXing();
			Object[] o=(Object[])e.info;
			msg.zhenxingid=((Integer)o[0]).shortValue();
			msg.data=(byte[])o[1];
			msg.setDefault=(Boolean)o[2];
			
			WG.instance.GM.msgMan.SendMsg(msg);
		}
	}

}
