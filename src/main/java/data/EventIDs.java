package data;

/**
 * 界面响应的事件id，每个UI中的事件id从1开始，可相同，注意UIConnector
 */
public class EventIDs 
{

	/**
	 * These are compile-time int constants, so Java copies each value into every class that uses
	 * it. Changing a number has no effect in a user class until that class is recompiled as well.
	 * A handler receives only the int, so two constants with the same number look identical to it.
	 * Any constants one UI tells apart must keep distinct numbers.
	 */
	public static final int EIDMyInputNumOK = 0;
	
	/**
	 * From here the numbers climb by one in declaration order, grouped by the screen that raises
	 * them, and the last constant in the class is 214. Adding the next id after the highest
	 * existing number keeps it distinct from every current value. Reusing a number is only
	 * harmless where no single handler has to tell the two apart.
	 */
	public static final int EIDYiBing = 1;
	
	//弹出界面返回
	public static final int EIDTaskDialogBack = 2;
	//弹出界面取消任务
	public static final int EIDTaskDialogCancel = 3;
	//弹出界面接收任务
	public static final int EIDTaskDialogReceive = 4;
	//弹出界面领取奖励
	public static final int EIDTaskDialogGetPrize = 5;		
	
	//关卡返回
	public static final int EIDBuildingDialogBack = 6;
	//关卡征收
	public static final int EIDGuanfuZhengShou = 7;
	//关卡升官
	public static final int EIDGuanFuShengGuan = 8;
	//关卡点击收缴数额
	public static final int EIDGuanFuShowShuChen = 9;	
	
	//功能条
	//关卡升级
	public static final int EIDBuildingLevelUp = 10;
	//任务
	public static final int EIDBottomShowTask = 11;
	
	//弹出确认框返回，用于升级等提示操作
	public static final int EIDMsgBoxBack = 12;
	//弹出确认框确认，用于升级等提示操作
	public static final int EIDMsgBoxOk = 13;
	//弹出确认框取消，用于升级等提示操作
	public static final int EIDMsgBoxCancel = 14;
	
	//布阵
	public static final int EIDBuZhen = 15;
	//训练
	public static final int EIDXunLian = 16;
	//备阳
	public static final int EIDBeiYang = 17;
	//交易
	public static final int EIDJIAOYI = 18;
	//强化
	public static final int EIDQIANGHUA = 19;
	//微派
	public static final int EIDWEIPAI = 20;
	//科技
	public static final int EIDKEJI = 21;
	//补给
	public static final int EIDBUGLIANG = 22;
	//出售
	public static final int EIDSELLLIANG = 23;
	//粮食确认
	public static final int EIDINPUTOK = 24;
	//粮食取消
	public static final int EIDINPUTCANCEL = 25;
	//准备显示征兵
	public static final int EIDShowZhengBing = 26;
	
	//训练界面返回
	public static final int EIDXunDialogBack = 27;
	//开始训练
	public static final int EIDXunDialogPressXun = 28;
	//停止训练
	public static final int EIDXunDialogStop = 29;	
	//继续训练
	public static final int EIDXunInfoXunLian = 30;	
	//训练征兵上限
	public static final int EIDXunTuJin = 31;
	
	//武将界面返回
	public static final int EIDXunGetInfoDialogBack = 32;
	//上阵
	public static final int EIDButtonShangZhen = 33;
	//下阵
	public static final int EIDButtonXiaZhen = 34;
	//布阵返回
	public static final int EIDBuZhenCancel = 35;
	//布阵更换
	public static final int EIDBuZhenChange = 36;
	
	//底部条	
	//征战
	public static final int EIDBottomShowZhengZhan = 37;
	//攻击守方
	public static final int EIDAttackNpcArmy = 38;
	//军队信息界面返回
	public static final int EIDArmyInfoDialogBack = 39;
	
	//底部条
	//退出	
	public static final int EIDBottomExit = 40;
	//强化
	public static final int EIDBottomShowQiangHua = 41;
	//交友
	public static final int EIDBottomShowJiaoYou = 42;
	//城邦
	public static final int EIDBottomShowCity = 43;
	//地区
	public static final int EIDBottomShowDiQv = 44;
	//世界
	public static final int EIDBottomShowWorld = 45;	
	//农场
	public static final int EIDBottomShowFarm = 46;
	
	//交易返回
	public static final int EIDJiaoYiBack = 47;
	//交易请求
	public static final int EIDJiaoYiBug = 48;
	//确认出售
	public static final int EIDJiaoYiSell = 49;
	//仓库
	public static final int EIDCangKu = 50;
	//仓库返回
	public static final int EIDCangKuBack = 51;
	//仓库中装备
	public static final int EIDCangKuZhuangbei = 52;
	//仓库中出售
	public static final int EIDCangkuSell = 53;
	
