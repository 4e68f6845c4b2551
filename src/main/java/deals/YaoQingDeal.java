/*
 * Sends an invitation text message to a friend, fetching the download address from the server
 * first if it is not yet known. When it is missing, event 149 opens a waiting dialog bound to this
 * object, which polls checkok and then calls WaitingFinish to send the message.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetVersionInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.WaitingNotifyer;

public class YaoQingDeal implements EventDeal, WaitingNotifyer {
	private String phonenum;
	private String selfname;
	private String receivename;
	private int state;
	private static final int s_getversionurl = 0;
	private static final int s_sendsms = 1;
	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 149:
			//获取电话号码和姓名
			String[] strs = (String[]) e.info;
			// The payload order is phone number, then receiver's name, then sender's name.
			phonenum = strs[0];
			receivename = strs[1];
			selfname = strs[2];
			if (User.instance.gameinfo.versionurl == null) {
				state = s_getversionurl;
				MsgGetVersionInfo msggetversion = new MsgGetVersionInfo();
				// Clears the previous error so checkok does not end the wait at once on an old
				// failure.
				WG.instance.GM.msgMan.ResetLastErr();
				MessageBox zhanbaoMsg = new MessageBox("正在获取游戏信息", "请稍侯",
						MessageBox.MBTypeWaiting);
				zhanbaoMsg.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(zhanbaoMsg);
				WG.instance.GM.msgMan.SendMsg(msggetversion);
			} else {
				//发送信息
				SendSmS();
			}
			break;
		default:
			break;
		}
	}

	private void SendSmS() {
		// The text is the receiver's name, a greeting, the sender's name, the invitation, and then
		// the download address.
		StringBuffer buf = new StringBuffer();
		buf.append(receivename);
		buf.append("您好！您的朋友");
		buf.append(selfname);
		buf.append("邀请您一起玩傲视三国游戏，请从以下网址下载安装 ");
		buf.append(User.instance.gameinfo.versionurl);

		if (WG.instance.SendSmS(phonenum, buf.toString())) {
			WG.instance.myCanvas.showMsgBox("成功", "发送邀请信息成功", false, null);
		} else {
			WG.instance.myCanvas.showMsgBox("失败", "发送邀请信息失败", false, null);
		}
	}

	public void WaitingFinish() {
		// 返回成功,并且已获取下载地址
		if (WG.instance.GM.msgMan.getLastError() == 0
				&& User.instance.gameinfo.versionurl != null) {
			SendSmS();
		}
	}

	/**
	 * Returns true, ending the wait, as soon as the request has failed or the address is set.
	 */
	public boolean checkok() {
		if (WG.instance.GM.msgMan.getLastError() != 0) {
			return true;
		}
		if (User.instance.gameinfo.versionurl != null) {
			return true;
		}
		return false;
	}
}
