/*
 * Outgoing message of type 108 that writes huoid as an int, followed by info as a length-prefixed
 * UTF string; ParseFormData reads nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgLingQv extends WGMessage{

	public MsgLingQv() {
		msgtype=108;
		needback=true;
	}
	public int huoid;
	public String info="";
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(huoid);
		dops.writeUTF(info);
	}

}
