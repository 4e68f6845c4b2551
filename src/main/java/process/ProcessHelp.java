/*
 * Runs five separate step-by-step guides (the main tutorial plus farm, silver mine, region and
 * world guides), all driven by repeated calls to process and all shown through the canvas's single
 * shared floating message box. Each guide is an integer state that moves on when a public flag
 * becomes true, when the current screen is a given view type, when game data passes a threshold,
 * or when the box has been closed. This class only ever sets those flags to false, so other code
 * must set them true. A tap reported through onEvent is consumed by the first guide that tests it.
 * Every state change is handed to DataStore, and load restores the five states for the same user
 * and server.
 */
package process;

import data.DataStore;
import data.User;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.WG;

import message.WGMessage;

import ui.CityView;
import ui.FarmView;
import ui.MyScreen;
import ui.QvYuView;
import ui.SceneView;
import ui.WorldView;
import ui.YinKuangView;

/**
 * Implements EventDeal so taps reach onEvent. Use one shared instance, built by CreateInstace and
 * fetched with GetInstance.
 */
public class ProcessHelp extends Process implements EventDeal 
{
	/**
	 * Main guide steps in the order they run. Each value is also the index of its message in
	 * helps, so 0..41 covers all 42 entries, and s_end (41) is the last one.
	 */
	private static final int s_start = 0;
	private static final int s_leantaskstart = 1;
	private static final int s_leantaskinTaskdialog = 2;
	private static final int s_accepttaskok = 3;
	private static final int s_showguanfudialog = 4;
	private static final int s_showguanfuinfodialog = 5;
	private static final int s_UpGuanFuOk = 6;
	private static final int s_GetTaskPrizeTaskDialog = 7;
	
	private static final int s_leanwarstart = 8;
	private static final int s_askdianchucheng = 9;
	private static final int s_askattackzhangliang = 10;
	private static final int s_askdiangongji = 11;
	private static final int s_gongjiok = 12;
	
	private static final int s_startlearnxunlian = 13;
	private static final int s_askgotozhucheng = 14;
	private static final int s_askgotoDianJiangtai = 15;
	private static final int s_askgotozhaomu = 16;
	private static final int s_jieshaozhaomu = 17;
	private static final int s_askzhaomuheyi = 18;
	private static final int s_zhaomuOk = 19;
	private static final int s_askgotobuzhen = 20;
	private static final int s_selectzhenxinginfo = 21;
	private static final int s_askSetHeYi = 22;
	private static final int s_askDianQueRen = 23;
	private static final int s_learnBuZhenOk = 24;
	private static final int s_askxunlian = 25;
	private static final int s_asktujin = 26;
	private static final int s_askgobacktodianjiangtai = 27;
	private static final int s_showjiangshuxininfo = 28;
	private static final int s_askbeiyang = 29;
	private static final int s_asktiorwei = 30;
	private static final int s_starttolearnzhuangbei = 31;
	private static final int s_askgotoshop = 32;
	private static final int s_askbugzhuangbei = 33;
	private static final int s_askgotocang = 34;
	private static final int s_askgotozhuangbei = 35;
	private static final int s_askdaizhuangbei = 36;
	private static final int s_starttoleanqianghua = 37;
	private static final int s_askupshop = 38;
	private static final int s_askqianghua = 39;
	private static final int s_qianhuaok = 40;
	private static final int s_end = 41;
	
	/**
	 * The main guide's value before its first message; process moves it to s_start on its first
	 * call. It is never used as an index.
	 */
	private static final int s_notStart = -1;
	
	/**
	 * World guide steps. ws_start (-1) waits for a WorldView screen, and 0..4 index the five
	 * worldhelps entries.
	 */
	private static final int ws_start = -1;
	private static final int ws_showinfo = 0;
	private static final int ws_showinfo2 = 1;
	private static final int ws_askdianchengshi = 2;
	private static final int ws_dianok = 3;
	private static final int ws_end = 4;
	
	/**
	 * Region guide steps. ds_start (-1) waits for a QvYuView screen, and 0..3 index the four
	 * diqvhelps entries.
	 */
	private static final int ds_start = -1;
	private static final int ds_showinfo = 0;
	private static final int ds_askdianchengshi = 1;
	private static final int ds_dianok = 2;
	private static final int ds_end = 3;
	
	/**
	 * Silver mine guide steps. ks_start (-1) waits for a YinKuangView screen, and 0..3 index the
	 * four kuanghelps entries.
	 */
	private static final int ks_start = -1;
	private static final int ks_showinfo = 0;
	private static final int ks_askzhanling = 1;
	private static final int ks_zhanok = 2;
	private static final int ks_end = 3;
	
	/**
	 * Farm guide steps. fs_start (-1) waits for a FarmView screen, and 0..3 index the four
	 * farmhelps entries. The values match the ks_ constants one for one.
	 */
	private static final int fs_start = -1;
	private static final int fs_showinfo = 0;
	private static final int fs_askzhanling = 1;
	private static final int fs_zhanok = 2;
	private static final int fs_end = 3;
	
	/**
	 * Stays null until CreateInstace runs, so GetInstance returns null before that.
	 */
	private static ProcessHelp instance = null;
	
	/**
	 * Set true by onEvent for event id 133 and cleared by whichever guide in process tests it
	 * first. It can therefore stay true across calls while every guide is in a state that does not
	 * test it.
	 */
	private boolean userPointer = false;
	
