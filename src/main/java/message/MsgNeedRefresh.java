/*
 * Incoming message of type 41 whose first byte selects which group of fields follows.
 * ParseFormData switches on that byte and fills only that group. Fields of the other groups keep
 * whatever values they held before. toData writes no bytes. Each case must read exactly the bytes
 * the sender wrote for that type, in order, or every later field shifts.
 */
package message;

import data.QvYuCityInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgNeedRefresh extends WGMessage{
	public final static int MRTFarm=0;//城内农田
	public final static int MRTRes=1;//报告资源兵力
	public final static int MRTKuang=2;//城内矿藏
	public final static int MRTCity=3;//返回城池信息；
	public final static int MRTTimeCD=4;//返回cd时间
	public final static int MRTRefreshTuanZhanStatus=5;
	public final static int MRTNpcStatus=6;
	public final static int MRTJiangInfo=7;//返回将领信息
	public final static int MRTWorldCityInfo=8;//返回世界城池信息
	/**
	 * Read as a signed byte and matched against the MRT constants; a value that matches none of
	 * them consumes nothing past this byte.
	 */
	public byte refreshtype;
	public short farmid;
	public String farmsplayername;
	public String farmsplayerQi;
	public long farmplayerid;
	public int timecdFarm;
	
	public short timecdid;
	public int timecdsec;
	
	public int bingli;
	public int liangshi;
	public int gold;
	public int youxibi;
	public int jungong;
	public int curZhengNum;
	public int junLingNum;
	public int shengwang;
	public short jianshuling;
	public short[][]bingnum;
	public short bingnumlength;
	public int liangshishangxian;
	public int binglishangxian;
	public int yinbishangxian;
	
	public short kuangid;
	public String kuangplayename;
	public String kuangqi;
	public long kuangplayerid;
	public int timecdkuang;
	
	public short cityqvyuid;//城池信息
	public short cityqvyuposid;
	/**
	 * Stays null until an MRTCity message with a region id other than -1 arrives; a later message
	 * with -1 leaves the earlier object in place.
	 */
	public QvYuCityInfo city=null;
	public short citypos;
	
	public long tuanzhanplayerid;//刷新团战状态
	public short tuanzhanstatus;
	public long tuanzhanid;
	
	public short npcid;//npc状态
	public boolean passnpc;
	public short npcattacknum;
	
	public short jiangId;//将领信息
	public short jianglevel;
	public int jiangjingyan;
	public int jianglingupneedyan;
	
	public short jtadd;
	public short jyadd;
	public short jzadd;
	public short jtaddtmp;
	public short jyaddtmp;
	public short jzaddtmp;
	
	public short worldcityid;//返回世界城池信息；
	public short worldcitycontry;
	public short worldcityzhanyoulv;
	public boolean canqianyi;
	public boolean viewable;
	
	public MsgNeedRefresh(){
		msgtype=41;
	}
	
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		refreshtype=dips.readByte();
		switch(refreshtype){
		case MRTFarm:
			 farmid=dips.readShort();
			timecdFarm=dips.readInt();
			farmsplayername=dips.readUTF();
			farmsplayerQi=dips.readUTF();
			farmplayerid=dips.readLong();
			break;
		case MRTRes:
			// The wire order differs from the declaration order: shengwang is read before
			// curZhengNum and junLingNum.
			bingli=dips.readInt();
			liangshi=dips.readInt();
			gold=dips.readInt();
			youxibi=dips.readInt();
			jungong=dips.readInt();
			shengwang=dips.readInt();
			curZhengNum=dips.readInt();
			junLingNum=dips.readInt();
			jianshuling=dips.readShort();
			liangshishangxian=dips.readInt();
			binglishangxian=dips.readInt();
			yinbishangxian=dips.readInt();
			bingnum=WGUntill.loadA2Short(dips);
			break;
		case MRTKuang:
			kuangid=dips.readShort();
			timecdkuang=dips.readInt();
			kuangplayename=dips.readUTF();
			kuangqi=dips.readUTF();
			kuangplayerid=dips.readLong();
			break;
		case MRTCity:
			cityqvyuid=dips.readShort();
			// A region id of -1 ends the MRTCity payload at this short; any other value is
			// followed by the position id, a byte position and the full city record.
			if(cityqvyuid!=-1){
				city=new QvYuCityInfo();
				cityqvyuposid=dips.readShort();
				citypos=(short)dips.readByte();
				city.countryid=dips.readByte();
				city.playerid=dips.readLong();
				city.name=dips.readUTF();
				city.info=dips.readUTF();
				city.qihao=dips.readUTF();
				city.zhugongid=dips.readLong();
				city.zhugongname=dips.readUTF();
				city.guanzhi=dips.readUTF();
				city.level=dips.readShort();
				city.dituidu=dips.readLong();
				city.protectedtime=dips.readInt();
				// Stamped with the local clock at the moment of parsing, so protectedtime can be
				// measured from when it was received.
				city.protectedtimestart=System.currentTimeMillis();
				city.pos=citypos;
				// The count is a signed byte, so at most 127 strings follow; a negative count
				// makes the array allocation throw NegativeArraySizeException.
				byte sznum=dips.readByte();
				city.shuzhens=new String[sznum];
				for(int i=0;i<sznum;i++){
					city.shuzhens[i]=dips.readUTF();
				}
			}
			break;
		case MRTTimeCD:
			timecdid=dips.readShort();
			timecdsec=dips.readInt();
			break;
		case MRTRefreshTuanZhanStatus:
			tuanzhanplayerid=dips.readLong();
			// A player id of -1 means no status or id follow, and tuanzhanstatus and tuanzhanid
			// keep their earlier values.
			if(tuanzhanplayerid!=-1){
				tuanzhanstatus=dips.readShort();
				tuanzhanid=dips.readLong();
			}
			break;
		case MRTNpcStatus:
			npcid=dips.readShort();
			passnpc=dips.readBoolean();
			npcattacknum=dips.readShort();
			break;
		case MRTJiangInfo:
			jiangId=dips.readShort();
			jianglevel=dips.readShort();
			jiangjingyan=dips.readInt();
			jianglingupneedyan=dips.readInt();
			
			// jtadd, jyadd and jzadd are followed by their tmp counterparts, six shorts in this
			// fixed order.
			jtadd=dips.readShort();
			jyadd=dips.readShort();
			jzadd=dips.readShort();
			jtaddtmp=dips.readShort();
			jyaddtmp=dips.readShort();
			jzaddtmp=dips.readShort();
			break;
		case MRTWorldCityInfo:
			worldcityid=dips.readShort();
			worldcitycontry=dips.readShort();
			worldcityzhanyoulv=dips.readShort();
			canqianyi=dips.readBoolean();
			viewable=dips.readBoolean();
			break;
		}
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		
	}

}
