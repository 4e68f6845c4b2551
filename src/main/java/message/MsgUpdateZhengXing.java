/*
 * Carries a zhenxingid, a byte array and a setDefault flag as message type 23, and reads and
 * writes them in the same order.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import untill.WGUntill;

public class MsgUpdateZhengXing extends WGMessage{
	
	public short zhenxingid;
	public byte[] data;
	public boolean setDefault;
	
	public MsgUpdateZhengXing(){
		msgtype=23;
		needback=true;
	}
	public void ParseFormData(DataInputStream dips) throws IOException {
		zhenxingid = dips.readShort();
		// The array is read with WGUntill.loadAByte, which toData pairs with saveAByte.
		data = WGUntill.loadAByte(dips);
		setDefault = dips.readBoolean();
	}

	public void toData(DataOutputStream dops) throws IOException {
		 dops.writeShort(zhenxingid);
		 WGUntill.saveAByte(dops, data);
		 dops.writeBoolean(setDefault);
	}

}
