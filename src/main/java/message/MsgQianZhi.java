/*
 * Outgoing message of type 79 that writes bugtype as a short and bugval as an int, six bytes in
 * all; ParseFormData reads nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgQianZhi extends WGMessage {

	public MsgQianZhi(){
		msgtype=79;
		needback=true;
	}
	public short bugtype;
	public int bugval;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(bugtype);
		dops.writeInt(bugval);
	}

}
