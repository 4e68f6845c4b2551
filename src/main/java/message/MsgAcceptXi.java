/*
 * Request-only message: toData writes jiangid as a short and then keep as a boolean, and
 * ParseFormData reads nothing from the reply.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgAcceptXi extends WGMessage{
	
	public boolean keep ;

	public short jiangid;
	
	public MsgAcceptXi() {
		msgtype = 76;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangid);
		dops.writeBoolean(keep);
		
	}
	
	
	
}
