/*
 * Event 120 carries an Integer index into kejis.ids, and the id found at that index is sent in an
 * MsgKeJiUp.
 */
package deals;

import data.User;

import main.WG;

import message.MsgKeJiUp;

import process.MyEvent;

public class KeJiDeals implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 120:{
			Integer info=(Integer) event.info;
			MsgKeJiUp msg=new MsgKeJiUp();
			msg.kejiid=User.instance.gameinfo.kejis.ids[info];
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		}

	}

}
