package message;

import data.ZhanBao;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

/**
 * The request sends three area ids. The reply carries timing, counts, an optional report, troop
 * data and a reward.
 */
public class MsgAttackCity extends WGMessage{
	public short qvyuid;
	public short qvyuitemid;
	public short qvyuitemposid;

	

	

	
	/**攻击城池时长*/
	public int timecd;
	
	/**军令符数量*/
	public short junlingnum;
	
	public ZhanBao data;
	/**兵种数量*/
	public short[][] bingnum;
	/**兵力*/
	public int bingli;
	
	/**奖励声望*/
	public int shengwangget;

	
	
	public MsgAttackCity(){
		msgtype = 37;
		needback = true;
	}
	

	public void ParseFormData(DataInputStream dips) throws IOException {
		
		
		this.qvyuid = dips.readShort();
		this.qvyuitemid = dips.readShort();
		this.qvyuitemposid = dips.readShort();
		
	
		
		
		this.timecd = dips.readInt();
		this.junlingnum = dips.readShort();
		// A boolean flags the report. When it is false, no report bytes follow and data stays
		// null on a fresh message.
		if(dips.readBoolean())
			data=ZhanBaoFactory.parseFormData( dips) ;
		this.bingnum = WGUntill.loadA2Short(dips);
		this.bingli = dips.readInt();
		this.shengwangget = dips.readInt();
		
			
	}

	/**
	 * Writes only the three ids, in the same order the reply echoes them.
	 */
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(qvyuid);
		dops.writeShort(qvyuitemid);
		dops.writeShort(qvyuitemposid);
		
	}
	
}
