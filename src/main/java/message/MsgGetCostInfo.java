/*
 * Decodes a short-prefixed list of short costs into needyouxibi; the request body is empty.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetCostInfo extends WGMessage {
	public short[] needyouxibi;
	public MsgGetCostInfo(){
		msgtype=69;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {
		

	}

	
	public void ParseFormData(DataInputStream dips) throws IOException {
		// A negative length makes the array allocation throw NegativeArraySizeException.
		short length=dips.readShort();
		needyouxibi=new short[length];
		for(int i=0;i<needyouxibi.length;i++)
		{
			needyouxibi[i]=dips.readShort();
		}
	}

}
