/*
 * Asks for the resource data of one map item by its two ids and decodes the reply into a ResInfo
 * holding one ResData per entry plus the player's index.
 */
package message;

import data.ResData;
import data.ResInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetFarmInfo extends WGMessage {
	public short quyuid,qvyuitemid;
	public ResInfo info;

	public MsgGetFarmInfo(){
		msgtype=36;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		// The two ids must be set before sending, and the reply echoes them back in the same
		// order.
		dops.writeShort(quyuid);
		dops.writeShort(qvyuitemid);
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		quyuid=dips.readShort();
		qvyuitemid=dips.readShort();
		int count=dips.readShort();
		// When the count is zero or negative, info is left untouched (null on a fresh message) and
		// no player index is read.
		if(count>0)
		{
			info=new ResInfo();
			info.data=new ResData[count];
			for(int i=0;i<info.data.length;i++)
			{
				info.data[i]=new ResData();
				info.data[i].timecd=dips.readInt();
				// Only the duration comes from the server; the start is the local receipt time, so
				// remaining time counts from parsing.
				info.data[i].timestart=System.currentTimeMillis();
				info.data[i].shouru=dips.readInt();
				info.data[i].capturename=dips.readUTF();
				info.data[i].qihao=dips.readUTF();
			}
			// Read once after all entries, not per entry.
			info.playerindex=dips.readShort();
		}
		
	}

}
