/*
 * Incoming message of type 64 that reads records until an id of -1 and copies them into parallel
 * arrays on a new KeJis. Each record is a short id followed by level, upNeedJunGong, upNeedTime
 * and two UTF strings.
 */
package message;

import data.KeJis;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgKeJiInfo extends WGMessage{

	private class KejiData{
		short id;
		short level;
		int upNeedTime;
		short upNeedJunGong;
		String names;
		String infos;
	}
	public KeJis kejis;
	
	public MsgKeJiInfo() {
		msgtype=64;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		kejis=new KeJis();
		// Records are buffered first because their count is known only once the -1 terminator has
		// been read; the arrays are sized afterwards.
		Vector vec=new Vector();
		short id=dips.readShort();
		// the list ends with an id of -1
		while(id!=-1){
			KejiData data=new KejiData();
			data.id=id;
			data.level=dips.readShort();
			data.upNeedJunGong=dips.readShort();
			data.upNeedTime=dips.readInt();
			data.names=dips.readUTF();
			data.infos=dips.readUTF();
			// The next id is read before the current record is stored, so the terminator never
			// becomes an entry; an immediate -1 gives empty arrays.
			id=dips.readShort();
			vec.addElement(data);
		}
		int len=vec.size();
		kejis.ids=new short[len];
		kejis.levels=new short[len];
		kejis.infos=new String [len];
		kejis.names=new String[len];
		kejis.upNeedJunGong=new short[len];
		kejis.upNeedTime=new int[len];
		for (int i = 0; i < len; i++) {
			KejiData data=(KejiData) vec.elementAt(i);
			
			kejis.ids[i]=data.id;
			kejis.levels[i]=data.level;
			kejis.upNeedJunGong[i]=data.upNeedJunGong;
			kejis.upNeedTime[i]=data.upNeedTime;
			kejis.names[i]=data.names;
			kejis.infos[i]=data.infos;
		}
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
	}

}
