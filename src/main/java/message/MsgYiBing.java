/*
 * Reads num and timecd as two ints for message type 18; toData sends no body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// 医兵
public class MsgYiBing extends WGMessage {
	public int num;
	public int timecd;

	public MsgYiBing() {
		msgtype = 18;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		num = dips.readInt();
		timecd = dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {

	}
}
