/*
 * Handles juntuan info events. Events 193, 197 and 207 record in state which question is asked and
 * show a confirm box; answer event 13 then hides the box and sends the matching request (disband
 * action 4, gold juanxian type 2, leave action 7), while 14 only hides it. Other events send
 * juanxian or notice updates or open dialogs; 183 first fetches the keji list when it is not
 * cached, using a waiting box driven by checkok and WaitingFinish.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetJunKeJis;
import message.MsgJunJuanXian;
import message.MsgJunTuanAction;
import message.MsgUpateJunGongGao;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class JunInfoDeal implements EventDeal,WaitingNotifyer {
	private int waitstate;
	private static final int S_ShowJieSanCfgDialog=0;
	private static final int S_ShowCfgQiangAddPlayerNumDialog=1;
	private static final int S_ShowTuiChuCfgDialog=2;
	/**
	 * Which confirm box is showing; it defaults to 0, which equals S_ShowJieSanCfgDialog.
	 */
	private int state;
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		case 13:{
			if(state==S_ShowJieSanCfgDialog){
				WG.instance.myCanvas.hideMessageBox();
				MsgJunTuanAction msg=new MsgJunTuanAction();
				msg.jiaaction=4;
				msg.junid=User.instance.gameinfo.juntuandataself.id;
				msg.playerid=User.instance.gameinfo.playerId;
				WG.instance.GM.msgMan.SendMsg(msg);
			}else if(state==S_ShowCfgQiangAddPlayerNumDialog){
				WG.instance.myCanvas.hideMessageBox();
				MsgJunJuanXian msg=new MsgJunJuanXian();
				msg.juanxiantype=2;
				msg.juanxiansubtype=0;
				// The gold raise is marked only by juanxiantype 2; subtype and num are sent as 0.
				msg.num=0;
				WG.instance.GM.msgMan.SendMsg(msg);
			}else if(state==S_ShowTuiChuCfgDialog){
				WG.instance.myCanvas.hideMessageBox();
				MsgJunTuanAction msg=new MsgJunTuanAction();
				msg.jiaaction=7;
				msg.junid=User.instance.gameinfo.juntuandataself.id;
				msg.playerid=User.instance.gameinfo.playerId;
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		}
		case 196:{
			// The int array holds the amount at index 0 and the subtype at index 1, which is
			// narrowed to short.
			int[] res=(int[]) event.info;
			MsgJunJuanXian msg=new MsgJunJuanXian();
			msg.juanxiantype=0;
			msg.juanxiansubtype=(short) res[1];
			msg.num=res[0];
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 193:{
			state=S_ShowJieSanCfgDialog;
			WG.instance.myCanvas.showMsgBox("警告", "解散后该军团将不存在，您确定要解散该军团吗？", true, this);
			break;
		}
		case 197:{
			state=S_ShowCfgQiangAddPlayerNumDialog;
			// The box text is built from the juntuan's qiangaddneedgold and qiangaddaddnum values.
			WG.instance.myCanvas.showMsgBox("提示", "您可以通过升级等级来提升成员上限，或者使用"+User.instance.gameinfo.juntuandataself.qiangaddneedgold+"金币可强制提升成员上限"+User.instance.gameinfo.juntuandataself.qiangaddaddnum+"人，您确定使用金币提升吗？", true, this);
			break;
		}
		case 198:{
			MsgUpateJunGongGao msg=new MsgUpateJunGongGao();
			msg.info=(String) event.info;
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		case 182:{
			UiStatics.showJunChengYuanDialog();
			break;
		}
		case 192:{
			UiStatics.showJunShenQingDialog();
			break;
		}
		case 183:{
			// A cached junselfkeji opens the dialog at once; otherwise it is requested and the
			// dialog waits for it.
			if(User.instance.gameinfo.junselfkeji!=null){
				UiStatics.showJunKeJiDialog();
			}else{
				MsgGetJunKeJis msg=new MsgGetJunKeJis();
				// The request uses playerjunid from jundatas, not the id of juntuandataself.
				msg.junid=User.instance.gameinfo.jundatas.playerjunid;
				WG.instance.GM.msgMan.SendMsg(msg);
				WG.instance.GM.msgMan.ResetLastErr();
				MessageBox box=new MessageBox("载入，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}
			break;
		}
		case 207:{
			state=S_ShowTuiChuCfgDialog;
			WG.instance.myCanvas.showMsgBox("警告", "您确定要退出该军团吗？", true, this);
			break;
		}
		}
	}

	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			UiStatics.showJunKeJiDialog();
		}
	}

	@Override
	public boolean checkok() {
		if(WG.instance.GM.msgMan.getLastError()!=0){
			return true;
		}
		// Without an error, the wait ends once junselfkeji has been filled.
		return User.instance.gameinfo.junselfkeji!=null;
	}
}
