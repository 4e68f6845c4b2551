/*
 * Handles the login screen: 81 sends a quick registration with fixed fields, 82 saves the
 * credentials locally and sends a login, 83 ends the app, and 84 shows the register server view.
 * Both requests also open a waiting dialog.
 */
package deals;

import data.DataStore;
import data.User;

import main.WG;

import message.MsgLogin;
import message.MsgReg;

import process.MyEvent;

import ui.UiStatics;

public class LoginServerDeal implements EventDeal{

	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 81:{
			MsgReg msgreg=new MsgReg();
			msgreg.icon=0;
			msgreg.useName="aa";
			msgreg.male=false;
			msgreg.clienttype=1;
			msgreg.wid=2;
			WG.instance.GM.msgMan.SendMsg(msgreg);
			UiStatics.ShowWaitingDialog("快速注册中，请稍侯");
			break;
		}
		case 82:{
			// String array of user id, password and a mode where only "auto" turns autologin on.
			String[] str=(String[]) event.info;
			MsgLogin msglog=new MsgLogin();
			msglog.setUserId(str[0]);
			msglog.setPwd(str[1]);
			// Both branches save the id and password before sending; they differ only in the
			// autologin flag.
			if(str[2].equals("auto")){
				User.instance.setuserid(str[0]);
				User.instance.setPwd(str[1]);
				User.instance.setAutologin(true);
				DataStore.saveData(User.instance);//保存下本地数据
			}else{
				User.instance.setuserid(str[0]);
				User.instance.setPwd(str[1]);
				User.instance.setAutologin(false);
				DataStore.saveData(User.instance);//保存下本地数据
			}
			WG.instance.GM.msgMan.SendMsg(msglog);
			UiStatics.ShowWaitingDialog("登陆中，请稍侯");
			break;
		}
		case 83:{
			WG.instance.notifyDestroyed();
			break;
		}
		case 84:{
			UiStatics.ShowRegSververView();
			break;
		}
		}
	}
}
