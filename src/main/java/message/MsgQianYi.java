/*
 * Message type 51 that sends only qvyuid as a short, and parses a reply of three shorts: qvyuid,
 * qvyuItemid and cityId, in that order.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgQianYi extends WGMessage {
	public MsgQianYi() {
		msgtype=51;
		needback=true;
	}
public short qvyuid;
public short qvyuItemid;
public short cityId;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		qvyuid=dips.readShort();
		qvyuItemid=dips.readShort();
		cityId=dips.readShort();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(qvyuid);
	}

}
