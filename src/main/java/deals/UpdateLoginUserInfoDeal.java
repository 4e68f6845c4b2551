/*
 * Handles the login info screen. 91 shows the server list and ends the current process. 92, 93 and
 * 94 send MsgUpdateLoginInfo in mode 1 (password), 0 (phone) or 2 (name, address and mail flag),
 * then show a waiting dialog.
 */
package deals;

import data.User;

import main.WG;

import message.MsgUpdateLoginInfo;

import process.MyEvent;

import ui.UiStatics;

public class UpdateLoginUserInfoDeal implements EventDeal
{

	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 91:
			UiStatics.ShowSververListView();
			WG.instance.GM.proMan.SetCurProEnd();
			break;
		case 92:
			{
				String[] pwds = (String[])event.info;
				MsgUpdateLoginInfo msg = new MsgUpdateLoginInfo();
				msg.mode = 1;
				msg.oldpwd = pwds[0];
				msg.newpwd = pwds[1];
				// The new password is kept on User while the change is pending.
				User.instance.tmpPwdChange = pwds[1];
				WG.instance.GM.msgMan.SendMsg(msg);
				UiStatics.ShowWaitingDialog("修改中，请稍侯");
			}			
			break;
		case 93:
			{
				String phone = (String)event.info;
				MsgUpdateLoginInfo msg = new MsgUpdateLoginInfo();
				msg.mode = 0;
				msg.phonenum = phone;
				WG.instance.GM.msgMan.SendMsg(msg);
				UiStatics.ShowWaitingDialog("修改中，请稍侯");
			}
			
			break;
		case 94:
		{
			String[] fields = (String[])event.info;
			MsgUpdateLoginInfo msg = new MsgUpdateLoginInfo();
			msg.mode = 2;
			msg.name = fields[0];
			msg.address = fields[1];
			// mail is true only when the third field equals "mail" exactly.
			if(fields[2].equals("mail"))
				msg.mail=true;
			else
				msg.mail=false;
			WG.instance.GM.msgMan.SendMsg(msg);
			UiStatics.ShowWaitingDialog("修改中，请稍侯");
		}
		
		break;
		}
	}
	
	public void OnSendOK()
	{
		
	}
}
