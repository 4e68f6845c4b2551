/*
 * Sends weiPaiType as message type 32, and reads back success, goldleft, timecd and, on success, a
 * ZhuangBeiInfo.
 */
package message;

import data.ZhuangBeiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgWeiPai extends WGMessage {

	public short weiPaiType;
	public ZhuangBeiInfo zhuangbei;
	public int goldleft;
	public boolean success;
	public int timecd;
	public MsgWeiPai() {
		msgtype = 32;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		success = dips.readBoolean();
		goldleft=dips.readInt();
		timecd=dips.readInt();
		// On false no item follows and zhuangbei keeps its prior value; on true the id short comes
		// before the rest, which ZhuangBeiInfo parses.
		if (success) {// 成功返回物品
			
			this.zhuangbei = new ZhuangBeiInfo();
			this.zhuangbei.id=dips.readShort();
			this.zhuangbei.ParseFormData(dips);
		}
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(weiPaiType);
	}
}
