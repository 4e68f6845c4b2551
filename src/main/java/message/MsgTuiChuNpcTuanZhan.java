/*
 * Sends npcid then zuzhiid as message type 56, and reads nothing back.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgTuiChuNpcTuanZhan extends WGMessage {
public long zuzhiid;
public short npcid;
	public MsgTuiChuNpcTuanZhan(){
		msgtype =56;
		needback=true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
	}

	public void toData(DataOutputStream dops) throws IOException {
		// The short goes before the long, ten bytes in all, which is the opposite of the
		// declaration order.
		dops.writeShort(npcid);
		dops.writeLong(zuzhiid);
		
	}

}
