/*
 * Events 97 and 98 carry an Integer guang id, narrowed to short, and send an attack or a give-up
 * message respectively.
 */
package deals;

import main.WG;

import message.MsgAttackKuang;
import message.MsgGiveUpKuang;

import process.MyEvent;

public class KuangInfoDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 97:{
			Integer res= (Integer) event.info;  
			MsgAttackKuang msg=new MsgAttackKuang();
			// shortValue keeps the low 16 bits, so an id of 70000 becomes 4464.
			msg.guangid=res.shortValue();
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 98:{
			Integer res= (Integer) event.info;
			MsgGiveUpKuang msg=new MsgGiveUpKuang();
			msg.guangid=res.shortValue();
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		}
	}

}
