/*
 * Sends timcdindex and youxibi, and reads back timcdindex, the timecd int and youxibileft.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgCost extends WGMessage{
	
	public short timcdindex;
	public int youxibi;

	public int timecd;
	public int youxibileft;
	
	public MsgCost() {
		msgtype = 70;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The returned index overwrites the value that was sent, and then timecd and youxibileft
		// are read.
		timcdindex = dips.readShort();
		timecd = dips.readInt();
		youxibileft = dips.readInt();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(timcdindex);
		dops.writeInt(youxibi);
	}

}