	/**
	 * Main tutorial messages, indexed directly by the s_ step constants. For example, state
	 * s_askgotozhucheng (14) shows helps[14]. Inserting or removing an entry shifts every later
	 * message away from its step.
	 */
	private static final String[] helps =
	{
		"滚滚长江东逝水，浪花淘尽英雄；欢迎来到傲视三国，让我们从一座小小的城池出发，一步一步成为吞并天下的霸主吧！（任意点击继续） ",
		"让我们先学习如何接任务和升级建筑吧，首先请您点击下方菜单栏上的任务按钮，（任意点击继续）",
		"点击\"主城升级\" 任务使其高亮，并点击\"接受\"按钮。（任意点击继续）",
		"接受任务成功，现在让我们来升级主城，首先点击\"返回\"按钮，退出任务界面。（任意点击继续）",
		"现在让我们学习如何升级建筑，屏幕正中央的那个大建筑就是官府，点击它，进入官府界面。（任意点击继续）",
		"官府的等级代表了玩家的等级，升级可以提高资源的上限和其它建筑的等级上限。让我们点击\"升级\"按钮升级它。（任意点击继续）",
		"每次升级都要消耗一个建筑令，建筑令一个小时增加一个，上限为30个。现在请点击\"返回\"按钮，然后进入任务界面，领取奖励。（任意点击继续）",
		"每个任务前面都会显示任务状态，打勾表示任务已经完成。请选中完成的任务，点击\"领取\"按钮，领取奖励。（任意点击继续）",
		"现在我们已经学会了如何升级建筑和接受任务，接下来让我们学习如何出征打仗吧。（任意点击继续）",
		"首先请点击\"返回\"按钮，退出任务对话框。然后请您点击右下方菜单栏上的\"战\"按钮。（任意点击继续）",
		"看到敌人军队了吗。让我们从左下方的军队开始攻击，请点击左下角的第一个军队。（任意点击继续）",
		"在弹出的对话框中我们可以看到这个军队的信息，请点击\"攻击\"按钮发起攻击。（任意点击继续）",
		"攻击消耗一个军令，军令每小时增加一个，每次攻击后要休息会才能发起下次攻击；攻击可获得丰厚奖励，还有可能把其将领收为已有。（任意点击继续）",
		"恭喜您打败了何仪。将其收为己有，现在我们开始学习如何训练培养武将。（任意点击继续）",
		"点击右下角的\"主\"按钮，进入主城。（任意点击继续）",
		"左边的红色建筑是点将台，请点击进入。（任意点击继续）",
		"首先我们学习如何招募武将，点击\"招募\"按钮，进入将领招募界面。（任意点击继续）",
		"武将有在职和在野两种状态，征战获得的将领处于在野状态，必须招募才能使用。在职状态的将领前面会有个勾号表示。（任意点击继续）",
		"请点击左边将领列表里面的何仪，使其处于高亮状态，然后点击右边的\"招募\"按钮。（任意点击继续）",
		"恭喜您已经有了两个在职武将。在上阵杀敌前，我们还需要布置好阵形，分配好将领。（任意点击继续）",
		"现在请返回到点将台界面，然后点击\"布阵\"按钮。（任意点击继续）",
		"左边是阵形列表，每个阵形各有特点，右边的每个方格对应战场上的位置，越靠右的地方离敌人越近，最先承受敌人攻击。（任意点击继续）",
		"每一个阵形有3行3列，只有高亮状态的地方才能放置将领，现在点击空白的高亮地方，将何仪放置上面。（任意点击继续）",
		"退出之前不要忘了点\"确认\"按钮，这样才能保存阵形设定。（任意点击继续）",
		"现在我们已经学会了如何布阵杀敌。接下来让我们学习如何训练武将。（任意点击继续）",
		"首先点击\"训练\"按钮，然后在弹出的对话框里面训练武将。（任意点击继续）",
		"可以使用军功让武将经验快速增长，请点击\"突进\"按钮，每次突进后都要休息一段时间。（任意点击继续）",
		"恭喜您学会了如何训练武将，现在让我们学习如何培养武将吧，请先返回到点将台。点击\"培养\"按钮，进入培养界面。（任意点击继续）",
		"武将属性包含武力，统帅，智力三种，统帅影响普通攻击和防御，武力影响战法攻击和防御，智力影响策略攻击和防御。（任意点击继续）",
		"每个武将的资质不一样，资质越好的武将培养效果越好，现在请选择任一武将。然后点击\"培养\"。 （任意点击继续）",
		"培养后武将的属性会随机增加，我们可以根据属性好坏选择替换或者维持原属性。请点击\"替换\"或者\"维持\"按钮。 （任意点击继续）",
		"武将培养就到这里。接下来让我们学习如何购买和强化装备吧。 （任意点击继续）",
		"首先，请回到主城界面，点击右边的黑色建筑，进入商店界面。 （任意点击继续）",
		"请点击\"购买\"按钮，进入购买界面后购买一件装备。 （任意点击继续）",
		"恭喜您购买到第一件装备，购买到的装备会保存到仓库中，现在请返回到商店界面，然后点击\"仓库\"按钮，进入仓库。 （任意点击继续）",
		"现在让我们学习如何切换将领装备，请点击\"装备\"按钮，进入将领装备界面。 （任意点击继续）",
		"每个装备都只能戴在特定部位上。请点击装备的部位，将刚才的装备戴上。 （任意点击继续）",
		"恭喜您学会了如何购买使用装备，现在让我们学习如何强化装备。 （任意点击继续）",
		"装备的强化等级不能超过商店的等级，请您先回到商店界面，将商店升级到二级。（任意点击继续）",
		"现在请点击\"强化\"按钮，进入强化界面。强化任一件装备。（任意点击继续）",
		"强化有可能会失败，应尽量选在强化成功率高的时候强化。每次强化后都要休息一段时间。（任意点击继续）",
		"游戏指导到此结束，随着官府等级的提高，将会有越来越多的功能向您开放。现在可以开始您的一统天下之旅了。（任意点击继续）"
	};
	/**
	 * Indexed by fs_showinfo..fs_end (0..3).
	 */
	private static final String[] farmhelps =	//农田帮助
	{
		"兵马未动，粮草先行，粮食是一切的根本，招募军队需要消耗粮食。（任意点击继续）",
		"点击一块农田，在弹出的对话框里面会有农田的所有者信息，点击\"占领\"便可占领它。请先占领一块农田。（任意点击继续）",
		"恭喜您成功占领了第一块农田，农田被占领后，便会插上您的旗号。（任意点击继续）",
		"农田只能占领一段时间。当占领到期后，会自动收获粮食。（任意点击继续）"
	};
	private static final String[] kuanghelps =	//矿山帮助
	{
		"购买、升级装备都需要银币，银矿可以提供银币。（任意点击继续）",
		"点击一块银矿，在弹出的对话框里面会显示所有者信息，点击\"占领\"便可占领它。请先占领一块银矿。（任意点击继续）",
		"恭喜您成功占领了第一块银矿，银矿被占领后，便会插上您的旗号。（任意点击继续）",
		"银矿只能占领一段时间。当占领到期后，会自动收获银币。（任意点击继续）"
	};
	private static final String[] diqvhelps =	//地区帮助
	{
		"在地区界面中，每个玩家都拥有一座城市，不同的旗号代表不同的玩家。（任意点击继续）",
		"晃动的箭头所指向的城市就是您的城市。请点击任一城市。（任意点击继续）",
		"城市对话框里面包含城市的各种信息，当您到达一定等级后，便可进行征服、攻击等操作。（任意点击继续）",
		"点击上方的箭头还可以到其它区域去，查看其它玩家城市。（任意点击继续）"
	};
	private static final String[] worldhelps =	//世界帮助
	{
		"整个游戏世界划分为四个区域，新手区，魏国，蜀国，吴国。当满足一定条件后，可以迁移到其它区域（任意点击继续）",
		"没有旗帜的城市即为新手区域，里面的玩家不能互相攻击（任意点击继续）",
		"晃动的箭头所指向的城市就是您所在的城市。请点击任一城市。（任意点击继续）",
		"城市对话框里面包含城市的各种信息，当您到达一定等级后，便可进行投资、迁移，区战等操作。（任意点击继续）",
		"点击点击屏幕周边的箭头可以移动地图，查看其它城市。（任意点击继续）"
	};
	
