/*
 * Sends clientType, version and wid as message type 1 and reads no reply body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgVersion extends WGMessage {
	public short clientType;
	public int version;
	public short wid;

	public MsgVersion() {
		msgtype = 1;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	public void toData(DataOutputStream dops) throws IOException {
		// Layout is short, int, short: eight bytes.
		dops.writeShort(clientType);
		dops.writeInt(version);
		dops.writeShort(wid);
	}
}
