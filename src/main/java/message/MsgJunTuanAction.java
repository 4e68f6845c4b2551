/*
 * Message type 96 carrying a player id, a group id and an action byte; toData and ParseFormData
 * use the same layout of two longs then one byte, so a message can be written and read back.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJunTuanAction extends WGMessage{
	
	public final static int JAShenqing=0;
	public final static  int JAAccept=1;
	public final static  int JAReject=2;
	public final static  int  JATiChu=3;//军团长提出玩家
	public final static  int JATJieSan=4;
	public final static  int  JATSheGuan=5;
	public final static  int JATJieChu=6;//解除某军团职位
	public final static  int JATTuiChu=7;//退出军团
		
	public MsgJunTuanAction(){
		msgtype=96;
		needback=true;
	}
	public long junid;
	public long playerid;
	public byte  jiaaction;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The read order mirrors toData: playerid comes before junid, the reverse of the
		// declaration order, giving 17 bytes in total.
		playerid=dips.readLong();
		junid=dips.readLong();
		jiaaction=dips.readByte();
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeLong(playerid);
		dops.writeLong(junid);
		dops.writeByte(jiaaction);

	}
	
}
