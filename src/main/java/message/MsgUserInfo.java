/*
 * Reads a user profile as message type 4; toData writes no body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgUserInfo extends WGMessage {
	public MsgUserInfo() {

		msgtype = 4;
		needback = true;
	}

	/**
	 * The strings start empty, not null, before ParseFormData fills them.
	 */
	public String useName = "";
	public String userid = "";
	public String address = "";
	public String pwd = "";
	public String phone = "";

	public boolean male;
	public int youxibi;
	public short icon = 0;

	public void ParseFormData(DataInputStream dips) throws IOException {
		// Wire order is four UTF strings, boolean, short, UTF string, int, which differs from the
		// field order.
		useName = dips.readUTF();
		userid = dips.readUTF();
		pwd = dips.readUTF();
		address = dips.readUTF();
		male = dips.readBoolean();
		icon = dips.readShort();
		phone = dips.readUTF();
		youxibi = dips.readInt();

	}

	public void toData(DataOutputStream dops) throws IOException {

	}

}
