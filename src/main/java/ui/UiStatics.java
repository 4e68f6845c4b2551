/*
 * Central static registry that builds, caches and shows every full-screen view and popup dialog of
 * the game UI. Each full-screen view is swapped in by a ShowXxx method, which first calls
 * freeViews to drop every view and its static data, then builds the requested view, pairs it with
 * a lazily created deal, records curViewId and makes it current on the canvas held by WG.instance.
 * Most dialogs are cached in static fields together with their deal. An updateXxx method clears a
 * dialog and rebuilds its items from User.instance.gameinfo, and the matching showXxx method calls
 * it and pushes the dialog onto the canvas dialog stack. Many list dialogs keep a ListGroup as
 * item 0 and a detail item registered as its listener, and carry the old selection across
 * rebuilds.
 */
package ui;

import data.AttackData;
import data.DaoJv;
import data.JiangLingInfo;
import data.MailData;
import data.NpcArmyData;
import data.QvYuCityInfo;
import data.TaskInfo;
import data.TuanZhanData;
import data.User;
import data.ZhuangBeiInfo;

import deals.ArmyInfoDeal;
import deals.BeiYangDeal;
import deals.BottomBarDeal;
import deals.BuTuiDeal;
import deals.BuZhenDeal;
import deals.BugDeal;
import deals.CangKuDeal;
import deals.ChargeDeal;
import deals.ChatDeal;
import deals.ChongDeal;
import deals.CityViewDeal;
import deals.CostDeal;
import deals.FarmInfoDeal;
import deals.FarmViewDeal;
import deals.GetXunInfoDeal;
import deals.HuoDongDeal;
import deals.JiangZhuangBeisDeal;
import deals.JiaoYouDeal;
import deals.JunChengYuanDeal;
import deals.JunInfoDeal;
import deals.JunShenQingDeal;
import deals.JunTuanDeal;
import deals.JunTuanKeJisDeal;
import deals.JunZiYuanDeal;
import deals.KeJiDeals;
import deals.KuangInfoDeal;
import deals.LiaoTianDeal;
import deals.LiaoTianSettingDeal;
import deals.LoginServerDeal;
import deals.NpcTuanZhanDeal;
import deals.QiangHuaDeal;
import deals.QvYuCityInfoDeal;
import deals.QvYuDeal;
import deals.QvZhansDeal;
import deals.RegGameServerDeal;
import deals.RegLoginServerDeal;
import deals.SceneViewDeal;
import deals.ServerListDeal;
import deals.ShengGuanDeal;
import deals.ShopBugDeal;
import deals.ShopSellDeal;
import deals.ShunChenInfoDeal;
import deals.TaskDialogDeal;
import deals.TongXunLuDeal;
import deals.TuanZhanZhanBaoDeal;
import deals.UpdateLoginUserInfoDeal;
import deals.WaitingdialogDeal;
import deals.WarViewDeal;
import deals.WeiPaiDeal;
import deals.WorldCityInfoDeal;
import deals.WorldViewDeal;
import deals.WriteMailDeal;
import deals.XinDialogDeal;
import deals.XunDeal;
import deals.YaoQingDeal;
import deals.YinKuangViewDeal;
import deals.ZhaoMuDeal;
import deals.ZhengBingDeal;
import deals.ZhengShouDeal;

import gameObject.BottomBar;
import gameObject.Cursor;
import gameObject.TopBar;

import javax.microedition.lcdui.Image;

import main.Debug;
import main.WG;

import process.ProcessHelp;

import untill.WGUntill;

public class UiStatics {

	/**
	 * Ids stored in curViewId and passed to ShowView. ViewIDWar has no case in ShowView; only
	 * ShowWarView sets it.
	 */
	public static final int ViewIDZhenZhan = 1;
	public static final int ViewIDCity = 0;
	public static final int ViewIDDiQV = 2;
	public static final int ViewIDWorld = 3;
	public static final int ViewIDFarm = 4;
	public static final int ViewIDWar = 6;
	public static final int ViewIDYinKuang = 5;

	/**
	 * Id of the game view last shown, or -1 before any has been shown. The login and server views
	 * leave it unchanged. The single-argument ShowWarView passes it on as the view to return to.
	 */
	public static int curViewId = -1;

	private static TopBar topbar = null;
	private static BottomBar bottombar = null;
	/**
	 * Dialog and deal fields are created lazily and kept for the life of the class. freeViews
	 * never clears them, so an existing dialog can be rebuilt later with its old list selection
	 * restored.
	 */
	private static MyDialog taskdialog = null;
	private static MyDialog buzhenDailog = null;
	private static MyDialog xunDialog = null;
	private static MyDialog bugDialog = null;
	private static MyDialog cangKudialog = null;
	private static MyDialog qianghuadialog = null;
	private static MyDialog jiangZhuangBeisDialog = null;
	private static MyDialog weipaidialog = null;
	private static MyDialog worldCityInfodialog = null;
	private static MyDialog qvyucityinfodialog = null;
	private static MyDialog farminfodialog = null;
	private static MyDialog xindialog = null;
	private static MyDialog waitingdialog = null;
	private static MyDialog kuanginfodialog = null;
	private static MyDialog npctuanzhandialog = null;
	private static MyDialog tuanzhanzhanbaodialog = null;
	private static MyDialog zhaomudialog = null;
	private static MyDialog qvzhansdialog = null;
	private static MyDialog juntuandialog = null;
	private static MyDialog juntuanChengYuandialog = null;
	private static MyDialog juntuanshenqingdialog = null;
	private static MyDialog junkejidialog = null;
	private static MyDialog junziyuandialog = null;
	private static TaskDialogDeal taskDeal = null;
	private static MyInputBoxNum zhengbinginput = null;
	private static ZhengBingDeal zhengbingdeal = null;
	private static BuZhenDeal buzhendeal = null;
	private static XunDeal xundeal = null;
	private static GetXunInfoDialog getXunInfoDialog = null;
	private static GetXunInfoDeal getxundeal = null;
	private static BottomBarDeal bottombardeal = null;
	/**
	 * View fields, unlike the dialog and deal fields, are all set back to null by freeViews on
	 * every view switch.
	 */
	private static CityView cityView = null;
	private static CityViewDeal cityviewdeal = null;
	private static SceneView sceneview = null;
	private static YinKuangView yinkuangview = null;
	private static SceneViewDeal sceneviewdeal = null;
	private static MyDialog armyInfoDialog = null;
	private static ArmyInfoDeal armyinfodeal = null;
	private static WarView warview = null;
	private static WarViewDeal warviewdeal = null;

	private static WorldView worldview = null;
	private static QvYuView qvyuview = null;
	private static FarmView farmview = null;
	private static BugDeal bugdeal = null;
	private static CangKuDeal cangkudeal = null;
	private static QiangHuaDeal qianghuadeal = null;
	private static JiangZhuangBeisDeal jiangzhuangbeideal = null;
	private static WeiPaiDeal weipaideal = null;
	private static WorldViewDeal worldviewdeal = null;
	private static WorldCityInfoDeal worldcityinfodeal = null;
	private static QvYuDeal qvyudeal = null;
	private static QvYuCityInfoDeal qvyucityinfodeal = null;
	private static FarmViewDeal farmviewdeal = null;
	private static YinKuangViewDeal yinkuangviewdeal = null;
	private static FarmInfoDeal farminfodeal = null;
	private static XinDialogDeal xindeal = null;
	private static MyDialog huoDialog = null;
	private static WaitingdialogDeal waitingdialogdeal = null;
	private static HuoDongDeal huodongdeal = null;
	private static KuangInfoDeal kuanginfodeal = null;
	private static JunTuanKeJisDeal junkejideal = null;
	private static JunZiYuanDeal junziyuandeal = null;
	private static NpcTuanZhanDeal npctuanZhanDeal = null;
	private static QvZhansDeal qvzhandeal = null;
	private static JunTuanDeal juntuandeal = null;
	private static JunChengYuanDeal junchengyuandeal = null;
	private static JunShenQingDeal junshenqingdeal = null;
	private static ZhaoMuDeal zhaomudeal = null;
	/**
	 * Loaded once when the class is initialized. It is public and is not released by freeViews.
	 */
	public static Image imgQi = WGUntill.createImg("/qizhi3.png");

	// 聊天
	private static MyDialog chatdialog = null;
	private static ChatDeal chatdeal = null;

	// 征收
	private static MyDialog zhengshoudialog = null;
	private static ZhengShouDeal zhengshoudeal = null;
	// 圣贤馆
	private static MyDialog shengguangdialog = null;
	private static ShengGuanDeal shengguandeal = null;

	/**
	 * Builds the on-screen selection cursor only when WGUntill.hasPointer is false; on pointer
	 * devices selector stays null. The cursor image is created before the Cursor instance, and
	 * FreeSelector undoes both.
	 */
	public static void InitSelector() {
		if (!WGUntill.hasPointer) {
			Cursor.CreateImg();// 创建选择框
			selector = new Cursor();
		}
	}

	// 判断是否在多人战斗中
	public static boolean isShowTuanZhan() {
		// True while either group-battle dialog is on the canvas: the NpcTuanZhan list dialog or
		// the TuanZhan report dialog.
		return (WG.instance.myCanvas.checkDialogShowing(npctuanzhandialog) || WG.instance.myCanvas
				.checkDialogShowing(tuanzhanzhanbaodialog));
	}

	/**
	 * Releases the cursor image and drops the selector. InitSelector must run again before a
	 * cursor is used.
	 */
	public static void FreeSelector() {// 释放选择框图片
		Cursor.FreeImg();
		selector = null;
	}

	// 帮助
	public static HelpItem helpitem = null;

	/**
	 * Each initXxx method builds its item on the first call and keeps it; later calls leave the
	 * existing item untouched.
	 */
	public static void initXin() {
		if (xinitem == null) {
			xinitem = new XinItem();
		}
	}

	public static void initHelp() {
		if (helpitem == null) {
			helpitem = new HelpItem();
		}
	}

	// 活动
	public static HuoItem huoitem = null;

	/**
	 * The HuoItem shares huodongdeal with the HuoDong dialog built by updateHuodailog. Whichever
	 * runs first creates the one instance that both use.
	 */
	public static void initHuo() {
		if (huoitem == null) {
			if (huodongdeal == null) {
				huodongdeal = new HuoDongDeal();
			}
			huoitem = new HuoItem();
			huoitem.setDeal(huodongdeal);
		}
	}

	// 信件
	public static XinItem xinitem = null;

	public static Cursor selector = null;// 选择框

	// 小喜
	public static XiaoXiItem xiaoItem = null;// 小喜

	public static void initXiaoxi() {
		if (xiaoItem == null) {
			xiaoItem = new XiaoXiItem();
		}
	}

	public static ChongItem chongItem = null;

	public static void initChong() {
		if (chongItem == null) {
			chongItem = new ChongItem();
		}
	}

