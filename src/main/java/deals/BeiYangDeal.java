/*
 * Turns three UI events into server messages about a general. One sends a request with a general
 * id and a type. The other two accept or discard its result by id and differ only in the keep
 * flag. Each also sets a flag on the shared ProcessHelp instance.
 */
package deals;

import main.WG;

import message.MsgAcceptXi;
import message.MsgBeiYang;

import process.MyEvent;
import process.ProcessHelp;

public class BeiYangDeal implements EventDeal{

	@Override
	public void onEvent(MyEvent e) {
		switch(e.eventId){
		
		case 128:{
			// data[0] is the general id and data[1] the type, so the array must hold at least two
			// entries.
			short[] data=(short[])e.info;
			MsgBeiYang msg=new MsgBeiYang();
			msg.jiangid=data[0];
			msg.btype=data[1];
			WG.instance.GM.msgMan.SendMsg(msg);
			ProcessHelp.GetInstance().beiyan=true;
		}break;
		
		// keep the result
		case 129:{
			MsgAcceptXi msg=new MsgAcceptXi();
			msg.jiangid=((Integer)e.info).shortValue();
			msg.keep=true;
			WG.instance.GM.msgMan.SendMsg(msg);
			ProcessHelp.GetInstance().tiorwei=true;
		}break;
		
		// discard the result
		case 130:{
			MsgAcceptXi msg=new MsgAcceptXi();
			msg.jiangid=((Integer)e.info).shortValue();
			msg.keep=false;
			WG.instance.GM.msgMan.SendMsg(msg);
			ProcessHelp.GetInstance().tiorwei=true;
		}break;
		}
	}
}