	/*帮助机制*/
	public static final String[][] helpitems =
	{
		{"如何获取金币","  花费少量金币可以使您在玩游戏的时候更加轻松，可以点击充值按纽获取"},
		{"如何减少等待时间","  将光标移动到等待倒计时前面的箭头，点击它，花费一定的金币就能加速"},
		{"新手如何迁移到新城市","  在征战场景中逐个往后打，直到打败张角后，世界地图会出现新城市，点击按迁移按纽迁移"},
		{"新手如何选择国家","  迁移到新城市后，自动选择国家"},
		{"如何上三个，四个，五个将","  升级书院到一定等级时候会出现阵形科技，将阵形科技升级到10级，30级，40级时会多一个布阵位"},
		{"初期该怎么做","  初期您可以熟悉游戏玩法，训练培养武将，强化装备，击败第一个npc场景后可以迁移到新地区，体验更多功能"},
		{"不知道做啥好","  您可以在征战场景攻击npc获得军功装备，迁移到新地区后，可以在世界场景中进入敌国城市攻击敌国玩家，也可以征服本国玩家获得税收。"},
		{"打不过怎么办","  您可以在点将台中训练培养将领，在商店中委派强化装备，在书院中升级科技"},
		{"如何辨别装备","  装备颜色越好，强化效果越好，颜色好坏依次为: 白、蓝、绿、黄、红、紫"},
		{"如何获取装备","  商店中可以购买低级装备，攻打npc获胜后有一定几率掉落装备"},
		{"如何辨别武将","  武将的初始属性越高，培养后的效果越好"},
		{"如何获得武将","  选择国家后，通过升官会获得武将，打败某些npc也会获得其将领"},
		{"如何增加上阵将领数","  通过在书院中提升阵形到达一定等级时可增加将领上阵人数，同时需要提升官职增加在职将领数"},
		{"如何升官","  选择国家后，对地区的投资，捐献军功，攻打敌国玩家都能获取威望"},
		{"关于我们","开发商 示例工作室 \n版本1.6"}
	};
	
	//=============================
	private int state = s_notStart;
	/**
	 * The four side guides keep their own states, so they can run alongside the main guide. Each
	 * begins at -1, which means "not yet triggered".
	 */
	private int worldhelpstate = ws_start;
	private int diqvhelpstate = ds_start;
	private int kuanghelpstate = ks_start;
	private int farmhelpstate = fs_start;
	