	/**
	 * Dispatches a view id to its ShowXxx method. ViewIDWar and any unknown id match no case and
	 * do nothing, since only ShowWarView receives the AttackData the war view is built from.
	 */
	public static void ShowView(int viewid) {
		switch (viewid) {

		case ViewIDZhenZhan:
			ShowSceneView();
			break;
		case ViewIDCity:
			ShowCityView();
			break;
		case ViewIDDiQV:
			ShowQvYuView();
			break;
		case ViewIDWorld:
			ShowWorldView();
			break;
		case ViewIDFarm:
			ShowFarmView();
			break;
		case ViewIDYinKuang:
			ShowYinKuangView();
			break;
		}
	}

	/**
	 * Shows a dialog with a message and a waiting animation, reusing one cached MyDialog. On
	 * creation it is set to take all events and is centred at three quarters of the screen width
	 * by two fifths of its height. With SW 240 and SH 320 that gives width 180, height 128, left
	 * 30 and top 96.
	 */
	public static void ShowWaitingDialog(String title) {
		if (waitingdialog == null) {
			waitingdialog = new MyDialog();
			waitingdialog.setGetallevent(true);
			waitingdialog.setWidth(WGUntill.SW / 4 * 3);
			waitingdialog.setHeight(WGUntill.SH / 5 * 2);
			waitingdialog.setLeft((WGUntill.SW - waitingdialog.getWidth()) / 2);
			waitingdialog.setTop((WGUntill.SH - waitingdialog.getHeight()) / 2);
		}
		if (waitingdialogdeal == null) {
			waitingdialogdeal = new WaitingdialogDeal();
		}
		// Items from the previous call are cleared so repeated calls do not stack up texts.
		waitingdialog.removeAllItems();
		int h = 20;
		int w = waitingdialog.getWidth() - 20;
		int left = waitingdialog.getLeft() + 10;
		// The text starts a third of the way into the free height. For the 128-high dialog at top
		// 96 with h 20, top is 96 + 108 / 3 = 132. The waiting bar is then placed directly below
		// the text's measured height.
		int top = waitingdialog.getTop()
				+ (waitingdialog.getHeight() - h) / 3;

		TextArea ta = new TextArea(null, title, w);
		ta.setTextColor(0xffffff);
		ta.setLeft(left);
		ta.setTop(top);
		WaittingItem item = new WaittingItem(left, ta.getHeight() + top, w, h,
				2, 0);
		waitingdialog.addItems(ta);
		waitingdialog.addItems(item);
		waitingdialog.refresh();
		WG.instance.myCanvas.AddDialog(waitingdialog);
	}

	/**
	 * Pops whatever dialog is last on the canvas, not the waiting dialog by reference. It must
	 * therefore be called while the waiting dialog is still topmost.
	 */
	public static void hideWaitingDialog() {
		WG.instance.myCanvas.RemoveLastDialog();
	}

	/**
	 * curViewId is read here as the view to return to, before the two-argument overload sets it to
	 * ViewIDWar.
	 */
	public static void ShowWarView(AttackData data, MyItem dialog) {
		ShowWarView(data, curViewId, dialog);
	}

	/**
	 * Switches to the battle view for the given attack. freeViews has just cleared warview, so
	 * WarView.createDatas and a new WarView run on every call, in that order. The shared
	 * WarViewDeal is reused, and its backviewId and backdialog are overwritten each call, so only
	 * the latest return target is kept.
	 */
	public static void ShowWarView(AttackData data, int backviewid,
			MyItem backDialog) {
		freeViews();
		if (warview == null) {
			WarView.createDatas();
			warview = new WarView(data);
		}

		if (warviewdeal == null) {
			warviewdeal = new WarViewDeal();
		}
		warviewdeal.backviewId = backviewid;
		warviewdeal.backdialog = backDialog;
		warview.setDeal(warviewdeal);

		curViewId = ViewIDWar;
		WG.instance.myCanvas.setCurrunt(warview);
	}

	/**
	 * Static scene data is created before the view, then the view is given the shared
	 * SceneViewDeal. initWorldView, initQvYuView, initFarmView and initYinKuangView follow the
	 * same order.
	 */
	public static void initSceneView() {
		SceneView.createDatas();
		sceneview = new SceneView();
		if (sceneviewdeal == null) {
			sceneviewdeal = new SceneViewDeal();
		}
		sceneview.setDeal(sceneviewdeal);
	}

	/**
	 * Sets chuzhengdialog on the ProcessHelp singleton before making the scene current. This class
	 * only ever sets that flag to true.
	 */
	public static void ShowSceneView() {
		freeViews();
		if (sceneview == null) {
			initSceneView();
		}
		curViewId = ViewIDZhenZhan;
		ProcessHelp.GetInstance().chuzhengdialog = true;
		WG.instance.myCanvas.setCurrunt(sceneview);

	}

	public static void initWorldView() {
		WorldView.createDatas();
		worldview = new WorldView();
		if (worldviewdeal == null) {
			worldviewdeal = new WorldViewDeal();
		}
		worldview.setDeal(worldviewdeal);
	}

	/**
	 * freeViews has just nulled worldview, so a new view with freshly created static data is built
	 * on every call. The same holds for every ShowXxx view method below.
	 */
	public static void ShowWorldView() {
		freeViews();
		if (worldview == null) {
			initWorldView();
		}
		curViewId = ViewIDWorld;
		WG.instance.myCanvas.setCurrunt(worldview);
	}

	public static void ShowQvYuView() {
		freeViews();
		if (qvyuview == null) {
			initQvYuView();
		}
		curViewId = ViewIDDiQV;
		WG.instance.myCanvas.setCurrunt(qvyuview);
	}

	public static void initQvYuView() {
		QvYuView.createDatas();
		qvyuview = new QvYuView();
		if (qvyudeal == null) {
			qvyudeal = new QvYuDeal();
		}
		qvyuview.setDeal(qvyudeal);
	}

	public static void initCity() {
		cityView = new CityView();
		if (cityviewdeal == null) {
			cityviewdeal = new CityViewDeal();
		}
		cityView.setDeal(cityviewdeal);
	}

	/**
	 * The task dialog opens on top of the city at most once per raised CityView.showtaskstart. The
	 * flag is cleared only when taskinfos is already loaded, so a later ShowCityView tries again
	 * if the tasks had not arrived yet.
	 */
	public static void ShowCityView() {
		freeViews();
		if (cityView == null) {
			initCity();
		}
		curViewId = ViewIDCity;
		WG.instance.myCanvas.setCurrunt(cityView);
		if (CityView.showtaskstart) {
			if (User.instance.taskinfos != null) {
				showTaskdialog();
				CityView.showtaskstart = false;
			}
		}
	}

	/**
	 * Refreshes the region view in place only if it exists. After a switch to any other view it is
	 * null, and the call does nothing.
	 */
	public static void updateQvYuView() {
		if (qvyuview != null) {
			qvyuview.update();
		}
	}

	/**
	 * Releases every view at once. Each view class's static data is freed, every view field (the
	 * login and server views included) is nulled, and System.gc() is requested. Deal and dialog
	 * fields are left alone, so deals outlive their views. Every ShowXxx view method calls this
	 * first.
	 */
	private static void freeViews() {// 释放view资源
		SceneView.freeDatas();
		WarView.freeDatas();
		WorldView.freeDatas();
		CityView.FreeDatas();
		QvYuView.freeDatas();
		FarmView.freeDatas();
		YinKuangView.freeDatas();

		farmview = null;
		qvyuview = null;
		sceneview = null;
		worldview = null;
		warview = null;
		yinkuangview = null;
		regserverview = null;
		loginserverview = null;
		reggameview = null;
		serverlistview = null;
		updateloginuserinfoview = null;
		cityView = null;
		System.gc();
	}

	public static void initFarmView() {
		FarmView.createDatas();
		farmview = new FarmView();
		if (farmviewdeal == null) {
			farmviewdeal = new FarmViewDeal();
		}
		farmview.setDeal(farmviewdeal);
	}

	private static RegLoginServerDeal regloginserverdeal = null;
	private static RegServerView regserverview = null;

	/**
	 * Like the other login-side views, this one does not touch curViewId, which keeps the id of
	 * the last game view.
	 */
	public static void ShowRegSververView() {
		freeViews();
		if (regserverview == null) {
			initRegServerView();
		}
		WG.instance.myCanvas.setCurrunt(regserverview);
	}

	public static void initRegServerView() {
		regserverview = new RegServerView();
		if (regloginserverdeal == null) {
			regloginserverdeal = new RegLoginServerDeal();
		}
		regserverview.setDeal(regloginserverdeal);
	}

	// 服务器选择

	private static ServerListDeal serverlistdeal = null; // 服务器列表Deal
	private static ServerListView serverlistview = null; // 服务器列表View

	/**
	 * Server list view: same pattern as the registration view, with a shared ServerListDeal and
	 * curViewId left unchanged.
	 */
	public static void ShowSververListView() {
		freeViews();
		if (serverlistview == null) {
			initServerListView();
		}
		WG.instance.myCanvas.setCurrunt(serverlistview);
	}

	public static void initServerListView() {
		serverlistview = new ServerListView();
		if (serverlistdeal == null) {
			serverlistdeal = new ServerListDeal();
		}
		serverlistview.setDeal(serverlistdeal);

	}

	private static LoginServerDeal loginserverdeal = null; // 登陆服务器Deal
	private static LoginServerView loginserverview = null; // 登陆服务器View

	/**
	 * Login view: same pattern, with a shared LoginServerDeal and curViewId left unchanged.
	 */
	public static void ShowLoginSververView() {
		freeViews();
		if (loginserverview == null) {
			initLoginServerView();
		}
		WG.instance.myCanvas.setCurrunt(loginserverview);
	}

	public static void initLoginServerView() {
		loginserverview = new LoginServerView();
		if (loginserverdeal == null) {
			loginserverdeal = new LoginServerDeal();
		}
		loginserverview.setDeal(loginserverdeal);
	}

	private static UpdateLoginUserInfoDeal updateloginuserinfodeal = null;
	private static UpdateLoginUserInfoView updateloginuserinfoview = null;

	public static void initUpdateLoginInfoView() {
		updateloginuserinfoview = new UpdateLoginUserInfoView();
		if (updateloginuserinfodeal == null) {
			updateloginuserinfodeal = new UpdateLoginUserInfoDeal();
		}
		updateloginuserinfoview.setDeal(updateloginuserinfodeal);
	}

	/**
	 * Account update view: same pattern, with a shared UpdateLoginUserInfoDeal and curViewId left
	 * unchanged.
	 */
	public static void ShowUpdateLoginInfoView() {
		freeViews();
		if (updateloginuserinfoview == null) {
			initUpdateLoginInfoView();
		}
		WG.instance.myCanvas.setCurrunt(updateloginuserinfoview);
	}

	private static RegGameServerDeal reggamedeal = null;
	private static RegGameServerView reggameview = null;

	/**
	 * Game-server registration view: same pattern, with a shared RegGameServerDeal and curViewId
	 * left unchanged.
	 */
	public static void ShowRegGameSververView() {
		freeViews();
		if (reggameview == null) {
			initRegGameServerView();
		}
		WG.instance.myCanvas.setCurrunt(reggameview);
	}