	//强化返回
	public static final int EIDQiangHuaBack = 54;
	//装备返回
	public static final int EIDZhuangBeiChangeBack = 55;
	//装备 装备
	public static final int EIDZhuangBeiZhuangBei = 56;
	//装备 卸下 
	public static final int EIDZhuangXie = 57;
	//微派返回
	public static final int EIDWEIPAIback = 58;
	//微派拜访返回
	public static final int EIDSendWEIPAI = 59; 
	
	
	
	//城邦界面返回
	public static final int EIDWorldCityInfoback = 60;
	//城邦界面确认
	public static final int EIDWorldCityInfoEnter = 61;
	//地区完整信息投资
	public static final int EIDWorldCityInfoTouZi = 62;
	//迁移政府
	public static final int EIDWorldCityInfoQianYi = 63;
	//军团进入区域
	public static final int EIDWorldCityInfoQvZhan = 64;
	
	//区域完整信息界面
	public static final int EIDQvYuCityInfoback = 65;
	//区域完整信息界面确认
	public static final int EIDQvYuCityInfoEnter = 66;
	//区域信息界面进攻
	public static final int EIDQvYuCityInfoGongJi = 67;
	//区域信息界面发布政令
	public static final int EIDQvYuCityInfoZhengFu = 68;
	//区域信息界面发布邪教
	public static final int EIDQvYuCityInfoXieXin = 69;
	//下一个区域
	public static final int EIDQvYuNextQvYu = 70;
	//上一个区域
	public static final int EIDQvYuPreQvYu = 71;
	//觎光界面
	public static final int EIDQvYuYinGuang = 72;
	//地区界面
	public static final int EIDQvYuDiQv = 73;
	
	//游戏主界面邮件触发
	public static final int EIDMailDialogBack = 74;
	//游戏主界面战报触发
	public static final int EIDMailDialogZhanBao = 75;
	//游戏主界面回复触发
	public static final int EIDMailDialogHuiFu = 76;
	
	//游戏主界面战斗立即返回触发
	public static final int EIDFarmInfoBack = 77;
	//游戏主界面征收触发
	public static final int EIDFarmInfoZhanLing = 78;
	//注册界面 注册 立即注册
	public static final int EIDRegServerBack = 79;
	//注册界面 登陆 立即登陆
	public static final int EIDRegServerReg = 80;
	//登陆注册 快速注册 立即登陆
	public static final int EIDFastReg = 81;
	
	//登陆注册界面登陆 立即登陆
	public static final int EIDLoginServerLogin = 82;
	//登陆注册界面 退出确认
	public static final int EIDLoginServerExit = 83;
	//登陆注册界面 注册
	public static final int EIDLoginServerReg = 84;
	
	//游戏服务器选择
	public static final int EIDGameServerBack = 85;
	
	//立即进入 
	public static final int EIDGameServerReg = 86;
	//服务器列表 退出
	public static final int EIDServerlistExit = 87;
	//服务器列表 修改
	public static final int EIDServerlistxiugai = 88;
	//服务器列表 注销
	public static final int EIDServerlistzhuxiao = 89;
	//服务器列表 选择
	public static final int EIDServerlistSelect = 90;
	//服务器列表 返回
	public static final int EIDUpdateLoginInfoBack = 91;
	//修改密码 中的 修改密码  立即修改
	public static final int EIDUpdateLoginInfoPwd = 92;
	//修改帐号绑定 中的帐号绑定 立即绑定
	public static final int EIDUpdateLoginInfoBangDing = 93;
	//修改帐号绑定 中的修改注册信息
	public static final int EIDUpdateLoginInfoUserInfo = 94;
	
