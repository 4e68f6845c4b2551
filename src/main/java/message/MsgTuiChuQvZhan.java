/*
 * Sends two shorts as message type 91 and reads no reply body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgTuiChuQvZhan extends WGMessage {
public short deqv;
public short attqv;
	public MsgTuiChuQvZhan(){
		msgtype = 91;
		needback=true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
	}

	public void toData(DataOutputStream dops) throws IOException {
		// attqv is written before deqv, the reverse of their declaration order.
		dops.writeShort(attqv);
		dops.writeShort(deqv);
	}

}
