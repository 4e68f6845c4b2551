/*
 * Message type 78 that sends bugtype and num as shorts, and parses a reply of bugtype,
 * nextmailingneedyouxibi and lingget as shorts, then youxibileft as an int.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgMaiLing extends WGMessage {

	public static final int MLTJunLing=0;
	public static final int MLTJianZhuLing=1;
	
	public MsgMaiLing() {
		msgtype=78;
		needback=true;
	}
	public short bugtype;
	public short num;
	public short nextmailingneedyouxibi;//下次购买该物品需要的金币
	public short lingget;
	public int youxibileft;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The reply carries no num, so bugtype is the only sent field it overwrites.
		bugtype=dips.readShort();
		nextmailingneedyouxibi=dips.readShort();
		lingget=dips.readShort();
		youxibileft=dips.readInt();
		
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(bugtype);
		dops.writeShort(num);
	}

}
