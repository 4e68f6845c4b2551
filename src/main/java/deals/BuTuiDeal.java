/*
 * Opens one of four troop dialogs, chosen by the argument to start, after making sure formation
 * data and the list of generals are loaded. start requests whichever is missing and shows a
 * waiting box. checkok waits until both are present or an error is set, and WaitingFinish then
 * shows the chosen dialog. Separately, onEvent sends an enhance request for an equipment id.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetJiangLingInfos;
import message.MsgGetZhenXingInfo;
import message.MsgQiangHua;

import process.MyEvent;
import process.ProcessHelp;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class BuTuiDeal implements EventDeal,WaitingNotifyer{
	public static final int t_BeiYang=3;
	public static final int t_XunLian=1;
	public static final int t_ZhaoMu=2;
	public static final int t_buZhen=0;
	
	/**
	 * Holds the chosen dialog as one of the t_ constants; any other value shows nothing.
	 */
	private int type;
	
	@Override
	public void onEvent(MyEvent e) {
		if(e.eventId==19){
			MsgQiangHua msg=new MsgQiangHua();
			msg.jiangji=false;
			msg.zhuangbeiid=(short)((Integer)e.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}
	}
	
	public void start(int t){
		type=t;
		
		// Records whether any request went out; with both pieces cached, the dialog opens at once
		// without a box.
		boolean send=false;
		
		if(User.instance.gameinfo.zhengxings==null){
			MsgGetZhenXingInfo msg=new MsgGetZhenXingInfo();
			send=true;
			WG.instance.GM.msgMan.SendMsg(msg);
		}
		if(User.instance.gameinfo.JiangZaiZhi.size()==0){
			MsgGetJiangLingInfos msg=new MsgGetJiangLingInfos();
			send=true;
			WG.instance.GM.msgMan.SendMsg(msg);		
		}
		
		if(!send){
			showNextDialog();
		}else{
			// The error is cleared before the box is shown, so checkok does not end the wait on an
			// earlier error.
			WG.instance.GM.msgMan.ResetLastErr();
			MessageBox box=new MessageBox("正在载入部队系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
		}
	}
	
	@Override
	public void WaitingFinish() {
		if(WG.instance.GM.msgMan.getLastError()==0){
			showNextDialog();
		}
	}
	
	private void showNextDialog(){
		if(type==t_buZhen){
			UiStatics.showBuZhenDialog();
			// Three of the four types set a ProcessHelp flag; training sets none.
			ProcessHelp.GetInstance().showbuzhen=true;
		}else if(type==t_XunLian){
			UiStatics.ShowXunDialog();
		}else if(type==t_ZhaoMu){
			ProcessHelp.GetInstance().showZhaoMu=true;
			UiStatics.showZhaoMuDialog();
		}else if(type==t_BeiYang){
			ProcessHelp.GetInstance().showbeiyang=true;
			UiStatics.ShowBeiYangDialog();
		}
	}

	@Override
	public boolean checkok() {
		// Both pieces must be loaded for success. For example, formations present but no generals
		// keeps the box waiting unless an error occurs.
		return (User.instance.gameinfo.zhengxings!=null&&User.instance.gameinfo.JiangZaiZhi.size()!=0)
				||WG.instance.GM.msgMan.getLastError()!=0;
	}
}
