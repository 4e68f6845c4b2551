/*
 * Defines the numeric type codes for every client-server message and the base contract each
 * message class fulfils. A concrete message sets msgtype to one of these codes. It writes its body
 * with toData when a network engine sends it, and fills itself from a stream with ParseFormData
 * when it is received. Both engines frame each body behind an int id, the msgtype written as a
 * short and an int body length, so each subclass handles only its body. Only the HTTP engine reads
 * needback, and it turns the flag into a request header.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

abstract public class WGMessage {

	/**
	 * Each code is sent on the wire as a 16-bit short. A new code must stay within that range and
	 * must not reuse a value already listed here, or the two types could not be told apart.
	 */
	static public final int SUMsgReg = 0;

	static public final int SUMsgVersion = 1;

	static public final int SUMsgOk = 2;
	
	static public final int SUMsgFail = 3;
	
	static public final int SUMsgUserInfo = 4;

	static public final int SUMsgLogin = 5;

	static public final int SUMsgServerList = 6;
	
	static public final int SUMsgLoginServer = 7;
	
	/**
	 * Spelled with a lowercase u, unlike its neighbours, so any code that refers to it must use
	 * this exact name.
	 */
	static public final int SuMsgGameInfo = 8;
	
	static public final int SUMsgGameServerNeedReg = 9;
	
	static public final int SUMsgRegGame = 10;

	static public final int SUMsgTaskList = 11;
	
	static public final int SUMsgUpdateTaskState = 12;
	
	static public final int SUMsgZhengShou = 13;
	
	static public final int SUMsgBuildUp = 14;
	
	static public final int SUMsgGetFengLu = 15;
	
	static public final int SUMsgGetJiangLingInfo = 16;
	
	static public final int SUMsgZhengBing = 17;
	
	static public final int SUMsgYiBing = 18;
	
	static public final int SUMsgXunLian = 19;
	
	static public final int SUMsgStopXun = 20;
	
	public final static int SUMsgXunTuJin = 21;
	
	public final static int SUMsgGetZhenXingInfo = 22;
	
	public final static int SUMsgUpdateZhenXing = 23;
	
	public final static int SUMsgGetNpcIno = 24;
	
	public final static int SUMsgAttackNpc = 25;
	
	public final static int SUMsgGetSellZhuangBeis = 26;
	
	public final static int SUMsgJiaoYi = 27; 
	
	
	public final static int SUMsgGetPlayerZhuangBeis = 28;
	
	public final static int SUMsgGetQiangHuaInfo = 29;
	
	public final static int SUMsgQiangHua = 30;
	
	public final static int SUMsgUpdateJiangZhuangBei = 31;
	
	public final static int SUMsgWeiPai = 32;
	
	public final static int SUMsgGetWeiPaiInfo = 33;

	public final static int SUMsgGetWorldInfo = 34;
	
	public final static int SUMsgGetQvYuInfo = 35;
	
	public final static int SUMsgGetFarmInfo = 36;
	
	public final static int SUMsgAttackCity = 37;
	
	public final static int SUMsgMail = 38;
	
	public final static int SUMsgAttackFarm = 39;
	
	public final static int SUMsgUpdateLoginInfo = 40;
	
	public final static int SUMsgNeedRefresh = 41;
	
	public final static int SUMsgGiveUpFarm = 42;
	
	/**
	 * The next three codes are not declared in numeric order, but only the value goes on the wire:
	 * here 43, 45 and 44.
	 */
	public final static int SUMsgGetKuangInfo = 43;
	public final static int SUMsgAttackKuang = 45;
	public final static int SUMsgGiveUpKuang = 44;
	
	/**
	 * Likewise 47 is declared before 46; both values are still unique.
	 */
	public final static int SUMsgDataBaseCash = 47;
	
	public final static int SUMsgGetCashOK = 46;
	
	public final static int SUMsgGetZhanBao = 48;
	
	public final static int SUMsgGiveUpShuChen = 49;
	
	public final static int SUMsgTouZi = 50;
	
	public final static int SUMsgQianYi = 51;
	
	public final static int SUMsgQvZhan = 52;
	
	public final static int SUMsgCreateTuanZhanNpc = 53;
	
	public final static int SUMsgNpcTuanZhanInfo = 54;
	
	public final static int SUMsgJiaRuNpcTuanZhan = 55;
	
	public final static int SUMsgTuiChuNpcTuanZhan = 56;
	
	public final static int SUMsgStartTuanZhanNpc = 57;
	
	public final static int SUMsgPrize = 58;
	

	public final static int SUMsgZhanFas = 59;

	public final static int SUMsgCeLues = 60;

	public final static int SUMsgBingZhongs = 61;

	public final static int SUMsgZhaoMu = 62;

	public final static int SUMsgXiaYe = 63;

	public final static int SUMsgKeJi = 64;

	public final static int SUMsgKeJiUp = 65;

	public final static int SUMsgBugLiangShi = 66;

	public final static int SUMsgSellLiangShi = 67;


	public final static int SUMsgGetLiangShiJiaoYiInfo = 68;

	public final static int SUMsgGetCostInfo = 69;

	public final static int SUMsgCost = 70;

	public final static int SUMsgGetChargeInfo = 71;

	public final static int SUMsgNeedUpdate = 72;

	public final static int SUMsgGetShuChenInfo = 73;
	
	public final static int SUMsgChat = 74;

	public final static int SUMsgBeiYang = 75;

	public final static int SUMsgAcceptXi = 76;
	
	public final static int SUMsgQiangZheng = 77;

	public final static int SUMsgMaiLing = 78;

	public final static int SUMsgBugAttack = 79;

	public final static int SUMsgBuildingInfo = 80;

	public final static int SUMsgGuanZhiInfo = 81;

	public final static int SUMsgJuanXian = 82;

	public final static int SUMsgGetSmsInfo = 83;

	public final static int SUMsgSmsCharge = 84;
	
	public final static int SUMsgGetVersionInfo = 85;

	public final static int SUMsgUpdateCityInfo = 86;

	public final static int SUMsgGetJunTuans = 87;

	public final static int SUMsgCreateJunTuan = 88;

	public final static int SUMsgDelJunTuan = 89;

	public final static int SUMsgSetting = 90;

	public final static int SUMsgTuChuQvZhan = 91;    
	public final static int SUMsgGetQvZhans = 92;
	public final static int SUMsgJiaRuQvZhan = 93;
	public final static int SUMsgCreateQvZhan = 94;

	public final static int SUMsgGetJunTuanOne = 95;

	public final static int SUMsgJunTuanAction = 96;

	public final static int SUMsgGetJunTuanKeJis = 97;

	public final static int SUMsgJunXianJunTuan = 98;

	public final static int SUMsgUpdateJunGongGao = 99;

	public final static int SUMsgGetTuanZiYuans = 100;

	public final static int SUMsgAttackJunZiYuan = 101;

	public final static int SUMsgJunZiYuanAction = 102;

	public final static int SUMsgUseDaoJv = 103;
	public final static int SUMsgDaoJvs = 104;

	public final static int SUMsgBugDaoJv = 105;

	
	public final static int SUMsgChaKan = 106;


	public final static int SUMsgHuoDong = 107;


	public final static int SUMsgLingQv = 108;

	
	
	/**
	 * Larger than every code declared here, the highest of which is 108.
	 */
	public final static int SUMsgMax = 150;


	/**
	 * Set by each concrete message to its type code. The engines write it with writeShort, so a
	 * value above 32767 would lose its high bits.
	 */
	public  int msgtype;
	
	/**
	 * Defaults to true. The HTTP engine sends SXNeedBack 1 when this is set and 0 otherwise, and
	 * also sends 0 for empty polling requests that carry no message.
	 */
	public boolean needback =true;
	
	
	/**
	 * Writes only the message body. The caller measures the written bytes and prepends id, type
	 * and length, so the body need not record its own length.
	 */
	abstract public void toData(DataOutputStream dops) throws IOException;

	/**
	 * Reads the body from the current stream position. The socket engine calls it only once the
	 * announced body length is available, so it must consume exactly that many bytes or the next
	 * header read will be misaligned.
	 */
	abstract public void ParseFormData(DataInputStream dips) throws IOException;

}
