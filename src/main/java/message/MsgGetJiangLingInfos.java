/*
 * Decodes the cost values for one action and a short-prefixed list of JiangLingInfo records,
 * delegating each record's layout to JiangLingInfo.PharseFromData.
 */
package message;

import data.JiangLingInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetJiangLingInfos extends WGMessage {
	public JiangLingInfo[] jianglings;
	public int beiyangneedjungong;
	public short beiyangneedyouxibi;

	public MsgGetJiangLingInfos(){
		msgtype=16;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		// The two cost values precede the list and must be read first.
		beiyangneedjungong=dips.readInt();
		beiyangneedyouxibi=dips.readShort();
		int length=dips.readShort();
		jianglings=new JiangLingInfo[length];
		for(int i=0;i<length;i++)
		{
			jianglings[i]=new JiangLingInfo();
			jianglings[i].PharseFromData(dips);
			// The id is assigned after parsing from the list position, so it follows reply order:
			// the first record gets 0, the next 1, and so on.
			jianglings[i].id=(short)i;
		}
	}

}
