/*
 * Receive-only message: ParseFormData reads msgid as a long and then a byte array through
 * WGUntill.loadAByte, while toData writes nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgDataBaseCash extends WGMessage {
	

	public MsgDataBaseCash() {
		msgtype = 47;
		needback = false;
	}

	public long msgid;
	public byte[] data;
	public void ParseFormData(DataInputStream dips) throws IOException {
		msgid = dips.readLong();
		data = WGUntill.loadAByte(dips);
	}

	public void toData(DataOutputStream dops) throws IOException {
	
	}
}
