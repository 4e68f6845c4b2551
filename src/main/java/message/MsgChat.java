/*
 * Outbound fields text, rectype and subtype are written in that order; the inbound body is parsed
 * into a new XiaoXi rather than into these fields.
 */
package message;

import data.XiaoXi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgChat extends WGMessage{
	
	public String text;
	
	public long subtype;
	
	public byte rectype;
	
	public short type;
	
	public XiaoXi xiaoxi;

	public MsgChat() {
		msgtype = 74;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		xiaoxi = new XiaoXi();
		xiaoxi.type = dips.readShort();
		xiaoxi.sender =dips.readUTF();
		xiaoxi.text = dips.readUTF();
		xiaoxi.rectype = dips.readByte();
		// Every parsed message is marked new, and parsing leaves the fields of this object other
		// than xiaoxi unchanged.
		xiaoxi.isNew = true;
		
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeUTF(text);
		dops.writeByte(rectype);
		dops.writeLong(subtype);
		
	}
	
	
	
	

}
