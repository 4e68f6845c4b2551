/*
 * Handles next and previous scene events. Each sends a request for the NPC info of the
 * neighbouring scene id taken from the current scene, then shows a waiting box. Once that box's
 * wait ends, nothing further happens here.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetNpcInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.WaitingNotifyer;

public class SceneViewDeal implements EventDeal,WaitingNotifyer
{

	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 113: // next scene
			{
				MsgGetNpcInfo msg = new MsgGetNpcInfo();
				msg.seneid = User.instance.gameinfo.getCurScene().nextseneid;
				WG.instance.GM.msgMan.SendMsg(msg);
				WG.instance.GM.msgMan.ResetLastErr();
				MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}				
			break;
		case 114: // previous scene
			{
				MsgGetNpcInfo msg = new MsgGetNpcInfo();
				msg.seneid = User.instance.gameinfo.getCurScene().preseneid;
				WG.instance.GM.msgMan.SendMsg(msg);
				MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}			
			break;
		}
	}

	@Override
	public void WaitingFinish()
	{
	}

	@Override
	public boolean checkok()
	{
		// The wait ends as soon as the message layer flags a reply; errors are not checked here.
		return WG.instance.GM.msgMan.getMsgBack();
	}

}
