/*
 * Reads a short count, then that many UTF names. Each infos entry is set to an empty string rather
 * than read from the stream.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class BingZhongs {

	public String[] names;
	public String[] infos;
	public void ParseFormData(DataInputStream dips) throws IOException {
		short count=dips.readShort();
		names=new String[count];
		infos=new String[count];
		
		for (int i = 0; i < names.length; i++) {
			names[i]=dips.readUTF();
			infos[i]="";
		}
		
	}

}
