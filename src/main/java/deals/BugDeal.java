/*
 * Handles a purchase event by sending one of two buy messages. The first int of the event data
 * picks the message, and the second gives the id that is bought.
 */
package deals;

import main.WG;

import message.MsgBugDaoJv;
import message.MsgJiaoYi;

import process.MyEvent;

public class BugDeal implements EventDeal{

	@Override
	public void onEvent(MyEvent e) {
		if(e.eventId==48){
			// res[0]: 0 buys equipment, otherwise an item; res[1]: its id
			int[] res=(int[])e.info;
			if(res[0]==0){
				MsgJiaoYi msg=new MsgJiaoYi();
				msg.bug=true;
				// CangKuDeal sends this same trade message with bug set to false.
				msg.zhuangbeitype=(short)res[1];
				
				WG.instance.GM.msgMan.SendMsg(msg);
			}else{
				MsgBugDaoJv msg=new MsgBugDaoJv();
				msg.daojvid=(short)res[1];
				
				WG.instance.GM.msgMan.SendMsg(msg);
			}
		}
	}

}
