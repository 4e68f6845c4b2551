/*
 * One entry read in fixed order: three UTF strings, an int gold value, a short level and a long
 * player id.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class ChuZhenDataOne {
	public String name;
	public String guanzhi;
	public String diqvinfo;
	public int goldget;
	public short level;
	public long playerid;

	public void ParseFormData(DataInputStream dips) throws IOException {
		name = dips.readUTF();
		guanzhi = dips.readUTF();
		diqvinfo = dips.readUTF();
		goldget = dips.readInt();
		level = dips.readShort();
		playerid = dips.readLong();

	}

}