	public static void initRegGameServerView() {
		reggameview = new RegGameServerView();
		if (reggamedeal == null) {
			reggamedeal = new RegGameServerDeal();
		}
		reggameview.setDeal(reggamedeal);
	}

	public static void ShowFarmView() {
		freeViews();
		if (farmview == null) {
			initFarmView();
		}
		curViewId = ViewIDFarm;
		WG.instance.myCanvas.setCurrunt(farmview);
	}

	public static void initYinKuangView() {
		YinKuangView.createDatas();
		yinkuangview = new YinKuangView();
		if (yinkuangviewdeal == null) {
			yinkuangviewdeal = new YinKuangViewDeal();
		}
		yinkuangview.setDeal(yinkuangviewdeal);
	}

	public static void ShowYinKuangView() {
		freeViews();
		if (yinkuangview == null) {
			initYinKuangView();
		}
		curViewId = ViewIDYinKuang;
		WG.instance.myCanvas.setCurrunt(yinkuangview);
	}

	/**
	 * Reuses one dialog and replaces its single ArmyInfoItem for the given army. After the push,
	 * showarmydialog is set on ProcessHelp if the army's name contains the fixed name tested by
	 * indexOf.
	 */
	public static void showArmyInfoDialog(NpcArmyData armyData) {
		if (armyInfoDialog == null) {
			armyInfoDialog = new MyDialog();
		}
		if (armyinfodeal == null) {
			armyinfodeal = new ArmyInfoDeal();
		}
		armyInfoDialog.removeAllItems();
		// Width minus 16 and height minus 20, with left + 8 and top + 10, centre the item inside
		// the dialog. For example, a 200 x 160 dialog at (20, 40) gets a 184 x 140 item at (28,
		// 50).
		ArmyInfoItem item = new ArmyInfoItem(armyData,
				armyInfoDialog.getWidth() - 16, armyInfoDialog.getHeight() - 20);
		item.setLeft(armyInfoDialog.getLeft() + 8);
		item.setTop(armyInfoDialog.getTop() + 10);
		item.setDeal(armyinfodeal);
		armyInfoDialog.addItems(item);
		armyInfoDialog.refresh();
		WG.instance.myCanvas.AddDialog(armyInfoDialog);
		if (armyData.name.indexOf("何仪") != -1) {
			ProcessHelp.GetInstance().showarmydialog = true;
		}
	}

	// 征收
	public static void showZhengShouDialog() {
		if (zhengshoudialog == null) {
			zhengshoudialog = new MyDialog();
		}
		if (zhengshoudeal == null) {
			zhengshoudeal = new ZhengShouDeal();
		}
		zhengshoudialog.removeAllItems();
		ZhengShouItem item = new ZhengShouItem(
				zhengshoudialog.getWidth() - 16, zhengshoudialog.getHeight() - 20);
		item.setLeft(zhengshoudialog.getLeft() + 8);
		item.setTop(zhengshoudialog.getTop() + 10);
		item.setDeal(zhengshoudeal);
		zhengshoudialog.addItems(item);
		zhengshoudialog.refresh();
		WG.instance.myCanvas.AddDialog(zhengshoudialog);
	}

	// 军团信息
	public static void showJunInfoDialog() {
		MyDialog juninfodialog = new MyDialog();
		JunInfoDeal juninfodeal = new JunInfoDeal();
		juninfodialog.removeAllItems();
		JunTuanInfoItem item = new JunTuanInfoItem(juninfodialog.getWidth() - 16, juninfodialog.getHeight() - 20);
		item.setLeft(juninfodialog.getLeft() + 8);
		item.setTop(juninfodialog.getTop() + 10);
		item.setDeal(juninfodeal);
		juninfodialog.addItems(item);
		juninfodialog.refresh();
		WG.instance.myCanvas.AddDialog(juninfodialog);
	}

	// 交友
		public static void showJiaoYouDialog() {
			MyDialog jiaoyoudialog = new MyDialog();
			JiaoYouDeal jiaoyoudeal = new JiaoYouDeal();
			jiaoyoudialog.removeAllItems();
			JiaoYouItem item = new JiaoYouItem(jiaoyoudialog.getWidth() - 16, jiaoyoudialog.getHeight() - 20);
			item.setLeft(jiaoyoudialog.getLeft() + 8);
			item.setTop(jiaoyoudialog.getTop() + 10);
			item.setDeal(jiaoyoudeal);
			jiaoyoudialog.addItems(item);
			jiaoyoudialog.refresh();
			WG.instance.myCanvas.AddDialog(jiaoyoudialog);
		}
		// 邀请
		public static void showYaoQingDialog() {
			MyDialog yaoqingdialog = new MyDialog();
			YaoQingDeal yaoqingdeal = new YaoQingDeal();
			yaoqingdialog.removeAllItems();
			YaoQingItem item = new YaoQingItem(yaoqingdialog.getWidth() - 16, yaoqingdialog.getHeight() - 20);
			item.setLeft(yaoqingdialog.getLeft() + 8);
			item.setTop(yaoqingdialog.getTop() + 10);
			item.setDeal(yaoqingdeal);
			yaoqingdialog.addItems(item);
			yaoqingdialog.refresh();
			WG.instance.myCanvas.AddDialog(yaoqingdialog);
		}
		// 聊天窗口
		public static void showLiaoTianDialog(){
			MyDialog liaotiandialog = new MyDialog();
			LiaoTianDeal liaotiandeal = new LiaoTianDeal();
			liaotiandialog.removeAllItems();
			LiaoTianItem item = new LiaoTianItem(liaotiandialog.getWidth() - 16, liaotiandialog.getHeight() - 20);
			item.setLeft(liaotiandialog.getLeft() + 8);
			item.setTop(liaotiandialog.getTop() + 10);
			item.setDeal(liaotiandeal);
			liaotiandialog.addItems(item);
			liaotiandialog.refresh();
			WG.instance.myCanvas.AddDialog(liaotiandialog);
		}
		
	// 圣贤馆
	public static void showZhengGuanDialog() {
		if (shengguangdialog == null) {
			shengguangdialog = new MyDialog();
		}
		if (shengguandeal == null) {
			shengguandeal = new ShengGuanDeal();
		}
		shengguangdialog.removeAllItems();
		ShengGuanItem item = new ShengGuanItem(
				shengguangdialog.getWidth() - 16, shengguangdialog.getHeight() - 20);
		item.setLeft(shengguangdialog.getLeft() + 8);
		item.setTop(shengguangdialog.getTop() + 10);
		item.setDeal(shengguandeal);
		shengguangdialog.addItems(item);
		shengguangdialog.refresh();
		WG.instance.myCanvas.AddDialog(shengguangdialog);
	}

	/**
	 * Builds no dialog itself. It creates the shared ShengGuanDeal if needed and calls start on
	 * it.
	 */
	public static void starttoshowZhengGuanDialog() {
		if (shengguandeal == null) {
			shengguandeal = new ShengGuanDeal();
		}
		shengguandeal.start();
	}

	/**
	 * The update runs with create set to true, so chatdialog always exists by the time AddDialog
	 * is called.
	 */
	public static void ShowChatDialog() {// 聊天框

		updateChatDialog(true);

		WG.instance.myCanvas.AddDialog(chatdialog);
	}

	/**
	 * With create false and no dialog yet, nothing happens, so incoming messages never build a
	 * hidden dialog. The first creation builds the ChatItemBig. After that, item 0 is cast to
	 * ChatItemBig and updated in place, which relies on that item staying first.
	 */
	public static void updateChatDialog(boolean create) {// 聊天框
		if (chatdialog != null || create) {

			if (chatdialog == null) {
				chatdialog = new MyDialog();
				if (chatdeal == null) {
					chatdeal = new ChatDeal();
				}
				chatdialog.removeAllItems();
				ChatItemBig item = new ChatItemBig(
						chatdialog.getWidth() - 16, chatdialog.getHeight() - 20);
				item.setLeft(chatdialog.getLeft() + 8);
				item.setTop(chatdialog.getTop() + 10);
				item.setDeal(chatdeal);
				chatdialog.addItems(item);
				chatdialog.refresh();

			} else {
				ChatItemBig item = (ChatItemBig) chatdialog.GetItem(0);
				item.update();
			}
			// Messages are marked read only when the chat dialog is the topmost dialog. In
			// ShowChatDialog this check runs before AddDialog, so there it passes only if the chat
			// dialog is already last on the stack.
			if (WG.instance.myCanvas.GetLastDialog() == chatdialog) {
				User.instance.gameinfo.NotifyReadmsg();
			}

		}
	}

	/**
	 * A new dialog and deal on every call. The notify object is passed through to TongItemBig.
	 */
	public static void ShowTongxunluDialog(TongXinLuNotify notify) {// 通信录框
		MyDialog tongdialog = new MyDialog();
		TongXunLuDeal tongdeal = new TongXunLuDeal();
		TongItemBig item = new TongItemBig(tongdialog.getWidth() - 16,
				tongdialog.getHeight() - 20, notify);
		item.setLeft(tongdialog.getLeft() + 8);
		item.setTop(tongdialog.getTop() + 10);
		item.setDeal(tongdeal);
		tongdialog.addItems(item);
		tongdialog.refresh();
		WG.instance.myCanvas.AddDialog(tongdialog);

	}

	/**
	 * Creates a new CostDeal per call and starts it with the timer index; no dialog is built here.
	 */
	public static void showCostDialog(short timecdindex) {// 加速
		CostDeal cost = new CostDeal();
		cost.start(timecdindex);
	}

	/**
	 * Creates a new ChargeDeal per call and starts it; no dialog is built here.
	 */
	public static void showChargeDialog()// 充值
	{
		ChargeDeal c = new ChargeDeal();
		c.start();
	}

	private static MyDialog writemaildialog = null;// 写邮件框
	private static WriteMailDeal writemaildeal = null;

	/**
	 * The cached dialog is cleared and given a new WriteMailItem built from userid, not and type,
	 * so each call replaces the previous item.
	 */
	public static void showWriteMailDialog(String userid, String not, int type) {
		if (writemaildialog == null) {
			writemaildialog = new MyDialog();
		}
		if (writemaildeal == null) {
			writemaildeal = new WriteMailDeal();
		}
		writemaildialog.removeAllItems();
		WriteMailItem item = new WriteMailItem(writemaildialog.getWidth() - 16,
				writemaildialog.getHeight() - 20, userid, not, type);
		item.setLeft(writemaildialog.getLeft() + 8);
		item.setTop(writemaildialog.getTop() + 10);
		item.setDeal(writemaildeal);
		writemaildialog.addItems(item);
		writemaildialog.refresh();
		WG.instance.myCanvas.AddDialog(writemaildialog);
	}

	private static TuanZhanZhanBaoDeal tuanzhanzhanbaodeal = null;

