/*
 * Maps city-view events to dialogs. Panels whose data is already cached in User.instance.gameinfo
 * open at once. Otherwise the handler sends the needed requests, records which panel is wanted in
 * state, clears the last error, and opens a waiting box. The box polls checkok until the data
 * arrives or an error is recorded, then calls WaitingFinish, which opens the panel for the current
 * state only if no error occurred. The heishi flag carries the buy variant from the grain-trade
 * events to that callback.
 */
package deals;

import data.User;

import main.WG;

import message.MsgDaoJvs;
import message.MsgGetJiaoYiInfo;
import message.MsgGetPlayerZhuangBeis;
import message.MsgGetSellZhuangBeis;
import message.MsgGetWeiPaiInfo;
import message.MsgKeJiInfo;
import message.MsgYiBing;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class CityViewDeal implements EventDeal,  WaitingNotifyer{
	/**
	 * This is passed to showBugLiangShiInput after loading: false for event 22, true for event
	 * 206.
	 */
	private boolean heishi=false;
	private int state;
	private static final int s_normal = 0;
	private static final int s_getsellZhuangbeis = 1;
	private static final int s_getPlayerzhuangbeis = 2;
	private static final int s_WeiPai = 4;
	private static final int s_getnpcinfo = 5;
	private static final int s_getKejiinfo = 6;
	private static final int s_getLiangShiJiaoYiBugInfo = 7;
	private static final int s_getLiangShiJiaoYiSellInfo = 8;
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 7:
			UiStatics.showZhengShouDialog();
			break;
		case 8:
			UiStatics.starttoshowZhengGuanDialog();
			break;
		case 9:
			UiStatics.startToShowChunChenInfo();
			break;
		// This request opens no waiting box; the server reply is handled elsewhere.
		case 1:{
			MsgYiBing siBing = new MsgYiBing();
			WG.instance.GM.msgMan.SendMsg(siBing); 
		}
			
			break;
		case 10:
			{
				// The payload must be a short array of at least two values, both handed to
				// BuildUpDeal.start.
				short[] temp = (short[])event.info;
				BuildUpDeal bud = new BuildUpDeal();
				bud.start(temp[0],temp[1]);
			}
			break;
		case 15:
			UiStatics.startToShowBuDui(0);
			break;
		case 16:
			UiStatics.startToShowBuDui(1);
			break;
		case 17:
			UiStatics.startToShowBuDui(3);
			break;
		// Up to two requests may go out. Only the missing lists are fetched, and checkok waits
		// until both are non-null.
		case 18:
			{
			MsgGetSellZhuangBeis msg;
			boolean sendmsg = false;
			
			if(User.instance.gameinfo.zhuangbeisells==null){
				msg = new MsgGetSellZhuangBeis();
				WG.instance.GM.msgMan.SendMsg(msg);
				sendmsg = true;
			}
			if(User.instance.gameinfo.daoJvSells==null){
				MsgDaoJvs msg1 = new MsgDaoJvs();
				msg1.gettype = 0;
				WG.instance.GM.msgMan.SendMsg(msg1);
				sendmsg = true;
			}
			
			if(sendmsg)
			{
				// state must be set before the box is added, since checkok and WaitingFinish
				// branch on it.
				state = s_getsellZhuangbeis;WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入交易系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.showBugDialog();
			}
			}
			break;
		case 19:
		 UiStatics.StartToShowQiangHua();
			break;
		case 20:
		{
			MsgGetWeiPaiInfo getwp;
			boolean sendmsg = false;
			
			if(User.instance.gameinfo.weipais==null){
				getwp = new MsgGetWeiPaiInfo();
				WG.instance.GM.msgMan.SendMsg(getwp);
				sendmsg = true;
			}
			
			if(sendmsg)
			{
				state = s_WeiPai;WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入委派系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.showWeiPaiDialog();
			}
		}
			break;
		case 21:
			{
				MsgKeJiInfo keji;
				boolean sendmsg = false;
				
				if(User.instance.gameinfo.kejis==null){
					keji = new MsgKeJiInfo();
					WG.instance.GM.msgMan.SendMsg(keji);
					sendmsg = true;
				}
				
				if(sendmsg)
				{
					state = s_getKejiinfo;WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入科技系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
					box.setWaitingNotify(this);
					WG.instance.myCanvas.AddDialog(box);
				}else{
					UiStatics.showKejiDialog();
				}
			}
			break;
		case 22:
		{
			// A price of 0 counts as not yet loaded, so the trade info is fetched first. Any
			// non-zero price opens the input directly.
			if(User.instance.gameinfo.jiage!=0){
				UiStatics.showBugLiangShiInput(false);
			}else
			{
				heishi = false;
				MsgGetJiaoYiInfo keji;
				keji = new MsgGetJiaoYiInfo();
				state = s_getLiangShiJiaoYiBugInfo;
				WG.instance.GM.msgMan.SendMsg(keji);
				
					WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入交易系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
					box.setWaitingNotify(this);
					WG.instance.myCanvas.AddDialog(box);
			}
		}
			break;
		case 23:
		{
			if(User.instance.gameinfo.jiage!=0){
				UiStatics.showSellLiangShiInput();
			}else
			{
				MsgGetJiaoYiInfo keji;
				keji = new MsgGetJiaoYiInfo();
				state = s_getLiangShiJiaoYiSellInfo;
				WG.instance.GM.msgMan.SendMsg(keji);
				
					WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入交易系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
					box.setWaitingNotify(this);
					WG.instance.myCanvas.AddDialog(box);
			}
		}
			break;
		case 206:
			// Same as event 22, but heishi is set true so the buy input opens in its other mode.
			if(User.instance.gameinfo.jiage!=0){
				UiStatics.showBugLiangShiInput(true);
			}else
			{
				heishi = true;
				MsgGetJiaoYiInfo keji;
				keji = new MsgGetJiaoYiInfo();
				state = s_getLiangShiJiaoYiBugInfo;
				WG.instance.GM.msgMan.SendMsg(keji);
				
					WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入交易系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
					box.setWaitingNotify(this);
					WG.instance.myCanvas.AddDialog(box);
			}
			break;
		case 50:
		{
			MsgGetPlayerZhuangBeis msg;
			boolean sendmsg = false;
			
			if(User.instance.gameinfo.zhuangbeis==null){
				msg = new MsgGetPlayerZhuangBeis();
				WG.instance.GM.msgMan.SendMsg(msg);
				sendmsg = true;
			}
			// gettype 1 asks for the player's item list, where event 18 used 0 for the sell list.
			if(User.instance.gameinfo.daoJvPlayers==null){
				MsgDaoJvs msg1 = new MsgDaoJvs();
				msg1.gettype = 1;
				WG.instance.GM.msgMan.SendMsg(msg1);
				sendmsg = true;
			}
			
			if(sendmsg)
			{
				state = s_getPlayerzhuangbeis;WG.instance.GM.msgMan.ResetLastErr();MessageBox box=new MessageBox("正在载入装备系统，请稍侯....","请稍侯",MessageBox.MBTypeWaiting);
				box.setWaitingNotify(this);
				WG.instance.myCanvas.AddDialog(box);
			}else{
				UiStatics.showCangKuDialog();
			}
		}
		
			break;
		case 115:{
			UiStatics.startToShowBuDui(2);
		}
			break;
		}
		
	}
	@Override
	public void WaitingFinish() {
		// If an error was recorded, the wait still ends through checkok, but no panel is opened.
		if(WG.instance.GM.msgMan.getLastError()==0){
			  if(state == s_getsellZhuangbeis)
				  UiStatics.showBugDialog();
			  else if(state == s_getPlayerzhuangbeis)
				  UiStatics.showCangKuDialog();
			  else if(state == s_WeiPai)
				  UiStatics.showWeiPaiDialog();
			  else if(state == s_getnpcinfo)
				  UiStatics.ShowSceneView();
			  else if(state == s_getKejiinfo)
				  UiStatics.showKejiDialog();
			  else if(state == s_getLiangShiJiaoYiBugInfo)
				  UiStatics.showBugLiangShiInput(heishi);
			  else if(state == s_getLiangShiJiaoYiSellInfo)
				  UiStatics.showSellLiangShiInput();
		}
		
	}
	@Override
	public boolean checkok() {
		// Any recorded error ends the wait regardless of state. Otherwise each state waits for the
		// data its panel needs.
		if(WG.instance.GM.msgMan.getLastError()!=0)
			return true;
		if(state == s_getsellZhuangbeis)
			return User.instance.gameinfo.zhuangbeisells!=null
				&&User.instance.gameinfo.daoJvSells!=null;
		else if(state == s_getPlayerzhuangbeis)
			return User.instance.gameinfo.zhuangbeis!=null 
					&&User.instance.gameinfo.daoJvPlayers !=null;
		else if(state == s_WeiPai)
			return User.instance.gameinfo.weipais!=null; 
		else if(state == s_getnpcinfo)
			return User.instance.gameinfo.scenenpcs.size()!=0;
		else if(state == s_getKejiinfo)
			return User.instance.gameinfo.kejis!=null;
		else if(state == s_getLiangShiJiaoYiBugInfo)
			return User.instance.gameinfo.jiage!=0;
		else if(state == s_getLiangShiJiaoYiSellInfo)
			return User.instance.gameinfo.jiage!=0;
		return false;
	}

}
