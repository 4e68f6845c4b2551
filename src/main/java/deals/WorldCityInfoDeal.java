/*
 * Handles region actions. 61 fetches region info, and 63 sends a migrate request and then waits
 * for qvyuinfo to be refilled. 64 fetches region battles, but only for the player's own region. 62
 * sends an investment of data[1] for region data[0] without waiting. The waiting steps set state
 * so that checkok knows which cached field to watch. WaitingFinish then opens the matching view
 * once that field is filled and no error was set.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetQvYuInfo;
import message.MsgGetQvZhans;
import message.MsgQianYi;
import message.MsgTouZi;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class WorldCityInfoDeal implements EventDeal,WaitingNotifyer
{
	private static final int s_getQvZhaninfo = 1;
	private static final int s_getQvyuinfo = 0;
	
	private int state ;
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 61:
		{
			// Clearing the field first lets checkok tell the new reply apart from old data.
			User.instance.gameinfo.qvyuinfo = null;
			MsgGetQvYuInfo msg = new MsgGetQvYuInfo();
			msg.qvyuid= (short) ((Integer)(event.info)).intValue();
			msg.qvyuitemid = 0;
			WG.instance.GM.msgMan.SendMsg(msg);
			state = s_getQvyuinfo;
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
		}
		break;
		case 62:
		{
			int[] data = (int[])event.info;
			MsgTouZi msg = new MsgTouZi();
			msg.qvyuid= (short) data[0];
			msg.momney = data[1];
			WG.instance.GM.msgMan.SendMsg(msg);
		}
		break;
		case 63:
		{
			// The wait ends only when qvyuinfo is set again, and the region view then opens.
			User.instance.gameinfo.qvyuinfo = null;
			MsgQianYi msg = new MsgQianYi();
			msg.qvyuid= (short) ((Integer)event.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msg);
			state = s_getQvyuinfo;
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box = new MessageBox("迁移中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
		}
		break;
		case 64:
		{
			// The id is narrowed to short and compared with the player's region; for example,
			// region 5 passes only if qvyuId is 5.
			int yuid = (short) ((Integer)event.info).intValue() ;
			if(User.instance.gameinfo.qvyuId==yuid)
			{
				User.instance.gameinfo.qvzhans = null;
				MsgGetQvZhans msg = new MsgGetQvZhans();
				msg.qvyuid= (short) User.instance.gameinfo.qvyuId ;
				WG.instance.GM.msgMan.SendMsg(msg);
				state = s_getQvZhaninfo;
				WG.instance.GM.msgMan.ResetLastErr();
				MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}
			else
			{
				WG.instance.myCanvas.showMsgBox("错误", "您只能参加所在地区的区战", false, null);
			}
		}
		break;
		}
	}

	@Override
	public void WaitingFinish()
	{
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return;
		// Also checks that the field is non-null, so a wait that ended on nothing loaded opens no
		// view.
		if(state==s_getQvyuinfo && User.instance.gameinfo.qvyuinfo !=null)
		{
			UiStatics.ShowQvYuView();
		}
		else if(state==s_getQvZhaninfo&&User.instance.gameinfo.qvzhans!=null)
		{
			UiStatics.showQvZhanDialog();
		}
	}

	@Override
	public boolean checkok()
	{
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state==s_getQvyuinfo)
		{
			return User.instance.gameinfo.qvyuinfo !=null;
		}
		else if(state==s_getQvZhaninfo)
		{
			return User.instance.gameinfo.qvzhans!=null;
		}
		return false;
	}

}
