/*
 * Dispatches bottom bar events, mostly to views. For a view whose data is not cached yet, it
 * clears the last error, sends a fetch request, records the pending fetch in state and shows a
 * waiting box with this object as its notifier. checkok tests, for the pending fetch, whether the
 * expected data has arrived or an error was set. WaitingFinish then opens the view that matches
 * state, but only if no error occurred. Each new fetch overwrites state, so only the latest one is
 * tracked.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetFarmInfo;
import message.MsgGetJunTuans;
import message.MsgGetNpcInfo;
import message.MsgGetQvYuInfo;
import message.MsgGetWorldInfo;

import process.MyEvent;
import process.ProcessHelp;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class BottomBarDeal implements EventDeal,WaitingNotifyer{
	private static final int s_getfarminfo=3;	
	private static final int s_getJunTuaninfo=4;
	private static final int s_getQvyuinfo=2;
	private static final int s_getnpcinfo=0;
	private static final int s_getworldinfo=1;	
	/**
	 * Holds the pending fetch, one of the s_ constants. It starts at 0, which equals s_getnpcinfo,
	 * and it decides both what checkok tests and which view WaitingFinish opens.
	 */
	private int state;

	@Override
	public void onEvent(MyEvent e) {
		switch(e.eventId){
		case 11:
			ProcessHelp.GetInstance().showtaskdialog=true;
			UiStatics.showTaskdialog();
			break;
		
		case 37:
			// An empty npc list counts as not loaded. The list is requested, and checkok waits
			// until it becomes non-empty.
			if(User.instance.gameinfo.scenenpcs.size()==0){
				WG.instance.GM.msgMan.ResetLastErr();	
				MsgGetNpcInfo msg=new MsgGetNpcInfo();
				msg.seneid=-1;
				WG.instance.GM.msgMan.SendMsg(msg);
				state=s_getnpcinfo;
				
				MessageBox box=new MessageBox("正在载入征战系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.ShowSceneView();
			}
			break;
			
		case 40:
			// Ends the application through the shared instance.
			WG.instance.notifyDestroyed();
			break;
			
		case 41:
			UiStatics.startToShowBuDui(0);
			break;
			
		case 42:
			UiStatics.showJiaoYouDialog();
			break;
			
		case 43:
			UiStatics.ShowCityView();
			break;
			
		case 44:{
			boolean send=false;
			if(User.instance.gameinfo.qvyuinfo==null){
				send=true;
			}else{
				// Cached region info is reused only when both its region id and item id match the
				// current ones. For example, a cached id 3 with a current id 4 triggers a new
				// request.
				if(User.instance.gameinfo.qvyuinfo.qvyuid!=User.instance.gameinfo.qvyuId||
						User.instance.gameinfo.qvyuinfo.qvyuitemid!=User.instance.gameinfo.qvyuItemId){
					send=true;
				}
			}
			if(send){
				MsgGetQvYuInfo msg=new MsgGetQvYuInfo();
				WG.instance.GM.msgMan.ResetLastErr();	
				msg.qvyuid=(short)User.instance.gameinfo.qvyuId;
				msg.qvyuitemid=(short)User.instance.gameinfo.qvyuItemId;
				WG.instance.GM.msgMan.SendMsg(msg);
				state=s_getQvyuinfo;
				
				MessageBox box=new MessageBox("正在载入地区信息，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.ShowQvYuView();
			}
			}break;
			
		case 45:
			if(User.instance.gameinfo.worldinfo==null){
				MsgGetWorldInfo msg=new MsgGetWorldInfo();
				WG.instance.GM.msgMan.ResetLastErr();	
				WG.instance.GM.msgMan.SendMsg(msg);
				state=s_getworldinfo;
				
				MessageBox box=new MessageBox("正在载入世界地图，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.ShowWorldView();
			}
			break;
			
		case 46:
			if(User.instance.gameinfo.farminfo==null){
				MsgGetFarmInfo msg=new MsgGetFarmInfo();
				WG.instance.GM.msgMan.ResetLastErr();	
				msg.quyuid=(short)User.instance.gameinfo.qvyuId;
				msg.qvyuitemid=(short)User.instance.gameinfo.qvyuItemId;
				WG.instance.GM.msgMan.SendMsg(msg);
				state=s_getfarminfo;
				
				MessageBox box=new MessageBox("正在载入农场信息，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.ShowFarmView();
			}
			break;
			
		case 178:
			// Dropping the cached legions forces a fresh fetch each time. It also lets checkok
			// detect the reply when the field becomes non-null again.
			User.instance.gameinfo.jundatas=null;
			MsgGetJunTuans msg=new MsgGetJunTuans();
			WG.instance.GM.msgMan.ResetLastErr();
			WG.instance.GM.msgMan.SendMsg(msg);
			state=s_getJunTuaninfo;
			
			MessageBox box=new MessageBox("正在载入军团信息，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
			box.setWaitingNotify(this);
			WG.instance.myCanvas.AddDialog(box);
			break;
		}
	}

	@Override
	public void WaitingFinish() {
		// If an error was recorded, no view opens.
		if(WG.instance.GM.msgMan.getLastError()==0){
			if(state==s_getnpcinfo){
				UiStatics.ShowSceneView();
			}else if(state==s_getworldinfo){
				UiStatics.ShowWorldView();
			}else if(state==s_getQvyuinfo){
				UiStatics.ShowQvYuView();
			}else if(state==s_getfarminfo){
				UiStatics.ShowFarmView();
			}else if(state==s_getJunTuaninfo){
				UiStatics.showJunTuanDialog();
			}
		}
	}

	@Override
	public boolean checkok() {
		if(state==s_getnpcinfo){
			return User.instance.gameinfo.scenenpcs.size()!=0||WG.instance.GM.msgMan.getLastError()!=0;
		}else if(state==s_getworldinfo){
			return User.instance.gameinfo.worldinfo!=null||WG.instance.GM.msgMan.getLastError()!=0;
		}else if(state==s_getQvyuinfo){
			// Region data counts as arrived only once it matches the current ids. An older entry
			// for another region keeps the box waiting until an error is set.
			if(User.instance.gameinfo.qvyuinfo!=null){
				if(User.instance.gameinfo.qvyuinfo.qvyuid==User.instance.gameinfo.qvyuId&&
						User.instance.gameinfo.qvyuinfo.qvyuitemid==User.instance.gameinfo.qvyuItemId){
					return true;
				}
			}
			return WG.instance.GM.msgMan.getLastError()!=0;
		}else if(state==s_getfarminfo){
			return User.instance.gameinfo.farminfo!=null||WG.instance.GM.msgMan.getLastError()!=0;
		}else if(state==s_getJunTuaninfo){
			return User.instance.gameinfo.jundatas!=null||WG.instance.GM.msgMan.getLastError()!=0;
		}
		return false;
	}
}
