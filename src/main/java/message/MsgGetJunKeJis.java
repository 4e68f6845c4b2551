/*
 * Requests the technology entries of one group by junid and decodes them into a JunTuanKeJiData,
 * stopping at a short id of -1.
 */
package message;

import data.JunTuanKeJiData;
import data.JunTuanKeJiDataOne;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetJunKeJis extends WGMessage {
	public long junid;
	public JunTuanKeJiData keji;

	public MsgGetJunKeJis(){
		msgtype=97;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		// junid must be set before sending, and the reply begins by echoing it.
		dops.writeLong(junid);
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		junid=dips.readLong();
		short id=dips.readShort();
		keji=new JunTuanKeJiData();
		// A leading -1 leaves keji with an empty list but still non-null.
		while(id!=-1)
		{
			JunTuanKeJiDataOne data=new JunTuanKeJiDataOne();
			data.id=id;
			data.level=dips.readShort();
			data.upneedjungong=dips.readInt();
			data.curjungong=dips.readInt();
			data.name=dips.readUTF();
			data.info=dips.readUTF();
			
			// The next id is read before the current entry is stored, so the loop test always sees
			// the id of the following entry.
			id=dips.readShort();
			keji.kejis.addElement(data);
		}
	}

}
