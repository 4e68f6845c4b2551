/*
 * Sends one short jiangid as message type 63; nothing is read from the reply.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgXiaYe extends WGMessage {

	public short jiangid;
	public MsgXiaYe() {

		msgtype = 63;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {

	}
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangid);
	}
}
