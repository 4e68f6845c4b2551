/*
 * Opens the official-rank dialog and fetches its info from the server first only when none is
 * cached. When a fetch is needed, a waiting box polls checkok until the info arrives or an error
 * is set. WaitingFinish then shows the dialog unless there was an error. Events 137 and 138 just
 * send their request messages.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetFengLu;
import message.MsgGuanZhiinfo;
import message.MsgJuanXian;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class ShengGuanDeal implements EventDeal,WaitingNotifyer
{
	private static final int s_GetInfo = 0;
	private int state;
	@Override
	public void onEvent(MyEvent event)
	{
		switch(event.eventId)
		{
		case 137:
			{
				MsgGetFengLu msg = new MsgGetFengLu();
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		case 138:
			{
				MsgJuanXian msg = new MsgJuanXian();
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		default:
			break;
		}

	}
	
	public void start()
	{
		boolean send = false;
		// Cached info skips the round trip, and the dialog is shown at once.
		if(User.instance.gameinfo.guanzhiinfo==null)
		{
			MsgGuanZhiinfo msg = new MsgGuanZhiinfo();
			WG.instance.GM.msgMan.SendMsg(msg);
			send = true;
		}
		if(!send)
		{
			UiStatics.showZhengGuanDialog();
		}
		else
		{
			state = s_GetInfo;
			// Clears older errors so only a failure of this request stops the dialog from opening.
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box = new MessageBox("正在载入官职系统，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
		}
		
	}

	@Override
	public void WaitingFinish()
	{
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return;
		if(state==s_GetInfo)
		{
			UiStatics.showZhengGuanDialog();
		}

	}

	@Override
	public boolean checkok()
	{
		// An error ends the wait too, and WaitingFinish then shows nothing.
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state==s_GetInfo)
		{
			return User.instance.gameinfo.guanzhiinfo!=null;
		}
		return false;
	}
}
