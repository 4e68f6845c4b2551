/*
 * Sends only jiangId, and reads back jiangId, level, jingyan and upneedjing as message type 20.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgStopXun extends WGMessage{
public short jiangId;
public int jingyan;
public int upneedjing;
public short level;
	public MsgStopXun(){
		msgtype = 20;
		needback=true;
	}

	/**
	 * Wire order is short, short, int, int, twelve bytes in all, which is not the declaration
	 * order.
	 */
	public void ParseFormData(DataInputStream dips) throws IOException {
		jiangId=dips.readShort();
		level=dips.readShort();
		jingyan=dips.readInt();
		upneedjing=dips.readInt();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangId);
	}

}
