/*
 * Sends an MsgUpdateJiangZhuangBei for events 57 and 56, both carrying a short array of jiang id
 * then zhuangbei id; 57 sends daishang false and 56 sends daishang true.
 */
package deals;

import main.WG;

import message.MsgUpdateJiangZhuangBei;

import process.MyEvent;
import process.ProcessHelp;

public class JiangZhuangBeisDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		if(event.eventId==57){
			MsgUpdateJiangZhuangBei msg=new MsgUpdateJiangZhuangBei();
			short[] data= (short[]) event.info;
			msg.jiangid=data[0];
			msg.zhuangbeiid=data[1];
			msg.daishang=false;
			WG.instance.GM.msgMan.SendMsg(msg);
		}
		else if(event.eventId==56){
			MsgUpdateJiangZhuangBei msg=new MsgUpdateJiangZhuangBei();
			short[] data= (short[]) event.info;
			msg.jiangid=data[0];
			msg.zhuangbeiid=data[1];
			msg.daishang=true;
			WG.instance.GM.msgMan.SendMsg(msg);
			// Only the daishang true path sets this ProcessHelp flag, after the message has been
			// sent.
			ProcessHelp.GetInstance().daizhuanbei=true;

		}
	}
}
