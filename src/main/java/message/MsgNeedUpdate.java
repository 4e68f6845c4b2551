/*
 * Incoming message of type 72 carrying a single UTF string, stored in url; toData writes nothing,
 * so the message has no outgoing body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgNeedUpdate extends WGMessage{
	public String url;
	public MsgNeedUpdate() {
		msgtype = 72;

	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		url=dips.readUTF();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
	}

}