	//=============================
	public boolean showtaskdialog = false;		//显示任务界面
	/**
	 * Like every public flag here, these are only ever set to false inside this class. Several
	 * steps clear the flag they are about to wait on as they enter, so a value left true from
	 * earlier play cannot skip that step.
	 */
	public boolean acceptzhuchengtask = false;	//接受主城任务
	public boolean taskdialogback = false;		//返回
	public boolean showguanfudialog = false;	//显示官府界面
	public boolean gettaskprize = false;		//领取奖励
	public boolean chuzhengdialog = false;		//出征界面
	public boolean showarmydialog = false;		//显示军队对话框
	public boolean attackheyi = false;			//攻击
	
	/**
	 * Flags for the general, formation, training and equipment part of the main guide. Each one is
	 * checked by exactly one s_ step.
	 */
	public boolean showDianjiangTai = false;		//显示点将台界面
	public boolean showZhaoMu = false;				//显示招募界面
	public boolean showbuzhen = false;				//显示布阵界面
	public boolean setheyishangzhen = false;		//把何仪上阵
	public boolean qurenbuzhen = false;				//确认布阵
	public boolean xunlian = false;					//训练
	public boolean tujin = false;					//突进
	public boolean beiyan = false;					//培养
	public boolean tiorwei = false;					//替换或维持
	public boolean showbeiyang = false;				//显示培养界面
	public boolean showshop = false;				//显示商店界面
	public boolean bugzhuangbei = false;			//购买装备
	public boolean showcang = false;				//显示仓库
	public boolean showzhuanbei = false;			//显示装备
	public boolean daizhuanbei = false;				//带装备
	public boolean qianghua = false;				//强化
	
	//===============
	public boolean zhanlingnongdian = false;		//占领农田
	/**
	 * Checked only in ks_askzhanling, together with the current screen being a YinKuangView.
	 */
	public boolean zhanlingkuang = false;			//占领矿山
	//===============
	public boolean showcityinfodialog = false;		//显示地区城市对话框
	/**
	 * The city dialog flags are read by the region guide. showcityinfodialog is also reset when
	 * the world guide leaves ws_showinfo.
	 */
	public boolean showCityDialogBack = false;		//返回城市对话框
	//============================
	public boolean showworldcityinfodialog = false;		//显示世界城市对话框
	/**
	 * Checked in ws_dianok only after the floating box has also closed.
	 */
	public boolean showworldCityDialogBack = false;		//返回城市对话框
	//=============
	public static void CreateInstace()
	{
		// The instance must be assigned before loadHelp runs, because it receives this object and
		// GetInstance would otherwise still return null.
		instance = new ProcessHelp();
		DataStore.loadHelp(instance);
	}

	/**
	 * Returns null if CreateInstace has not been called yet.
	 */
	public static ProcessHelp GetInstance()
	{
		return instance;
	}
	
	/**
	 * Private so that the only instance is the one built by CreateInstace.
	 */
	private ProcessHelp()
	{
		// Repeats the field initialisers. The side guides start at -1, and state keeps s_notStart
		// until load or process changes it.
		farmhelpstate = fs_start;
		diqvhelpstate = ds_start;
		kuanghelpstate = ks_start;
		worldhelpstate = ws_start;
	}
	
	// 事件处理
	public void onEvent(MyEvent event) 
	{
		// Only event id 133 matters here. It records a tap for the next process call, and every
		// other id is ignored.
		switch(event.eventId)
		{
		case 133:
			userPointer = true;
			break;
		default:
			break;
		}
	}

	public void enter(Object info) 
	{
		
	}
	
	public void exit(Object info) 
	{
		
	}

	//=================================================
	public void OnMsg(WGMessage msg) 
	{
	}
	
	/**
	 * Reads back the layout written by save: user id, server URL, then five shorts in the order
	 * main, farm, mine, region, world. The read order must match save exactly, or the states land
	 * in the wrong fields.
	 */
	public void load(DataInputStream dips) 
	{
		try 
		{
			String uid = dips.readUTF();
			String url = dips.readUTF();
			// Saved progress is applied only when both the user id and the server URL match the
			// current session. A record for another account or server is skipped.
			if(uid.equals(User.instance.getuserid())
					&& url.equals(ProcessServerList.getCurServer().getHttpurl()))
			{
				// The values are copied without range checks. An out-of-range value falls to the
				// default branch of its switch in process, and that guide then never moves.
				state = dips.readShort();
				farmhelpstate = dips.readShort();
				kuanghelpstate = dips.readShort();
				diqvhelpstate = dips.readShort();
				worldhelpstate = dips.readShort();
			}
			else
			{
				// For a record that does not match, the tutorial is skipped entirely once
				// GetBuildLevel(3) is at least 2. Otherwise the fields keep their starting values
				// and every guide runs from the beginning.
				if(User.instance.gameinfo.GetBuildLevel(3) >= 2)
				{
					state = s_end;
					farmhelpstate = fs_end;
					// fs_end and ks_end are both 3, so this leaves the mine guide in its final
					// step.
					kuanghelpstate = fs_end;
					diqvhelpstate = ds_end;
					worldhelpstate = ws_end;
				}
			}
		} 
		catch (IOException e) 
		{
			// A read failure is only printed. Fields already read keep their new values, so a
			// stream cut off after the first two shorts leaves the main and farm states restored
			// while the rest keep their earlier values.
			e.printStackTrace();
		}
	}

