/*
 * The request writes num as an int and bugtype as a byte; the reply is three ints read in order
 * into jiyinum, goldleft and liangshileft.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBugLiangShi extends WGMessage{

	public static final int BLSTNone = 0;
	public static final int BLsTHeiShi = 1;
	
	public int num;
	public byte bugtype;
	
	public int jiyinum;
	public int goldleft;
	public int liangshileft;

	public MsgBugLiangShi() {
		msgtype = 66;
		needback = true;
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		
		// The reply carries none of the request fields, so num and bugtype keep the values that
		// were sent.
		jiyinum = dips.readInt();
		goldleft = dips.readInt();
		liangshileft = dips.readInt();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeInt(num);
		dops.writeByte(bugtype);
		
	}
		
}