	//城信息界面放弃
	public static final int EIDFarmInfoFangQi = 95;	
	//矿山信息 返回
	public static final int EIDKuangInfoBack = 96;
	//矿山战争
	public static final int EIDKuangInfoZhanLing = 97;
	//矿山放弃
	public static final int EIDKuangInfoFangQi = 98;
	//驻军放弃
	public static final int EIDQvyuCityFangQi = 99;
	//显示投资
	public static final int EIDWorldCityInfoShowTouZi = 100;
	
	
	//矿山管理中心（NPC团战）起始确定页面
	public static final int EIDNpcTuanZhanBack = 101;
	//矿山管理中心（NPC团战）加入界面
	public static final int EIDNpcTuanZhanJiaRu = 102;
	//矿山管理中心（NPC团战）出团界面
	public static final int EIDNpcTuanZhanTuiChu = 103;
	// 矿山管理中心（NPC团战）新建界面
	public static final int EIDNpcTuanZhanNew=104;
	//矿山管理中心（NPC团战）组团界面
	public static final int EIDNpcTuanZhanStart=105;
	//战报团-起始页面
	public static final int EIDZhanBaoTuanBack = 106;
	//战报团-重放
	public static final int EIDZhanBaoTuanChongFang = 107;
	//战报团-结果
	public static final int EIDZhanBaoTuanJieGuo = 108;
	//战报团-最近1#战报
	public static final int EIDZhanBaoZhanBao1 = 109;
	//战报团-最近2#战报
	public static final int EIDZhanBaoZhanBao2 = 110;
	//战报团-最近3#战报
	public static final int EIDZhanBaoZhanBao3 = 111;
	//战报团-最近4#战报
	public static final int EIDZhanBaoZhanBao4 = 112;
	//查看场景-下一场景
	public static final int EIDSceneViewNextScene = 113;
	//查看场景-上一场景
	public static final int EIDSceneViewProScene = 114;
	//招募界面-招募将领按钮
	public static final int EIDZhaoMuJiang = 115;
	//招募界面-返回
	public static final int EIDZhaoMuBack = 116;
	//招募界面-招募
	public static final int EIDZhaoMuZhaoMu = 117;
	//招募界面-下野
	public static final int EIDZhaoMuXiaYe = 118;
	//科技升级界面-返回
	public static final int EIDKeJiBack = 119;
	//科技升级界面-升级
	public static final int EIDKeJiUp = 120;
	//交友-写邮件返回
	public static final int EIDWriteMailBack = 120;
	//交友-写邮件发送
	public static final int EIDWriteMailSend = 121;
	//充值界面返回
	public static final int EIDChargeDataBack = 122;
	
	//交友-书尘返回
	public static final int EIDShuChenInfoBack = 123;
	//交友-书尘放弃
	public static final int EIDShuChenInfoGiveUp = 124;
	//交友-聊天确认
	public static final int EIDChatBack = 124;
	//交友-聊天发送
	public static final int EIDChatFasong = 125;
	//勋点确认框确认	
	public static final int EIDQvYuCityShowShuChen = 126;
	
	//城主圈升为城主 返回
	public static final int EIDBeiDialogBack = 127;
	//城主圈升为城主
	public static final int EIDBeiDialogBeiYang= 128;
	//城主圈升为城主调整位置
	public static final int EIDBeiDialogWeiZhi = 129;
	//城主圈升为城主题换将
	public static final int EIDBeiDialogTiHuan = 130;
	
	//大于两个城时选择进攻那个城
	public static final int EIDGuangFuQiangZheng=131;
	//弹框跳过
	public static final int EIDFloatMsgBoxSkip=132;
	//征收页面按下事件，进行长按判断
	public static final int EIDFloatPointerPress = 133;
	//征收页面确认征收
	public static final int EIDZhengDialogZhengShou = 134;
	//征收页面弹出强征
	public static final int EIDZhengDialogQiangZheng = 135;
	//征收页面返回
	public static final int EIDZhengDialogback = 136;	
	//升官个数信息员返回
	public static final int EIDShengGuanFengLu=137;
	//升官个数信息员捐献
	public static final int EIDShengGuanJuanXian=138;
	//升官成功返回相应事件
	public static final int EIDShengGuanDialogback=139;
	//战斗结果回报弹框返回事件
	public static final int EIDWarResultBoxBack = 140;
	//战斗结果返回
	public static final int EIDWarResultreplay=141;
	//将级点击取消后的事件
	public static final int EIDJiangJi = 142;
	//妻妾页笔充值
	public static final int EIDChargeDataChong = 143;
	//帮助界面返回
	public static final int EIDHelpBack=144;
	//胶友界面返回
	public static final int EIDJiaoYouBack=145;
	//邀请页面邀请
	public static final int EIDJiaoYouYaoQing=146;
	//交友界面聊天
	public static final int EIDJiaoYouLiaoTian=147;
	//邀请界面取消
	public static final int EIDYaoQingBack=148;
	//邀请确认按钮
	public static final int EIDYaoQingQueRen=149;
	//聊天频道取消
	public static final int EIDLiaoTianBack=150;
	//聊天查找
	public static final int EIDLiaoTianSearch=151;
	//聊天发送
	public static final int EIDLiaoTianSend=152;
	//联盟返回
	public static final int EIDTongBack=153;
	//联盟列表选择某行
	public static final int EIDTongSel=154;
	//解散联盟成员
	public static final int EIDTongDel=155;
	//联盟录取
	public static final int EIDTongAdd=156;
	//正在招兵的界面取消
	public static final int EIDAddTongBack=157;
	//录取
	public static final int EIDAddTongAdd=158;
	//增加联盟留言
	public static final int EIDButtonChangeInfo=159;
	//城邦界面,返回
	public static final int EIDUpdateCityInfoBack=160;
	//城邦管理界面，确定事件
	public static final int EIDUpdateCityInfoUpdate=161;
	
