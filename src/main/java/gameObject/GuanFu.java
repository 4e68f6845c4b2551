/*
 * Building with type code 3 whose drawpos and frame tables come from createImg and are shared by
 * every instance. createImg must run first, because the constructor only copies the static
 * references.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class GuanFu extends Building {
	public static short[][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;

	public GuanFu() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		setState(-1);
		type = 3;
	}

	public static void createImg(CityMap map) {
		try {
			short[] updates = map.getUpdateBuilding(3);
			if (updates != null) {
				InputStream is = WG.instance.getResourceAsStream("/guanfu.dat");
				DataInputStream dips = new DataInputStream(is);
				nDrawPos = WGUntill.loadA2Short(dips);
				frames0 = WGUntill.loadA3Short(dips);
				dips.close();
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						// Maps each row's image index j, where j is between 0 and
						// updates.length-1, to updates[j]: 2 with updates {5,7,9} becomes 9. Other
						// values are left as they are.
						if (nDrawPos[i][0] == j) {
							nDrawPos[i][0] = updates[j];
							break;
						}
					}
				}
				imgs0 = map.img;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void freeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
	}
}
