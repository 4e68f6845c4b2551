/*
 * Message type 65 that sends only kejiid, and parses a reply of the id, level, timecd, jungong,
 * upneedjungong and upneedtime.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgKeJiUp extends WGMessage{

	public short kejiid;
	public short level;//当前等级
	public int upneedtime;
	public short upneedjungong;
	public int timecd;//剩余时间
	public int jungong;//拥有的军功
	public MsgKeJiUp(){
		msgtype=65;
		needback=true;
	}
	
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The wire order differs from the declaration order: the two upneed fields come last.
		kejiid=dips.readShort();
		level=dips.readShort();
		timecd=dips.readInt();
		jungong=dips.readInt();
		upneedjungong=dips.readShort();
		upneedtime=dips.readInt();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(kejiid);
	}

}
