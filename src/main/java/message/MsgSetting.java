/*
 * Sends a single chatsetting byte as message type 90 with needback false; nothing is read back.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgSetting extends WGMessage {
public byte chatsetting;
	public MsgSetting(){
		msgtype = 90;
		needback=false;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeByte(chatsetting);
	}

}
