/*
 * Sends a farm action for the farm id in the event payload, with no waiting box.
 */
package deals;

import main.WG;

import message.MsgAttackFarm;
import message.MsgGiveUpFarm;

import process.MyEvent;

public class FarmInfoDeal implements EventDeal{
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 78:{
			Integer integ = (Integer)event.info;
			MsgAttackFarm msg = new MsgAttackFarm();
			// The id is narrowed to a short for an attack.
			msg.farmid = integ.shortValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}
			break;
		case 95:{
			Integer integ = (Integer)event.info;
			MsgGiveUpFarm msg = new MsgGiveUpFarm();
			// For give-up the id is narrowed to a byte, so only its low eight bits are sent.
			msg.farmid = integ.byteValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}
			break;
			
		}
		
	}

}
