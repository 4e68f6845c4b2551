/*
 * Handles three events: 210 clears the cached huoDongs list, requests it and shows a waiting box,
 * while 211 and 212 forward an Integer id in an MsgChaKan or MsgLingQv. As the waiting box's
 * WaitingNotifyer, checkok tells the box when to stop waiting, and WaitingFinish then opens the
 * huodong dialog only if no error was recorded.
 */
package deals;

import data.User;

import main.WG;

import message.MsgChaKan;
import message.MsgHuoDong;
import message.MsgLingQv;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class HuoDongDeal implements EventDeal,WaitingNotifyer {
	private static final int S_chakaning=1;
	private static final int S_Loadhuodong=0;
	private static final int S_ShowTuiChuCfgDialog=2;
	private int state;

	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 210:{
			// Clearing the list first lets checkok treat a non-null list as the reply having
			// arrived.
			User.instance.gameinfo.huoDongs=null;
			MsgHuoDong msg=new MsgHuoDong();
			WG.instance.GM.msgMan.SendMsg(msg);
			// The last error is reset so checkok and WaitingFinish judge only the outcome of this
			// request.
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box=new MessageBox("载入，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
			break;
		}
		case 211:{
			MsgChaKan msg=new MsgChaKan();
			msg.kanid=(Integer) event.info;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 212:{
			MsgLingQv msg=new MsgLingQv();
			msg.huoid=(Integer) event.info;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		}
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			UiStatics.showHuoDialog();
		}
	}

	@Override
	public boolean checkok() {
		// A recorded error also ends the wait, so a failed request stops the box without data.
		if(WG.instance.GM.msgMan.getLastError()!=0){
			return true;
		}
		return User.instance.gameinfo.huoDongs!=null;
	}

}
