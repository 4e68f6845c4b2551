/*
 * Models a failure reply in the message protocol: a WGMessage whose type tag is 3 and which
 * carries a numeric error code plus optional text from the server. ParseFormData fills both fields
 * from the stream, and GetErrorInfo prefers the server text, falling back to a static table keyed
 * by the code. A static counter shared by every instance counts how many need-login failures (code
 * 20) have been parsed. Both checkwulue and the table text for code 20 read that counter, so their
 * answers depend on how many such replies arrived earlier in the process. toData writes no payload
 * bytes.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A new instance holds errorcode 0 and an empty errInfo until ParseFormData runs. Any value read
 * before parsing is the default, not data from the stream.
 */
public class MsgFail extends WGMessage{
	/**
	 * Signed 16-bit code as read from the stream, compared against the int constants below. All
	 * defined codes, 0 to 170, fit in a short without loss. Codes outside the table still parse
	 * but map to the generic text.
	 */
	public short errorcode;
	/**
	 * Starts as the empty string rather than null, so GetErrorInfo can call length() even on an
	 * instance that was never parsed. An empty value means the table text is used instead.
	 */
	public String errInfo = "";

	public MsgFail() {
		// The inherited type tag is set at construction, so every instance reports type 3 before
		// any payload has been parsed.
		msgtype = 3;
	}
	
