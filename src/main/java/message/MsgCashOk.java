/*
 * Outbound message listing ids: toData writes the count as an int, then each entry as a long.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgCashOk extends WGMessage {

	public MsgCashOk() {
		msgtype = 46;
		needback = false;
		cashids = new Vector();
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	public Vector cashids;
	public void toData(DataOutputStream dops) throws IOException {
		int size = cashids.size();
		dops.writeInt(size);
		for (int i = 0; i < size; i++) {
			// Each element must be a Long; any other type fails this cast with a
			// ClassCastException partway through the write.
			dops.writeLong((Long)cashids.elementAt(i));
		}
		
	}
	
	

}
