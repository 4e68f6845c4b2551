/*
 * Turns event 30 into an MsgXunLian sent through the message manager; other event ids are ignored.
 */
package deals;

import main.WG;

import message.MsgXunLian;

import process.MyEvent;

public class GetXunInfoDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		if(event.eventId==30){
			MsgXunLian msg=new MsgXunLian();
			// The short array is read by position: mode at index 0, jiang id at index 1, flag at
			// index 2.
			short[] data= (short[]) event.info;
			msg.jiangId=data[1];
			msg.xunMode=data[0];
			// Any flag value other than 1, such as 0 or 2, leaves jiangqiang false.
			if (data[2]==1) {
				msg.jiangqiang=true;
			}else {
				msg.jiangqiang=false;
			}
			WG.instance.GM.msgMan.SendMsg(msg);
		}
	}
}