	/**
	 * Reads the payload in a fixed order: a two-byte big-endian short for the code, then a
	 * modified-UTF-8 string prefixed by its own two-byte length. The sender must write the fields
	 * in exactly this order, or the code and the length prefix would be read from the wrong bytes.
	 * A stream that ends early makes these reads throw an IOException.
	 */
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		this.errorcode = dips.readShort();
		// Only need-login failures are counted. The count happens at parse time, before any caller
		// asks checkwulue or the text for this reply, so the first such reply already sees a count
		// of 1.
		if(errorcode == 20)
		{
			// Bumps the process-wide counter. Nothing in this class decrements or resets it, so
			// once three need-login failures have been parsed, every later one is treated as past
			// the threshold.
			numdatanum++;
		}
		// Read after the counter update, so if this read throws, the need-login failure has still
		// been counted. readUTF returns a string, never null, so errInfo stays non-null. An empty
		// string from the server leaves the table as the source of the text.
		this.errInfo  = dips.readUTF();
	}

	/**
	 * Codes the server may send, declared as compile-time int constants so they can serve as case
	 * labels in the switch on a short below. Each value from 0 to 170 appears once except 88,
	 * which has no constant. Code 0 means no error and has no case in the table.
	 */
	public static final int WGErrNone = 0; 			        //没有错误
	public static final int WGErrUserNotFind = 1;	        //用户ID或者密码错误
	public static final int WGErrNoRoleInGame = 2;	        //角色没找到
	public static final int WGErrNoDatabaseError = 3;       //数据库不存在
	public static final int WGErrNoDatabaseErrorNoSql = 4;	//数据库错误
	public static final int WGErrZhuangBeiFull = 5;	        //仓库已满，请卖掉不需要的装备
	public static final int WGErrNoPrizeType = 6;	        //奖励类型错误
	public static final int WGErrLiangShiFull = 7;	        //粮食已达上限

	/**
	 * Resource-cap codes 7 to 11 return longer table texts than these short notes show, adding
	 * which building to upgrade to raise the cap.
	 */
	public static final int WGErrGoldFull = 8;	        //银币已达上限
	public static final int WGErrJunGongFull = 9;	        //军功已达上限
	public static final int WGErrYouXiBiFull = 10;	        //游戏币已达上限
	public static final int WGErrBingLiFull = 11;	        //兵力已达上限
	
	public static final int WGErrShengWangFull = 12;	        //声望已达上限
	public static final int WGErrJiangLingOnePlayerFull = 13;	        //在职将领数目已达上限
	public static final int WGErrQvYuItemFull = 14;	        //区域人数已满
	public static final int WGErrQvYuFull = 15;	        //区域已满

	public static final int WGErrNoAvaibleQvyu = 16;	        //没有可用区域
	public static final int WGErrUnKnown = 17;	        //未知错误
	public static final int WGErrRegPlayerIdExist = 18; 	//注册用户已经存在
	public static final int WGErrTongxinerr = 19;	        //通信错误

	/**
	 * Code 20 is the only code with behaviour beyond a text lookup: ParseFormData counts it,
	 * checkwulue tests it, and its table text changes with the count.
	 */
	public static final int WGErrNeedLogin = 20;	        //需要登录
	public static final int WGErrTaskstate = 21;	        //任务状态错误
	public static final int WGErrProTaskFull = 22;	        //可接任务已经满了
	public static final int WGErrTaskNotFound = 23;	        //任务没有找到

	public static final int WGErrZhengShouFull = 24;	    //今日的征收次数已经用完，请明日再征收 
	public static final int WGErrZhengShouTimeErr = 25;	    //征收等待中，还不能征收，可点击征收等待时间前面箭头加速
	public static final int WGErrNotEnoughJianZhuLing = 26; //没有足够的建筑令，建筑令每小时增加一个 
	public static final int WGErrInvaildBuildpos = 27;	    //非法建筑坐标

	public static final int WGErrBuildNotExist = 28;	    //建筑不存在
	public static final int WGErrBuildLeveFull = 29;	    //建筑等级已达上限 
	public static final int WGErrBuildLeveNotHigherGuanFu = 30; //建筑等级不能超过官府等级，请先提升官府等级 
	
	public static final int WGErrGetFengLuTimeErr = 31;	    //一天只能领取俸禄一次，请明天再领取 
	public static final int WGErrJiangLingTypeNotFound = 32;//找不到将领类型 
	public static final int WGErrNotEnoughLiangShi = 33;	//没有足够粮食，请占领农田或者在市场中购买 
	public static final int WGErrYiBingNumFull = 34;	    //今天的义兵次数已经用完，请明天再招募义兵 

	public static final int WGErrYibingTimeErr = 35;	    //义兵等待中，请稍后招募 
	public static final int WGErrXunFull = 36;	            //训练队列已经满了 
	public static final int WGErrInvaildJiangId = 37;	    //非法将领ID  
	public static final int  WGErrInvaildJiangState = 38;  //非法将领状态 

	public static final int WGErrInvaildXunTime = 39;      //非法训练时间
	public static final int WGErrJiangLingOnePlayerActiveFull = 40; //您的在职将领已满，不能再招募武将了，提升官职可提升在职将领数 
	public static final int WGErrNotEnoughGold = 41;	   //没有足够的银币，请在官府中征收或占领银矿
	public static final int WGErrNotEnoughYouxibi = 42;	   //没有足够金币，充值可获得金币 

	public static final int WGErrXunTimeError = 43;	       //训练时间错误 
	public static final int WGErrNotEnoughjungong = 44;	   //没有足够军功，攻打npc可获得军功
	public static final int WGErrInvaildZhenXingId = 45;	//非法阵形ID 
	public static final int WGErrNotFound = 46;	           //未找到 

	public static final int WGErrZhengZhanTimeErr = 47;	   //征战等待中，可点击征战等待时间前面箭头加速
	public static final int WGErrNoJunLing = 48;	           //没有足够军令，军令每过一个小时会自动增加一个
	public static final int WGErrNeedBuZhen = 49;	       //阵形上没有将领，要先布阵才能出征，请先在点将台中布阵
	public static final int WGErrNoBing = 50;	           //没有足够的兵力，请在兵营中招募新兵

	public static final int WGErrInvaildNpcId = 51; 	    //非法npcid
	public static final int WGErrNeeddefeatpre = 52; 	    //需要打败前一个npc
	public static final int WGErrInvaildZhangBeiTypeId = 53;//非法装备类型  
	public static final int WGErrZhuangBeiNotFind = 54; 	//装备没找到 

	public static final int WGErrInvaildPlayerZhangBeiId = 55;//非法装备ID  
	public static final int WGErrZhuangLevelBiggerThanShopLevel = 56;//装备强化等级不能大于商店等级，请先提升商店等级 
	public static final int WGErrQiangHuaCding = 57;	    //强化时间等待中，可点击等待时间前面箭头加速
	public static final int WGErrJiangLiDengJiBuGou = 58;	//将领等级不够，请先在点将台中训练将领，提升等级 
	
	public static final int WGErrInvaildWeiPaiType = 59;	//委派类型错误
	public static final int WGErrWeiPaiCding = 60;		    //委派等待中，可点击等待时间前面箭头加速 
	public static final int WGErrInvaildWeiPaiId = 61;		//委派ID错误
	public static final int WGErrInvaildQvYuId = 62;	    //区域ID错误 
	
	public static final int WGErrInvaildQvYuitemposId = 63;	//非法区域  
	/**
	 * Codes 4 and 64 both describe a database error. Their table texts differ only by a leading
	 * space, so only the number tells them apart.
	 */
	public static final int WGErrDatabaseError = 64; 		//数据库错误

	public static final int WGErrZhenXingJiangFull = 65;    //阵形将领已满 
	public static final int WGErrInvaildMsgType = 66;       //消息类型错误
	public static final int WGErrInvaildHttpFormat = 67;    //通讯错误
	public static final int WGErrInvaildPlayerState = 68;   // 非法用户状态 

	public static final int WGErrPlayerIsDeActive = 69;     // 用户处于非激活状态
	public static final int WGErrPlayerFarmFull = 70;       //您能占有农场已经满了，请先放弃当前农场，再占领别的农场 
	public static final int WGErrUserPwdErr = 71;           //用户密码错误
	public static final int WGErrAreadyBangDing = 72;       // 已经绑定手机号了

	public static final int WGErrPhoneAreadyBangDing = 73;  //手机号已经被人绑定
	public static final int WGErrInvaildWordFormat = 74;    //非法字符
	public static final int WGErrInvaildFarmId = 75;	    // 非法的农场
	public static final int WGErrInvaildGuangId = 76;	    // 非法的银矿

	public static final int WGErrShuChenFull = 77;          // 属臣已经满了，请先放弃当前属臣，再去征服别的属臣
	public static final int WGErrLoginInOtherPlace = 78;    // 用户已经在其它地方登陆
	public static final int WGErrNotEnoughMomney = 79;      // 没有足够的金钱，请在官府里面先征收足够的金钱
	public static final int WGErrTouZiTimeErr = 80;         // 投资等待中
	
	public static final int WGErrXianYiTimeErr = 81;        //迁移等待中
	public static final int WGErrPlayLeveBiggerThanQv = 82; //玩家等级超过地区等级上限
	public static final int WGErrqianyicontryerr = 83;            //不能迁移到别的国家的政治中心
	public static final int WGErrInvaildSeccionId = 84;           //通讯错误，非法的会话

	public static final int WGErrNotEnoughAttackNum = 85; //该Npc已经被其它玩家打完
	public static final int WGErrPlayerAlreadyZuZhiTuanZhan = 86;// 您已经在团战中了    
	public static final int WGErrPlayerAlreadyTuanZhan = 87;     // 您已经在团战中了
	/**
	 * Numbering resumes at 89 after 87. A server code of 88 parses normally, but
	 * GetErrorInfo(short) returns the generic unknown-type text for it.
	 */
	public static final int WGErrPlayerLevelbugou = 89;          //您的等级不够

	public static final int WGErrTuanzhanAlreadyStart = 90;//已经开始了
	public static final int WGErrTuanzhanPlayerFull = 91;         //玩家已经满了
	public static final int WGErrNoQuanXian = 92;                //没有权限

	public static final int WGErrJiangIsXunLianing = 93;        //将领训练中
	public static final int WGErrMustHaveOneJiang = 94;         //必须有一个在职将领
	public static final int WGErrInvaildKeJiId = 95;            //非法科技类型
	public static final int WGErrKejiLevelbiggerThanShuYuan = 96;//科技的等级不能大过书院，请先升级书院

	public static final int WGErrKejiTimeerr = 97;                //科技升级等待中，可点击等待时间前面箭头加速
	public static final int WGErrInvaildPlayerId = 98;            //非法用户ID
	public static final int WGErrNotEnoughLiangShiJiaoYiLiang = 99;// 粮食交易错误
	public static final int WGErrHaveGetAll = 100;                //已经取完了

	public static final int WGErrInvaildVersion = 101;            //非法的版本号
	public static final int WGErrZhengFuMustAtSameQvYu = 102;     //只能征服同一个地区内的其他玩家
	public static final int WGErrPlayerIsInProtected = 103;       //对方处于保护CD中
	public static final int WGErrJiangLevelBiggerThanDianJiangTai = 104;//将领的等级不能大于官府等级，请先升级官府

	public static final int WGErrInvaileBeiYangType = 105;         //培养类型错误
	public static final int WGErrInvaileJiangLingType = 106;         //将领类型错误
	public static final int WGErrchuyuzaiyebunengbeiyang = 107;         //在野状态的将领不能培养
	public static final int WGErrBeiYangFull = 108; 	            //将领属性已达到该将领等级的上限，提升将领等级可提升上限

	public static final int WGErrQvYuHasbeenYuDing = 109;        //位置已被人占用
	public static final int WGErrInvaildQvYuitemId = 110;        //非法的位置ID
	public static final int WGErrJunLingIsFull = 111;         //军令已经达到上限
	public static final int WGErrnpcbeatall = 112;            //该npc已经被其他人打完，请等到下次刷新时间再攻打

	public static final int WGErrPlayerIsInnewplayerProtected = 113; //对方正处于新手保护期，不能攻击
	public static final int WGErrPlayerselfIsInnewplayerProtected = 114; //您等级在21级以内，处于新手保护期，不能对别人发起攻击
	public static final int WGErrQianYiNotDaBaiNpc = 115;              //您还不满足迁移的条件，必须打败指定的NPC
	public static final int WGErrCanNotTouZiToOtherZhengZhiZhongXin = 116; //不能投资到其他国家的政治中心


	public static final int WGErrCanNotTouZi = 117;         //不能投资
	public static final int WGErrJianShuLingFull = 118;     //建筑令已经满了
	public static final int WGErrqiqnyitoself = 119;             // 您已经在这个地区了
	public static final int WGErrBuildLeveNotHigherThanQvyu = 120;//建筑等级超过本地区上限，请迁移到其它地区
	
	public static final int WGErrInvaildEventID = 121;           //非法事件ID
	public static final int WGErrPlayerNameExist = 122;          //用户名已经存在
	public static final int WGErrCanNotAttackDiffQvYuDengJiPlayer = 123;//不能攻击其它等级区域中的玩家
	public static final int WGErrCanNotJiangJi = 124;                   //该装备不能降级

	public static final int WGErrMustJianJiFirst = 125;                   //不能卖出超过1级装备，必须先将该装备降级
	public static final int WGErrTimeAlreadyZero = 126;  //时间已经为零了
	public static final int WGErrFuwuQiIsWeiHu = 127;    //服务器维护中，请过段时间登陆 
	public static final int WGErrUidNotExist = 128;      //用户ID不存在
	
	public static final int WGErrInvaildChargeId = 129;  //非法的充值方式
	public static final int WGErrWidAndClientTypeNotSupportSms = 130;  //您所在的用户组不支持此种充值方式
	/**
	 * Codes 129 and 131 map to identical table text, so the shown message alone cannot distinguish
	 * them.
	 */
	public static final int WGErrInvaildChongType = 131;//非法的充值方式
	public static final int WGErrChaoRiShangXian = 132;  //日充值额超上限

	public static final int WGErrChaoYueShangXian = 133;  //月充值额超上限
	public static final int  WGErrChongWidDifferThanReg = 134;//您所用的客户端跟您注册这个帐号时的客户端不符合，无法充值。 
	public static final int WGErrPlayerKuangFull = 135;  //您所能占领的银矿数目已经满了 
	public static final int WGErrQianYiGuoJiaYounJi = 136;//此地区太过拥挤，请选择别的地区

	public static final int WGErrAleadyInJunTuan =137;    //已经加入军团了
	public static final int WGErrcjplayerlevelxiaoyudengyu30 = 138; //您等级小于30，不能建立军团
	public static final int WGErrJunTuanNotExist = 139;     //军团不存在
	/**
	 * Code 140 has no inline note here, but the table does give it a message about the user's
	 * number being blocked.
	 */
	public static final int WGErrHaoMaBeiFeng = 140;

	public static final int WGErrTuanzhanPlayerNotEnough = 141;//组队玩家数量不够，还不能开始 
	public static final int WGErrNotInTuanZhanQv = 142;    //所在区域不符合加入条件
	public static final int WGErrQvZhanAlreadyExist = 143; //区战已经存在

	public static final int WGErrButongDejiQvBuNengfaDongQvZhan = 144; //不同等级区域不能发动区战
	public static final int WGErrXinShoQvBuNengfaDongQvZhan = 145; //新手不能发动区战
	public static final int WGErrTongyiguojiaBuNengfaDongQvZhan = 146;// 同一国家不能发动区战
	public static final int WGErrQvZhanNotExist = 147;        //区战不存在   

	public static final int WGErrQvZhanJiaErrNotCountry = 148;// 您跟所在区域的国家类型不符，不能参加区战
	public static final int WGErrQvZhanAlreadyStart = 149;    //区战已经开始
	public static final int WGErrJunTuanNameAlreadyExist = 150;//军团名字已经存在

	public static final int WGErrJunTuanIsXinShouNotJoin = 151;//您处于新手保护期，不能加入军团 
	public static final int WGErrJunTuanPlayerFull = 152;       //军团已满
	public static final int WGErrJunTuanShenQingGuoDuo = 153;    //申请人数过多
	public static final int WGErrJunTuanAlreadShenQing = 154;   //已经申请了

	public static final int WGErrJunTuanGuanLiYuanFull = 155;  //管理员已经满了
	public static final int WGErrJunTuanChangCaiNengFadongJunTuanZhan = 156;//只有军团长才能发动军团战
	public static final int WGErrJunTuanSomeOneAlreadyGongDa = 157;//其它军团已经攻打了
	public static final int WGErrJunTuanGongDaTimeErr = 158;//攻打时间错误

	public static final int WGErrJunZiyuanAlreadyHaveOne = 159;//已经占领一个军团资源了
	public static final int WGErrJunZhiNengGongDaYigeZi = 160;//同时只能攻打一个
	public static final int WGErrJunLevelNotEnough = 161; //军团等级不够
	public static final int WGErrJunOneCountryCannotFight = 162;// 同一个国家的军团之间不能开战

	public static final int WGErrDaoPlayerLevelNotEnough = 163;//您的等级不够，不能使用道具
	public static final int WGErrDaoSameAlreadyUse = 164;     //不能跟其它同类型的道具叠加使用
	public static final int WGErrDaoNotSelConuntryShengwang = 165;//您还没有选择国家，不能使用此种类型的道具
	public static final int WGErrInvaildDaoJvId = 166;        //非法的道具id

	public static final int WGErrInvaildDaoJvState =167; //非法的道具状态
	public static final int WGErrDaoJvFull = 168;       //道具已满
	public static final int WGErrLingQvBuFuHeTiaoJian = 169; //未满足领取条件
	public static final int WGErrAlreadyLingQv = 170;    //已经领取过了

	/**
	 * Contributes no bytes, so serializing a failure produces an empty payload from this class.
	 * Only ParseFormData defines the field layout.
	 */
	@Override
	public void toData(DataOutputStream dops) throws IOException {
	}

	/**
	 * Server text wins whenever it is non-empty; otherwise the code is looked up in the static
	 * table. For example, errorcode 41 with errInfo "" gives the not-enough-silver text, while the
	 * same code with errInfo "abc" returns "abc" unchanged. For code 20 the fallback is chosen
	 * from the shared counter at the time of this call, not at parse time.
	 */
	public String GetErrorInfo()
	{
		if(errInfo.length() > 0)
			return errInfo;
		else
			return GetErrorInfo(errorcode);
		
	}
	// 需要登录的错误累计次数，所有实例共享
	private static int numdatanum =0;
	/**
	 * True only for a need-login failure while fewer than three have been parsed in total. Because
	 * ParseFormData increments first, the first and second code-20 replies give true (count 1,
	 * then 2). The third gives false (count 3), and so does every later one. Any other code always
	 * gives false. The counter is read at call time, so asking again on an older reply after more
	 * have arrived can flip the answer from true to false.
	 */
	public boolean checkwulue()
	{	
		return errorcode == WGErrNeedLogin&&numdatanum<3;
	}
	/**
	 * Static lookup from code to display text, usable without an instance. The short argument is
	 * widened for the switch, and each int label fits in a short. Codes with no case fall out of
	 * the switch to the generic unknown-type text rather than throwing; these include 0, 88,
	 * negative values and anything above 170.
	 */
	public static String GetErrorInfo(short err)
	{
		// Every case returns directly, so no case falls through into the next. The statement after
		// the switch is reached only when no label matches.
		switch (err)
		{

			case WGErrUserNotFind:     return "用户ID或者密码错误";
			case WGErrNoRoleInGame:    return "角色没找到";
			case WGErrNoDatabaseError: return "数据库不存在";
			
			case WGErrNoDatabaseErrorNoSql: return "数据库错误";
			case WGErrZhuangBeiFull:        return "仓库已满，请卖掉不需要的装备";
			case WGErrNoPrizeType:          return "奖励类型错误";
			// The texts for codes 7 to 11 name a building to upgrade, unlike the matching constant
			// notes, so edits to one do not carry over to the other.
			case WGErrLiangShiFull:         return "粮食不能超过上限，请升级官府提升上限";
			
			case WGErrGoldFull:             return "银币不能超上限，请升级官府提升上限";
			case WGErrJunGongFull:          return "军功不能超上限，请升级官府提升上限";
			case WGErrYouXiBiFull:          return "游戏币不能超上限，请升级官府提升上限";
			case WGErrBingLiFull:           return "兵力不能超上限，请升级兵营提升上限";
			
			case WGErrShengWangFull:        return "声望不能超上限";
			case WGErrJiangLingOnePlayerFull:  return "在职将领数目不能超上限，提升官职可提升在职将领数目";
			case WGErrQvYuItemFull:         return "区域人数已经满了，请选择其它区域";
			case WGErrQvYuFull:             return "区域已经满了，请选择其它区域";
			
			case WGErrNoAvaibleQvyu:        return "区域已经满了";
			case WGErrUnKnown:              return "未知错误";
			case WGErrRegPlayerIdExist:     return "用户已经存在";
			case WGErrTongxinerr:           return "通讯错误";
			
			// Uses the same threshold as checkwulue. With a count of 1 or 2, the text suggests a
			// possible network problem and a restart. From a count of 3 on, it says the user is
			// not logged in and must restart and log in. If this is called before any code-20
			// reply was parsed, the count is 0, so the first branch applies. Both branches return,
			// so control never reaches the next case.
			case WGErrNeedLogin: if (numdatanum<3)return "网络连接可能存在异常，若不能正常玩，请重新启动程序";
			else return "还没有登陆，请关闭程序，重新启动程序后登陆";
			case WGErrTaskstate: return "任务状态错误";
			case WGErrProTaskFull: return "可接任务已经满了";
			case WGErrTaskNotFound: return "任务没有找到";
			
			case WGErrZhengShouFull:         return "今日的征收次数已经用完，请明日再征收"; //征收次数不足提示
			case WGErrZhengShouTimeErr:      return "征收等待中，还不能征收，可点击征收等待时间前面箭头加速";
			case WGErrNotEnoughJianZhuLing:  return "没有足够的建筑令，建筑令每小时增加一个"; //建筑令不足提示
			case WGErrInvaildBuildpos:       return "非法建筑坐标";
			
			case WGErrBuildNotExist:            return "建筑不存在";
			case WGErrBuildLeveFull:            return "建筑等级已达上限"; //建筑等级已满提示
			case WGErrBuildLeveNotHigherGuanFu: return "建筑等级不能超过官府等级，请先提升官府等级";
			case WGErrGetFengLuTimeErr:         return "一天只能领取俸禄一次，请明天再领取"; //俸禄领取次数不足
			
			case WGErrJiangLingTypeNotFound:    return "找不到将领类型"; //非法将领类型
			case WGErrNotEnoughLiangShi:        return "没有足够粮食，请占领农田或者在市场中购买"; //粮食不足提示
			case WGErrYiBingNumFull:            return "今天的义兵次数已经用完，请明天再招募义兵"; //义兵次数不足提示
			case WGErrYibingTimeErr:            return "义兵等待中，请稍后招募";
			
			case WGErrXunFull:                  return "训练队列已经满了"; //训练队列不足提示
			case WGErrInvaildJiangId:           return "非法将领ID";  //非法将领ID  
			case WGErrInvaildJiangState:        return "非法将领状态"; //非法将领状态      
			case WGErrInvaildXunTime:           return "非法训练时间";  //非法时间   
			
			case WGErrJiangLingOnePlayerActiveFull: return "您的在职将领已满，不能再招募武将了，提升官职可提升在职将领数"; //在职将领已满提示
			case WGErrNotEnoughGold:    return "没有足够的银币，请在官府中征收或占领银矿";    //银币不足提示
			case WGErrNotEnoughYouxibi: return "没有足够金币，充值可获得金币";    //金币不足提示
			case WGErrXunTimeError:     return "训练时间错误";
			
			case WGErrNotEnoughjungong: return "没有足够军功，攻打npc可获得军功";    //军功不足提示
			case WGErrInvaildZhenXingId:return "非法阵形ID";    //非法阵形
			case WGErrNotFound:         return "未找到";
			case WGErrZhengZhanTimeErr: return "征战等待中，可点击征战等待时间前面箭头加速";
			
			case WGErrNoJunLing:        return "没有足够军令，军令每过一个小时会自动增加一个"; //军令不足提示
			case WGErrNeedBuZhen:       return "阵形上没有将领，要先布阵才能出征，请先在点将台中布阵";    //没有将领不能开启战斗
			case WGErrNoBing:           return "没有足够的兵力，请在兵营中招募新兵";    //兵力不足
			
			case WGErrInvaildNpcId:         return "非法npcid";    //非法npcid
			case WGErrNeeddefeatpre:        return "需要打败前一个npc";    //需要打败前一个npc
			case WGErrInvaildZhangBeiTypeId:return "非法装备类型";    //非法装备类型    
			// Several texts keep leading or trailing spaces as written, such as this one and those
			// for codes 55 to 63. Callers that compare these strings or lay them out see the
			// spaces.
			case WGErrZhuangBeiNotFind:     return "装备没找到 ";        //非法的装备id  
			
			case WGErrInvaildPlayerZhangBeiId:        return " 非法装备ID";  //非法的装备id  
			case WGErrZhuangLevelBiggerThanShopLevel: return "装备强化等级不能大于商店等级，请先提升商店等级 "; // 商店等级不够
			case WGErrQiangHuaCding:                  return "强化时间等待中，可点击等待时间前面箭头加速 "; // 强化间隔时间
			case WGErrJiangLiDengJiBuGou:             return "将领等级不够，请先在点将台中训练将领，提升等级 "; // 将领等级不够
			
			case WGErrInvaildWeiPaiType:             return "委派类型错误 "; // 委派类型错误 
			case WGErrWeiPaiCding:                   return "委派等待中，可点击等待时间前面箭头加速 "; // 委派间隔时间
			case WGErrInvaildWeiPaiId:               return " 委派ID错误"; // 委派ID错误
			case WGErrInvaildQvYuId:                 return "区域ID错误 "; // 非法区域ID
			
			case WGErrInvaildQvYuitemposId:          return "非法区域 "; // 非法区域
			// Codes 4 and 64 both describe a database error. The leading space here is the only
			// difference between their texts.
			case WGErrDatabaseError:                 return  " 数据库错误"; // 数据库错误
			case WGErrZhenXingJiangFull:             return  " 阵形将领已满"; // 阵形将领已满
			case WGErrInvaildMsgType:                return  " 消息类型错误"; // 消息类型错误
			// Code 67 returns the same communication-error text as code 19, apart from a trailing
			// space, so the two read alike on screen.
			case WGErrInvaildHttpFormat:             return "通讯错误 "; // http消息类型错误
			case WGErrInvaildPlayerState:            return "非法用户状态 "; // 非法用户状态 
			case WGErrPlayerIsDeActive:              return " 用户处于非激活状态"; // 非激活状态
			case WGErrPlayerFarmFull:                return "您能占有农场已经满了，请先放弃当前农场，再占领别的农场 ";
			case WGErrUserPwdErr:                    return " 用户密码错误"; // 密码错误
			
			case WGErrAreadyBangDing:                return " 已经绑定手机号了"; // 已经绑定手机号了
			case WGErrPhoneAreadyBangDing:           return " 手机号已经被人绑定"; // 手机号绑定了别的用户id
			case WGErrInvaildWordFormat:             return "非法字符"; // 非法字符
			case WGErrInvaildFarmId:                 return " 非法的农场"; // 非法的农场
			case WGErrInvaildGuangId:                return " 非法的银矿"; // 非法的银矿
			
			case WGErrShuChenFull:                   return " 属臣已经满了，请先放弃当前属臣，再去征服别的属臣";
			case WGErrLoginInOtherPlace:             return "用户已经在其它地方登陆 "; // 在别处登录
			case WGErrNotEnoughMomney:               return " 没有足够的金钱，请在官府里面先征收足够的金钱"; // 没有足够的金钱
			case WGErrTouZiTimeErr:                  return "投资等待中 ";
			case WGErrXianYiTimeErr:                 return "迁移等待中 ";
			
			case WGErrPlayLeveBiggerThanQv:          return "玩家等级超过地区等级上限";
			case WGErrqianyicontryerr:               return "不能迁移到别的国家的政治中心";
			// Code 84 adds an invalid-session note to the communication-error wording, which
			// separates it in the display from codes 19 and 67.
			case WGErrInvaildSeccionId:              return "通讯错误，非法的会话";
			case WGErrNotEnoughAttackNum:            return "该Npc已经被其它玩家打完";
			case WGErrPlayerAlreadyZuZhiTuanZhan:    return "您已经在团战中了";
			// Codes 86 and 87 share one message, apart from a trailing space here, so the display
			// alone does not tell them apart.
			case WGErrPlayerAlreadyTuanZhan:         return "您已经在团战中了 ";
			case WGErrPlayerLevelbugou:              return "您的等级不够 ";
			
			case WGErrTuanzhanAlreadyStart:          return "已经开始了";
			case WGErrTuanzhanPlayerFull:            return "玩家已经满了";
			case WGErrNoQuanXian:                    return "没有权限";
			case WGErrJiangIsXunLianing:             return "将领在训练中";
			
			case WGErrMustHaveOneJiang:              return "必须有一个在职将领";
			case WGErrInvaildKeJiId:                 return "非法科技类型";
			case WGErrKejiLevelbiggerThanShuYuan:    return "科技的等级不能大过书院，请先升级书院";
			case WGErrKejiTimeerr:                   return "科技升级等待中，可点击等待时间前面箭头加速";
			
			case WGErrInvaildPlayerId:               return "非法用户ID";
			case WGErrNotEnoughLiangShiJiaoYiLiang:  return "粮食交易错误";
			case WGErrHaveGetAll:                    return "已经取完了";
			case WGErrInvaildVersion:			     return "非法的版本号";
			
			case WGErrZhengFuMustAtSameQvYu:		 return "只能征服同一个地区内的其他玩家";
			case WGErrPlayerIsInProtected:         	 return "对方处于保护CD中";
			case WGErrJiangLevelBiggerThanDianJiangTai:	return "将领的等级不能大于官府等级，请先升级官府";
			case WGErrInvaileBeiYangType:        	return "培养类型错误";
			
			case WGErrInvaileJiangLingType:      	return "将领类型错误";
			case WGErrchuyuzaiyebunengbeiyang:      return "在野状态的将领不能培养";
			case WGErrBeiYangFull:      		    return "将领属性已达到该将领等级的上限，提升将领等级可提升上限";
			case WGErrQvYuHasbeenYuDing:      	    return "位置已被人占用";
			
			case WGErrInvaildQvYuitemId:      	    return "非法的位置ID";
			case WGErrJunLingIsFull:      	        return "军令已经达到上限";
			case WGErrnpcbeatall:     		        return "该npc已经被其他人打完，请等到下次刷新时间再攻打";
			case WGErrPlayerIsInnewplayerProtected:return "对方正处于新手保护期，不能攻击";
			
			// The level figure lives only inside this string. Changing the protection rule
			// elsewhere does not update the text.
			case WGErrPlayerselfIsInnewplayerProtected: return "您等级在21级以内，处于新手保护期，不能对别人发起攻击";
			case WGErrQianYiNotDaBaiNpc:       	        return "您还不满足迁移的条件，必须打败指定的NPC";
			case WGErrCanNotTouZiToOtherZhengZhiZhongXin:return "不能投资到其他国家的政治中心";
			case WGErrInvaildEventID:                    return "非法事件ID";
			
			case WGErrCanNotTouZi:            return "不能投资";
			case WGErrJianShuLingFull:        return "建筑令已经满了";
			case WGErrqiqnyitoself:           return "您已经在这个地区了";
			case WGErrBuildLeveNotHigherThanQvyu: return "建筑等级超过本地区上限，请迁移到其它地区";
			case WGErrPlayerNameExist:        return "用户名已经存在";
			
			case WGErrCanNotAttackDiffQvYuDengJiPlayer:return "不能攻击其它等级区域中的玩家";
			case WGErrCanNotJiangJi:          return "该装备不能降级";
			case WGErrMustJianJiFirst:        return "不能卖出超过1级装备，必须先将该装备降级";
			case WGErrTimeAlreadyZero:        return "时间已经为零了";
			
			case WGErrFuwuQiIsWeiHu:          return "服务器维护中，请过段时间登陆";
			case WGErrUidNotExist:            return "用户ID不存在";
			case WGErrInvaildChargeId:        return "非法的充值方式";
			case WGErrWidAndClientTypeNotSupportSms:    return "您所在的用户组不支持此种充值方式";
			
			// Repeats the text used for code 129, so both codes look the same on screen.
			case WGErrInvaildChongType:       return "非法的充值方式";
			case WGErrChaoRiShangXian:        return "日充值额超上限";
			case WGErrChaoYueShangXian:       return "月充值额超上限";
			case WGErrChongWidDifferThanReg:  return "您所用的客户端跟您注册这个帐号时的客户端不符合，无法充值。";
			
			case WGErrPlayerKuangFull:        return "您所能占领的银矿数目已经满了";
			case WGErrQianYiGuoJiaYounJi:     return "此地区太过拥挤，请选择别的地区";
			case WGErrAleadyInJunTuan:        return "已经加入军团了";
			case WGErrcjplayerlevelxiaoyudengyu30: return "您等级小于30，不能建立军团";
			
			case WGErrJunTuanNotExist:        return "军团不存在";
			// The only text for code 140 lives here, since its constant has no note.
			case WGErrHaoMaBeiFeng:           return "您的号码被封了";
			case WGErrTuanzhanPlayerNotEnough:return "组队玩家数量不够，还不能开始";
			case WGErrNotInTuanZhanQv:        return "所在区域不符合加入条件";
			
			case WGErrQvZhanAlreadyExist:     return "区战已经存在";
			case WGErrButongDejiQvBuNengfaDongQvZhan: return "不同等级区域不能发动区战";
			case WGErrXinShoQvBuNengfaDongQvZhan:     return "新手不能发动区战";
			case WGErrTongyiguojiaBuNengfaDongQvZhan: return "同一国家不能发动区战";
			
			case WGErrQvZhanNotExist:         return "区战不存在";
			case WGErrQvZhanJiaErrNotCountry: return "您跟所在区域的国家类型不符，不能参加区战";
			case WGErrQvZhanAlreadyStart:     return "区战已经开始";
			case WGErrJunTuanNameAlreadyExist:return "军团名字已经存在";
			
			case WGErrJunTuanIsXinShouNotJoin:return "您处于新手保护期，不能加入军团";
			case WGErrJunTuanPlayerFull:      return "军团已满";
			case WGErrJunTuanShenQingGuoDuo:  return "申请人数过多";
			case WGErrJunTuanAlreadShenQing:  return "已经申请了";
			
			case WGErrJunTuanGuanLiYuanFull:  return "管理员已经满了";
			case WGErrJunTuanChangCaiNengFadongJunTuanZhan:return "只有军团长才能发动军团战";
			case WGErrJunTuanSomeOneAlreadyGongDa:        return "其它军团已经攻打了";
			case WGErrJunTuanGongDaTimeErr:               return "攻打时间错误";
			
			case WGErrJunZiyuanAlreadyHaveOne:            return "已经占领一个军团资源了";
			case WGErrJunZhiNengGongDaYigeZi: return "同时只能攻打一个";
			case WGErrJunLevelNotEnough:      return "军团等级不够";
			case WGErrJunOneCountryCannotFight:           return "同一个国家的军团之间不能开战";
			
			case WGErrDaoPlayerLevelNotEnough: return "您的等级不够，不能使用道具";
			case WGErrDaoSameAlreadyUse:       return "不能跟其它同类型的道具叠加使用";
			case WGErrDaoNotSelConuntryShengwang: return "您还没有选择国家，不能使用此种类型的道具";
			case WGErrInvaildDaoJvId:                return "非法的道具id";
			
			case WGErrInvaildDaoJvState:  return "非法的道具状态";
			case WGErrDaoJvFull:          return "道具已满";
			case WGErrLingQvBuFuHeTiaoJian:return "未满足领取条件";
			case WGErrAlreadyLingQv:       return "已经领取过了";
		}
		// Reached for any code without a case label. The generic unknown-type text differs from
		// the code-17 unknown-error text, so the two cases stay distinguishable in the display.
		return  "未知错误类型";
	}
	
}