	// 区域界面，传送事件
	public static final int EIDZhuanDao=162;
	// 前往别的区域，发路标事件
	public static final int EIDGoToQv=163;
	// 点击提交事件，微派中
	public static final int EIDAskKeFu=164;
	// 点击设置事件	
	public static final int EIDLiaoTianSeting=165;
	// 设置界面返回事件
	public static final int EIDLiaoSettingback = 166;
	// 设置界面确认事件
	public static final int EIDLiaoSettingok = 167;
	// 冲值卡送游戏币界面事件
	public static final int EIDCardChongback = 168;
	// 确定充值游戏币
	public static final int EIDCardChongok = 169;
	//大地图上战区界面返回
	public static final int EIDQvZhanBack=170;
	//大地图上战区界面加入
	public static final int EIDQvZhanJiaRu=171;
	//大地图上战区界面退出
	public static final int EIDQvZhanTuiChu=172;
	
	//军团界面返回
	public static final int EIDJunTuanBack=173;
	//军团界面退出军团
	public static final int EIDJunTuanTuiChu=174;
	//军团界面加入军团
	public static final int EIDJunTuanJiaRu=175;
	//军团界面创建军团
	public static final int EIDJunTuanNew=176;
	//军团界面进入军团
	public static final int EIDJunTuanJinRu=177;
	//航海主界面返回我的军团
	public static final int EIDBottomBarShowJunTuan=178;
	//创建军团信息界面返回
	public static final int EIDGetCreateJunInfoBack=179;
	//创建军团
	public static final int EIDGetCreateJunInfoOk=180;
	//军团信息界面返回
	public static final int EIDJunInfoBack=181;
	//军团信息界面请求加入军团列表
	public static final int EIDJunInfoChengYuan=182;
	//军团信息界面军团科技
	public static final int EIDJunInfoKeJi=183;
	//军团成员界面返回
	public static final int EIDJunChengYuanBack=184;
	//军团成员界面发邮件
	public static final int EIDJunChengYuanMail=185;
	//军团成员界面解除
	public static final int EIDJunChengYuanJieChu=186;
	//军团成员界面设为管理员
	public static final int EIDJunChengYuanSheWeiGuanLiYuan=187;
	//军团信息界面军团提出
	public static final int EIDJunChengYuanTiChu=188;
	//加入军团请求界面返回
	public static final int EIDJunShenQingBack=189;
	//同意加入军团
	public static final int EIDJunShenQingTongYi=190;
	//拒绝加入军团
	public static final int EIDJunShenQingReject=191;
	//军团信息界面申请
	public static final int EIDJunInfoShenQing=192;
	//解散军团
	public static final int EIDJunInfoJieSan=193;
	//军团科技返回
	public static final int EIDJunKeJiBack=194;
	//军团科技捐献
	public static final int EIDJunKeJiJuanXian=195;
	//军团主界面捐献
	public static final int EIDJunInfoJuanXian=196;
	//军团主界面商贤
	public static final int EIDJunInfoShangXian=197;
	//军团主界面公告
	public static final int EIDJunInfoGongGao=198;
	//军团公告确定
	public static final int EIDJunGetGongGaoOK=199;
	//军团主界面添加邮件至全军团
	public static final int EIDJunChengYuanQunFaMail=200;
	//军团主界面资源战
	public static final int EIDJunZiYuanZhan=201;
	//军团资源战界面返回
	public static final int EIDJunZiYuanItemBack=202;
	//军团资源点界面退出
	public static final int EIDJunZiYuanItemTuiChu=203;
	//军团资源点界面设为出兵点
	public static final int EIDJunZiYuanItemJiaRu=204;
	//军团资源点界面发动
	public static final int EIDJunZiYuanItemFaDong=205;
	//黑市
	public static final int EIDButtonHeiShi=206;
	//退出军团
	public static final int EIDJunInfoTuiChu=207;
	//显示征战结果
	public static final int EIDWarShowResult=208;
	//使用道具
	public static final int EIDUseDaoJv=209;
	//进入活动界面
	public static final int EIDGetHuoDong=210;
	//活动查看界面点击某个活动查看事件
	public static final int EIDHuoDongChaKan=211;
	//活动查看界面点击某个活动领取事件
	public static final int EIDHuoDongLingQv=212;
	//活动界面返回
	public static final int EIDHuoDongBack=213;
	//排行榜界面返回
	public static final int EIDPaiHangBack=214;
	
}
