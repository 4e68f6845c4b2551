/*
 * Sends the info string as message type 86; nothing is read back.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUpateInfo extends WGMessage {
	public MsgUpateInfo() {
		msgtype = 86;
		needback = true;
	}

	public String info;

	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	/**
	 * info starts null, so assign it before calling this.
	 */
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(info);
	}

}
