/*
 * Request-only message that writes npcid as a single short; ParseFormData consumes nothing, so
 * this class does not read the reply.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgCreateTuanZhanNpc extends WGMessage{

	public short npcid;
	
	public MsgCreateTuanZhanNpc() {
		msgtype = 53;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(npcid);
	}
	
	
}
