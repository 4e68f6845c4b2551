/*
 * Sends chat text on the channel chosen by the player. Event 125 stores the text and channel in
 * fields, because the confirmation path on event 13 reads them later. Channel 3 asks for
 * confirmation first, channel 4 requires a group id, and event 14 just closes the box.
 */
package deals;

import data.User;

import main.WG;

import message.MsgChat;

import process.MyEvent;

public class ChatDeal implements EventDeal {
	public String text;
	public byte rectype;
	@Override
	public void onEvent(MyEvent event) {
		if(event.eventId == 125){
			Object[] obj = (Object[])event.info;
			text = (String)obj[0];
			// The channel arrives boxed as an Integer and is narrowed to a byte.
			rectype = ((Integer)obj[1]).byteValue();
			switch(rectype){
			//全网聊天
			case 3:
				WG.instance.myCanvas.showMsgBox("世界聊天", "世界聊天需要花费1金币是否继续？", true, this);
				break;
			//联盟聊天
			case 4:
			{
				//判断是否加入联盟
				if(User.instance.gameinfo.juntuanid==-1){
					WG.instance.myCanvas.showMsgBox("错误", "您还没有加入军团",false,null);
				}else{
					MsgChat chatmsg = new MsgChat();
					chatmsg.text = text;
					chatmsg.rectype = rectype;
					// subtype carries the player's group id on channel 4; the other paths send -1.
					chatmsg.subtype = User.instance.gameinfo.juntuanid;
					WG.instance.GM.msgMan.SendMsg(chatmsg);
				}
			}
				break;
			default:
			{
				MsgChat chatmsg = new MsgChat();
				chatmsg.text = text;
				chatmsg.rectype = rectype;
				chatmsg.subtype = -1;
				WG.instance.GM.msgMan.SendMsg(chatmsg);
			}
				break;
			}
		}else if(event.eventId==13){
			// This relies on the text and channel stored by a prior event 125 on this same
			// instance.
			MsgChat chatmsg = new MsgChat();
			chatmsg.text = text;
			chatmsg.rectype = rectype;
			chatmsg.subtype = -1;
			WG.instance.GM.msgMan.SendMsg(chatmsg);
			WG.instance.myCanvas.hideMessageBox();
		}else if(event.eventId==14){
			WG.instance.myCanvas.hideMessageBox();
		}
	}

}
