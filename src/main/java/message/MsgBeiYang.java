/*
 * Request-only message that writes jiangid as a short and btype as one byte; the reply body is not
 * read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBeiYang extends WGMessage{

	public static final int TBYJunGong = 0;
	public static final int TBYYouXiBi = 1;
	public short jiangid;
	public int btype;
	
	public MsgBeiYang() {
		msgtype = 75;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(jiangid);		
		// writeByte keeps only the low 8 bits of btype, which is enough for the constants 0 and 1.
		dops.writeByte(btype);
		
	}
}
