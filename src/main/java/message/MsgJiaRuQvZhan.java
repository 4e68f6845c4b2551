/*
 * Outgoing message of type 93 that writes two shorts, attqv then deqv, as four big-endian bytes;
 * ParseFormData reads nothing from the stream.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJiaRuQvZhan extends WGMessage {

	public short attqv;
	public short deqv;

	public MsgJiaRuQvZhan() {
		msgtype = 93;
		needback = true;
	}
	
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(attqv);
		dops.writeShort(deqv);
		
	}

}
