/*
 * Message of type 2 with an empty body in both directions: parsing consumes no bytes and toData
 * writes none.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgOk extends WGMessage{
	
	public MsgOk( ) {
		msgtype=2;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
	}
	@Override
	public void toData(DataOutputStream dops) throws IOException {
	}
}
