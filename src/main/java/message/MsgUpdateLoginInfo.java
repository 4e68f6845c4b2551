/*
 * Reads and writes a login-info update whose body depends on a leading mode byte, matched against
 * the three constants.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUpdateLoginInfo extends WGMessage {
	public static final int TUUMPhone=0;
	public static final int TUUMChangPwd=1;
	public static final int TUMMChangInfo=2;
	
	
	public byte mode;
	public String oldpwd;
	public String newpwd;
	public String name;
	public String address;
	public String phonenum;
	public boolean mail;
	
	public MsgUpdateLoginInfo() {
		msgtype = 40;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		mode = dips.readByte();
		// A mode of TUUMChangPwd reads nothing further here, and a mode outside 0 to 2 also stops
		// after the byte.
		switch (mode) {
		case TUUMPhone:
			phonenum=dips.readUTF();
			break;
		case TUUMChangPwd:
			
			break;
		case TUMMChangInfo:
			mail=dips.readBoolean();
			name=dips.readUTF();
			address=dips.readUTF();
			break;
		}
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeByte(mode);
		// Mode 1, for example, writes the byte, then oldpwd and newpwd as UTF strings, and each of
		// them must be set.
		switch (mode) {
		case TUUMPhone:
			dops.writeUTF(phonenum);
			break;
		case TUUMChangPwd:
			dops.writeUTF(oldpwd);
			dops.writeUTF(newpwd);
			break;
		case TUMMChangInfo:
			dops.writeBoolean(mail);
			dops.writeUTF(name);
			dops.writeUTF(address);
			break;
		}
	}

}
