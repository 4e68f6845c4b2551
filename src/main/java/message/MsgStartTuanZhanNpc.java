/*
 * Sends an npc id and a player id, and reads back an optional TuanZhanData built by
 * ZhanBaoFactory.
 */
package message;

import data.TuanZhanData;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgStartTuanZhanNpc extends WGMessage {
public long zuzhiplayerid;
public TuanZhanData data;
public short npcid;
	public MsgStartTuanZhanNpc(){
		msgtype = 57;
		needback=true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
		// A false leading flag means no record follows, so data stays null.
		if(dips.readBoolean()){
			data = (TuanZhanData) ZhanBaoFactory.parseFormData(dips);
		}
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(npcid);
		dops.writeLong(zuzhiplayerid);
		
	}

}
