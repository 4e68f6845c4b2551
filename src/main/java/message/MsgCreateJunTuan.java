/*
 * Sends name then info as modified-UTF-8 strings. Neither may be null, since writeUTF throws on
 * null, and the reply body is not read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgCreateJunTuan extends WGMessage{

	public MsgCreateJunTuan() {
		msgtype = 88;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
	
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(name);
		dops.writeUTF(info);
		
	}

	public String name;
	public String info;


	
}
