/*
 * Starts an engagement with an npc chosen by the event data. For a team battle npc it asks the
 * server for the team data and shows a waiting box. Otherwise it records the npc id and sends an
 * attack message. This object is the box's notifier: checkok reports when the team data has
 * arrived or an error was recorded, and WaitingFinish then opens the team battle dialog if there
 * was no error.
 */
package deals;

import data.User;

import main.WG;

import message.MsgAttackNpc;
import message.MsgGetTuanZhanNpc;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class ArmyInfoDeal implements EventDeal,WaitingNotifyer{
	@Override
	public void onEvent(MyEvent e) {
		switch(e.eventId){

		case 38:
			// info[0]: npc id, info[1]: whether it is a team battle npc
			Object[] info=(Object[])e.info;
			if((Boolean)info[1]){
				// Clearing the last error and the cached team data first makes checkok wait for
				// this reply rather than end on a stale value.
				WG.instance.GM.msgMan.ResetLastErr();
				User.instance.gameinfo.npctuandata=null;
				MsgGetTuanZhanNpc msg=new MsgGetTuanZhanNpc();
				// The id arrives boxed as an Integer and is narrowed to short for the message.
				msg.npcid=((Integer)info[0]).shortValue();
				WG.instance.GM.msgMan.SendMsg(msg);
				
				MessageBox box=new MessageBox("正在载入团战系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				MsgAttackNpc msg=new MsgAttackNpc();
				msg.npcid=((Integer)info[0]).shortValue();
				User.instance.gameinfo.attacknpcid=msg.npcid;
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		}
	}

	@Override
	public void WaitingFinish() {
		// On a recorded error no dialog is opened here.
		if(WG.instance.GM.msgMan.getLastError()==0){
			UiStatics.showNpcTuanZhanDialog();
		}
	}

	@Override
	public boolean checkok() {
		return User.instance.gameinfo.npctuandata!=null||WG.instance.GM.msgMan.getLastError()!=0;
	}
}
