/*
 * Outgoing message of type 102 that writes ziid and actiontype as shorts, then actionsubtype as an
 * int; ParseFormData reads nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJunZiYuanAction extends WGMessage{

	public static final int JZATExitZhan=0;
	public static final int JZATJoinZhan=1;
	
	public short ziid;
	public short actiontype;
	public int actionsubtype;
	public MsgJunZiYuanAction() {
		msgtype=102;
		needback=true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {

		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(ziid);
		dops.writeShort(actiontype);
		// actionsubtype is the only four-byte field, so the body is eight bytes.
		dops.writeInt(actionsubtype);
	}

}
