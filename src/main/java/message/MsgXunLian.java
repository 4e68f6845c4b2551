/*
 * Carries xunMode, jiangId and jiangqiang as message type 19, plus timeCdIndex on the reply.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgXunLian extends WGMessage{
	public short jiangId;
	public boolean jiangqiang;
	public short xunMode;
	public short timeCdIndex;
	public MsgXunLian(){
		msgtype = 19;
		needback = true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
		// Reads the same short, short, boolean that toData writes, then one more short that toData
		// never sends.
		xunMode = dips.readShort();
		jiangId = dips.readShort();
		jiangqiang = dips.readBoolean();
		timeCdIndex = dips.readShort();
	}
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(xunMode);
		dops.writeShort(jiangId);
		dops.writeBoolean(jiangqiang);
	}
}
