/*
 * Requests the charge options and decodes two lists from the reply into one ChargeDatas vector.
 * The first list holds SmsAndOtherChargeDataOne entries and the second holds CardChargeDataOne
 * entries. Each list ends when a short id of -1 is read.
 */
package message;

import data.CardChargeDataOne;
import data.ChargeDatas;
import data.SmsAndOtherChargeDataOne;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetChargeInfo extends WGMessage {
	public ChargeDatas data;

	public MsgGetChargeInfo(){
		msgtype=71;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		// Sends two fixed shorts, 2 then 1, as the whole request body.
		dops.writeShort(2);
		dops.writeShort(1);
	}

	public void ParseFormData(DataInputStream dips) throws IOException {
		short id;
		data=new ChargeDatas();
		
		
		// The first id is read before the loop, and each entry reads the next id at its end, so an
		// immediate -1 gives an empty list.
		id=dips.readShort();
		while(id!=-1)
		{
			SmsAndOtherChargeDataOne one=new SmsAndOtherChargeDataOne();
			one.id=id;
			one.type=dips.readShort();
			one.name=dips.readUTF();
			one.info=dips.readUTF();
			one.phoneNum=dips.readUTF();
			one.sendtext=dips.readUTF();
			one.spinfo=dips.readUTF();
			one.costMonney=dips.readInt();
			one.getYouXiBi=dips.readInt();
			one.rishangxian=dips.readInt();
			one.yeshangxian=dips.readInt();
			// Both entry types share one vector, so readers must tell them apart by class.
			data.datas.addElement(one);
			id=dips.readShort();
		}
		
		// After the first -1, a second sentinel-terminated list follows, in the same read-ahead
		// pattern.
		id=dips.readShort();
		while(id!=-1)
		{
			CardChargeDataOne one=new CardChargeDataOne();
			one.id=id;
			one.maintype=dips.readInt();
			one.subtype=dips.readUTF();
			one.name=dips.readUTF();
			one.info=dips.readUTF();
			one.url=dips.readUTF();
			data.datas.addElement(one);
			id=dips.readShort();
		}
	}
}
