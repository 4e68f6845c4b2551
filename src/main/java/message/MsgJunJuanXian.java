/*
 * Outgoing message of type 98 that writes juanxiantype and juanxiansubtype as shorts and num as an
 * int, eight bytes in all; ParseFormData consumes nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJunJuanXian extends WGMessage {

	public final static short JXTJunDengJi=0;
	public final static short JXTKeJi=1;
	public final static short JXTAddPlayerNum=2;
	
	public short juanxiantype;
	public short juanxiansubtype;
	public int num;
	public MsgJunJuanXian() {
		msgtype=98;
		needback=true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(juanxiantype);
		dops.writeShort(juanxiansubtype);
		// num is written as a full four-byte int, so it can hold values above 32767, unlike the
		// two shorts before it.
		dops.writeInt(num);
	}

}
