/*
 * Shows the login view and reacts to server replies. A failure closes the waiting dialog and shows
 * the error unless checkwulue says to skip it. A type 4 user-info reply copies profile fields into
 * User. A type 6 server list is handed to ProcessServerList, that process is added, and this one
 * ends. commandAction, onEvent and the hooks other than enter do nothing.
 */
package process;

import data.DataStore;
import data.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import main.WG;

import message.MsgFail;
import message.MsgServerList;
import message.MsgUserInfo;
import message.WGMessage;

import ui.UiStatics;

/**
 * 登录游戏
 *
 */
public class ProcessLoginServer extends Process implements CommandListener
{
	public void enter(Object o) {
		UiStatics.ShowLoginSververView();
		
	}

	public void exit(Object o) {
	}

	public void load(DataInputStream dips) {

	}
	public void process(Object o) {

	}

	public void save(DataOutputStream dops) {

	}

	public void commandAction(Command arg0, Displayable arg1) {

		
	}

	public void OnMsg(WGMessage msg) {
		switch(msg.msgtype)
		{
		case 3:
		{
			// The waiting dialog is hidden before the check, so it closes even for failures that
			// show no message.
			UiStatics.hideWaitingDialog();
			MsgFail msgrec=(MsgFail)msg;
			if(!msgrec.checkwulue())
			{
				WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(), false,null);
			}
		}
		break;
		case 4:
		{
			MsgUserInfo msgUserInfo=(MsgUserInfo)msg;		
			// Profile fields are copied on every type 4 reply; the id and password change only in
			// the branch below.
			User.instance.setUserName(msgUserInfo.useName);	
			User.instance.setIcon(msgUserInfo.icon);
			User.instance.phone= msgUserInfo.phone;		
			User.instance.youxibi=msgUserInfo.youxibi;
			User.instance.setAddress(msgUserInfo.address);
			User.instance.setMail(msgUserInfo.male);
			// A password in the reply means a quick registration took place
			if(msgUserInfo.pwd.length()>0)
			{
				// The new id and password are stored in User and saved before the notice that
				// repeats them is shown.
				User.instance.setuserid(msgUserInfo.userid);	
				User.instance.setPwd(msgUserInfo.pwd);			
				DataStore.saveData(User.instance);
				StringBuffer buffer=new StringBuffer();
				buffer.append("快速注册成功，您的用户ID为");
				buffer.append(msgUserInfo.userid);
				buffer.append("，密码为");
				buffer.append(msgUserInfo.pwd);
				buffer.append(",请妥善保存好您的ID和密码，以便下次登陆！");
				WG.instance.myCanvas.showGogbleMsgBox("提示", buffer.toString(), false, null);
			}
		}
		break;
		case 6:
		{
			MsgServerList msglis=(MsgServerList)msg;
			// setServerDatas reorders the list so the last used server comes first.
			ProcessServerList.setServerDatas(msglis.getServers());
			WG.instance.GM.proMan.addPro(new ProcessServerList());
			UiStatics.hideWaitingDialog();
			setProcessState(PSEnd);
		}
		break;
		}
		
	}

	public void onEvent(MyEvent ev) {
		
	}
}
