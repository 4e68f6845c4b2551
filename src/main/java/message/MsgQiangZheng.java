/*
 * Reply-only message of type 77: ParseFormData reads nextqiangneedyouxibi as a short, then
 * goldget, jiaoshui, youxibileft and youxibiget as ints; toData writes nothing.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgQiangZheng extends WGMessage{

	public MsgQiangZheng() {
		msgtype=77;
		needback=true;
	}

	public int goldget;
	public int jiaoshui;
	public int youxibileft;
	public int youxibiget;
	public short nextqiangneedyouxibi;
	@Override
	public void ParseFormData(DataInputStream dips) throws IOException {
		// The short comes first on the wire although it is declared last.
		nextqiangneedyouxibi=dips.readShort();
		goldget=dips.readInt();
		jiaoshui=dips.readInt();
		youxibileft=dips.readInt();
		youxibiget=dips.readInt();	
	}

	@Override
	public void toData(DataOutputStream dops) throws IOException {

	}

}
