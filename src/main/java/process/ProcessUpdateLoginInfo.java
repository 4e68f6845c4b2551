/*
 * Shows the account edit view and applies a change to User once the server accepts it. A type 40
 * reply picks the fields to copy by its mode, saves User, closes the top dialog and shows a
 * success notice. A failure closes the top dialog and shows the error text. commandAction, onEvent
 * and the hooks other than enter do nothing.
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
import message.MsgUpdateLoginInfo;
import message.WGMessage;

import ui.UiStatics;

public class ProcessUpdateLoginInfo extends Process implements CommandListener
{	
	public void enter(Object o) {
		UiStatics.ShowUpdateLoginInfoView();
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
		switch (msg.msgtype) {
		case 3: {
				MsgFail msgrec=(MsgFail)msg;
				WG.instance.myCanvas.RemoveLastDialog();
				WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(), false,null);
		}
			break;
		case 40: {
				MsgUpdateLoginInfo msgUpdate = (MsgUpdateLoginInfo)msg;
				// mode: 0 phone, 1 password, 2 address/name/mail
				switch (msgUpdate.mode) {
				case 0:
					User.instance.phone = msgUpdate.phonenum;
					break;
				case 1:
					// The new password comes from User.tmpPwdChange, not from the reply, so it
					// must be set there before the change request is sent.
					User.instance.setPwd(User.instance.tmpPwdChange);
					break;
				case 2:
					User.instance.setAddress(msgUpdate.address);
					User.instance.setUserName(msgUpdate.name);
					User.instance.setMail(msgUpdate.mail);
					break;
				// Unknown modes change no field but still save User and show the success notice.
				default:
					break;
				}
				DataStore.saveData(User.instance);
				WG.instance.myCanvas.RemoveLastDialog();
				WG.instance.myCanvas.showMsgBox("提示", "修改成功", false,null);
		}
		break;
		}
	}


	public void onEvent(MyEvent ev) {
		
	}
}
