/*
 * Sends one short jiangid as message type 62; the reply body is not parsed.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// 招募将领
public class MsgZhaoMu extends WGMessage {
	public short jiangid;
	public MsgZhaoMu() {

		msgtype = 62;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
	}
	
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangid);
	}
	
}
