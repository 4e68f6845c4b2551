/*
 * Sends a mine attack request and parses its result. toData sends only guangid, and ParseFormData
 * reads the reply in a fixed order: the id, two int timers, a short count, an optional report, a
 * 2D short array and an int.
 */
package message;

import data.ZhanBao;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgAttackKuang extends WGMessage{


	
	public short guangid;
	
	/**攻击矿场周期*/
	public int timecd;
	/**攻击矿场时长*/
	public int timecdguang;
	
	/**军令符数量*/
	public short junlingnum;
	
	public ZhanBao data;
	/**兵种数量*/
	public short[][] bingnum;
	/**兵力*/
	public int bingli;

	
	
	public MsgAttackKuang(){
		msgtype = 45;
		needback = true;
	}
	

	public void ParseFormData(DataInputStream dips) throws IOException {
		
		this.guangid = dips.readShort();
		
		this.timecd = dips.readInt();
		this.timecdguang = dips.readInt();
		this.junlingnum = dips.readShort();
		// A report follows only when this flag is true; otherwise data is left untouched.
		if(dips.readBoolean())
			data=ZhanBaoFactory.parseFormData( dips) ;
		// This array comes after the optional report, so the report's bytes must be fully consumed
		// before it is read.
		this.bingnum = WGUntill.loadA2Short(dips);
		this.bingli = dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(guangid);
		
	}
}
