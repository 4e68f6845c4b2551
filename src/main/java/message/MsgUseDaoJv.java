/*
 * Sends one short daojvid as message type 103 and reads no reply body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUseDaoJv extends WGMessage {

	public short daojvid;

	public MsgUseDaoJv() {
		msgtype = 103;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(daojvid);
	}
}
