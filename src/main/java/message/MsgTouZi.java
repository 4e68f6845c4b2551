/*
 * Sends an int momney followed by a short qvyuid, six bytes in all, as message type 50; the reply
 * body is not read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgTouZi extends WGMessage{

	public int momney;
	public short qvyuid;
	public MsgTouZi(){
		msgtype=50;
		needback = true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {

	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(momney);
		dops.writeShort(qvyuid);
	}
}
