/*
 * Handles warehouse events. One sends a trade for an equipment id, one uses an item, and one opens
 * the general equipment dialog. Before opening that dialog, it requests any missing data (generals
 * or player equipment) and shows a waiting box. checkok ends the wait once both are loaded or an
 * error is set, and WaitingFinish then opens the dialog if there was no error.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetJiangLingInfos;
import message.MsgGetPlayerZhuangBeis;
import message.MsgJiaoYi;
import message.MsgUseDaoJv;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class CangKuDeal implements EventDeal,WaitingNotifyer{
	
	@Override
	public void onEvent(MyEvent e) {
		if(e.eventId==53){
			MsgJiaoYi msg=new MsgJiaoYi();
			msg.bug=false;
			msg.zhuangbeiId=((Integer)e.info).shortValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}else if(e.eventId==209){
			MsgUseDaoJv msg=new MsgUseDaoJv();
			msg.daojvid=((Integer)e.info).shortValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}else if(e.eventId==52){
			boolean send=false;
			// Each missing piece is requested independently, so either one or both requests may be
			// sent.
			if(User.instance.gameinfo.JiangZaiZhi.size()==0){
				MsgGetJiangLingInfos msg=new MsgGetJiangLingInfos();
				WG.instance.GM.msgMan.SendMsg(msg);
				send=true;
			}
			if(User.instance.gameinfo.zhuangbeis==null){
				MsgGetPlayerZhuangBeis msg=new MsgGetPlayerZhuangBeis();
				WG.instance.GM.msgMan.SendMsg(msg);
				send=true;
			}
			if(send){			
				WG.instance.GM.msgMan.ResetLastErr();
				MessageBox box=new MessageBox("正在载入装备系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.showJiangZhuangBeiDialog();
			}
		}
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			UiStatics.showJiangZhuangBeiDialog();
		}
	}

	@Override
	public boolean checkok() {
		// && binds tighter than ||, so this reads as (generals loaded and equipment loaded) or an
		// error was set.
		return User.instance.gameinfo.JiangZaiZhi.size()>0&&User.instance.gameinfo.zhuangbeis!=null||WG.instance.GM.msgMan.getLastError()!=0;
	}
}
