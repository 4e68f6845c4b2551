/*
 * Shows the recharge dialog, first loading the charge data from the server if it has not yet
 * arrived. When a load is needed, start sends the request and opens a waiting box that polls
 * checkok. checkok ends the wait when the data arrives or any error is recorded. WaitingFinish
 * shows the dialog only if no error was recorded.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetChargeInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class ChargeDeal implements EventDeal, WaitingNotifyer {
	private int state;
	private static final int S_GetChargeInfo = 0;
	@Override
	public void onEvent(MyEvent event) {

	}
	public void  start() {
		if(User.instance.gameinfo.chargedatas==null)
		 {
			 MsgGetChargeInfo getchargeinfo = new MsgGetChargeInfo();
			 WG.instance.GM.msgMan.SendMsg(getchargeinfo);
			 state = S_GetChargeInfo;
				// The last error is cleared so a stale error cannot end the wait before the reply
				// arrives.
				WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入充值系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
		 }else{
			 UiStatics.showChongDialog();
		 }
	}
	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			  if(state == S_GetChargeInfo)
				  UiStatics.showChongDialog();
		}
	}
	@Override
	public boolean checkok() {
		if(state == S_GetChargeInfo)
			return User.instance.gameinfo.chargedatas!=null
					||WG.instance.GM.msgMan.getLastError()!=0;
		return false;
	}

}
