/*
 * Holds the player's full game state, decoded from one server reply into a GameInfo object; the
 * request body is empty. ParseFormData reads scalars, length-prefixed arrays and strings in one
 * fixed sequence. Any change to the server's field order must be mirrored here line for line, or
 * every later field is misread.
 */
package message;

import data.GameInfo;
import data.SuIo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.Debug;

import untill.WGUntill;

public class MsgGameInfo extends WGMessage {
	
	/**
	 * Created with the message and filled in place, so callers read the result through this
	 * reference after parsing.
	 */
	public GameInfo info=new GameInfo();
	public MsgGameInfo(){
		msgtype=8;
		needback=true;
	}

	/**
	 * Writes no payload; only the message type identifies the request.
	 */
	public void toData(DataOutputStream dops) throws IOException {
		

	}
	public void printInfo(){
	}
	
	
	
	/**
	 * Each read consumes bytes in sequence, so no read may be reordered or skipped even when its
	 * field is unused.
	 */
	public void ParseFormData(DataInputStream dips) throws IOException {
		Debug.println("pharese  game info start   ");
		info.playerId=dips.readLong();
		info.tuanzhanstatus=dips.readShort();
		info.playerlevel=dips.readShort();
		info.tuanzhanid=dips.readLong();
		info.name=dips.readUTF();
		info.qihao=dips.readUTF();
		info.icon=dips.readInt();
		info.sex=dips.readBoolean();
		info.countryId=dips.readShort();
		info.liangshi=dips.readInt();
		info.liangshijiaoyinum=dips.readInt();
		info.gold=dips.readInt();
		info.youxibi=dips.readInt();
		info.bingli=dips.readInt();
		 Debug.println("read youxibi finish "+info.youxibi);
		info.eventinfo=SuIo.loadAByte(dips);
		info.jianglings=SuIo.loadAByte(dips);
		info.jungong=dips.readInt();
		info.shengwang=dips.readInt();
		info.qiangzhengneedyouxibi=dips.readInt();
		info.mailingneedyouxibi=dips.readInt();
		info.jianzhuling=dips.readShort();
		// Read as a 4-byte int but narrowed to short, so values above 32767 wrap.
		info.maxjianshuling=(short)dips.readInt();
		info.qianggongneedyouxibi=dips.readInt();
		info.maijianzhulingneedyouxibi=dips.readInt();
		
		// One count drives two parallel arrays whose entries are interleaved on the wire, one byte
		// and one short per building; for example, le=2 reads byte, short, byte, short.
		short le=dips.readShort();
		 info.buildings=new byte[le];
		 info.buildingsupneedmoney=new short[le];
		 for(int i=0;i<info.buildings.length;i++){
			 info.buildings[i]=dips.readByte();
			 info.buildingsupneedmoney[i]=dips.readShort();
		 }
		info.zhugongid=dips.readLong();
		info.shuchens=SuIo.loadALong(dips);
		info.qvyuId=dips.readInt();
		info.qvyuItemId=dips.readInt();
		info.qvyuItemPosId=dips.readShort();
		info.juntuanid=dips.readLong();
		info.cityname=dips.readUTF();
		info.cityinfo=dips.readUTF();
		
		
		
		
		
		info.buildingmap=WGUntill.loadA2Byte(dips);
		info.timecds =WGUntill.loadAInt(dips);
		// Cooldowns arrive as durations only, so each start time is stamped with the local clock
		// at parse time, and timers count from receipt rather than from the server's clock.
		info.timestarts =new long[info.timecds.length]; 
		for(int i=0;i<info.timestarts.length;i++)
		{
			info.timestarts[i]=System.currentTimeMillis();
		}
		info.curZhengShouNum=dips.readShort();
		info.maxZhengShouNum=dips.readShort();
		
		info.curJunLingNum=dips.readShort();
		info.maxJunlingNum=dips.readShort();
		
		info.maxbuildingcd=dips.readShort();
		info.maxxuncd=dips.readShort();
		
		info.yibingNum=dips.readShort();
		info.maxyiBing=dips.readShort();
		
		info.bing100needliangshi=dips.readShort();
		info.maxBingLi=dips.readInt();
		info.maxLiangShi=dips.readInt();
		info.maxGold=dips.readInt();
		
		info.jiangQiangXunNeedYouxibi=dips.readShort();
		info.fastxunlevelupneedJungong=dips.readInt();
		info.fastxunTimecd=dips.readInt();
		
		// Pairs are flattened into one array; for example, le=3 reads six ints into indexes 0 to
		// 5, with pair i at 2i and 2i+1.
		le=dips.readShort();
		info.xuncfg =new int[le*2];
		for(int i=0;i<le;i++)
		{
			info.xuncfg[i*2]=dips.readInt();
			info.xuncfg[i*2+1]=dips.readInt();
		}
		le=dips.readShort();
		info.buweis=new String[le];
		for(int i=0;i<info.buweis.length;i++)
		{
			info.buweis[i]=dips.readUTF();
		}
		info.chatrecsetting=dips.readByte();
		
		
		
		Debug.println("pharese  game info finish   ");
		
	}

	
	
}
