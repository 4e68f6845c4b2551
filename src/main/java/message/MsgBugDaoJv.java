/*
 * Sends daojvid as a short. The reply holds a short id followed by goldleft as an int, and
 * ParseFormData overwrites daojvid with that returned id.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBugDaoJv extends WGMessage{
	public short daojvid;
	
	public int goldleft;
	public MsgBugDaoJv() {
		msgtype = 105;
		needback = true;
		
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		daojvid = dips.readShort();
		goldleft = dips.readInt();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(daojvid);
		
	}
	
	
}
