/*
 * Event 167 carries two bytes: index 0 is chatrecsetting, stored and sent to the server in an
 * MsgSetting, and index 1 is chatshowsetting, stored and applied by updating the chat dialog.
 */
package deals;

import data.User;

import main.WG;

import message.MsgSetting;

import process.MyEvent;

import ui.UiStatics;

public class LiaoTianSettingDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		if(event.eventId==167){
			byte[] data1= (byte[]) event.info;
			// Each value is stored and acted on only when it differs, so an unchanged setting
			// sends no message and updates nothing.
			if(User.instance.gameinfo.chatrecsetting!=data1[0]){
				User.instance.gameinfo.chatrecsetting=data1[0];
				MsgSetting msg=new MsgSetting();
				msg.chatsetting=data1[0];
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			if(User.instance.gameinfo.chatshowsetting!=data1[1]){
				User.instance.gameinfo.chatshowsetting=data1[1];
				UiStatics.updateChatDialog(false);
			}
		}
	}

}
