/*
 * Sends only jiangId as message type 21 and reads back six fields for it.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgXunTuJin extends WGMessage{
public short jiangId;
public int jungong;
public int jingyan;
public int upneedjing;
public short level;
public int jingyanget;
	public MsgXunTuJin(){
		msgtype = 21;
		needback=true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		// Wire order is short, int, short, int, int, int (twenty bytes), which is not the
		// declaration order.
		jiangId=dips.readShort();
		jungong=dips.readInt();
		level=dips.readShort();
		jingyan=dips.readInt();
		upneedjing=dips.readInt();
		jingyanget=dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangId);
		
		
	}

}
