/*
 * Building with type code 4 that shares static drawpos and frame tables, filled by createImg only
 * when the map returns update data for that code. Instances copy those references, so they must be
 * built after createImg; after freeImg they get nulls.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class MinJv extends Building {
	public static short[][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;

	public MinJv() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		setState(-1);
		type = 4;
	}

	public static void createImg(CityMap map) {

		try {
			short[] updates = map.getUpdateBuilding(4);
			if (updates != null) {
				InputStream is = WG.instance.getResourceAsStream("/minjv.dat");
				DataInputStream dips = new DataInputStream(is);
				nDrawPos = WGUntill.loadA2Short(dips);
				frames0 = WGUntill.loadA3Short(dips);

				dips.close();
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						// Image index j, for j in 0 to updates.length-1, becomes updates[j]: 1
						// with updates {4,8} becomes 8. Indices outside that range are kept.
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
