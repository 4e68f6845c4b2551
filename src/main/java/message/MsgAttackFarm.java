package message;

import data.ZhanBao;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgAttackFarm extends WGMessage{
	

	
	public short farmid;
	
	/**攻击牧场周期*/
	public int timecd;
	/**攻击牧场时长*/
	public int timecdfarm;
	
	/**军令符数量*/
	public short junlingnum;
	
	public ZhanBao data;
	/**兵种数量*/
	public short[][] bingnum;
	/**兵力*/
	public int bingli;

	
	
	public MsgAttackFarm(){
		msgtype = 39;
		needback = true;
	}
	

	/**
	 * The read order must match the sender exactly. A false flag means no report bytes follow,
	 * leaving data unset.
	 */
	public void ParseFormData(DataInputStream dips) throws IOException {
		
		this.farmid = dips.readShort();
		
		this.timecd = dips.readInt();
		this.timecdfarm = dips.readInt();
		this.junlingnum = dips.readShort();
		if(dips.readBoolean())
			data=ZhanBaoFactory.parseFormData( dips) ;
		this.bingnum = WGUntill.loadA2Short(dips);
		this.bingli = dips.readInt();
		
			
	}

	/**
	 * The whole request is the two-byte farm id.
	 */
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(farmid);
		
	}
	
}
