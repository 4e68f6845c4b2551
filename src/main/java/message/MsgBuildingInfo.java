/*
 * Receive-only message that loads two parallel arrays from one length-prefixed list.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBuildingInfo extends WGMessage{

	public byte buildings[];
	public short buildingsupneedmoney[];
	
	public MsgBuildingInfo() {
		msgtype = 80;
		
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		short len = dips.readShort();
		buildings = new byte[len];
		buildingsupneedmoney = new short[len];
		// Each entry is interleaved as a byte then a short, so a count of 2 consumes 2 + 2×3 = 8
		// bytes; a negative count makes the array creation throw.
		for (int i = 0; i < buildings.length; i++) {
			buildings[i] = dips.readByte();
			buildingsupneedmoney[i] = dips.readShort();
		}
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		
	}
		
	
}
