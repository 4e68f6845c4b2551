/*
 * Message type 67 that sends num as an int, and parses a reply of three ints: jiyinum, goldleft
 * and liangshileft, in that order.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgSellLiangShi extends WGMessage{

	public int num;
	
	public int jiyinum;
	public int goldleft;
	public int liangshileft;
	public  MsgSellLiangShi(){
		msgtype=67;
		needback=true;
	}
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		jiyinum=dips.readInt();
		goldleft=dips.readInt();
		liangshileft=dips.readInt();
	}
	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(num);
	}

}
