/*
 * Message type 30 that sends an equipment id and the jiangji flag. On reply it updates the
 * matching entry in the shared User.instance equipment list in place instead of building a new
 * object.
 */
package message;

import data.User;
import data.ZhuangBeiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgQiangHua extends WGMessage  {

	public MsgQiangHua() {
		msgtype=30;
		needback=true;
	}
	public boolean result;
	public int goldLeft;
	public int timecd;
	public short zhuangbeiid;
	public boolean jiangji;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		result=dips.readBoolean();
		goldLeft=dips.readInt();
		timecd=dips.readInt();
		jiangji=dips.readBoolean();
		// On success the stream carries the id, then eight shorts and two ints for that item;
		// these are read only once a list entry with the same id is found, and the loop stops at
		// the first match.
		if(result){
			 zhuangbeiid=dips.readShort();
			for(int i=0;i<User.instance.gameinfo.zhuangbeis.size();i++){
				ZhuangBeiInfo zhuang=(ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis.elementAt(i);
				if(zhuang.id==zhuangbeiid){
					zhuang.level=dips.readShort();
					zhuang.bingli=dips.readShort();
					zhuang.gongji=dips.readShort();
					zhuang.fangyu=dips.readShort();
					zhuang.zhanfagongji=dips.readShort();
					zhuang.zhanfafangyu=dips.readShort();
					zhuang.celuegongji=dips.readShort();
					zhuang.celuefangyu=dips.readShort();
					zhuang.sellprize=dips.readInt();
					zhuang.qianghuamomney=dips.readInt();
					break;
				}
			}
		}
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(zhuangbeiid);
		dops.writeBoolean(jiangji);
	}

}
