/*
 * Building with type code 1 whose drawpos and frame tables are loaded by createImg and then shared
 * by all instances. The constructor only copies the static references, so createImg must have run,
 * and freeImg leaves later instances with null tables.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class ShangDian extends Building {
	public static short[][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;

	public ShangDian() {

		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		setState(-1);
		type = 1;
	}

	public static void createImg(CityMap map) {

		try {
			short[] updates = map.getUpdateBuilding(1);
			if (updates != null) {
				InputStream is = WG.instance.getResourceAsStream("/shangdian.dat");
				DataInputStream dips = new DataInputStream(is);
				nDrawPos = WGUntill.loadA2Short(dips);
				frames0 = WGUntill.loadA3Short(dips);
				dips.close();
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						// Rewrites image index j, for j between 0 and updates.length-1, to
						// updates[j]: 0 with updates {6} becomes 6. Larger or negative values
						// remain unchanged.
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
