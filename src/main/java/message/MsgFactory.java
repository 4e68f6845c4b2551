/*
 * Maps a numeric message-type code to a new, empty instance of the matching WGMessage subclass, so
 * a caller holding only the code gets an object whose ParseFormData and toData fit that message.
 * Each call builds a fresh object, and nothing is cached or shared between calls. For every
 * subclass shown here, the case number equals the msgtype its constructor sets; for example, case
 * 8 builds MsgGameInfo, which sets msgtype=8. Adding a message type means keeping the case and the
 * constructor's msgtype in step.
 */
package message;

public class MsgFactory {
	/**
	 * Returns the subclass instance for msgtype, or null when no case matches, so callers must
	 * check for null before parsing.
	 */
	public static WGMessage CreateMsg(int msgtype){
		WGMessage msg=null;
		// Codes run from 0 to 108 with gaps; for example, 52, 89 and 94 have no case and fall
		// through to the null return.
		switch(msgtype){
		case 0:
			msg=new MsgReg();
			break;
		case 1:
			msg=new MsgVersion();
			break;
		case 2:
			msg=new MsgOk();
			break;
		case 3:
			msg=new MsgFail();
			break;
		case 4:
			msg=new MsgUserInfo();
			break;
		case 5:
			msg=new MsgLogin();
			break;
		case 6:
			msg=new MsgServerList();
			break;
		case 7:
			msg=new MsgLoginServer();
			break;
		case 8:
			msg=new MsgGameInfo();
			break;
		case 9:
			msg=new MsgGameNeedReg();
			break;
		case 10:
			msg=new MsgRegGame();
			break;
		case 11:
			msg=new MsgTaskList();
			break;
		case 12:
			msg=new MsgUpdateTaskState();
			break;
		case 13:
			msg=new MsgZhengShou();
			break;
		case 14:
			msg=new MsgBuildUp();
			break;
		case 15:
			msg=new MsgGetFengLu();
			break;
		case 16:
			msg=new MsgGetJiangLingInfos();
			break;
		case 17:
			msg=new MsgZhengBing();
			break;
		case 18:
			msg=new MsgYiBing();
			break;
		case 19:
			msg=new MsgXunLian();
			break;
		case 20:
			msg=new MsgStopXun();
			break;
		case 21:
			msg=new MsgXunTuJin();
			break;
		case 22:
			msg=new MsgGetZhenXingInfo();
			break;
		case 23:
			msg=new MsgUpdateZhengXing();
			break;
		case 24:
			msg=new MsgGetNpcInfo();
			break;
		case 25:
			msg=new MsgAttackNpc();
			break;
		case 26:
			msg=new MsgGetSellZhuangBeis();
			break;
		case 27:
			msg=new MsgJiaoYi();
			break;
		case 28:
			msg=new MsgGetPlayerZhuangBeis();
			break;
		case 29:
			msg=new MsgGetQiangHuaInfo();
			break;
		case 30:
			msg=new MsgQiangHua();
			break;
		case 31:
			msg=new MsgUpdateJiangZhuangBei();
			break;
		case 32:
			msg=new MsgWeiPai();
			break;
		case 33:
			msg=new MsgGetWeiPaiInfo();
			break;
		case 34:
			msg=new MsgGetWorldInfo();
			break;
		case 35:
			msg=new MsgGetQvYuInfo();
			break;
		case 36:
			msg=new MsgGetFarmInfo();
			break;
		
		case 37:
			msg=new MsgAttackCity();
			break;
		case 38:
			msg=new MsgMail();
			break;
		case 39:
			msg=new MsgAttackFarm();
			break;
		case 40:
			msg=new MsgUpdateLoginInfo();
			break;
		case 41:
			msg=new MsgNeedRefresh();
			break;
		case 42:
			msg=new MsgGiveUpFarm();
			break;
		case 43:
			msg=new MsgGetKuganInfo();
			break;
		case 44:
			msg=new MsgGiveUpKuang();
			break;
		case 45:
			msg=new MsgAttackKuang();
			break;
		case 46:
			msg=new MsgCashOk();
			break;
		case 47:
			msg=new MsgDataBaseCash();
			break;
		case 48:
			msg=new MsgGetZhanBao();
			break;
		case 49:
			msg=new MsgGiveUpShuChen();
			break;
		case 50:
			msg=new MsgTouZi();
			break;
		case 51:
			msg=new MsgQianYi();
			break;
		// Case 52 is skipped, so code 52 yields null.
		case 53:
			msg=new MsgCreateTuanZhanNpc();
			break;
		case 54:
			msg=new MsgGetTuanZhanNpc();
			break;
		case 55:
			msg=new MsgJiaRuNpcTuanZhan();
			break;
		case 56:
			msg=new MsgTuiChuNpcTuanZhan();
			break;
		case 57:
			msg=new MsgStartTuanZhanNpc();
			break;
		case 58:
			msg=new MsgPrize();
			break;
		case 59:
			msg=new MsgZhanFas();
			break;
		case 60:
			msg=new MsgCeLues();
			break;
		case 61:
			msg=new MsgBingZhongs();
			break;
		case 62:
			msg=new MsgZhaoMu();
			break;
		case 63:
			msg=new MsgXiaYe();
			break;
		case 64:
			msg=new MsgKeJiInfo();
			break;
		case 65:
			msg=new MsgKeJiUp();
			break;
		case 66:
			msg=new MsgBugLiangShi();
			break;
		case 67:
			msg=new MsgSellLiangShi();
			break;
		case 68:
			msg=new MsgGetJiaoYiInfo();
			break;
		case 69:
			msg=new MsgGetCostInfo();
			break;
		case 70:
			msg=new MsgCost();
			break;
		case 71:
			msg=new MsgGetChargeInfo();
			break;
		case 72:
			msg=new MsgNeedUpdate();
			break;
		case 73:
			msg=new MsgGetShuChenInfos();
			break;
		case 74:
			msg=new MsgChat();
			break;
		case 75:
			msg=new MsgBeiYang();
			break;
		case 76:
			msg=new MsgAcceptXi();
			break;
		case 77:
			msg=new MsgQiangZheng();
			break;
		case 78:
			msg=new MsgMaiLing();
			break;
		case 79:
			msg=new MsgQianZhi();
			break;
		case 80:
			msg=new MsgBuildingInfo();
			break;
		case 81:
			msg=new MsgGuanZhiinfo();
			break;
		case 82:
			msg=new MsgJuanXian();
			break;
		case 83:
			msg=new MsgGetSmsChargeInfo();
			break;
		case 84:
			msg=new MsgChargeSms();
			break;
		case 85:
			msg=new MsgGetVersionInfo();
			break;
		case 86:
			msg=new MsgUpateInfo();
			break;
		case 87:
			msg=new MsgGetJunTuans();
			break;
		case 88:
			msg=new MsgCreateJunTuan();
			break;
		// Case 89 is skipped, so code 89 yields null.
		case 90:
			msg=new MsgSetting();
			break;
		case 91:
			msg=new MsgTuiChuQvZhan();
			break;
		case 92:
			msg=new MsgGetQvZhans();
			break;
		case 93:
			msg=new MsgJiaRuQvZhan();
			break;
		// Case 94 is skipped, so code 94 yields null.
		case 95:
			msg=new MsgGetJunTuanOne();
			break;
		case 96:
			msg=new MsgJunTuanAction();
			break;
		case 97:
			msg=new MsgGetJunKeJis();
			break;
		case 98:
			msg=new MsgJunJuanXian();
			break;
		case 99:
			msg=new MsgUpateJunGongGao();
			break;
		case 100:
			msg=new MsgGetTuanZiYuans();
			break;
		case 101:
			msg=new MsgAttackJunZiYuan();
			break;
		case 102:
			msg=new MsgJunZiYuanAction();
			break;
		case 103:
			msg=new MsgUseDaoJv();
			break;
		case 104:
			msg=new MsgDaoJvs();
			break;
		case 105:
			msg=new MsgBugDaoJv();
			break;
		case 106:
			msg=new MsgChaKan();
			break;
		case 107:
			msg=new MsgHuoDong();
			break;
		case 108:
			msg=new MsgLingQv();
			break;
		}
		
		// Stays null for any code without a case, including negative codes and codes above 108.
		return msg;
	}
	

}
