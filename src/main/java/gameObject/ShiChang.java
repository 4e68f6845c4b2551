/*
 * Building with type code 5 whose tables are read from its resource by createImg, but only when
 * the map returns update data for that code. Every instance reuses the static tables and the map's
 * image array. Exceptions are printed and swallowed, which can leave the tables partly assigned.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class ShiChang extends Building {
	public static short[][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;

	public ShiChang() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		this.setState(-1);
		type = 5;
	}

	public static void createImg(CityMap map) {

		try {
			short[] updates = map.getUpdateBuilding(5);
			if (updates != null) {
				InputStream is = WG.instance.getResourceAsStream("/shichang.dat");
				DataInputStream dips = new DataInputStream(is);
				nDrawPos = WGUntill.loadA2Short(dips);
				frames0 = WGUntill.loadA3Short(dips);
				dips.close();
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						// Image index j in the range 0 to updates.length-1 is replaced by
						// updates[j]: 3 with updates {2,4,6,8} becomes 8. Any other value stays.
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
