/*
 * Message type 0. Parsing reads useName, pwd, address, male and icon; toData writes those same
 * five fields, then clienttype and wid as ints.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgReg extends WGMessage {
	public String useName;
	/**
	 * pwd, address and icon start with fixed defaults, which are sent unless they are replaced
	 * before toData.
	 */
	public String pwd="12345";
	public String address="china";
	public boolean male;
	public short icon=0;
	public int clienttype;
	public int wid;
	
	public MsgReg() {
		msgtype = 0;
		needback = true;
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		useName=dips.readUTF();
		pwd=dips.readUTF();
		address=dips.readUTF();
		male=dips.readBoolean();
		icon=dips.readShort();
	}

	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(useName);
		dops.writeUTF(pwd);
		dops.writeUTF(address);
		dops.writeBoolean(male);
		dops.writeShort(icon);
		dops.writeInt(clienttype);
		dops.writeInt(wid);
	}	
	
	
}
