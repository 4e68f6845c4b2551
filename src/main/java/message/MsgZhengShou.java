/*
 * Reads five ints for message type 13 and writes no body when sending.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// 征收
public class MsgZhengShou extends WGMessage {
	public int num;
	public int curZhengNum;
	public int timeCd;
	public int jibiget;
	public int jiaoshui;

	public MsgZhengShou() {
		msgtype = 13;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		num = dips.readInt();
		curZhengNum = dips.readInt();
		timeCd = dips.readInt();
		// jiaoshui comes before jibiget on the wire, the reverse of their declaration order.
		jiaoshui=dips.readInt();
		jibiget=dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {
	}

}
