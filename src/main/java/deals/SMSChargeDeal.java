/*
 * Drives an SMS top-up in steps. start asks the server for charge info and shows a waiting box;
 * checkok polls until the info arrives or an error is recorded. WaitingFinish then calls askSms,
 * which checks the monthly and daily limits and asks the user to confirm. On confirm (event 13),
 * charge sends each number/text pair by SMS, records the charge locally, tells the server and
 * waits again. The state field tells checkok and WaitingFinish which step they are in.
 */
package deals;

import data.DataStore;
import data.SmsAndOtherChargeDataOne;
import data.User;

import main.WG;

import message.MsgChargeSms;
import message.MsgGetSmsChargeInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.WaitingNotifyer;

public class SMSChargeDeal implements EventDeal,WaitingNotifyer
{
	private static final int S_AskSendSms = 1;
	private static final int S_GetChargeInfo = 0;
	private static final int S_ConfigChargeServer = 1;
	/**
	 * Id of the charge item chosen in start; GetChargeData uses it to look up the cost, numbers,
	 * texts and limits.
	 */
	private short chargeid;
	private int state;
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 13: // confirm
			if(state==S_AskSendSms)
			{				
				// Read before charge() so the cost is at hand to record and send once the messages
				// have gone.
				SmsAndOtherChargeDataOne data = (SmsAndOtherChargeDataOne) User.instance.gameinfo.GetChargeData(chargeid);
				WG.instance.myCanvas.hideMessageBox();
				if(charge())
				{
					// The charge is stored locally under the player id before the server message
					// is sent.
					DataStore.AddSmsCharge(User.instance.gameinfo.playerId, data.costMonney, chargeid);
					MsgChargeSms msg = new MsgChargeSms();
					msg.chargeid = chargeid;
					msg.monmey = data.costMonney;
					state = S_ConfigChargeServer;					
					MessageBox box = new MessageBox("发送成功，正在跟服务器确认，请稍侯，若由网络原因引起的确认失败，将会在您下次成功登陆时候生效", "请稍侯", MessageBox.MBTypeWaiting);
					box.setWaitingNotify(this);
					WG.instance.myCanvas.AddDialog(box);
					WG.instance.GM.msgMan.SendMsg(msg);
				}
				else
					WG.instance.myCanvas.showMsgBox("错误", "发送信息失败", false, null);
			}
			break;
		case 14: // cancel
			WG.instance.myCanvas.hideMessageBox();
			break;
		}
	}
	/**
	 * Walks the comma-separated numbers and texts in step, sending one SMS per pair and returning
	 * false at the first failed send. For "a,b" with "x,y", it sends (a,x) in the loop and (b,y)
	 * in the final call. The loop stops when either list runs out of commas, so the rest of the
	 * other list goes in the last message.
	 */
	public boolean charge()
	{
		SmsAndOtherChargeDataOne data = (SmsAndOtherChargeDataOne) User.instance.gameinfo.GetChargeData(chargeid);
		String phonenum = data.phoneNum;
		String sendtext = data.sendtext;
		
		// numbers and texts are comma separated lists, sent pairwise
		int inp = phonenum.indexOf(",");
		int ins = sendtext.indexOf(",");		
		while(inp>0&&ins>0)
		{
			if(chargeonemsg(phonenum.substring(0, inp), sendtext.substring(0, ins)))
			{
				phonenum = phonenum.substring(inp+1);
				sendtext = sendtext.substring(ins+1);
			}
			else
				return false;
			inp = phonenum.indexOf(",");
			ins = sendtext.indexOf(",");		
		}
		return chargeonemsg(phonenum, sendtext);
	}
	private boolean chargeonemsg(String phonenum,String sendtext)
	{
		return WG.instance.SendSmS(phonenum,sendtext);		
	}
	public void start(short chargeid)
	{
		this.chargeid = chargeid;
		// Clearing the cached info makes checkok wait for a fresh reply instead of finding old
		// data.
		User.instance.gameinfo.smschargeinfo = null;
		MsgGetSmsChargeInfo msg = new MsgGetSmsChargeInfo();
		msg.chargeid = this.chargeid;
		WG.instance.GM.msgMan.SendMsg(msg);
		state = S_GetChargeInfo;
		// Clears earlier errors so checkok and WaitingFinish react only to errors from this
		// request.
		WG.instance.GM.msgMan.ResetLastErr();
		MessageBox box = new MessageBox("正在获取充值信息，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
		box.setWaitingNotify(this);
		WG.instance.myCanvas.AddDialog(box);

	}
	private void askSms()
	{
		SmsAndOtherChargeDataOne data = (SmsAndOtherChargeDataOne) User.instance.gameinfo.GetChargeData(chargeid);
		// Refuses if this cost would push the month's total past yeshangxian; for example, 25
		// spent plus a cost of 10 against a limit of 30 shows the monthly error. The daily check
		// runs only after the monthly one passes.
		if(User.instance.gameinfo.smschargeinfo.curxiaofeimoth+data.costMonney>data.yeshangxian)
		{
			WG.instance.myCanvas.showMsgBox("错误", "您的充值额度超月上限，一个月不能超过"+data.yeshangxian+"块钱", false, null);

		}
		else if(User.instance.gameinfo.smschargeinfo.curxiaofeiday+data.costMonney>data.rishangxian)
		{
			WG.instance.myCanvas.showMsgBox("错误", "您的充值额度超日上限，一天不能超过"+data.rishangxian+"块钱", false, null);
		}
		else
		{
			// Confirm dialog with this as its handler; its confirm and cancel come back as events
			// 13 and 14.
			WG.instance.myCanvas.showMsgBox("充值", data.spinfo, true, this);
			state = S_AskSendSms;
		}
	}
	@Override
	public void WaitingFinish()
	{
		// On an error the wait has ended through checkok, but no next step is taken.
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return;
		if(state==S_GetChargeInfo)
		{
			askSms();
		}
	}
	@Override
	public boolean checkok()
	{
		// An error also ends the wait, so the box does not wait for data that will not come.
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state==S_GetChargeInfo)
		{
			return User.instance.gameinfo.smschargeinfo!=null;
		}
		else if(state==S_ConfigChargeServer)
		{
			return WG.instance.GM.msgMan.getMsgBack();
		}
		return false;
	}
}
