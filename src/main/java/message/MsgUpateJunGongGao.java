/*
 * Sends one UTF string, info, as message type 99, and leaves the reply body unread.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUpateJunGongGao extends WGMessage {
	public MsgUpateJunGongGao() {
		msgtype = 99;
		needback = true;
	}

	public String info;

	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	/**
	 * info has no default value and must be set before this call.
	 */
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(info);
	}

}
