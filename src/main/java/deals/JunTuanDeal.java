/*
 * Handles juntuan requests. Event 175 sends jiaaction 0 for the Long juntuan id in the event; 176,
 * 177 and 201 clear the cached data they expect, send their request, set state and show a waiting
 * box. The box polls checkok, which ends on an error or once the data for the current state is no
 * longer null, and WaitingFinish then opens the info or ziyuan dialog when no error was recorded.
 */
package deals;

import data.User;

import main.WG;

import message.MsgCreateJunTuan;
import message.MsgGetJunTuanOne;
import message.MsgGetTuanZiYuans;
import message.MsgJunTuanAction;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class JunTuanDeal implements EventDeal,WaitingNotifyer {

	/**
	 * Which request the waiting box belongs to; checkok and WaitingFinish both read it.
	 */
	private int state;
	private static final int S_GetSelfJunTuan=1;
	private static final int S_NewJunTuan=0;
	private static final int S_GetJunZiYuan=2;

	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 175:{
			MsgJunTuanAction msg=new MsgJunTuanAction();
			msg.jiaaction=0;
			msg.junid=(Long) event.info;
			msg.playerid=User.instance.gameinfo.playerId;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 176:{
			// String array with the name at index 0 and the info text at index 1.
			String[] str= (String[]) event.info;
			// Clearing juntuandataself makes its return the sign, in checkok, that creation has
			// finished.
			User.instance.gameinfo.juntuandataself=null;
			MsgCreateJunTuan msg=new MsgCreateJunTuan();
			msg.name=str[0];
			msg.info=str[1];
			WG.instance.GM.msgMan.SendMsg(msg);
			state=S_NewJunTuan;
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box=new MessageBox("建立中，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
			break;
		}
		case 177:{
			User.instance.gameinfo.juntuandataself=null;
			MsgGetJunTuanOne msg=new MsgGetJunTuanOne();
			msg.id=User.instance.gameinfo.jundatas.playerjunid;
			WG.instance.GM.msgMan.SendMsg(msg);
			state=S_GetSelfJunTuan;
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box=new MessageBox("载入，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
			break;
		}
		case 201:{
			User.instance.gameinfo.junziyuandata=null;
			MsgGetTuanZiYuans msg=new MsgGetTuanZiYuans();
			WG.instance.GM.msgMan.SendMsg(msg);
			state=S_GetJunZiYuan;
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box=new MessageBox("载入，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
			break;
		}
		}
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			// A finished creation (S_NewJunTuan) opens no dialog here.
			if(state==S_GetSelfJunTuan){
				UiStatics.showJunInfoDialog();
			}
			if (state==S_GetJunZiYuan) {
				UiStatics.showJunZiYuanDialog();
			}
		}
	}


	@Override
	public boolean checkok() {
		if(WG.instance.GM.msgMan.getLastError()!=0){
			return true;
		}
		if(state==S_GetSelfJunTuan){
			return User.instance.gameinfo.juntuandataself!=null;
		}else if(state==S_NewJunTuan){
			return User.instance.gameinfo.juntuandataself!=null;
		}else if(state==S_GetJunZiYuan){
			return User.instance.gameinfo.junziyuandata!=null;
		}
		return false;
	}

}