	/**
	 * Cached dialog rebuilt around the given TuanZhanData. isShowTuanZhan reports it as showing
	 * while it is on the canvas.
	 */
	public static void showTuanZhanZhanBaoDialog(TuanZhanData data) {

		if (tuanzhanzhanbaodialog == null) {
			tuanzhanzhanbaodialog = new MyDialog();
		}
		if (tuanzhanzhanbaodeal == null) {
			tuanzhanzhanbaodeal = new TuanZhanZhanBaoDeal();
		}

		tuanzhanzhanbaodialog.removeAllItems();
		TuanZhanItem item = new TuanZhanItem(data,
				tuanzhanzhanbaodialog.getWidth() - 16,
				tuanzhanzhanbaodialog.getHeight() - 20);
		item.setLeft(tuanzhanzhanbaodialog.getLeft() + 8);
		item.setTop(tuanzhanzhanbaodialog.getTop() + 10);
		item.setDeal(tuanzhanzhanbaodeal);
		tuanzhanzhanbaodialog.addItems(item);
		tuanzhanzhanbaodialog.refresh();
		WG.instance.myCanvas.AddDialog(tuanzhanzhanbaodialog);
	}

	/**
	 * Cached dialog for the world city at index. After the push, showworldcityinfodialog is set on
	 * ProcessHelp.
	 */
	public static void showWorldCityInfoDialog(int index) {
		if (worldCityInfodialog == null) {
			worldCityInfodialog = new MyDialog();
		}
		if (worldcityinfodeal == null) {
			worldcityinfodeal = new WorldCityInfoDeal();
		}
		worldCityInfodialog.removeAllItems();
		WorldCityInfoItem item = new WorldCityInfoItem(index,
				worldCityInfodialog.getWidth() - 16,
				worldCityInfodialog.getHeight() - 20);
		item.setLeft(worldCityInfodialog.getLeft() + 8);
		item.setTop(worldCityInfodialog.getTop() + 10);
		item.setDeal(worldcityinfodeal);
		worldCityInfodialog.addItems(item);
		worldCityInfodialog.refresh();
		WG.instance.myCanvas.AddDialog(worldCityInfodialog);
		ProcessHelp.GetInstance().showworldcityinfodialog = true;
	}

	/**
	 * Calling the update with isnew set to true guarantees the dialog exists before AddDialog.
	 */
	public static void showNpcTuanZhanDialog() {
		updateNpcTuanZhanBeidailog(true);
		WG.instance.myCanvas.AddDialog(npctuanzhandialog);
	}

