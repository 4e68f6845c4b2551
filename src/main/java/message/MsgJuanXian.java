/*
 * Reply-only message of type 82: ParseFormData reads two big-endian ints, huajungong then
 * shengwangget, and toData writes nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJuanXian extends WGMessage {

	public MsgJuanXian() {
		msgtype=82;
		needback=true;
	}
	public int huajungong;
	public int shengwangget;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		huajungong=dips.readInt();
		shengwangget=dips.readInt();
	}
	@Override
	public void toData(DataOutputStream dops) throws IOException {
		
	}
	
	
}
