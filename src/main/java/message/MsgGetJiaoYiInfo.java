/*
 * Reads two ints from the reply and sends an empty request body.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetJiaoYiInfo extends WGMessage {
	public int jiage;
	public int liangshijiaoyi;
	public MsgGetJiaoYiInfo(){
		msgtype=68;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		

	}

	
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The wire order is liangshijiaoyi then jiage, the reverse of the field declarations.
		liangshijiaoyi=dips.readInt();
		jiage=dips.readInt();
	}

}
