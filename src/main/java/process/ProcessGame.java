/*
 * Handles server replies while the player is in the game. OnMsg switches on the message type and
 * casts each message to its matching class. It copies the results into the shared
 * User.instance.gameinfo, then either refreshes the open dialog through UiStatics or shows a
 * message box. Several cases also set flags on the ProcessHelp singleton. enter creates that
 * singleton, so enter must run before process or before any handler that touches it. process
 * drives the singleton on each call and fires a delayed mail notification that case 38 schedules
 * through notifygetmailok.
 */
package process;

import data.AttackData;
import data.DataStore;
import data.JiangLingInfo;
import data.SceneInfo;
import data.TuanZhanData;
import data.User;
import data.ZhuangBeiInfo;

import deals.BugLingDeal;
import deals.QiangZhiDeal;

import gameObject.BottomBar;
import gameObject.TopBar;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import main.Debug;
import main.WG;

import manger.MsgCashDeal;

import message.MsgAttackCity;
import message.MsgAttackFarm;
import message.MsgAttackKuang;
import message.MsgAttackNpc;
import message.MsgBingZhongs;
import message.MsgBugDaoJv;
import message.MsgBugLiangShi;
import message.MsgBuildUp;
import message.MsgBuildingInfo;
import message.MsgCeLues;
import message.MsgChaKan;
import message.MsgChargeSms;
import message.MsgChat;
import message.MsgCost;
import message.MsgDaoJvs;
import message.MsgFail;
import message.MsgGetChargeInfo;
import message.MsgGetCostInfo;
import message.MsgGetFarmInfo;
import message.MsgGetFengLu;
import message.MsgGetJiangLingInfos;
import message.MsgGetJiaoYiInfo;
import message.MsgGetJunKeJis;
import message.MsgGetJunTuanOne;
import message.MsgGetJunTuans;
import message.MsgGetKuganInfo;
import message.MsgGetNpcInfo;
import message.MsgGetPlayerZhuangBeis;
import message.MsgGetQiangHuaInfo;
import message.MsgGetQvYuInfo;
import message.MsgGetQvZhans;
import message.MsgGetSellZhuangBeis;
import message.MsgGetShuChenInfos;
import message.MsgGetSmsChargeInfo;
import message.MsgGetTuanZhanNpc;
import message.MsgGetTuanZiYuans;
import message.MsgGetVersionInfo;
import message.MsgGetWeiPaiInfo;
import message.MsgGetWorldInfo;
import message.MsgGetZhanBao;
import message.MsgGetZhenXingInfo;
import message.MsgGiveUpShuChen;
import message.MsgGuanZhiinfo;
import message.MsgHuoDong;
import message.MsgJiaoYi;
import message.MsgJuanXian;
import message.MsgJunTuanAction;
import message.MsgKeJiInfo;
import message.MsgKeJiUp;
import message.MsgMaiLing;
import message.MsgMail;
import message.MsgNeedRefresh;
import message.MsgPrize;
import message.MsgQianYi;
import message.MsgQiangHua;
import message.MsgQiangZheng;
import message.MsgSellLiangShi;
import message.MsgStartTuanZhanNpc;
import message.MsgStopXun;
import message.MsgTaskList;
import message.MsgUpdateJiangZhuangBei;
import message.MsgUpdateZhengXing;
import message.MsgWeiPai;
import message.MsgXunLian;
import message.MsgXunTuJin;
import message.MsgYiBing;
import message.MsgZhanFas;
import message.MsgZhengBing;
import message.MsgZhengShou;
import message.WGMessage;

import ui.SceneView;
import ui.UiStatics;
import ui.WarView;

import untill.WGUntill;

/**
 * OnMsg, enter and process carry all the behavior; the event, load, exit and save hooks are left
 * empty.
 */
public class ProcessGame extends Process{

	/**
	 * Target value of WGUntill.process at which received mail is reported and saved; -1 means
	 * nothing is pending. Case 38 sets it to the current value plus 100, so mail arriving at 500
	 * fires at 600. A second mail before then moves the target further. The check in process uses
	 * equality, so it fires only when the counter holds exactly this value.
	 */
	private int notifygetmailok = -1;
	
	/**
	 * The top and bottom bar images are created once here, before the first frame draws them.
	 */
	public ProcessGame(){
		TopBar.CreateImg();
		BottomBar.CreateImg();
	
	}
	