	/**
	 * Call once per update. The guides are handled in a fixed order: region, world, farm, mine,
	 * then main. The region and world guides test userPointer in every state except -1, and the
	 * farm, mine and main guides in every state except their start state. A tap is therefore seen
	 * by a later guide only if every earlier one is still in such a state. All guides share the
	 * same floating box, so hiding it in one guide also satisfies any other guide waiting on
	 * isShowfloat() being false.
	 */
	public void process(Object info) 
	{	
		// Snapshot of all five states, compared at the end to decide whether anything changed and
		// needs storing.
		int prestate = state;	
		int profstate = farmhelpstate;
		int predistate = diqvhelpstate;
		int prekuangstate = kuanghelpstate;
		int preworldstate = worldhelpstate;
		// Region guide. The start state only watches the screen type. Every later state hides the
		// box on a tap, then checks its own condition to move on.
		switch(diqvhelpstate)
		{
		case ds_start:
			{
				// getCurrunt may return null, so it is checked before the instanceof test, even
				// though instanceof would already reject null.
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && cur instanceof QvYuView)
				{
					diqvhelpstate = ds_showinfo;
					WG.instance.myCanvas.showFloatMsgBox("", diqvhelps[diqvhelpstate], (short)0, this);
				}
			}
			break;
		case ds_showinfo:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// Moves on as soon as the box is gone, whether it was closed by this tap, by another
			// guide, or by other code.
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				diqvhelpstate = ds_askdianchengshi;
				WG.instance.myCanvas.showFloatMsgBox("", diqvhelps[diqvhelpstate], (short)0, this);
				// Cleared on entering ds_askdianchengshi, so only a city dialog opened after this
				// point counts.
				showcityinfodialog = false;
			}
			break;
		case ds_askdianchengshi:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// This step does not wait for the box to close. Opening the dialog replaces the prompt
			// with the next message at once.
			if(showcityinfodialog)
			{
				diqvhelpstate = ds_dianok;
				WG.instance.myCanvas.showFloatMsgBox("", diqvhelps[diqvhelpstate], (short)0, this);
				// Cleared here so that ds_dianok waits for a return from the dialog that happens
				// after this message appears.
				showCityDialogBack = false;
			}
			break;
		case ds_dianok:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// Both conditions must hold in the same call: the message has been dismissed and the
			// city dialog has been left.
			if(WG.instance.myCanvas.isShowfloat() == false && showCityDialogBack)
			{
				diqvhelpstate = ds_end;
				WG.instance.myCanvas.showFloatMsgBox("", diqvhelps[diqvhelpstate], (short)0, this);
			}
			break;
		// End state. It keeps consuming taps to hide the box, which is why a finished region guide
		// takes every later tap before the other guides see it.
		case ds_end:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			break;
		default:
			break;
		}
		////////////////////////////////////////////////////////////////////////
		switch(worldhelpstate)
		{
		// World guide. It follows the same pattern as the region guide, with one extra message
		// step (ws_showinfo2) before it asks for a city click.
		case ws_start:
			{
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && cur instanceof WorldView)
				{
					worldhelpstate = ws_showinfo;
					WG.instance.myCanvas.showFloatMsgBox("", worldhelps[worldhelpstate], (short)0, this);
				}
			}
			break;
		case ws_showinfo://显示游戏世界划分为四个区域，新手区，魏国，蜀国，吴国。当满足一定条件后，可以迁移到其它区域（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				worldhelpstate = ws_showinfo2;
				WG.instance.myCanvas.showFloatMsgBox("", worldhelps[worldhelpstate], (short)0, this);
				showcityinfodialog = false;
			}
			break;
		case ws_showinfo2://"没有旗帜的城市即为新手区域，里面的玩家不能互相攻击（任意点击继续）"
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				worldhelpstate = ws_askdianchengshi;
				WG.instance.myCanvas.showFloatMsgBox("", worldhelps[worldhelpstate], (short)0, this);
				// The world guide waits on its own showworldcityinfodialog flag, and clears it
				// here so that only a dialog opened after this prompt advances it.
				showworldcityinfodialog = false;
			}
			break;
		case ws_askdianchengshi:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showworldcityinfodialog)
			{
				worldhelpstate = ws_dianok;
				WG.instance.myCanvas.showFloatMsgBox("", worldhelps[worldhelpstate], (short)0, this);
				// Reset so that ws_dianok waits for a new return from the world city dialog.
				showworldCityDialogBack = false;
			}
			break;
		case ws_dianok:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false && showworldCityDialogBack)
			{
				worldhelpstate = ws_end;
				WG.instance.myCanvas.showFloatMsgBox("", worldhelps[worldhelpstate], (short)0, this);
			}
			break;
		case ws_end:
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			break;
		default:
			break;
		}
		////////////////////////////////////////////////////////////////////////
		switch(farmhelpstate)
		{
		// Farm guide. It starts the first time the current screen is a FarmView.
		case fs_start:		//农田1帮助开始
			{
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && cur instanceof FarmView)
				{
					farmhelpstate = fs_showinfo;
					WG.instance.myCanvas.showFloatMsgBox("", farmhelps[farmhelpstate], (short)0, this);
				}
			}
			break;
		case fs_showinfo:	//兵马未动，粮草先行，粮食是一切的根本，招募军队需要消耗粮食。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				farmhelpstate=fs_askzhanling;
				WG.instance.myCanvas.showFloatMsgBox("", farmhelps[farmhelpstate], (short)0, this);
				// Cleared on entering fs_askzhanling, so only an occupation after this prompt
				// counts.
				zhanlingnongdian = false;
			}
			break;
		case fs_askzhanling:	//点击一块农田，在弹出的对话框里面会有农田的所有者信息，点击\"占领\"便可占领它。请先占领一块农田。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			{
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				// Needs both the occupation flag and a FarmView still on screen. If the flag is
				// set while another screen is showing, the step waits until the player comes back
				// to the farm screen.
				if(cur != null && zhanlingnongdian && cur instanceof FarmView)
				{
					farmhelpstate = fs_zhanok;
					WG.instance.myCanvas.showFloatMsgBox("", farmhelps[farmhelpstate], (short)0, this);
				}
			}
			break;
		case fs_zhanok:		//恭喜您成功占领了第一块农田，农田被占领后，便会插上您的旗号。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				// fs_end shows the last farm message. That state then only hides the box on a tap
				// and never changes again.
				farmhelpstate = fs_end;
				WG.instance.myCanvas.showFloatMsgBox("", farmhelps[farmhelpstate], (short)0, this);
			}
			break;
		case fs_end:	//农田帮助完毕
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			break;
		default:
			break;
		}
		// Silver mine guide. It mirrors the farm guide, using YinKuangView and the zhanlingkuang
		// flag.
		switch(kuanghelpstate)
		{
		case ks_start://银矿帮助开始
			{
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && cur instanceof YinKuangView)
				{
					kuanghelpstate = ks_showinfo;
					WG.instance.myCanvas.showFloatMsgBox("", kuanghelps[kuanghelpstate], (short)0, this);
				}
			}
			break;
		case ks_showinfo:		//购买、升级装备都需要银币，银矿可以提供银币。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				kuanghelpstate = ks_askzhanling;
				WG.instance.myCanvas.showFloatMsgBox("", kuanghelps[kuanghelpstate], (short)0, this);
				// Cleared on entering ks_askzhanling, so an earlier occupation does not skip the
				// prompt.
				zhanlingkuang = false;
			}
			break;
		case ks_askzhanling:	//点击一块银矿，在弹出的对话框里面会显示所有者信息，点击\"占领\"便可占领它。请先占领一块银矿。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			{
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && zhanlingkuang && cur instanceof YinKuangView)
				{
					kuanghelpstate = ks_zhanok;
					WG.instance.myCanvas.showFloatMsgBox("", kuanghelps[kuanghelpstate], (short)0, this);
				}
			}
			break;
		case ks_zhanok:		//恭喜您成功占领了第一块银矿，银矿被占领后，便会插上您的旗号。（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(WG.instance.myCanvas.isShowfloat() == false)
			{
				kuanghelpstate = ks_end;
				WG.instance.myCanvas.showFloatMsgBox("", kuanghelps[kuanghelpstate], (short)0, this);
			}
			break;
		case ks_end:	//银矿帮助完毕
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			break;
		default:
			break;
		}
		/////////////////////////////////////////////////////////////
		switch (state)
		{
		// The main guide starts unconditionally on the first process call, with no screen check.
		// Because state changes here, the check at the end stores progress at once.
		case s_notStart://未开始
			state = s_start;
			WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			break;
		case s_start://"滚滚长江东逝水，浪花淘尽英雄；欢迎来到傲视三国，让我们从一座小小的城池出发，一步一步成为吞并天下的霸主吧！（任意点击继续） ",
			// The only step that moves on directly on a tap without hiding the box. The welcome
			// text is replaced straight away by the first instruction.
			if(userPointer)
			{
				userPointer = false;
				state = s_leantaskstart;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}			
			break;
		case s_leantaskstart:	//让我们先学习如何接任务和升级建筑吧，首先请您点击下方菜单栏上的任务按钮，（任意点击继续）
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// From here most steps hide the box on a tap but move on only when their own condition
			// holds. A tap alone never skips an instruction that waits on a flag or on game data.
			if(showtaskdialog)
			{
				state = s_leantaskinTaskdialog;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_leantaskinTaskdialog://"点击\"主城升级\" 任务使其高亮，并点击\"接受\"按钮。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(acceptzhuchengtask)
			{
				state = s_accepttaskok;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_accepttaskok: //"接受任务成功，现在让我们来升级主城，首先点击\"返回\"按钮，退出任务界面。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(taskdialogback)
			{
				state = s_showguanfudialog;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_showguanfudialog://"现在让我们学习如何升级建筑，屏幕正中央的那个大建筑就是官府，点击它，进入官府界面。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showguanfudialog)
			{
				state = s_showguanfuinfodialog;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_showguanfuinfodialog: //"官府的等级代表了玩家的等级，升级可以提高资源的上限和其它建筑的等级上限。让我们点击\"升级\"按钮升级它。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// Moves on based on game data rather than a UI flag: playerlevel must reach at least
			// 2. For example, a player already at level 3 passes this step on the next call.
			if(User.instance.gameinfo.playerlevel >= 2)	//升级官府
			{
				state = s_UpGuanFuOk;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				// Cleared so the next step waits for the task dialog to be opened again, not for
				// the opening recorded back in s_leantaskstart.
				showtaskdialog = false;
			}
			break;
		case s_UpGuanFuOk://"每次升级都要消耗一个建筑令，建筑令一个小时增加一个，上限为30个。现在请点击\"返回\"按钮，然后进入任务界面，领取奖励。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showtaskdialog)
			{
				state = s_GetTaskPrizeTaskDialog;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				gettaskprize = false;
			}
			break;
		case s_GetTaskPrizeTaskDialog: //"每个任务前面都会显示任务状态，打勾表示任务已经完成。请选中完成的任务，点击\"领取\"按钮，领取奖励。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(gettaskprize)
			{
				state = s_leanwarstart;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_leanwarstart: //"现在我们已经学会了如何升级建筑和接受任务，接下来让我们学习如何出征打仗吧。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// This and the other isShowfloat checks let an informational message go by once it is
			// dismissed by any means.
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askdianchucheng;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				// Reset so the war screen counts only if it is opened after this prompt.
				chuzhengdialog = false;
			}
			break;
		case s_askdianchucheng: //"首先请点击\"返回\"按钮，退出任务对话框。然后请您点击右下方菜单栏上的\"战\"按钮。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(chuzhengdialog)
			{
				state = s_askattackzhangliang;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				showarmydialog = false;
			}
			break;
		case s_askattackzhangliang:	//"看到敌人军队了吗。让我们从左下方的军队开始攻击，请点击左下角的第一个军队。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showarmydialog)
			{
				state = s_askdiangongji;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askdiangongji://"在弹出的对话框中我们可以看到这个军队的信息，请点击\"攻击\"按钮发起攻击。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			{
				// Needs the attack flag and a SceneView as the current screen together. If the
				// attack is flagged while another screen is showing, the step waits.
				if(attackheyi)
				{
					MyScreen cur = WG.instance.myCanvas.getCurrunt();
					if(cur != null && cur instanceof SceneView)
					{
						state = s_gongjiok;
						WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
					}
				}
			}
			break;
		case s_gongjiok://"攻击消耗一个军令，军令每小时增加一个，每次攻击后要休息会才能发起下次攻击；攻击可获得丰厚奖励，还有可能把其将领收为已有。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_startlearnxunlian;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_startlearnxunlian://"恭喜您打败了何仪。将其收为己有，现在我们开始学习如何训练培养武将。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askgotozhucheng;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askgotozhucheng://"点击右下角的\"主\"按钮，进入主城。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			{
				// Moves on just by reaching a CityView screen. There is no flag for this step.
				MyScreen cur = WG.instance.myCanvas.getCurrunt();
				if(cur != null && cur instanceof CityView)
				{
					state = s_askgotoDianJiangtai;
					WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				}
			}
			break;
		case s_askgotoDianJiangtai://"左边的红色建筑是点将台，请点击进入。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showDianjiangTai)
			{
				state = s_askgotozhaomu;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askgotozhaomu://"首先我们学习如何招募武将，点击\"招募\"按钮，进入将领招募界面。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showZhaoMu)
			{
				state = s_jieshaozhaomu;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_jieshaozhaomu://"武将有在职和在野两种状态，征战获得的将领处于在野状态，必须招募才能使用。在职状态的将领前面会有个勾号表示。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askzhaomuheyi;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askzhaomuheyi:	//请点击左边将领列表里面的何仪，使其处于高亮状态，然后点击右边的\"招募\"按钮。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// Checks the game data for whether the general named 何仪 is currently in service,
			// rather than checking a click flag.
			if(User.instance.gameinfo.checkJiangZaiZhi("何仪"))	//何仪已在职
			{
				state = s_zhaomuOk;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_zhaomuOk://"恭喜您已经有了两个在职武将。在上阵杀敌前，我们还需要布置好阵形，分配好将领。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askgotobuzhen;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askgotobuzhen://"现在请返回到点将台界面，然后点击\"布阵\"按钮。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showbuzhen)
			{
				state = s_selectzhenxinginfo;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_selectzhenxinginfo://"左边是阵形列表，每个阵形各有特点，右边的每个方格对应战场上的位置，越靠右的地方离敌人越近，最先承受敌人攻击。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askSetHeYi;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askSetHeYi:	//"每一个阵形有3行3列，只有高亮状态的地方才能放置将领，现在点击空白的高亮地方，将何仪放置上面。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(setheyishangzhen)
			{
				state = s_askDianQueRen;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askDianQueRen://"退出之前不要忘了点\"确认\"按钮，这样才能保存阵形设定。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(qurenbuzhen)
			{
				state = s_learnBuZhenOk;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_learnBuZhenOk://"现在我们已经学会了如何布阵杀敌。接下来让我们学习如何训练武将。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askxunlian;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				xunlian = false;
			}
			break;
		case s_askxunlian:	//"首先点击\"训练\"按钮，然后在弹出的对话框里面训练武将。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(xunlian)
			{
				state = s_asktujin;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_asktujin:	//"可以使用军功让武将经验快速增长，请点击\"突进\"按钮，每次突进后都要休息一段时间。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(tujin)
			{
				state = s_askgobacktodianjiangtai;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				// Clears the flag for the next step, s_askgobacktodianjiangtai, so opening the
				// training screen earlier does not count.
				showbeiyang = false;
			}
			break;
		case s_askgobacktodianjiangtai://"恭喜您学会了如何训练武将，现在让我们学习如何培养武将吧，请先返回到点将台。点击\"培养\"按钮，进入培养界面。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showbeiyang)
			{
				state = s_showjiangshuxininfo;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_showjiangshuxininfo://"武将属性包含武力，统帅，智力三种，统帅影响普通攻击和防御，武力影响战法攻击和防御，智力影响策略攻击和防御。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askbeiyang;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askbeiyang://"每个武将的资质不一样，资质越好的武将培养效果越好，现在请选择任一武将。然后点击\"培养\"。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(beiyan)
			{
				state = s_asktiorwei;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_asktiorwei://"培养后武将的属性会随机增加，我们可以根据属性好坏选择替换或者维持原属性。请点击\"替换\"或者\"维持\"按钮。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(tiorwei)
			{
				state = s_starttolearnzhuangbei;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_starttolearnzhuangbei://"武将培养就到这里。接下来让我们学习如何购买和强化装备吧。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askgotoshop;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				showshop = false;
			}
			break;
		case s_askgotoshop://"首先，请回到主城界面，点击右边的黑色建筑，进入商店界面。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showshop)
			{
				state = s_askbugzhuangbei;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				// Each equipment step clears the flag its successor waits on, which keeps the
				// shop, storage and equipment screens in the order the messages ask for.
				bugzhuangbei = false;
			}
			break;
		case s_askbugzhuangbei://"请点击\"购买\"按钮，进入购买界面后购买一件装备。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(bugzhuangbei)
			{
				state = s_askgotocang;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				showcang = false;
			}
			break;
		case s_askgotocang://"恭喜您购买到第一件装备，购买到的装备会保存到仓库中，现在请返回到商店界面，然后点击\"仓库\"按钮，进入仓库。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showcang)
			{
				state = s_askgotozhuangbei;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				showzhuanbei = false;
			}
			break;
		case s_askgotozhuangbei://"现在让我们学习如何切换将领装备，请点击\"装备\"按钮，进入将领装备界面。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(showzhuanbei)
			{
				state = s_askdaizhuangbei;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				daizhuanbei = false;
			}
			break;
		case s_askdaizhuangbei://"每个装备都只能戴在特定部位上。请点击装备的部位，将刚才的装备戴上。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(daizhuanbei)
			{
				state = s_starttoleanqianghua;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				// Here the flag just consumed is cleared, not the next one. The following step
				// waits only on the box closing.
				daizhuanbei = false;
			}
			break;
		case s_starttoleanqianghua://"恭喜您学会了如何购买使用装备，现在让我们学习如何强化装备。 （任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				state = s_askupshop;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_askupshop:	//"装备的强化等级不能超过商店的等级，请您先回到商店界面，将商店升级到二级。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			// Moves on when GetBuildLevel(1) reaches at least 2. For example, level 1 keeps the
			// guide here, and level 2 or higher advances it.
			if(User.instance.gameinfo.GetBuildLevel(1) >= 2)
			{
				state = s_askqianghua;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
				qianghua = false;
			}
			break;
		case s_askqianghua://"现在请点击\"强化\"按钮，进入强化界面。强化任一件装备。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(qianghua)
			{
				state = s_qianhuaok;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_qianhuaok://"强化有可能会失败，应尽量选在强化成功率高的时候强化。每次强化后都要休息一段时间。（任意点击继续）",
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			if(!WG.instance.myCanvas.isShowfloat())
			{
				// Reaching s_end shows the final message. After that this guide only hides the box
				// on taps.
				state = s_end;
				WG.instance.myCanvas.showFloatMsgBox("", helps[state], (short)0, this);
			}
			break;
		case s_end://"游戏指导到此结束，随着官府等级的提高，将会有越来越多的功能向您开放。现在可以开始您的一统天下之旅了。（任意点击继续）"
			if(userPointer)
			{
				userPointer = false;
				WG.instance.myCanvas.hideFloatBox();
			}
			break;
		default:
			break;
		}
		// Stores progress only when at least one of the five guides changed in this call. For
		// example, a farm move from fs_showinfo (0) to fs_askzhanling (1) triggers a store, but a
		// call that only hides the box does not.
		if(prestate != state
				|| profstate != farmhelpstate
				|| predistate != diqvhelpstate
				|| prekuangstate != kuanghelpstate
				|| preworldstate != worldhelpstate)
		{
			// Passes the singleton, not this, so the call depends on CreateInstace having assigned
			// instance.
			DataStore.saveHelp(instance);
		}
	}

	/**
	 * Writes the record that load expects: user id and server URL first, so the record can be
	 * matched to the session, then the five states as shorts in the fixed order main, farm, mine,
	 * region, world.
	 */
	public void save(DataOutputStream dops) 
	{
		try 
		{
			dops.writeUTF(User.instance.getuserid());
			dops.writeUTF(ProcessServerList.getCurServer().getHttpurl());
			dops.writeShort(state);
			dops.writeShort(farmhelpstate);
			dops.writeShort(kuanghelpstate);
			dops.writeShort(diqvhelpstate);
			dops.writeShort(worldhelpstate);
		} 
		catch (IOException e) 
		{
			// A write failure is only printed, so callers cannot tell that a partial record was
			// written.
			e.printStackTrace();
		}
	}
}