	/**
	 * With isnew false and no dialog, returns at once, so background updates do nothing until the
	 * dialog has been opened once. On an existing dialog the old selection is read from the
	 * ListGroup at item 0 before removeAllItems, because that list is gone afterwards.
	 */
	public static void updateNpcTuanZhanBeidailog(boolean isnew) {
		if (!isnew) {
			if (npctuanzhandialog == null) {
				return;
			}
		}
		int oldsel = 0;
		if (npctuanzhandialog == null) {
			npctuanzhandialog = new MyDialog();
		} else {
			ListGroup l = (ListGroup) (npctuanzhandialog.GetItem(0));
			oldsel = l.getSelectIndex();
		}
		if (npctuanZhanDeal == null) {
			npctuanZhanDeal = new NpcTuanZhanDeal();
		}
		npctuanzhandialog.removeAllItems();

		int sel = oldsel;

		int left = npctuanzhandialog.getLeft() + 5;
		int top = npctuanzhandialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "队伍",
				(npctuanzhandialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		// List and detail share the dialog width minus 15: a quarter goes to the list and three
		// quarters to the detail, with 5 px margin and gap. For width 200 the list is 46, the
		// detail 138, and the detail's left edge is the list's left + 46 + 5.
		ListGroup lg = new ListGroup(left, top,
				(npctuanzhandialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(npctuanzhandialog.getHeight() - 7 - 10);

		// The user id must parse as a long, or Long.parseLong throws NumberFormatException. It is
		// compared with team organiser ids and member ids.
		long playerid = Long.parseLong(User.instance.getuserid());
		// One small item per team, counted by playercounts.length. zuzhiids and datas are indexed
		// by the same i and must be at least that long.
		for (int i = 0; i < User.instance.gameinfo.npctuandata.playercounts.length; i++) {

			// During a group battle (tuanzhanstatus non-zero) the selection moves to the team the
			// player organises or belongs to, and a later match overwrites an earlier one.
			// Example: playerid 42, zuzhiids {7, 42}, datas[0].playerids {42}. At i 0 the member
			// match sets sel to 0; at i 1 the organiser match sets sel to 1. With no match, sel
			// keeps the old selection.
			if (User.instance.gameinfo.tuanzhanstatus != 0) {
				if (User.instance.gameinfo.npctuandata.zuzhiids[i] != playerid) {
					for (int j = 0; j < User.instance.gameinfo.npctuandata.datas[i].playerids.length; j++) {
						if (User.instance.gameinfo.npctuandata.datas[i].playerids[j] == playerid) {
							// break only leaves the member loop; the outer loop goes on checking
							// later teams.
							sel = i;
							break;
						}
					}
				} else {
					sel = i;
				}
			}

			NpcTuanZhanItemSmall item = new NpcTuanZhanItemSmall(i,
					lg.getWidth());
			lg.addItem(item);
		}

		lg.setSelected(true);
		lg.setSelectIndex(sel);

		// During a battle the list selection is locked with setSelectable(false), so it stays on
		// the team chosen above.
		if (User.instance.gameinfo.tuanzhanstatus != 0) {
			lg.setSelectable(false);
		}

		npctuanzhandialog.addItems(lg);
		int ItemTop = 20;
		// The detail starts at index -1 and is registered as the list's listener. Its height is
		// the dialog height minus ItemTop.
		NpcTuanZhanItemBig item = new NpcTuanZhanItemBig(-1,
				(npctuanzhandialog.getWidth() - 15) / 4 * 3,
				npctuanzhandialog.getHeight() - ItemTop);
		item.setDeal(npctuanZhanDeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		npctuanzhandialog.addItems(item);
		npctuanzhandialog.refresh();
	}

	/**
	 * Always builds or rebuilds before pushing, then sets showcityinfodialog on ProcessHelp.
	 */
	public static void showQvYuCityInfoDialog(QvYuCityInfo info) {
		updateQvYucityInfoDialog(info, true, false);
		WG.instance.myCanvas.AddDialog(qvyucityinfodialog);
		ProcessHelp.GetInstance().showcityinfodialog = true;
	}

	/**
	 * With create false and no dialog, returns. With refreshcurrent true, an existing dialog is
	 * rebuilt only if its current item shows the same playerid as info, so an update for another
	 * city does not replace what is on screen. friend is true when info.countryid equals the
	 * player's countryId.
	 */
	public static void updateQvYucityInfoDialog(QvYuCityInfo info,
			boolean create, boolean refreshcurrent) {
		if (qvyucityinfodialog == null) {
			if (!create) {
				return;
			}
			qvyucityinfodialog = new MyDialog();
		} else {
			if (refreshcurrent) {
				QvYuCityInfoItem item = (QvYuCityInfoItem) qvyucityinfodialog
						.GetItem(0);
				if (item.data.playerid != info.playerid) {
					return;
				}
			}
		}
		if (qvyucityinfodeal == null) {
			qvyucityinfodeal = new QvYuCityInfoDeal();
		}
		boolean friend = false;
		if (info.countryid == User.instance.gameinfo.countryId) {
			friend = true;
		}
		qvyucityinfodialog.removeAllItems();
		QvYuCityInfoItem item = new QvYuCityInfoItem(info,
				qvyucityinfodialog.getWidth() - 16,
				qvyucityinfodialog.getHeight() - 20, friend);
		item.setLeft(qvyucityinfodialog.getLeft() + 8);
		item.setTop(qvyucityinfodialog.getTop() + 10);
		item.setDeal(qvyucityinfodeal);
		qvyucityinfodialog.addItems(item);
		qvyucityinfodialog.refresh();
	}

	/**
	 * Cached single-item dialog for the farm at farmindex, rebuilt on every call.
	 */
	public static void showFarmInfoDialog(int farmindex) {
		if (farminfodialog == null) {
			farminfodialog = new MyDialog();
		}
		if (farminfodeal == null) {
			farminfodeal = new FarmInfoDeal();
		}
		farminfodialog.removeAllItems();
		FarmInfoItem item = new FarmInfoItem(farmindex,
				farminfodialog.getWidth() - 16, farminfodialog.getHeight() - 20);
		item.setLeft(farminfodialog.getLeft() + 8);
		item.setTop(farminfodialog.getTop() + 10);
		item.setDeal(farminfodeal);
		farminfodialog.addItems(item);
		farminfodialog.refresh();
		WG.instance.myCanvas.AddDialog(farminfodialog);
	}

	/**
	 * Cached single-item dialog for the kuang at kuangindex, rebuilt on every call.
	 */
	public static void showKuangInfoDialog(int kuangindex) {
		if (kuanginfodialog == null) {
			kuanginfodialog = new MyDialog();
		}
		if (kuanginfodeal == null) {
			kuanginfodeal = new KuangInfoDeal();
		}
		kuanginfodialog.removeAllItems();
		KuangInfoItem item = new KuangInfoItem(kuangindex,
				kuanginfodialog.getWidth() - 16,
				kuanginfodialog.getHeight() - 20);
		item.setLeft(kuanginfodialog.getLeft() + 8);
		item.setTop(kuanginfodialog.getTop() + 10);
		item.setDeal(kuanginfodeal);
		kuanginfodialog.addItems(item);
		kuanginfodialog.refresh();
		WG.instance.myCanvas.AddDialog(kuanginfodialog);
	}

	/**
	 * Created once at (0, 0). getTopbar calls this lazily.
	 */
	public static void InitTopbar() {
		if (topbar == null) {
			topbar = new TopBar();
			topbar.x = 0;
			topbar.y = 0;
		}
	}

	/**
	 * Created once, with two TimeItems registered in order through AddWaiting (indices 0 and 1)
	 * and the shared BottomBarDeal. Later calls change nothing.
	 */
	public static void initBottomBar() {
		if (bottombar == null) {
			bottombar = new BottomBar();
			TimeItem item = new TimeItem("征收", "征收就绪", 0);
			bottombar.AddWaiting(item);
			TimeItem item1 = new TimeItem("征战", "征战就绪", 1);
			bottombar.AddWaiting(item1);
			if (bottombardeal == null) {
				bottombardeal = new BottomBarDeal();
			}
			bottombar.setDeal(bottombardeal);
		}
	}

	/**
	 * Rebuilds the task list from User.instance.taskinfos, which must be non-null. This dialog
	 * gives a third of the width minus 15 to the list and two thirds to the detail; for width 200
	 * that is 61 and 122, and the detail's left edge is the list's left + 66.
	 */
	public static void UpdateTaskDialog() {
		if (taskdialog == null) {
			taskdialog = new MyDialog();
		}
		if (taskDeal == null) {
			taskDeal = new TaskDialogDeal();
		}
		taskdialog.removeAllItems();
		int left = taskdialog.getLeft() + 5;
		int top = taskdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "任务",
				(taskdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(taskdialog.getWidth() - 15) / 3, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(taskdialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.taskinfos.length; i++) {
			TaskItemSmall item = new TaskItemSmall(
					User.instance.taskinfos[i], lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		// The first task, or null when there are no tasks, feeds the detail, and index 0 is
		// selected.
		TaskInfo seltask = null;
		if (User.instance.taskinfos.length > 0) {
			seltask = User.instance.taskinfos[0];
		}

		lg.setSelectIndex(0);
		taskdialog.addItems(lg);
		int ItemTop = 20;
		TaskItemBig item = new TaskItemBig(seltask,
				(taskdialog.getWidth() - 15) / 3 * 2,
				taskdialog.getHeight() - ItemTop);
		item.setDeal(taskDeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		taskdialog.addItems(item);
		taskdialog.refresh();
	}

	public static BottomBar getBottombar() {
		if (bottombar == null) {
			initBottomBar();
		}
		return bottombar;
	}

	public static TopBar getTopbar() {
		if (topbar == null) {
			InitTopbar();
		}
		return topbar;
	}

	/**
	 * Builds the dialog only the first time. Later calls push the existing content, so
	 * UpdateTaskDialog has to run when taskinfos change.
	 */
	public static void showTaskdialog() {
		if (taskdialog == null) {
			UpdateTaskDialog();
		}
		WG.instance.myCanvas.AddDialog(taskdialog);

	}

	/**
	 * A new input box on every call, limited to 0 through GetMaxZhengBing() and sharing one
	 * ZhengBingDeal. The field only holds the most recent box.
	 */
	public static void showZhengBingInput() {
		zhengbinginput = null;
		if (zhengbingdeal == null) {
			zhengbingdeal = new ZhengBingDeal();
		}
		zhengbinginput = new MyInputBoxNum("征兵", "请选择征兵数目", 0,
				User.instance.gameinfo.GetMaxZhengBing());
		zhengbinginput.setDeal(zhengbingdeal);

		WG.instance.myCanvas.AddDialog(zhengbinginput);
	}

	/**
	 * A normal purchase is capped both by liangshijiaoyinum and by what the gold buys at jiage per
	 * 100 units. A black-market purchase costs twice jiage and ignores liangshijiaoyinum. jiage
	 * must be non-zero because it is a divisor.
	 */
	public static void showBugLiangShiInput(boolean heishi)// 显示买粮食输入框
	{
		int max = 0;
		int goldm = 0;
		MyInputBoxNum input;
		if (!heishi) {
			max = User.instance.gameinfo.liangshijiaoyinum;

			// Example: gold 50 and jiage 20 give 50 * 100 / 20 = 250, so a liangshijiaoyinum of
			// 300 is cut to 250. On the black market the cap is 5000 / 40 = 125.
			goldm = User.instance.gameinfo.gold * 100
					/ User.instance.gameinfo.jiage;
			if (max > goldm) {
				max = goldm;
			}

			input = new MyInputBoxNum("买粮", "购买数量", 0, max);
		} else {
			max = User.instance.gameinfo.gold * 100
					/ (User.instance.gameinfo.jiage * 2);
			input = new MyInputBoxNum("黑市买粮", "购买数量", 0, max);

		}

		// A fresh ShopBugDeal per box. heishi tells it which of the two purchases the box is for.
		ShopBugDeal shopBugDeal = new ShopBugDeal();
		input.setDeal(shopBugDeal);
		shopBugDeal.heishi = heishi;

		WG.instance.myCanvas.AddDialog(input);
	}

	/**
	 * The cap is the smaller of liangshijiaoyinum and the grain held. For example, a limit of 300
	 * with 120 held allows 0 to 120.
	 */
	public static void showSellLiangShiInput()// 显示卖粮食输入框
	{

		int max = User.instance.gameinfo.liangshijiaoyinum;
		if (max > User.instance.gameinfo.liangshi) {
			max = User.instance.gameinfo.liangshi;
		}
		MyInputBoxNum input = new MyInputBoxNum("卖粮", "卖出数量", 0, max);
		ShopSellDeal shopSellDeal = new ShopSellDeal();
		input.setDeal(shopSellDeal);

		WG.instance.myCanvas.AddDialog(input);
	}

	/**
	 * Builds only on the first show. Later shows push the existing dialog unchanged, and
	 * refreshing it is left to updateBuzhendailog.
	 */
	public static void showBuZhenDialog() {
		if (buzhenDailog == null) {
			updateBuzhendailog(true);
		}
		WG.instance.myCanvas.AddDialog(buzhenDailog);
	}

	/**
	 * With create false and no dialog, returns. The selection starts at the formation whose id
	 * equals morenzhenxingid, or at 0 when none matches; with duplicate ids the last match wins.
	 * The detail shows zhengxings[sel], so the array must have at least one entry.
	 */
	public static void updateBuzhendailog(boolean create) {
		if (!create) {
			if (buzhenDailog == null) {
				return;
			}
		}
		if (buzhenDailog == null) {
			buzhenDailog = new MyDialog();
		}
		if (buzhendeal == null) {
			buzhendeal = new BuZhenDeal();
		}
		buzhenDailog.removeAllItems();
		int left = buzhenDailog.getLeft() + 5;
		int top = buzhenDailog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "阵形",
				(buzhenDailog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(buzhenDailog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(buzhenDailog.getHeight() - 7 - 10);
		int sel = 0;
		for (int i = 0; i < User.instance.gameinfo.zhengxings.length; i++) {
			ZhenXingItemSmall item = new ZhenXingItemSmall(
					User.instance.gameinfo.zhengxings[i], lg.getWidth());
			lg.addItem(item);
			if (User.instance.gameinfo.zhengxings[i].id == User.instance.gameinfo.morenzhenxingid) {
				sel = i;
			}
		}
		lg.setSelected(true);
		lg.setSelectIndex(sel);
		buzhenDailog.addItems(lg);
		int ItemTop = 20;
		ZhenXingItemBig item = new ZhenXingItemBig(
				User.instance.gameinfo.zhengxings[sel],
				(buzhenDailog.getWidth() - 15) / 4 * 3,
				buzhenDailog.getHeight() - ItemTop);
		item.setDeal(buzhendeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		buzhenDailog.addItems(item);
		buzhenDailog.refresh();
	}

	/**
	 * Builds only on the first show; later shows push the existing dialog.
	 */
	public static void ShowXunDialog() {

		if (xunDialog == null) {
			UpdateXunDialog(true);
		}

		WG.instance.myCanvas.AddDialog(xunDialog);
	}

	/**
	 * Rebuilds when the dialog exists or create is set. The old selection is read from the
	 * ListGroup at item 0 before the items are cleared.
	 */
	public static void UpdateXunDialog(boolean create) {
		if (xunDialog != null || create) {
			int oldsel = 0;
			if (xunDialog == null) {
				xunDialog = new MyDialog();
			} else {
				ListGroup lg = (ListGroup) xunDialog.GetItem(0);
				oldsel = lg.getSelectIndex();
			}
			if (xundeal == null) {
				xundeal = new XunDeal();
			}
			xunDialog.removeAllItems();
			int left = xunDialog.getLeft() + 5;
			int top = xunDialog.getTop() + 10;
			MyImageItem label = new MyImageItem(null, "将领",
					(xunDialog.getWidth() - 15) / 3);
			label.setTextColor(0xbbbbbb);
			ListGroup lg = new ListGroup(left, top,
					(xunDialog.getWidth() - 15) / 4, label);
			lg.setMod(ListGroup.modeDialog);
			lg.setMaxH(xunDialog.getHeight() - 7 - 10);
			for (int i = 0; i < User.instance.gameinfo.JiangZaiZhi.size(); i++) {
				JiangItemSmall item = new JiangItemSmall(0,
						(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
								.elementAt(i), lg.getWidth());
				lg.addItem(item);
			}
			// The old index is clamped to the new list size so a shorter JiangZaiZhi is not
			// selected past its end; an old index of 5 with 3 generals becomes 2.
			if (oldsel >= lg.GetItemSize()) {
				oldsel = lg.GetItemSize() - 1;
			}
			lg.setSelected(true);
			xunDialog.addItems(lg);
			int ItemTop = 20;
			// The detail is built from the same general as the restored index. setSelectIndex runs
			// last, after refresh and after the detail is attached as listener.
			JiangXunItemBig item = new JiangXunItemBig(
					(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
							.elementAt(oldsel),
					(xunDialog.getWidth() - 15) / 4 * 3, xunDialog.getHeight()
							- ItemTop);
			item.setDeal(xundeal);
			item.setLeft(lg.getLeft() + lg.getWidth() + 5);
			item.setTop(lg.getTop());
			lg.setListener(item);
			xunDialog.addItems(item);
			xunDialog.refresh();
			lg.setSelectIndex(oldsel);
		}
	}

	private static MyDialog beiyangdialog = null;// 备养武将框
	private static BeiYangDeal beiyangdeal = null;

	public static void ShowBeiYangDialog() {// 备养武将框

		UpdateBeiYangDialog(true);

		WG.instance.myCanvas.AddDialog(beiyangdialog);
	}

	/**
	 * Unlike UpdateXunDialog, this rebuild always resets the list and detail to the first general
	 * in JiangZaiZhi.
	 */
	public static void UpdateBeiYangDialog(boolean create) {// 备养武将框
		if (beiyangdialog != null || create) {

			if (beiyangdialog == null) {
				beiyangdialog = new MyDialog();
			}
			if (beiyangdeal == null) {
				beiyangdeal = new BeiYangDeal();
			}
			beiyangdialog.removeAllItems();
			int left = beiyangdialog.getLeft() + 5;
			int top = beiyangdialog.getTop() + 10;
			MyImageItem label = new MyImageItem(null, "将领",
					(beiyangdialog.getWidth() - 15) / 3);
			label.setTextColor(0xbbbbbb);
			ListGroup lg = new ListGroup(left, top,
					(beiyangdialog.getWidth() - 15) / 4, label);
			lg.setMod(ListGroup.modeDialog);
			lg.setMaxH(beiyangdialog.getHeight() - 7 - 10);
			for (int i = 0; i < User.instance.gameinfo.JiangZaiZhi.size(); i++) {
				JiangItemSmall item = new JiangItemSmall(0,
						(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
								.elementAt(i), lg.getWidth());
				lg.addItem(item);
			}
			lg.setSelected(true);
			lg.setSelectIndex(0);
			beiyangdialog.addItems(lg);
			int ItemTop = 20;
			JiangBeiYangItemBig item = new JiangBeiYangItemBig(
					(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
							.elementAt(0), (beiyangdialog.getWidth() - 15) / 4
							* 3, beiyangdialog.getHeight() - ItemTop);
			item.setDeal(beiyangdeal);
			item.setLeft(lg.getLeft() + lg.getWidth() + 5);
			item.setTop(lg.getTop());
			lg.setListener(item);
			beiyangdialog.addItems(item);
			beiyangdialog.refresh();
		}
	}

	/**
	 * A new GetXunInfoDialog per call for the given general, with one shared GetXunInfoDeal.
	 */
	public static void showGetXunInfoDialog(JiangLingInfo jiang) {
		getXunInfoDialog = new GetXunInfoDialog(jiang);
		if (getxundeal == null) {
			getxundeal = new GetXunInfoDeal();
		}
		getXunInfoDialog.setDeal(getxundeal);
		WG.instance.myCanvas.AddDialog(getXunInfoDialog);
	}
	
	/**
	 * LiaoTianSettingItem is pushed directly as a dialog, with a new deal on every call.
	 */
	public static void showLiaoTianSettinDialog() {
		LiaoTianSettingItem liaotiansettingdialog = new LiaoTianSettingItem();
		LiaoTianSettingDeal deal = new LiaoTianSettingDeal();		
		liaotiansettingdialog.setDeal(deal);
		WG.instance.myCanvas.AddDialog(liaotiansettingdialog);
	}

	/**
	 * Rebuilds before each show and sets showcang on ProcessHelp before the push.
	 */
	public static void showCangKuDialog() {
		updateCangKudailog();
		ProcessHelp.GetInstance().showcang = true;
		WG.instance.myCanvas.AddDialog(cangKudialog);
	}

	/**
	 * Lists unequipped equipment (jiangid -1) followed by every DaoJv; equipment held by a general
	 * is left out. The previous selection is read before clearing, and a negative index is treated
	 * as 0.
	 */
	public static void updateCangKudailog() {
		int oldsel = 0;
		if (cangKudialog == null) {
			cangKudialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (cangKudialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (cangkudeal == null) {
			cangkudeal = new CangKuDeal();
		}
		cangKudialog.removeAllItems();
		int left = cangKudialog.getLeft() + 5;
		int top = cangKudialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "装备",
				(cangKudialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(cangKudialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(cangKudialog.getHeight() - 7 - 10);
		// getted records whether any unequipped equipment entry was added; the DaoJv loop does not
		// set it.
		boolean getted = false;
		for (int i = 0; i < User.instance.gameinfo.zhuangbeis.size(); i++) {
			ZhuangBeiInfo info = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis
					.elementAt(i);
			if (info.jiangid == -1) {
				ZhuangAndDaoItemSmall item = new ZhuangAndDaoItemSmall(info,
						null, lg.getWidth(), 0);
				lg.addItem(item);
				getted = true;
			}
		}
		for (int i = 0; i < User.instance.gameinfo.daoJvPlayers.size(); i++) {
			DaoJv info = (DaoJv) User.instance.gameinfo.daoJvPlayers
					.elementAt(i);

			ZhuangAndDaoItemSmall item = new ZhuangAndDaoItemSmall(null, info,
					lg.getWidth(), 0);
			lg.addItem(item);

		}
		lg.setSelected(true);
		ZhuangBeiInfo info = null;
		cangKudialog.addItems(lg);
		// The detail starts empty, with both its equipment and its DaoJv argument null.
		CangKuItemBig item = new CangKuItemBig(info, null,
				(cangKudialog.getWidth() - 15) / 4 * 3,
				cangKudialog.getHeight() - 20);
		item.setDeal(cangkudeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		cangKudialog.addItems(item);
		cangKudialog.refresh();
		// When restored, an old index past the end falls back to the last entry; an old index of 4
		// in a list of 3 selects 2.
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	public static void showQvZhanDialog() {
		updateQvZhandailog(true);
		WG.instance.myCanvas.AddDialog(qvzhansdialog);
	}

	/**
	 * Same rebuild-with-selection pattern: create false skips a never-opened dialog, and the old
	 * selection is read and raised to at least 0. There is one small item per qvzhans.datas entry,
	 * and the detail starts at -1. The old index is restored, or clamped to the last entry, only
	 * when at least one entry exists.
	 */
	public static void updateQvZhandailog(boolean create) {
		int oldsel = 0;
		if (qvzhansdialog == null) {
			if (!create) {
				return;
			}
			qvzhansdialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (qvzhansdialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (qvzhandeal == null) {
			qvzhandeal = new QvZhansDeal();
		}
		qvzhansdialog.removeAllItems();
		int left = qvzhansdialog.getLeft() + 5;
		int top = qvzhansdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "区战",
				(qvzhansdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(qvzhansdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(qvzhansdialog.getHeight() - 7 - 10);
		boolean getted = false;
		for (int i = 0; i < User.instance.gameinfo.qvzhans.datas.size(); i++) {
			QvZhanItemSmall item = new QvZhanItemSmall(i, lg.getWidth());
			lg.addItem(item);
			getted = true;
		}
		lg.setSelected(true);
		qvzhansdialog.addItems(lg);
		int ItemTop = 20;
		QvZhanItemBig item = new QvZhanItemBig(-1,
				(qvzhansdialog.getWidth() - 15) / 4 * 3,
				qvzhansdialog.getHeight() - ItemTop);
		item.setDeal(qvzhandeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		qvzhansdialog.addItems(item);
		qvzhansdialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	public static void showJunTuanDialog() {
		updateJunTuandailog(true);
		WG.instance.myCanvas.AddDialog(juntuandialog);
	}

	/**
	 * jundatas.datas may be null, which gives an empty list.
	 */
	public static void updateJunTuandailog(boolean create) {
		Debug.println("---------------------------updatejundialog");
		int oldsel = 0;
		if (juntuandialog == null) {
			if (!create) {
				return;
			}
			juntuandialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (juntuandialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (juntuandeal == null) {
			juntuandeal = new JunTuanDeal();
		}
		juntuandialog.removeAllItems();
		int left = juntuandialog.getLeft() + 5;
		int top = juntuandialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "军团",
				(juntuandialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(juntuandialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(juntuandialog.getHeight() - 7 - 10);
		boolean getted = false;
		if (User.instance.gameinfo.jundatas.datas != null) {
			for (int i = 0; i < User.instance.gameinfo.jundatas.datas.size(); i++) {
				JunTuanItemSmall item = new JunTuanItemSmall(i, lg.getWidth());
				lg.addItem(item);
				getted = true;
			}
		}
		lg.setSelected(true);
		juntuandialog.addItems(lg);
		int ItemTop = 20;
		JunTuanItemBig item = new JunTuanItemBig(-1,
				(juntuandialog.getWidth() - 15) / 4 * 3,
				juntuandialog.getHeight() - ItemTop);
		item.setDeal(juntuandeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		juntuandialog.addItems(item);
		juntuandialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		} else {
			Debug.println("---------------------------no item ");
			lg.setSelectIndex(-1);
		}
	}

	public static void showJunChengYuanDialog() {
		updateJunChengYuandailog(true);
		WG.instance.myCanvas.AddDialog(juntuanChengYuandialog);
	}

	/**
	 * Members come from juntuandataself.chenyuangs. When juntuandataself is null the list is empty
	 * and no selection is set.
	 */
	public static void updateJunChengYuandailog(boolean create) {
		int oldsel = 0;
		if (juntuanChengYuandialog == null) {
			if (!create) {
				return;
			}
			juntuanChengYuandialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (juntuanChengYuandialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (junchengyuandeal == null) {
			junchengyuandeal = new JunChengYuanDeal();
		}
		juntuanChengYuandialog.removeAllItems();
		int left = juntuanChengYuandialog.getLeft() + 5;
		int top = juntuanChengYuandialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "成员",
				(juntuanChengYuandialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(juntuanChengYuandialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(juntuanChengYuandialog.getHeight() - 7 - 10);
		boolean getted = false;
		if (User.instance.gameinfo.juntuandataself != null) {
			for (int i = 0; i < User.instance.gameinfo.juntuandataself.chenyuangs
					.size(); i++) {
				JunChenYuanItemSmall item = new JunChenYuanItemSmall(i,
						lg.getWidth());
				lg.addItem(item);
				getted = true;
			}
		}
		lg.setSelected(true);
		juntuanChengYuandialog.addItems(lg);
		int ItemTop = 20;
		JunChengYuanItemBig item = new JunChengYuanItemBig(-1,
				(juntuanChengYuandialog.getWidth() - 15) / 4 * 3,
				juntuanChengYuandialog.getHeight() - ItemTop);
		item.setDeal(junchengyuandeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		juntuanChengYuandialog.addItems(item);
		juntuanChengYuandialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	public static void showJunShenQingDialog() {
		updateJunShenQingdailog(true);
		WG.instance.myCanvas.AddDialog(juntuanshenqingdialog);
	}

	/**
	 * Same as the members dialog, but lists juntuandataself.shenqings.
	 */
	public static void updateJunShenQingdailog(boolean create) {
		int oldsel = 0;
		if (juntuanshenqingdialog == null) {
			if (!create) {
				return;
			}
			juntuanshenqingdialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (juntuanshenqingdialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (junshenqingdeal == null) {
			junshenqingdeal = new JunShenQingDeal();
		}
		juntuanshenqingdialog.removeAllItems();
		int left = juntuanshenqingdialog.getLeft() + 5;
		int top = juntuanshenqingdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "申请",
				(juntuanshenqingdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(juntuanshenqingdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(juntuanshenqingdialog.getHeight() - 7 - 10);
		boolean getted = false;
		if (User.instance.gameinfo.juntuandataself != null) {
			for (int i = 0; i < User.instance.gameinfo.juntuandataself.shenqings
					.size(); i++) {
				JunShenQingItemSmall item = new JunShenQingItemSmall(i,
						lg.getWidth());
				lg.addItem(item);
				getted = true;
			}
		}
		lg.setSelected(true);
		juntuanshenqingdialog.addItems(lg);
		int ItemTop = 20;
		JunShenQingItemBig item = new JunShenQingItemBig(-1,
				(juntuanshenqingdialog.getWidth() - 15) / 4 * 3,
				juntuanshenqingdialog.getHeight() - ItemTop);
		item.setDeal(junshenqingdeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		juntuanshenqingdialog.addItems(item);
		juntuanshenqingdialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	public static void showJunKeJiDialog() {
		updateJunKeJidailog(true);
		WG.instance.myCanvas.AddDialog(junkejidialog);
	}

	/**
	 * Same pattern, listing junselfkeji.kejis, with the detail starting at index 0 instead of -1.
	 */
	public static void updateJunKeJidailog(boolean create) {
		int oldsel = 0;
		if (junkejidialog == null) {
			if (!create) {
				return;
			}
			junkejidialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (junkejidialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (junkejideal == null) {
			junkejideal = new JunTuanKeJisDeal();
		}
		junkejidialog.removeAllItems();
		int left = junkejidialog.getLeft() + 5;
		int top = junkejidialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "科技",
				(junkejidialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(junkejidialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(junkejidialog.getHeight() - 7 - 10);
		boolean getted = false;
		for (int i = 0; i < User.instance.gameinfo.junselfkeji.kejis.size(); i++) {
			JunKeJiItemSmall item = new JunKeJiItemSmall(i, lg.getWidth());
			lg.addItem(item);
			getted = true;
		}
		lg.setSelected(true);
		junkejidialog.addItems(lg);
		int ItemTop = 20;
		JunKeJiItemBig item = new JunKeJiItemBig(0,
				(junkejidialog.getWidth() - 15) / 4 * 3,
				junkejidialog.getHeight() - ItemTop);
		item.setDeal(junkejideal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		junkejidialog.addItems(item);
		junkejidialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	public static void showJunZiYuanDialog() {
		updateJunZiYuandailog(true);
		WG.instance.myCanvas.AddDialog(junziyuandialog);
	}

	/**
	 * Same pattern, listing junziyuandata.ziyuans, with the detail starting at index 0.
	 */
	public static void updateJunZiYuandailog(boolean create) {
		int oldsel = 0;
		if (junziyuandialog == null) {
			if (!create) {
				return;
			}
			junziyuandialog = new MyDialog();
		} else {
			ListGroup lg = (ListGroup) (junziyuandialog.GetItem(0));
			oldsel = lg.getSelectIndex();
		}
		if (oldsel < 0) {
			oldsel = 0;
		}
		if (junziyuandeal == null) {
			junziyuandeal = new JunZiYuanDeal();
		}
		junziyuandialog.removeAllItems();
		int left = junziyuandialog.getLeft() + 5;
		int top = junziyuandialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "资源",
				(junziyuandialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(junziyuandialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(junziyuandialog.getHeight() - 7 - 10);
		boolean getted = false;
		for (int i = 0; i < User.instance.gameinfo.junziyuandata.ziyuans.size(); i++) {
			JunZiYuanItemSmall item = new JunZiYuanItemSmall(i, lg.getWidth());
			lg.addItem(item);
			getted = true;
		}
		lg.setSelected(true);
		junziyuandialog.addItems(lg);
		int ItemTop = 20;
		JunZiYuanItemBig item = new JunZiYuanItemBig(0,
				(junziyuandialog.getWidth() - 15) / 4 * 3,
				junziyuandialog.getHeight() - ItemTop);
		item.setDeal(junziyuandeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		junziyuandialog.addItems(item);
		junziyuandialog.refresh();
		if (getted) {
			if (oldsel < lg.GetItemSize()) {
				lg.setSelectIndex(oldsel);
			} else {
				lg.setSelectIndex(lg.GetItemSize() - 1);
			}
		}
	}

	/**
	 * Builds no dialog itself. It starts the qianghuadeal that updateQiangHuadailog also attaches
	 * to its detail item.
	 */
	public static void StartToShowQiangHua() {
		if (qianghuadeal == null) {
			qianghuadeal = new QiangHuaDeal();
		}
		qianghuadeal.start();
	}

	public static void showQiangHuaDialog() {
		updateQiangHuadailog();
		WG.instance.myCanvas.AddDialog(qianghuadialog);
	}

	/**
	 * Lists every equipment item, equipped or not, in mode 2, with a third of the width for the
	 * list and two thirds for the detail. The previous index is kept if it is still below
	 * zhuangbeis.size(); otherwise the selection goes back to 0, not to the last entry. With no
	 * equipment nothing is selected.
	 */
	public static void updateQiangHuadailog() {
		int oldindex = 0;
		if (qianghuadialog == null) {
			qianghuadialog = new MyDialog();
		} else {
			ListGroup olg = (ListGroup) qianghuadialog.GetItem(0);
			oldindex = olg.getSelectIndex();
		}
		if (qianghuadeal == null) {
			qianghuadeal = new QiangHuaDeal();
		}
		qianghuadialog.removeAllItems();
		int left = qianghuadialog.getLeft() + 5;
		int top = qianghuadialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "装备",
				(qianghuadialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(qianghuadialog.getWidth() - 15) / 3, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(qianghuadialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.zhuangbeis.size(); i++) {
			ZhuangAndDaoItemSmall item = new ZhuangAndDaoItemSmall(
					(ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis
							.elementAt(i), null, lg.getWidth(),
					2);
			lg.addItem(item);
		}
		lg.setSelected(true);
		ZhuangBeiInfo info = null;
		qianghuadialog.addItems(lg);
		QiangHuaItemBig item = new QiangHuaItemBig(info,
				(qianghuadialog.getWidth() - 15) / 3 * 2,
				qianghuadialog.getHeight() - 20);
		item.setDeal(qianghuadeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		qianghuadialog.addItems(item);
		qianghuadialog.refresh();
		if (User.instance.gameinfo.zhuangbeis.size() > 0) {
			if (oldindex < User.instance.gameinfo.zhuangbeis.size()) {
				lg.setSelectIndex(oldindex);
			} else {
				lg.setSelectIndex(0);
			}
		}
	}

	public static void showWeiPaiDialog() {
		updateWeiPaidailog();
		WG.instance.myCanvas.AddDialog(weipaidialog);

	}

	/**
	 * The selection and detail always start at weipais[0], so weipais needs at least one entry.
	 */
	private static void updateWeiPaidailog() {
		if (weipaidialog == null) {
			weipaidialog = new MyDialog();
		}
		if (weipaideal == null) {
			weipaideal = new WeiPaiDeal();
		}
		weipaidialog.removeAllItems();
		int left = weipaidialog.getLeft() + 5;
		int top = weipaidialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "委派",
				(weipaidialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(weipaidialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(weipaidialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.weipais.length; i++) {
			WeiPaiItemSmall item = new WeiPaiItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);
		weipaidialog.addItems(lg);
		int ItemTop = 20;
		WeiPaiItemBig item = new WeiPaiItemBig(
				User.instance.gameinfo.weipais[0],
				(weipaidialog.getWidth() - 15) / 4 * 3, weipaidialog.getHeight()
						- ItemTop);
		item.setDeal(weipaideal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		weipaidialog.addItems(item);
		weipaidialog.refresh();
	}

	private static KeJiDeals kejideal = null;
	private static MyDialog kejisdialog = null;

	public static void showKejiDialog() {
		updateKejidailog();
		WG.instance.myCanvas.AddDialog(kejisdialog);

	}

	/**
	 * One small item per entry of kejis.ids, with the detail starting at index 0 and no earlier
	 * selection kept.
	 */
	private static void updateKejidailog() {
		if (kejisdialog == null) {
			kejisdialog = new MyDialog();
		}
		if (kejideal == null) {
			kejideal = new KeJiDeals();
		}
		kejisdialog.removeAllItems();
		int left = kejisdialog.getLeft() + 5;
		int top = kejisdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "科技",
				(kejisdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(kejisdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(kejisdialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.kejis.ids.length; i++) {
			KeJiItemSmall item = new KeJiItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);
		kejisdialog.addItems(lg);
		int ItemTop = 20;
		KeJiItemBig item = new KeJiItemBig(0,
				(kejisdialog.getWidth() - 15) / 4 * 3, kejisdialog.getHeight()
						- ItemTop);
		item.setDeal(kejideal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		kejisdialog.addItems(item);
		kejisdialog.refresh();
	}

	public static void showBugDialog() {
		updateBugdailog();
		WG.instance.myCanvas.AddDialog(bugDialog);

	}

	/**
	 * Lists equipment for sale (mode 1) followed by DaoJv for sale. The detail is built from
	 * element 0 of zhuangbeisells, so that vector must not be empty, even when DaoJv entries
	 * exist.
	 */
	private static void updateBugdailog() {
		if (bugDialog == null) {
			bugDialog = new MyDialog();
		}
		if (bugdeal == null) {
			bugdeal = new BugDeal();
		}
		bugDialog.removeAllItems();
		int left = bugDialog.getLeft() + 5;
		int top = bugDialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "待售",
				(bugDialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(bugDialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(bugDialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.zhuangbeisells.size(); i++) {
			ZhuangAndDaoItemSmall item = new ZhuangAndDaoItemSmall(
					(ZhuangBeiInfo) User.instance.gameinfo.zhuangbeisells
							.elementAt(i), null, lg.getWidth(),
					1);
			lg.addItem(item);
		}
		for (int i = 0; i < User.instance.gameinfo.daoJvSells.size(); i++) {
			ZhuangAndDaoItemSmall item = new ZhuangAndDaoItemSmall(null,
					(DaoJv) User.instance.gameinfo.daoJvSells.elementAt(i),
					lg.getWidth(), 1);
			lg.addItem(item);
		}

		lg.setSelected(true);
		lg.setSelectIndex(0);
		bugDialog.addItems(lg);
		int ItemTop = 20;
		ZhuangBeiItemSellBig item = new ZhuangBeiItemSellBig(
				(ZhuangBeiInfo) User.instance.gameinfo.zhuangbeisells
						.elementAt(0), (bugDialog.getWidth() - 15) / 4 * 3,
				bugDialog.getHeight() - ItemTop);
		item.setDeal(bugdeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		bugDialog.addItems(item);
		bugDialog.refresh();
	}

	public static void showXinDialog() {

		updateXindailog();
		WG.instance.myCanvas.AddDialog(xindialog);

	}

	/**
	 * Each mail item is built with its own mailtype. The first mail, or null when there is none,
	 * feeds the detail, and it is selected only when mails exist.
	 */
	private static void updateXindailog() {
		if (xindialog == null) {
			xindialog = new MyDialog();
		}
		if (xindeal == null) {
			xindeal = new XinDialogDeal();
		}
		xindialog.removeAllItems();
		int left = xindialog.getLeft() + 5;
		int top = xindialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "信件",
				(xindialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(xindialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(xindialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.mails.size(); i++) {
			MailData mail = (MailData) (User.instance.gameinfo.mails
					.elementAt(i));
			MailItemSmall item = new MailItemSmall(mail, lg.getWidth(),
					mail.mailtype);
			lg.addItem(item);
		}
		lg.setSelected(true);
		MailData data1 = null;
		if (User.instance.gameinfo.mails.size() > 0) {
			lg.setSelectIndex(0);
			data1 = (MailData) (User.instance.gameinfo.mails.elementAt(0));
		}
		xindialog.addItems(lg);
		MailItemBig item = new MailItemBig(data1,
				(xindialog.getWidth() - 15) / 4 * 3, xindialog.getHeight() - 20);
		item.setDeal(xindeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		xindialog.addItems(item);
		xindialog.refresh();
	}

	public static void showChongDialog() {

		updateChongdailog();
		WG.instance.myCanvas.AddDialog(chongdialog);

	}

	private static MyDialog chongdialog = null;
	private static ChongDeal smschargedeal = null;

	/**
	 * Index -1 is passed to the detail when chargedatas has no entries.
	 */
	private static void updateChongdailog() {
		if (chongdialog == null) {
			chongdialog = new MyDialog();
		}
		if (smschargedeal == null) {
			smschargedeal = new ChongDeal();
		}
		chongdialog.removeAllItems();
		int left = chongdialog.getLeft() + 5;
		int top = chongdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "充值",
				(chongdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(chongdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(chongdialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.chargedatas.datas.size(); i++) {
			ChargeItemSmall item = new ChargeItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		int index = -1;
		if (User.instance.gameinfo.chargedatas.datas.size() > 0) {
			lg.setSelectIndex(0);
			index = 0;
		}
		ChargeItemBig item = new ChargeItemBig(index,
				(chongdialog.getWidth() - 15) / 4 * 3, chongdialog.getHeight()
						- 20);
		item.setDeal(smschargedeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		// The detail is added before the list here, so item 0 of chongdialog is the ChargeItemBig
		// and not the ListGroup; reading GetItem(0) as a list, as other update methods do, does
		// not fit this dialog.
		chongdialog.addItems(item);
		chongdialog.addItems(lg);
		chongdialog.refresh();
	}

	/**
	 * A new dialog on every call, listing ProcessHelp.helpitems, with no deal on the detail. The
	 * detail is added before the list, as in the charge dialog.
	 */
	public static void ShowHelpDialog() {
		MyDialog helpdialog = new MyDialog();
		int left = helpdialog.getLeft() + 5;
		int top = helpdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "帮助",
				(helpdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(helpdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(helpdialog.getHeight() - 7 - 10);
		for (int i = 0; i < ProcessHelp.helpitems.length; i++) {
			HelpItemSmall item = new HelpItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);
		HelpItemBig item = new HelpItemBig(0,
				(helpdialog.getWidth() - 15) / 4 * 3,
				helpdialog.getHeight() - 20);
		item.setDeal(null);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		helpdialog.addItems(item);
		helpdialog.addItems(lg);
		helpdialog.refresh();
		WG.instance.myCanvas.AddDialog(helpdialog);
	}

	/**
	 * iszong chooses between the paizong and paishadi data. index becomes 0 once any row exists
	 * and otherwise stays -1 for the detail, while the list is set to 0 either way.
	 */
	public static void ShowPaiHangDialog(boolean iszong) {

		MyDialog paihangdialog = new MyDialog();

		int left = paihangdialog.getLeft() + 5;
		int top = paihangdialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "排行",
				(paihangdialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(paihangdialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(paihangdialog.getHeight() - 7 - 10);

		int index = -1;
		if (iszong) {
			for (int i = 0; i < User.instance.gameinfo.paizong.datas.size(); i++) {
				PaiHangItemSmall item = new PaiHangItemSmall(i, lg.getWidth(),
						iszong);
				lg.addItem(item);
				index = 0;
			}
		} else {
			for (int i = 0; i < User.instance.gameinfo.paishadi.datas.size(); i++) {
				PaiHangItemSmall item = new PaiHangItemSmall(i, lg.getWidth(),
						iszong);
				lg.addItem(item);
				index = 0;
			}
		}

		lg.setSelected(true);
		lg.setSelectIndex(0);
		PaiHangItemBig item = new PaiHangItemBig(index,
				(paihangdialog.getWidth() - 15) / 4 * 3,
				paihangdialog.getHeight() - 20, iszong);
		item.setDeal(null);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		paihangdialog.addItems(item);
		paihangdialog.addItems(lg);
		paihangdialog.refresh();
		WG.instance.myCanvas.AddDialog(paihangdialog);
	}

	/**
	 * Rebuilt on every show, so it always starts at the first general; showzhuanbei is set on
	 * ProcessHelp after the push.
	 */
	public static void showJiangZhuangBeiDialog() {
		updateJiangZhuangBeidailog();
		WG.instance.myCanvas.AddDialog(jiangZhuangBeisDialog);
		ProcessHelp.GetInstance().showzhuanbei = true;
	}

	/**
	 * Lists JiangZaiZhi in mode 1, with the detail built from element 0.
	 */
	public static void updateJiangZhuangBeidailog() {
		if (jiangZhuangBeisDialog == null) {
			jiangZhuangBeisDialog = new MyDialog();
		}
		if (jiangzhuangbeideal == null) {
			jiangzhuangbeideal = new JiangZhuangBeisDeal();
		}
		jiangZhuangBeisDialog.removeAllItems();
		int left = jiangZhuangBeisDialog.getLeft() + 5;
		int top = jiangZhuangBeisDialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "将领",
				(jiangZhuangBeisDialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(jiangZhuangBeisDialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(jiangZhuangBeisDialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.JiangZaiZhi.size(); i++) {
			JiangItemSmall item = new JiangItemSmall(1,
					(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
							.elementAt(i), lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);
		jiangZhuangBeisDialog.addItems(lg);
		JiangZhuangbeiItemBig item = new JiangZhuangbeiItemBig(
				(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi.elementAt(0),
				(jiangZhuangBeisDialog.getWidth() - 15) / 4 * 3,
				jiangZhuangBeisDialog.getHeight() - 20);
		item.setDeal(jiangzhuangbeideal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		jiangZhuangBeisDialog.addItems(item);
		jiangZhuangBeisDialog.refresh();
	}

	public static void showHuoDialog() {
		updateHuodailog();
		WG.instance.myCanvas.AddDialog(huoDialog);
	}

	/**
	 * oldlsel does not hold an earlier selection here. It starts at -1 and becomes 0 as soon as
	 * one activity is added, so the list and detail start at the first activity, or at -1 when
	 * huoDongs is empty.
	 */
	public static void updateHuodailog() {
		int oldlsel = -1;
		if (huoDialog == null) {
			huoDialog = new MyDialog();
		}
		if (huodongdeal == null) {
			huodongdeal = new HuoDongDeal();
		}
		huoDialog.removeAllItems();
		int left = huoDialog.getLeft() + 5;
		int top = huoDialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "活动",
				(huoDialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(huoDialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(huoDialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.huoDongs.size(); i++) {
			HuoDongItemSmall item = new HuoDongItemSmall(i, lg.getWidth());
			lg.addItem(item);
			oldlsel = 0;
		}
		lg.setSelected(true);
		lg.setSelectIndex(oldlsel);
		huoDialog.addItems(lg);
		int ItemTop = 20;
		HuoDongItemBig item = new HuoDongItemBig(oldlsel,
				(huoDialog.getWidth() - 15) / 4 * 3, huoDialog.getHeight()
						- ItemTop);
		item.setDeal(huodongdeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		huoDialog.addItems(item);
		huoDialog.refresh();
	}

	public static void showZhaoMuDialog() {

		updateZhaoMudailog(true);

		WG.instance.myCanvas.AddDialog(zhaomudialog);
	}

	/**
	 * Lists JiangZaiZhi first and jiangZaiYe after it, so indexes from JiangZaiZhi.size() on refer
	 * to jiangZaiYe. The old selection is clamped to the combined size and applied last, while the
	 * detail is always built from element 0 of JiangZaiZhi.
	 */
	public static void updateZhaoMudailog(boolean create) {
		if (!create) {
			if (zhaomudialog == null) {
				return;
			}
		}
		int oldlsel = 0;
		if (zhaomudialog == null) {
			zhaomudialog = new MyDialog();
		} else {
			ListGroup olg = (ListGroup) (zhaomudialog.GetItem(0));
			oldlsel = olg.getSelectIndex();
		}
		if (zhaomudeal == null) {
			zhaomudeal = new ZhaoMuDeal();
		}
		zhaomudialog.removeAllItems();
		int left = zhaomudialog.getLeft() + 5;
		int top = zhaomudialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "将领",
				(zhaomudialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(zhaomudialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(zhaomudialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.JiangZaiZhi.size(); i++) {
			JiangItemSmall item = new JiangItemSmall(2,
					(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi
							.elementAt(i), lg.getWidth());
			lg.addItem(item);
		}
		for (int i = 0; i < User.instance.gameinfo.jiangZaiYe.size(); i++) {
			JiangItemSmall item = new JiangItemSmall(2,
					(JiangLingInfo) User.instance.gameinfo.jiangZaiYe
							.elementAt(i), lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		if (oldlsel >= lg.GetItemSize()) {
			oldlsel = lg.GetItemSize() - 1;
		}
		zhaomudialog.addItems(lg);
		ZhaoMuItemBig item = new ZhaoMuItemBig(
				(JiangLingInfo) User.instance.gameinfo.JiangZaiZhi.elementAt(0),
				(zhaomudialog.getWidth() - 15) / 4 * 3,
				zhaomudialog.getHeight() - 20);
		item.setDeal(zhaomudeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		zhaomudialog.addItems(item);
		zhaomudialog.refresh();
		lg.setSelectIndex(oldlsel);
	}

	/**
	 * Builds no dialog itself. It starts the ShunChenInfoDeal that updateShuChenInfoMudailog also
	 * attaches to its detail.
	 */
	static public void startToShowChunChenInfo() {
		if (shucheninfodeal == null) {
			shucheninfodeal = new ShunChenInfoDeal();
		}
		shucheninfodeal.start();

	}

	private static MyDialog chusheninfodialog = null;// 属臣框
	private static ShunChenInfoDeal shucheninfodeal = null;

	public static void showShuChenInfoDialog() {

		updateShuChenInfoMudailog(true);

		WG.instance.myCanvas.AddDialog(chusheninfodialog);
	}

	/**
	 * With create false and no dialog, returns, and no earlier selection is kept. selindex is -1
	 * with no entries and 0 otherwise. It goes only to the detail; the list gets no setSelectIndex
	 * call here.
	 */
	public static void updateShuChenInfoMudailog(boolean create) {
		if (!create) {
			if (chusheninfodialog == null) {
				return;
			}
		}
		if (chusheninfodialog == null) {
			chusheninfodialog = new MyDialog();
		}
		if (shucheninfodeal == null) {
			shucheninfodeal = new ShunChenInfoDeal();
		}
		chusheninfodialog.removeAllItems();
		int left = chusheninfodialog.getLeft() + 5;
		int top = chusheninfodialog.getTop() + 10;
		MyImageItem label = new MyImageItem(null, "属臣",
				(chusheninfodialog.getWidth() - 15) / 3);
		label.setTextColor(0xbbbbbb);
		ListGroup lg = new ListGroup(left, top,
				(chusheninfodialog.getWidth() - 15) / 4, label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(chusheninfodialog.getHeight() - 7 - 10);
		for (int i = 0; i < User.instance.gameinfo.shucheninfos.shuchens.length; i++) {
			ShuChenItemSmall item = new ShuChenItemSmall(i, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		int selindex = -1;
		if (User.instance.gameinfo.shucheninfos.shuchens.length > 0) {
			selindex = 0;
		}
		chusheninfodialog.addItems(lg);
		ShuChenItemBig item = new ShuChenItemBig(selindex,
				(chusheninfodialog.getWidth() - 15) / 4 * 3,
				chusheninfodialog.getHeight() - 20);
		item.setDeal(shucheninfodeal);
		item.setLeft(lg.getLeft() + lg.getWidth() + 5);
		item.setTop(lg.getTop());
		lg.setListener(item);
		chusheninfodialog.addItems(item);
		chusheninfodialog.refresh();
	}

	/**
	 * A new BuTuiDeal per call, started with type.
	 */
	public static void startToShowBuDui(int type) {
		BuTuiDeal deal = new BuTuiDeal();
		deal.start(type);
	}

	/**
	 * Returns the current war view, or null after freeViews has run for a switch to another view.
	 */
	public static WarView getWarview() {
		return warview;
	}

	/**
	 * Returns the current scene view, or null after freeViews has run for a switch to another
	 * view.
	 */
	public static SceneView getSceneview() {
		return sceneview;
	}

}
