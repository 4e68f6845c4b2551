/*
 * Sends MsgJunTuanAction requests about a member of the player's own juntuan: jiaaction 6 for
 * event 186, 5 for 187, and 3 for event 13. Event 188 opens a confirm box with this object as
 * listener and stores the target id in playeridti; event 13 then hides the box and sends the
 * action for that stored id, while 14 only hides it.
 */
package deals;

import data.User;

import main.WG;

import message.MsgJunTuanAction;

import process.MyEvent;

import ui.WaitingNotifyer;

public class JunChengYuanDeal implements EventDeal,WaitingNotifyer {

	/**
	 * Player id kept between the confirm box opened by event 188 and the answer event 13 that uses
	 * it.
	 */
	public long playeridti;

	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId){
		case 13:
			WG.instance.myCanvas.hideMessageBox();
			MsgJunTuanAction msg=new MsgJunTuanAction();
			msg.junid=User.instance.gameinfo.juntuandataself.id;
			msg.playerid=playeridti;
			msg.jiaaction=3;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		case 186:
			MsgJunTuanAction action=new MsgJunTuanAction();
			action.junid=User.instance.gameinfo.juntuandataself.id;
			action.playerid= (Long) event.info;
			action.jiaaction=6;
			WG.instance.GM.msgMan.SendMsg(action);
			break;
		case 187:
			MsgJunTuanAction ac=new MsgJunTuanAction();
			ac.junid=User.instance.gameinfo.juntuandataself.id;
			ac.playerid=(Long)event.info;
			ac.jiaaction=5;
			WG.instance.GM.msgMan.SendMsg(ac);
			break;
		case 188:
			WG.instance.myCanvas.showMsgBox("警告", "您确定要踢出该成员吗？", true, this);
			this.playeridti=(Long) event.info;
			break;
		}
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()!=0){
		}
	}


	@Override
	public boolean checkok() {
		// Returns true only when the message manager reports an error.
		if(WG.instance.GM.msgMan.getLastError()!=0){
			return true;
		}
		return false;
	}

}
