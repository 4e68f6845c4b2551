/*
 * Sends chargeid and then monmey, and reads a reply made of an errorcode short, six ints and a
 * final short.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgChargeSms extends WGMessage{

	public int monmey;
	public short errorcode;
	public int youxibiget;
	public int youxibileft;
	
	public int youxibisong;
	public int curxiaofeiday;
	public int curxiaomoth;
	
	public short chargeid;
	
	public MsgChargeSms() {
		msgtype = 84;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
		errorcode = dips.readShort();
		youxibiget = dips.readInt();
		youxibileft = dips.readInt();
		// The reply overwrites monmey and, at the end, chargeid, so after parsing both hold the
		// values from the reply rather than the ones sent.
		monmey = dips.readInt();
		
		youxibisong = dips.readInt();
		curxiaofeiday = dips.readInt();
		curxiaomoth = dips.readInt();
		
		chargeid = dips.readShort();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(chargeid);
		dops.writeInt(monmey);
	}
	
}
