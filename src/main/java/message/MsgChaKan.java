/*
 * Sends kanid as an int and parses a reply whose first byte selects the body: a PaiHangData for
 * KTPaiHang or a UTF string for KTInfo.
 */
package message;

import data.PaiHangData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgChaKan extends WGMessage{
	
	public static final int KTPaiHang = 0;
	public static final int KTInfo = 1;
	public static final int KTList = 2;
	
	public int kantype;
	
	public PaiHangData paihang;
	public String info;
	
	public int kanid;

	public MsgChaKan() {
		msgtype = 106;
		needback = true;
		paihang = null;
		info = null;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		kantype = dips.readByte();
		// KTList and any other value read nothing more, leaving paihang and info as the
		// constructor or an earlier parse set them.
		switch(kantype){
		case KTPaiHang:
			paihang = new PaiHangData();
			paihang.ParseFormData(dips);
			break;
		case KTInfo:
			info = dips.readUTF();
			break;
		}
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(kanid);
		
	}
	

}
