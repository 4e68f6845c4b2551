/*
 * Sends a grid position as two shorts, hang then lie, and reads back that position followed by
 * jianshuling, goldleft and nextupmomey.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgBuildUp extends WGMessage{
/**升级建筑*/

	public int hang;
	public int lie;
	/**建设剩余数量*/
	public short jianshuling;
	/**剩余银票数值*/
	public int goldleft;
	/**升级银票数量*/
	public int nextupmomey;
	
	public MsgBuildUp() {
		msgtype = 14;
		needback = true;
		
	}

	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		hang = dips.readShort();
		lie = dips.readShort();
		jianshuling= dips.readShort();
		goldleft = dips.readInt();
		// Only two bytes are read here, so nextupmomey stays within -32768..32767 even though the
		// field is an int.
		nextupmomey = dips.readShort();
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {
		dops.writeShort(hang);
		dops.writeShort(lie);

		
	}
	
}
