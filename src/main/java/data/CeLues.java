/*
 * Reads a short count, then for each entry a UTF name followed by a UTF info, alternating in that
 * order.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class CeLues {
	
	public String[] names;
	public String[] infos;
	public void ParseFormData(DataInputStream dips) throws IOException {
		short count=dips.readShort();
		names=new String[count];
		infos=new String[count];
		
		for (int i = 0; i < names.length; i++) {
			names[i]=dips.readUTF();
			infos[i]=dips.readUTF();
		}
		
	}

}
