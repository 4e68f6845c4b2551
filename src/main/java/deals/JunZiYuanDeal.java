/*
 * Each of events 203, 204 and 205 carries a Short ziid: 203 and 204 send an MsgJunZiYuanAction
 * with actiontype 0 or 1 and actionsubtype 0, and 205 sends an MsgAttackJunZiYuan.
 */
package deals;

import main.WG;

import message.MsgAttackJunZiYuan;
import message.MsgJunZiYuanAction;

import process.MyEvent;

public class JunZiYuanDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 203:{
			MsgJunZiYuanAction msg=new MsgJunZiYuanAction();
			msg.ziid=(Short) event.info;
			msg.actiontype=0;
			msg.actionsubtype=0;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 204:{
			MsgJunZiYuanAction msg=new MsgJunZiYuanAction();
			msg.ziid=(Short) event.info;
			msg.actiontype=1;
			msg.actionsubtype=0;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 205:{
			MsgAttackJunZiYuan msg=new MsgAttackJunZiYuan();
			msg.ziid=(Short) event.info;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		}
	}
}
