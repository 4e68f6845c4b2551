/*
 * Message type 27 that sends a flag, an equipment id and an equipment type, and reads back the
 * flag, the id, the remaining gold and, only when the flag is set, a ZhuangBeiInfo record.
 */
package message;

import data.ZhuangBeiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJiaoYi extends WGMessage {

	public ZhuangBeiInfo zhuangbei;
	public boolean bug;
	public short zhuangbeiId;
	public int goldLeft;//购买后剩余黄金
	public short zhuangbeitype;
	
	public MsgJiaoYi() {
		msgtype=27;
		needback=true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		bug=dips.readBoolean();
		zhuangbeiId=dips.readShort();
		goldLeft=dips.readInt();
		if(bug){
			zhuangbei=new ZhuangBeiInfo();
			zhuangbei.ParseFormData(dips);
			// The id is assigned after the record is parsed, taken from the short read before it.
			zhuangbei.id=zhuangbeiId;
		}	
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeBoolean(bug);
		dops.writeShort(zhuangbeiId);
		dops.writeShort(zhuangbeitype);
	}
	
	
}