	/**
	 * Message types that have no case here fall through and are ignored. A message whose msgtype
	 * does not match its class would fail at the cast.
	 */
	@Override
	public void OnMsg(WGMessage msg) {
		
		switch(msg.msgtype){
		// A failure is dropped silently when checkwulue returns true. Codes 26 and 48 start the
		// same BugLingDeal with a different mode argument, and code 112 starts QiangZhiDeal. Any
		// other code shows the server's error text.
		case 3:{// request failed
			MsgFail msgrec = (MsgFail)msg;
			Debug.println("rec msg fail "+(int)msgrec.errorcode);
  			if(!msgrec.checkwulue()){
  				switch(msgrec.errorcode){
  				case 26:
  					new BugLingDeal().start(true,1);
  					break;
  				case 48:
  					new BugLingDeal().start(true,0);
  					break;
  				case 112:
  					new QiangZhiDeal().start(0);
  					break;
  				default:{
  					Debug.println("show fail msg box ");
  					WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(),false, null);
  					// Code 1 goes further than the message box: it queues a new ProcessStart and
  					// marks this process ended, returning the player to the start flow.
  					if(msgrec.errorcode==1){
  						WG.instance.GM.proMan.addPro(new ProcessStart());
  						setProcessState(PSEnd);
  					}
  				}break;
  				}
			}
		}break;
		// The task list is replaced wholesale, not merged.
		case 11:{
			MsgTaskList tasklist = (MsgTaskList)msg;
			User.instance.taskinfos = tasklist.tasks;
			UiStatics.UpdateTaskDialog();
			}break;
		// Gold is incremented locally, but the used count and cooldown (slot 0) come from the
		// server. The remaining count is maxZhengShouNum minus the server count: a max of 10 with
		// 3 used reads 7. A bonus in jibiget also raises youxibi.
		case 13:{
			MsgZhengShou msgzheng = (MsgZhengShou)msg;
			User.instance.gameinfo.gold+=msgzheng.num;
			User.instance.gameinfo.curZhengShouNum = msgzheng.curZhengNum;
			User.instance.gameinfo.SetTimeCd(0, msgzheng.timeCd);
			StringBuffer buffer = new StringBuffer();
			buffer.append("征收获得");
			buffer.append(msgzheng.num);
			buffer.append("银币，");
			if(msgzheng.jibiget>0){
				buffer.append(msgzheng.jibiget);
				buffer.append("金币，");
				User.instance.gameinfo.youxibi+=msgzheng.jibiget;
			}
			if(msgzheng.jiaoshui>0){
				buffer.append("向您的主公交税");
				buffer.append(msgzheng.jiaoshui);
				buffer.append("银币，");
			}
			buffer.append("本日还剩");
			buffer.append(User.instance.gameinfo.maxZhengShouNum-msgzheng.curZhengNum);
			buffer.append("次征收");
			WG.instance.myCanvas.showMsgBox("提示", buffer.toString(), false, null);
		}break;
		// Gold and jianzhuling are absolute values from the server. UpBuild receives the grid row,
		// column and next upgrade cost narrowed to short.
		case 14:{
			MsgBuildUp msgrec = (MsgBuildUp)msg;
			User.instance.gameinfo.gold = msgrec.goldleft;
			User.instance.gameinfo.jianzhuling = msgrec.jianshuling;
			User.instance.gameinfo.UpBuild(msgrec.hang, msgrec.lie, (short)msgrec.nextupmomey);
		}break;
		// The salary is added to the local gold; the server sends no balance here.
		case 15:{
			MsgGetFengLu msgrec = (MsgGetFengLu)msg;
			User.instance.gameinfo.gold+=msgrec.fenglu;
			WG.instance.myCanvas.showMsgBox("提示", "领取成功，共获得"+msgrec.fenglu+"银币", false, null);
		}break;
		// Replaces the generals and the two training costs, then refreshes both dialogs that list
		// generals.
		case 16:{
			MsgGetJiangLingInfos msgrec = (MsgGetJiangLingInfos)msg;
			User.instance.gameinfo.SetJiangs(msgrec.jianglings);
			User.instance.gameinfo.beiyangneedjungong = msgrec.beiyangneedjungong;
			User.instance.gameinfo.beiyangneedyouxibi = msgrec.beiyangneedyouxibi;
			//notify
			UiStatics.updateZhaoMudailog(false);
			UiStatics.UpdateXunDialog(false);
		}break;
		// Troops are incremented by the levy while grain is set to the server's remainder.
		case 17:{
			MsgZhengBing msgrec = (MsgZhengBing)msg;
			User.instance.gameinfo.bingli+=msgrec.num;
			User.instance.gameinfo.liangshi = msgrec.liangshileft;
		}break;
		// yibingNum is counted up locally and subtracted from maxyiBing for the text. With a max
		// of 5 and 2 done after this increment, it reads 3. The cooldown goes in slot 11.
		case 18:{
			MsgYiBing msgrec = (MsgYiBing)msg;
			User.instance.gameinfo.bingli+=msgrec.num;
			User.instance.gameinfo.yibingNum++;
			User.instance.gameinfo.SetTimeCd(11, msgrec.timecd);
			StringBuffer buffer = new StringBuffer();
			buffer.append("招募义兵成功！");
			buffer.append("获得");
			buffer.append(msgrec.num);
			buffer.append("兵力，");
			buffer.append("本日还能招募");
			buffer.append(User.instance.gameinfo.maxyiBing-User.instance.gameinfo.yibingNum);
			buffer.append("次");
			WG.instance.myCanvas.showMsgBox("提示", buffer.toString(), false, null);
		}break;
		// Marks the general as training (state 2) and stores the cooldown slot, so that case 20
		// can clear that same slot later.
		case 19:{
			MsgXunLian msgrec = (MsgXunLian)msg;
			JiangLingInfo jiang = User.instance.gameinfo.GetJiang(msgrec.jiangId);
			jiang.state = 2;
			jiang.xuncdindex = msgrec.timeCdIndex;
			// xuncfg holds cost and duration pairs per training mode
			User.instance.gameinfo.SetTimeCd(msgrec.timeCdIndex, User.instance.gameinfo.xuncfg[msgrec.xunMode*2+1]);
			User.instance.gameinfo.gold-=User.instance.gameinfo.xuncfg[msgrec.xunMode*2];
			if(msgrec.jiangqiang){
				User.instance.gameinfo.youxibi-=User.instance.gameinfo.jiangQiangXunNeedYouxibi;
			}
			UiStatics.UpdateXunDialog(false);
			// Tells ProcessHelp that a training was started.
			ProcessHelp.GetInstance().xunlian = true;
		}break;
		// Returns the general to state 1 and zeroes the cooldown slot that case 19 recorded in
		// xuncdindex.
		case 20:{
			MsgStopXun msgrec = (MsgStopXun)msg;
			JiangLingInfo jiang = User.instance.gameinfo.GetJiang(msgrec.jiangId);
			jiang.state = 1;
			jiang.level = msgrec.level;
			jiang.jingyan = msgrec.jingyan;
			jiang.upNeedJingyan=msgrec.upneedjing;
			User.instance.gameinfo.SetTimeCd(jiang.xuncdindex, 0);
			UiStatics.UpdateXunDialog(false);
		}break;
		// The cooldown in slot 12 uses the locally stored fastxunTimecd, not a value from the
		// message. The jungong cost is subtracted locally.
		case 21:{
			MsgXunTuJin msgrec = (MsgXunTuJin)msg;
			JiangLingInfo jiang = User.instance.gameinfo.GetJiang(msgrec.jiangId);
			jiang.level = msgrec.level;
			jiang.jingyan = msgrec.jingyan;
			jiang.upNeedJingyan=msgrec.upneedjing;
			User.instance.gameinfo.SetTimeCd(12,User.instance.gameinfo.fastxunTimecd);
			User.instance.gameinfo.jungong-=msgrec.jungong;
			WG.instance.myCanvas.showMsgBox("提示", "突进成功，消耗"+msgrec.jungong+"军功，获得"+msgrec.jingyanget+"经验.",false,null);
			ProcessHelp.GetInstance().tujin= true;
		}break;
		case 22:{
			MsgGetZhenXingInfo msgrec = (MsgGetZhenXingInfo)msg;
			User.instance.gameinfo.maxZhenHang = msgrec.maxZhenHang;
			User.instance.gameinfo.maxZhenLie = msgrec.maxZhenLie;
			User.instance.gameinfo.zhengxings = msgrec.zhengxings;
			User.instance.gameinfo.morenzhenxingid = msgrec.defaultzhenxingid;
			UiStatics.updateBuzhendailog(false);
		}break;
		// Only the position data of an already known formation changes. The default id moves only
		// when the server asks for it.
		case 23:{
			MsgUpdateZhengXing msgrec = (MsgUpdateZhengXing)msg;
			User.instance.gameinfo.GetZhenXingInfo(msgrec.zhenxingid).posjiang = msgrec.data;
			if(msgrec.setDefault){
				User.instance.gameinfo.morenzhenxingid = msgrec.zhenxingid;
			}
		}break;
		// After storing the NPC and refresh time, the army display is redrawn only when view 1 is
		// showing and its scene view exists.
		case 24:{
			MsgGetNpcInfo msgrec = (MsgGetNpcInfo)msg;
			User.instance.gameinfo.addNpcAndSetCurrunt(msgrec.info);
			User.instance.gameinfo.npcshuaxinhour = msgrec.hour;
			User.instance.gameinfo.npcshuaxinminute = msgrec.minute;
			//check show view
			switch(UiStatics.curViewId){
			case 1:{
					SceneView wv = UiStatics.getSceneview();
					if(wv!=null){
						wv.UpdateArmy();
					}
				}break;
			}
		}break;
		// Slot 1 is the attack cooldown shared with the city, farm and mine attacks. The war view
		// opens with type 1. The loop then updates the first army in the current scene whose
		// armyid matches. Troops and bingli are overwritten afterwards from the server.
		case 25:{
			MsgAttackNpc msgrec = (MsgAttackNpc)msg;
			// A defender name containing that text sets a ProcessHelp flag.
			if(msgrec.data.defenceName.indexOf("何仪")!=-1){
				ProcessHelp.GetInstance().attackheyi = true;
			}
			User.instance.gameinfo.SetTimeCd(1,msgrec.timecd);
			UiStatics.ShowWarView((AttackData)msgrec.data,1,null);
			User.instance.gameinfo.curJunLingNum = msgrec.junlingnum;
			User.instance.gameinfo.UpdateBingNum(msgrec.bingnum);
			SceneInfo info = User.instance.gameinfo.getCurScene();
			if(info!=null){
				info.pass = msgrec.passscene;
				for(int i=0;i<info.armys.length;i++){
					if(info.armys[i].armyid==msgrec.npcid){
						// The unbraced if covers only the dabai mark, set on a warresult of 0.
						// attacknum is updated whatever the result.
						if(msgrec.data.warresult==0)
							info.armys[i].dabai = true;
						info.armys[i].attacknum = msgrec.attacknum;
						break;
					}
				}
			}
			User.instance.gameinfo.bingli = msgrec.bingli;
		}break;
		case 26:{
			MsgGetSellZhuangBeis msgrec = (MsgGetSellZhuangBeis)msg;
			User.instance.gameinfo.zhuangbeisells = msgrec.zhuangbeis;
		}break;
		// bug true means a purchase and false a sale. A purchase adds the item only when the
		// inventory list exists. A sale removes the first item with the sold id and refreshes the
		// warehouse.
		case 27:{
			MsgJiaoYi msgrec = (MsgJiaoYi)msg;
			User.instance.gameinfo.gold = msgrec.goldLeft;
			if(msgrec.bug){
				WG.instance.myCanvas.showMsgBox("成功", "购买成功,请在仓库界面中点击装备按钮，装备到将领身上",false,null);
				// A null list means case 28 has not loaded the inventory yet, so there is nothing
				// to append to.
				if(User.instance.gameinfo.zhuangbeis!=null){
					User.instance.gameinfo.AddZhuangBeis(msgrec.zhuangbei);
					UiStatics.updateCangKudailog();
				}
				ProcessHelp.GetInstance().bugzhuangbei = true;
			}else{
				WG.instance.myCanvas.showMsgBox("成功", "出售成功", false, null);
				for(int i=0;i<User.instance.gameinfo.zhuangbeis.size();i++){
					ZhuangBeiInfo info = User.instance.gameinfo.zhuangbeis.elementAt(i);
					if(info.id==msgrec.zhuangbeiId){
						User.instance.gameinfo.zhuangbeis.removeElementAt(i);
						break;
					}
				}
				UiStatics.updateCangKudailog();
			}
		}break;
		// Reuses and clears an existing list or creates one, then adds each received item through
		// AddZhuangBeis.
		case 28:{
			MsgGetPlayerZhuangBeis msgrec = (MsgGetPlayerZhuangBeis)msg;
			if(User.instance.gameinfo.zhuangbeis!=null){
				User.instance.gameinfo.zhuangbeis.removeAllElements();
			}
			else{
				User.instance.gameinfo.zhuangbeis = new Vector<ZhuangBeiInfo>();
			}
			for(int i=0;i<msgrec.zhuangbeis.size();i++){
				User.instance.gameinfo.AddZhuangBeis(msgrec.zhuangbeis.elementAt(i));
			}
			
		}break;
		case 29:{
			MsgGetQiangHuaInfo msgrec = (MsgGetQiangHuaInfo)msg;
			User.instance.gameinfo.qianghuachenggonglv = msgrec.chenggonglv;
			User.instance.gameinfo.qianghuaUp = msgrec.up; 
		}break;
		// goldget must be computed before gold is overwritten. A local 1000 with goldLeft 1250
		// gives 250, which the downgrade message reports. Only an upgrade sets cooldown slot 6,
		// and only a successful upgrade refreshes the dialog.
		case 30:{
			MsgQiangHua msgrec = (MsgQiangHua)msg;
			int goldget = msgrec.goldLeft-User.instance.gameinfo.gold;
			User.instance.gameinfo.gold = msgrec.goldLeft;
			if(!msgrec.jiangji){
				User.instance.gameinfo.SetTimeCd(6, msgrec.timecd);
				if(msgrec.result){
					WG.instance.myCanvas.showMsgBox("成功", "强化成功",false,null);
					UiStatics.updateQiangHuadailog();
				}
				else{
					WG.instance.myCanvas.showMsgBox("失败", "强化失败", false, null);
				}
			}else{
				WG.instance.myCanvas.showMsgBox("成功", "降级成功,获得"+goldget+"银币", false, null);
				UiStatics.updateQiangHuadailog();
			}
			ProcessHelp.GetInstance().qianghua = true;
		}break;
		// Finds the first item with the given id. Putting it on assigns the general, then clears
		// jiangid to -1 on every other item that general wears in the same buwei, so each slot
		// holds one item. Taking it off sets -1 directly.
		case 31:{
			MsgUpdateJiangZhuangBei msgrec = (MsgUpdateJiangZhuangBei)msg;
			for(int i=0;i<User.instance.gameinfo.zhuangbeis.size();i++){
				ZhuangBeiInfo info = User.instance.gameinfo.zhuangbeis.elementAt(i);
				if(info.id==msgrec.zhuangbeiid){
					if(msgrec.daishang){
						info.jiangid = msgrec.jiangid;
						// take off any other item of the same slot worn by this general
						for(int j=0;j<User.instance.gameinfo.zhuangbeis.size();j++){
							ZhuangBeiInfo zh = User.instance.gameinfo.zhuangbeis.elementAt(j);
							if(zh.id==info.id)
								continue;
							if(zh.jiangid==msgrec.jiangid && zh.buwei==info.buwei){
								zh.jiangid = -1;
							}
						}
					}
					else{
						info.jiangid = -1;
					}
					break;
				}
			}
			UiStatics.updateCangKudailog();
		}break;
		case 33:{
			MsgGetWeiPaiInfo msgrec = (MsgGetWeiPaiInfo)msg;
			User.instance.gameinfo.weipais = msgrec.info;
		}break;
		// Gold is set whether or not the result succeeds, and cooldown slot 7 is always restarted.
		// The won item is added only when the inventory list is loaded.
		case 32:{
			MsgWeiPai msgrec = (MsgWeiPai)msg;
			User.instance.gameinfo.gold = msgrec.goldleft;
			if(msgrec.success){
				StringBuffer buf = new StringBuffer();
				buf.append("委派成功！获得物品");
				buf.append(msgrec.zhuangbei.name);
				buf.append("，请到仓库中查看");
				WG.instance.myCanvas.showMsgBox("成功", buf.toString(), false, null);
				if(User.instance.gameinfo.zhuangbeis!=null)
					User.instance.gameinfo.AddZhuangBeis(msgrec.zhuangbei);
			}else{
				WG.instance.myCanvas.showMsgBox("失败", "委派失败,没有获得任何物品", false, null);
			}
			User.instance.gameinfo.SetTimeCd(7, msgrec.timecd);
		}break;
		case 34:{
			MsgGetWorldInfo msgrec = (MsgGetWorldInfo)msg;
			User.instance.gameinfo.worldinfo = msgrec.data;
		}break;
		// When the region is the player's own, its name is also cached as playerqvyuname.
		case 35:{
			MsgGetQvYuInfo msgrec = (MsgGetQvYuInfo)msg;
			User.instance.gameinfo.qvyuinfo = msgrec.info;
			if(msgrec.info.qvyuid == User.instance.gameinfo.qvyuId){
				User.instance.gameinfo.playerqvyuname = msgrec.info.name;
			}
			UiStatics.updateQvYuView();
		}break;
		case 36:{
			MsgGetFarmInfo msgrec = (MsgGetFarmInfo)msg;
			User.instance.gameinfo.farminfo = msgrec.info;
		}break;
		// Uses the shared attack cooldown slot 1 and war view type 2. Prestige gained is added to
		// shengwang.
		case 37:{
			MsgAttackCity msgrec = (MsgAttackCity)msg;
			User.instance.gameinfo.SetTimeCd(1, msgrec.timecd);
			UiStatics.ShowWarView((AttackData)msgrec.data,2,null);
			User.instance.gameinfo.curJunLingNum = msgrec.junlingnum;
			User.instance.gameinfo.UpdateBingNum(msgrec.bingnum);
			User.instance.gameinfo.bingli = msgrec.bingli;
			User.instance.gameinfo.shengwang +=msgrec.shengwangget;
		}break;
		// Stores the mail and schedules the notify and save for 100 steps of WGUntill.process
		// later.
		case 38:{
			MsgMail msgrec = (MsgMail)msg;
			User.instance.gameinfo.addMail(msgrec.data);
			notifygetmailok = WGUntill.process+100;
		}break;
		// On a win (warresult 0), the farm at farmid records the player as captor. Its cooldown
		// timer is started from the current wall clock. The farm list from case 36 must be loaded,
		// since it is indexed directly.
		case 39:{
			MsgAttackFarm msgrec = (MsgAttackFarm)msg;
			User.instance.gameinfo.SetTimeCd(1, msgrec.timecd);
			UiStatics.ShowWarView((AttackData)msgrec.data,4,null);
			User.instance.gameinfo.curJunLingNum = msgrec.junlingnum;
			User.instance.gameinfo.UpdateBingNum(msgrec.bingnum);
			if(msgrec.data.warresult==0){
				User.instance.gameinfo.farminfo.data[msgrec.farmid].capturename = User.instance.gameinfo.name;
				User.instance.gameinfo.farminfo.data[msgrec.farmid].qihao = User.instance.gameinfo.qihao;
				User.instance.gameinfo.farminfo.data[msgrec.farmid].timecd = msgrec.timecdfarm;
				User.instance.gameinfo.farminfo.data[msgrec.farmid].timestart = System.currentTimeMillis();
			}
			User.instance.gameinfo.bingli = msgrec.bingli;
			if(msgrec.data.warresult==0){
				ProcessHelp.GetInstance().zhanlingnongdian = true;
			}
		}break;
		// Type 3 refreshes the city info dialog before the general Update applies the refresh to
		// gameinfo.
		case 41:{
			MsgNeedRefresh msgrec = (MsgNeedRefresh)msg;
			if(msgrec.refreshtype==3)
				UiStatics.updateQvYucityInfoDialog(msgrec.city,false,true);
			User.instance.gameinfo.Update(msgrec);
		}break;
		case 43:{
			MsgGetKuganInfo msgrec = (MsgGetKuganInfo)msg;
			User.instance.gameinfo.kuanginfo = msgrec.info;
		}break;
		// Same flow as the farm attack, using the mine list from case 43, war view type 5 and the
		// zhanlingkuang flag.
		case 45:{
			MsgAttackKuang msgrec = (MsgAttackKuang)msg;
			User.instance.gameinfo.SetTimeCd(1, msgrec.timecd);
			UiStatics.ShowWarView((AttackData)msgrec.data, 5, null);
			User.instance.gameinfo.curJunLingNum = msgrec.junlingnum;
			User.instance.gameinfo.UpdateBingNum(msgrec.bingnum);
			if(msgrec.data.warresult==0){
				User.instance.gameinfo.kuanginfo.data[msgrec.guangid].capturename = User.instance.gameinfo.name;
				User.instance.gameinfo.kuanginfo.data[msgrec.guangid].qihao = User.instance.gameinfo.qihao;
				User.instance.gameinfo.kuanginfo.data[msgrec.guangid].timecd = msgrec.timecdguang;
				User.instance.gameinfo.kuanginfo.data[msgrec.guangid].timestart = System.currentTimeMillis();
			}
			User.instance.gameinfo.bingli = msgrec.bingli;
			if(msgrec.data.warresult==0){
				ProcessHelp.GetInstance().zhanlingkuang = true;
			}
		}break;
		// Type 1 reports are team battles with their own dialog. Others open the war view on top
		// of the last dialog. A null report shows that it does not exist.
		case 48:{
			MsgGetZhanBao msgrec = (MsgGetZhanBao)msg;
			if(msgrec.data!=null){
				if(msgrec.data.type == 1){
					Debug.println("is tuan zhan data ");
					UiStatics.showTuanZhanZhanBaoDialog((TuanZhanData)msgrec.data);
				}
				else
				UiStatics.ShowWarView((AttackData)msgrec.data,WG.instance.myCanvas.GetLastDialog());
			}else{
				WG.instance.myCanvas.showMsgBox("提示", "该战报不存在", false, null);
			}
		}break;
		case 49:{
			MsgGiveUpShuChen msgrec = (MsgGiveUpShuChen)msg;
			User.instance.gameinfo.GiveUpShuChen(msgrec.shuchenid);
		}break;
		// Region-bound farm, mine and region data are cleared after a move. countryId is taken
		// from the new region's city info only when none is set yet (-1) and the world info is
		// loaded.
		case 51:{
			MsgQianYi msgrec = (MsgQianYi)msg;
			User.instance.gameinfo.qvyuId = msgrec.qvyuid;
			User.instance.gameinfo.qvyuItemId = msgrec.qvyuItemid;
			User.instance.gameinfo.qvyuItemPosId = msgrec.cityId;
			User.instance.gameinfo.farminfo = null;
			User.instance.gameinfo.kuanginfo = null;
			User.instance.gameinfo.qvyuinfo = null;
			if((User.instance.gameinfo.worldinfo!=null)&&(User.instance.gameinfo.countryId==-1)){
				User.instance.gameinfo.countryId = User.instance.gameinfo.worldinfo.cityinfos[msgrec.qvyuid].country;
			}
		}break;
		case 54:{
			MsgGetTuanZhanNpc msgrec = (MsgGetTuanZhanNpc)msg;
			User.instance.gameinfo.npctuandata = msgrec.data;
			UiStatics.updateNpcTuanZhanBeidailog(false);
		}break;
		// Clears the in-progress team battle flag before showing its report.
		case 57:{
			MsgStartTuanZhanNpc msgrec = (MsgStartTuanZhanNpc)msg;
			User.instance.gameinfo.tuanzhaning = false;
			UiStatics.showTuanZhanZhanBaoDialog(msgrec.data);
		}break;
		// View 6 attaches the text to the war view. View 1 keeps it only while a team battle is
		// showing and otherwise drops it. Any other view shows a box, titled by whether pt is 0.
		case 58:{
			MsgPrize msgrec = (MsgPrize)msg;
			Debug.println("------------------------------get prize "+UiStatics.curViewId);
			switch(UiStatics.curViewId){
			case 6:{
				WarView wv = UiStatics.getWarview();
				if(wv!=null){
					wv.prizeText = msgrec.prizeText;
				}
			}break;
			case 1:{
				if(UiStatics.isShowTuanZhan()){
					Debug.println("-------------is tuan zhaning ");
					User.instance.gameinfo.tuanZhanPrizeText =  msgrec.prizeText; 
				}
			}break;
			default:{
				if(msgrec.pt == 0){
					WG.instance.myCanvas.showMsgBox("奖励",msgrec.prizeText, false, null);
				}else{
					WG.instance.myCanvas.showMsgBox("提示",msgrec.prizeText, false, null);
				}
			}break;
			}
		}break;
		case 59:{
			MsgZhanFas msgrec = (MsgZhanFas)msg;
			User.instance.gameinfo.zhanfas = msgrec.zhanfas;
		}break;
		case 60:{
			MsgCeLues msgrec = (MsgCeLues)msg;
			User.instance.gameinfo.celues = msgrec.celues;
		}break;
		case 61:{
			MsgBingZhongs msgrec = (MsgBingZhongs)msg;
			Debug.print("init bingzhongs");
			User.instance.gameinfo.bingzhongs = msgrec.bingzhongs;
		}break;
		case 64:{
			MsgKeJiInfo msgrec = (MsgKeJiInfo)msg;
			User.instance.gameinfo.kejis = msgrec.kejis;
		}break;
		case 65:{
			// The tech entry is updated only when the tech list is loaded. The cooldown (slot 2)
			// and jungong are always set.
			MsgKeJiUp msgrec = (MsgKeJiUp)msg;
			if(User.instance.gameinfo.kejis!=null)
				User.instance.gameinfo.kejis.UpdateKeJi(msgrec.kejiid, msgrec.level, msgrec.upneedjungong,msgrec.upneedtime);
			User.instance.gameinfo.SetTimeCd(2, msgrec.timecd);
			User.instance.gameinfo.jungong = msgrec.jungong;
		}break;
		// Buying and selling grain both set grain, trade count and gold from the server's
		// remainders.
		case 66:{
			MsgBugLiangShi msgrec = (MsgBugLiangShi)msg;
			User.instance.gameinfo.liangshi = msgrec.liangshileft;
			User.instance.gameinfo.liangshijiaoyinum = msgrec.jiyinum;
			User.instance.gameinfo.gold = msgrec.goldleft;
		}break;
		case 67:{
			MsgSellLiangShi msgrec = (MsgSellLiangShi)msg;
			User.instance.gameinfo.liangshi = msgrec.liangshileft;
			User.instance.gameinfo.liangshijiaoyinum = msgrec.jiyinum;
			User.instance.gameinfo.gold = msgrec.goldleft;
		}break;
		case 68:{
			MsgGetJiaoYiInfo msgrec = (MsgGetJiaoYiInfo)msg;
			User.instance.gameinfo.liangshijiaoyinum = msgrec.liangshijiaoyi;
			User.instance.gameinfo.jiage = msgrec.jiage;
		}break;
		case 69:{
			MsgGetCostInfo msgrec = (MsgGetCostInfo)msg;
			User.instance.gameinfo.costinfo = msgrec.needyouxibi;
		}break;
		// The server chooses which cooldown slot the paid action resets.
		case 70:{
			MsgCost msgrec = (MsgCost)msg;
			User.instance.gameinfo.SetTimeCd(msgrec.timcdindex, msgrec.timecd);
			User.instance.gameinfo.youxibi = msgrec.youxibileft;
		}break;
		case 71:{
			MsgGetChargeInfo msgrec = (MsgGetChargeInfo)msg;
			User.instance.gameinfo.chargedatas = msgrec.data;
		}break;
		case 73:{
			MsgGetShuChenInfos msgrec = (MsgGetShuChenInfos)msg;
			User.instance.gameinfo.shucheninfos = msgrec.data;
			UiStatics.updateShuChenInfoMudailog(false);
		}break;
		case 74:{
			Debug.println("--------------deal chat");
			MsgChat msgrec = (MsgChat)msg;
			User.instance.gameinfo.addXiaoXi(msgrec.xiaoxi);
			UiStatics.updateChatDialog(false);
		}break;
		// youxibi is first set to youxibileft and youxibiget is then added on top, so the final
		// balance is their sum. Gold is incremented locally.
		case 77:{
			MsgQiangZheng msgzheng = (MsgQiangZheng)msg;
			User.instance.gameinfo.gold+=msgzheng.goldget;
			User.instance.gameinfo.youxibi = msgzheng.youxibileft;
			User.instance.gameinfo.qiangzhengneedyouxibi = msgzheng.nextqiangneedyouxibi;
			StringBuffer buffer = new StringBuffer();
			buffer.append("征收获得");
			buffer.append(msgzheng.goldget);
			buffer.append("银币");
			if(msgzheng.youxibiget>0){
				buffer.append(",");
				buffer.append(msgzheng.youxibiget);
				buffer.append("金币");
				User.instance.gameinfo.youxibi+=msgzheng.youxibiget;
			}
			if(msgzheng.jiaoshui>0){
				buffer.append(",向您的主公交税");
				buffer.append(msgzheng.jiaoshui);
				buffer.append("银币");
			}
			WG.instance.myCanvas.showMsgBox("提示", buffer.toString(), false, null);
		}break;
		// Type 0 buys junling and type 1 buys jianzhuling, each storing the next price. Any other
		// type only updates youxibi.
		case 78:{
			MsgMaiLing msgrec = (MsgMaiLing)msg;
			User.instance.gameinfo.youxibi = msgrec.youxibileft;
			switch(msgrec.bugtype){
			case 0:{
				User.instance.gameinfo.mailingneedyouxibi = msgrec.nextmailingneedyouxibi;
				User.instance.gameinfo.curJunLingNum+=msgrec.lingget;
				WG.instance.myCanvas.showMsgBox("提示", "购买成功，共获得"+(int)msgrec.lingget+"军令", false,null);
			}break;
			case 1:{
				User.instance.gameinfo.maijianzhulingneedyouxibi = msgrec.nextmailingneedyouxibi;
				User.instance.gameinfo.jianzhuling+=msgrec.lingget;
				WG.instance.myCanvas.showMsgBox("提示", "购买成功，共获得"+(int)msgrec.lingget+"建筑令", false,null);
			}break;
			}
		}break;
		// Replaces the buildings and their upgrade costs, then shows the city view.
		case 80:{
			MsgBuildingInfo msgrec = (MsgBuildingInfo)msg;
			User.instance.gameinfo.buildings = msgrec.buildings;
			User.instance.gameinfo.buildingsupneedmoney = msgrec.buildingsupneedmoney;
			UiStatics.ShowCityView();
		}break;
		case 81:{
			MsgGuanZhiinfo msgrec = (MsgGuanZhiinfo)msg;
			User.instance.gameinfo.guanzhiinfo = msgrec.info;
		}break;
		case 82:{
			MsgJuanXian msgrec = (MsgJuanXian)msg;
			User.instance.gameinfo.shengwang+=msgrec.shengwangget;
			User.instance.gameinfo.jungong-=msgrec.huajungong;
			WG.instance.myCanvas.showMsgBox("成功", "捐献成功,花费"+msgrec.huajungong+"军功，获得"+msgrec.shengwangget+"声望", false, null);
		}break;
		case 83:{
			MsgGetSmsChargeInfo msgrec = (MsgGetSmsChargeInfo)msg;
			User.instance.gameinfo.smschargeinfo = msgrec.data;
		}break;
		// Error code 0 updates the balance, reports daily and monthly spending, and deletes the
		// stored charge record matching player, amount and charge id. The failure branch leaves
		// that record in place.
		case 84:{
			MsgChargeSms msgrec = (MsgChargeSms)msg;
			if(msgrec.errorcode==0){
				User.instance.gameinfo.youxibi = msgrec.youxibileft;
				StringBuffer buffer = new StringBuffer();
				buffer.append("充值成功，获得");
				buffer.append(msgrec.youxibiget);
				buffer.append("金币");
				if(msgrec.youxibisong>0){
					buffer.append(",获赠");
					buffer.append(msgrec.youxibisong);
					buffer.append("金币");
				}
				buffer.append(",本日已消费");
				buffer.append(msgrec.curxiaofeiday);
				buffer.append("元");
				buffer.append(",本月已消费");
				buffer.append(msgrec.curxiaomoth);
				buffer.append("元");
				WG.instance.myCanvas.showMsgBox("成功", buffer.toString(), false, null);
				DataStore.RemoveCharge(User.instance.gameinfo.playerId, msgrec.monmey, msgrec.chargeid);
			}else{
				WG.instance.myCanvas.showMsgBox("服务器验证失败", MsgFail.GetErrorInfo(msgrec.errorcode)+",您所获得的金币将在下次成功登陆时候生效。", false, null);
			}
		}break;
		case 85:{
			MsgGetVersionInfo msgrec = (MsgGetVersionInfo)msg;
			User.instance.gameinfo.versionurl = msgrec.Url;
		}break;
		case 87:{
			MsgGetJunTuans msgrec = (MsgGetJunTuans)msg;
			User.instance.gameinfo.jundatas = msgrec.datas;
			UiStatics.updateJunTuandailog(false);
		}break;
		case 92:{
			MsgGetQvZhans msgrec = (MsgGetQvZhans)msg;
			User.instance.gameinfo.qvzhans = msgrec.datas;
			UiStatics.updateQvZhandailog(false);
		}break;
		case 95:{
			MsgGetJunTuanOne msgrec = (MsgGetJunTuanOne)msg;
			User.instance.gameinfo.updateJuntuan(msgrec.dataself);
			UiStatics.updateJunTuandailog(false);
			UiStatics.updateJunChengYuandailog(false);
			// The application panel is built from the player's legion, which a 95 of -1 clears.
			if(msgrec.dataself!=null)
				UiStatics.updateJunShenQingdailog(false);
		}break;
		// Only action 0 shows a confirmation; other actions are ignored.
		case 96:{
			MsgJunTuanAction msgrec = (MsgJunTuanAction)msg;
			switch(msgrec.jiaaction){
			case 0:WG.instance.myCanvas.showMsgBox("成功", "加入申请已经成功发送",false,null);
			break;
			}
		}break;
		case 97:{
			MsgGetJunKeJis msgrec = (MsgGetJunKeJis)msg;
			User.instance.gameinfo.junselfkeji = msgrec.keji;
		}break;
		case 100:{
			MsgGetTuanZiYuans msgrec = (MsgGetTuanZiYuans)msg;
			User.instance.gameinfo.junziyuandata = msgrec.datas;
		}break;
		// Type 1 is the player's own items and refreshes the warehouse only when the inventory is
		// loaded. Any other type is the shop list.
		case 104:{
			MsgDaoJvs msgrec = (MsgDaoJvs)msg;
			if(msgrec.gettype==1){
				User.instance.gameinfo.daoJvPlayers = msgrec.daoJvs;
				if(User.instance.gameinfo.zhuangbeis!=null)
					UiStatics.updateCangKudailog();
			}else{
				User.instance.gameinfo.daoJvSells = msgrec.daoJvs;
			}
		}break;
		// The remaining balance is stored in youxibi.
		case 105:{
			MsgBugDaoJv msgrec = (MsgBugDaoJv)msg;
			User.instance.gameinfo.youxibi = msgrec.goldleft;
			WG.instance.myCanvas.showMsgBox("成功", "购买成功,请在仓库界面中查看使用",false,null);
		 }break;
		// Detail text takes priority over a ranking. Subtype 0 goes to the overall ranking and any
		// other subtype to the paishadi ranking.
		case 106:{
			MsgChaKan msgrec = (MsgChaKan)msg;
			if(msgrec.info!=null){
				WG.instance.myCanvas.showMsgBox("详情", msgrec.info, false, null);
			} else if(msgrec.paihang!=null){
				if(msgrec.paihang.subtype==0){
					User.instance.gameinfo.paizong = msgrec.paihang;
					UiStatics.ShowPaiHangDialog(true);
				}else{
					User.instance.gameinfo.paishadi = msgrec.paihang;
					UiStatics.ShowPaiHangDialog(false);
				}
			}
		}break;
		case 107:{
			MsgHuoDong msgrec = (MsgHuoDong)msg;
			User.instance.gameinfo.huoDongs = msgrec.datas;
		}break;
		}
	}

	@Override
	public void onEvent(MyEvent event) {
	}

	@Override
	public void load(DataInputStream dips) {
	}

	/**
	 * Shows the city view and initializes the side panels. It then creates the ProcessHelp
	 * instance that process and several message handlers read.
	 */
	@Override
	public void enter(Object info) {
		UiStatics.ShowCityView();
		UiStatics.initXin();
		UiStatics.initChong();
		UiStatics.initXiaoxi();
		UiStatics.initHelp();
		UiStatics.initHuo();
		ProcessHelp.CreateInstace();
	}

	@Override
	public void exit(Object info) {
	}

	@Override
	public void save(DataOutputStream dops) {
	}

	/**
	 * Runs the help logic, then, on the step that matches the mail target, notifies MsgCashDeal
	 * and saves the player's mails to DataStore.
	 */
	@Override
	public void process(Object info) {
		ProcessHelp.GetInstance().process(info);
		
		if(notifygetmailok == WGUntill.process){
			MsgCashDeal.instance.notifyCashOk();
			DataStore.saveMails(User.instance.gameinfo.playerId, User.instance.gameinfo.mails);
		}
	}
}
