/*
 * Outgoing message of type 7 that writes userId and pwd as length-prefixed UTF strings, then
 * version as an int and clientType as a short; ParseFormData reads nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgLoginServer extends WGMessage {
 
	public String userId;
	public String pwd;
	public int version;
	public short clientType;
	
	public MsgLoginServer() {
	msgtype = 7;
	needback = true;
	
	}
	
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}
	
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(userId);
		dops.writeUTF(pwd);
		dops.writeInt(version);
		dops.writeShort(clientType);
	}

}
