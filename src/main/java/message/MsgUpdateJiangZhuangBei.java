/*
 * Carries a daishang flag with jiangid and zhuangbeiid as message type 31, and reads and writes
 * them in the same order.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUpdateJiangZhuangBei extends WGMessage {

	public short jiangid;
	public short zhuangbeiid;
	public boolean daishang;

	public MsgUpdateJiangZhuangBei() {
		msgtype = 31;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		// Layout is boolean, short, short (five bytes), the same as toData.
		daishang = dips.readBoolean();
		jiangid = dips.readShort();
		zhuangbeiid = dips.readShort();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeBoolean(daishang);
		dops.writeShort(jiangid);
		dops.writeShort(zhuangbeiid);
	}

}
