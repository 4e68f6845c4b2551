/*
 * Incoming message of type 58 that reads a short pt, then a UTF string prizeText; needback is
 * false and toData writes no body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgPrize extends WGMessage{
	
	public static final int PTPrize=0;
	public static final int PTInfo=1;
	public short pt;
	public String prizeText;
	
	public MsgPrize() {
		msgtype=58;
		needback=false;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		pt=dips.readShort();
		prizeText=dips.readUTF();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {

	}

}
