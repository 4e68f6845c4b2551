/*
 * Sends num as an int for message type 17 and reads back num and liangshileft.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// 征兵
public class MsgZhengBing extends WGMessage {

	public int num;

	public int liangshileft;

	public MsgZhengBing() {
		msgtype = 17;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		// The reply is two ints, eight bytes, in that order.
		num = dips.readInt();
		liangshileft = dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(num);
	}
}
