/*
 * Offers to pay coins to shorten a timer and sends the payment after the player confirms. start
 * loads the per-timer cost table if it is missing, then showCostDialog prices the remaining time
 * and asks for confirmation with this deal as the listener. Event 13 checks the balance against
 * that price before sending MsgCost.
 */
package deals;

import data.User;

import main.WG;

import message.MsgCost;
import message.MsgGetCostInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.WaitingNotifyer;

public class CostDeal implements EventDeal, WaitingNotifyer {

	private short timeindex;
	private int youxibi;
	private static final int S_GetCostInfo = 0;
	private int state;
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 13:
			WG.instance.myCanvas.hideMessageBox();
			// youxibi here is the price computed by showCostDialog, so the confirmation must
			// follow that call.
			if(User.instance.gameinfo.youxibi<youxibi)
			{
				WG.instance.myCanvas.showMsgBox("错误", "您的金币不足!请先充值", false, null);
			}else{
				MsgCost costmsg = new MsgCost();
				costmsg.timcdindex = timeindex;
				costmsg.youxibi = youxibi;
				WG.instance.GM.msgMan.SendMsg(costmsg);
			}
			break;
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		}
	}

	public void start(short timecdindex) {
		timeindex = timecdindex;
	     if(User.instance.gameinfo.costinfo==null){
	    	 MsgGetCostInfo getcost = new MsgGetCostInfo();
	    	 WG.instance.GM.msgMan.SendMsg(getcost);
	    	 state = S_GetCostInfo;
	 		WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入金币系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
	 		box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
	     }else{
	    	 showCostDialog();
	     }
	}

	private void showCostDialog() {
		// Remaining seconds equal the timer length minus the elapsed whole seconds. For example,
		// 300 minus 125000 ms elapsed gives 175.
		int timelast = (int)(User.instance.gameinfo.timecds[timeindex] - (System.currentTimeMillis()-User.instance.gameinfo.timestarts[timeindex])/1000);
		int removemin = timelast/60;
		// Partial minutes round up: 175 s is 2 full minutes with 55 left over, so 3. At a rate of
		// 5 that costs 15.
		if(timelast%60!=0)
			removemin ++;
		youxibi = User.instance.gameinfo.costinfo[timeindex]*removemin;
		WG.instance.myCanvas.showMsgBox("金币消费", "加速需要花费"+youxibi+"金币,是否继续？", true, this);
		
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			  if(state == S_GetCostInfo)
				  showCostDialog();
		}
	}

	@Override
	public boolean checkok() {
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state == S_GetCostInfo)
			return User.instance.gameinfo.costinfo!=null;
		return false;
	}

}
