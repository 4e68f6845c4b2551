/*
 * Sends npcid and parses the reply to an NPC attack. ParseFormData reads fields in wire order,
 * which differs from declaration order: passscene comes right after timecd, and attacknum is read
 * last.
 */
package message;

import data.ZhanBao;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgAttackNpc extends WGMessage{
	
	public short npcid;
	
	/**攻击NPC时长*/
	public int timecd;

	/**军令符数量*/
	public short junlingnum;
	
	public ZhanBao data;
	/**兵种数量*/
	public short[][] bingnum;
	/**兵力*/
	public int bingli;
	public boolean passscene;
	/**攻击次数*/
	public short attacknum;

	
	
	public MsgAttackNpc(){
		msgtype = 25;
		needback = true;
	}
	

	public void ParseFormData(DataInputStream dips) throws IOException {
		
		this.npcid = dips.readShort();
		
		this.timecd = dips.readInt();
		this.passscene = dips.readBoolean();
		this.junlingnum = dips.readShort();
		// A true flag means a ZhanBao report follows. On false no report bytes are read, and data
		// keeps its prior value, which is null on a new message.
		if(dips.readBoolean())
			data=ZhanBaoFactory.parseFormData( dips) ;
		this.bingnum = WGUntill.loadA2Short(dips);
		this.bingli = dips.readInt();
		this.attacknum = dips.readShort();
		
		
			
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(npcid);	
	}
}
