/*
 * Message type 38 that sends a recipient id, title, body and mail type. On receipt it hands
 * parsing to a new MailData, then sets isnewmsg on that object.
 */
package message;

import data.MailData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgMail extends WGMessage {

	public final static byte MTText=0;
	public final static byte MTZhanBao=1;
	public final static byte MTPlayer=2;
	public final static byte MTTuanZhanBao=3;
	public final static byte MTJunQunFa=4;
	
	public MsgMail() {
		msgtype=38;
		needback=true;
		// mailtype starts at MTPlayer (2) and is sent with that value unless it is changed before
		// toData.
		mailtype=MTPlayer;
	}
	public MailData data;
	
	//发送
	public long recveiveid;
	public String tile;
	public String info;
	public byte mailtype;
	
	public void ParseFormData(DataInputStream dips) throws IOException {
		data=new MailData();
		data.ParseFormData(dips);
		data.isnewmsg=true;
		
	} 
	
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeLong(recveiveid);
		dops.writeUTF(tile);
		dops.writeUTF(info);
		dops.writeByte(mailtype);
	}

}
