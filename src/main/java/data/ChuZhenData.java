/*
 * Reads a short count, then parses that many ChuZhenDataOne records in sequence from the same
 * stream.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class ChuZhenData {
	public ChuZhenDataOne[] shuchens;

	public void ParseFormData(DataInputStream dips) throws IOException {
		short len = dips.readShort();
		shuchens = new ChuZhenDataOne[len];
		for (int i = 0; i < shuchens.length; i++) {
			shuchens[i] = new ChuZhenDataOne();
			shuchens[i].ParseFormData(dips);
		}
	}

}
