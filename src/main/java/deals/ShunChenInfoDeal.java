/*
 * Opens the shuchen info dialog, fetching shucheninfos from the server first only when none is
 * cached. While fetching, a waiting box polls checkok until the list is set or an error is
 * recorded. WaitingFinish then shows the dialog unless there was an error. Event 124 sends a
 * give-up request for the Long id in event.info.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetShuChenInfos;
import message.MsgGiveUpShuChen;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class ShunChenInfoDeal implements EventDeal,WaitingNotifyer
{
	private static final int s_GetInfo = 0;
	private int state;
	@Override
	public void onEvent(MyEvent event)
	{
		if(event.eventId==124)
		{
			MsgGiveUpShuChen msg = new MsgGiveUpShuChen();
			msg.shuchenid = (Long)event.info;
			WG.instance.GM.msgMan.SendMsg(msg);
		}

	}
	
	public void start()
	{
		boolean send = false;
		if(User.instance.gameinfo.shucheninfos==null)
		{
			MsgGetShuChenInfos msg = new MsgGetShuChenInfos();
			WG.instance.GM.msgMan.SendMsg(msg);
			send = true;
		}
		if(!send)
		{
			UiStatics.showShuChenInfoDialog();
		}
		else
		{
			state = s_GetInfo;
			// Clears older errors so only this request's failure keeps the dialog closed.
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box = new MessageBox("正在载入属臣系统，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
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
			UiStatics.showShuChenInfoDialog();
		}

	}

	@Override
	public boolean checkok()
	{
		// An error ends the wait as well, so a failed fetch does not leave the box waiting.
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state==s_GetInfo)
		{
			return User.instance.gameinfo.shucheninfos!=null;
		}
		return false;
	}
}
