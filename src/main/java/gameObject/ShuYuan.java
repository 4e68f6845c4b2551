/*
 * Building with type code 6 sharing static drawpos and frame tables that createImg fills from its
 * resource when the map reports update data for that code. Construction copies the static
 * references, so createImg must come first, and freeImg nulls all three.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class ShuYuan extends Building {
	public static short[][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;

	public ShuYuan() {

		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		this.setState(-1);
		type = 6;
	}

	public static void createImg(CityMap map) {

		try {
			short[] updates = map.getUpdateBuilding(6);
			if (updates != null) {
				InputStream is = WG.instance.getResourceAsStream("/shuyuan.dat");
				DataInputStream dips = new DataInputStream(is);
				nDrawPos = WGUntill.loadA2Short(dips);
				frames0 = WGUntill.loadA3Short(dips);
				dips.close();
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						// A row whose image index j lies between 0 and updates.length-1 gets
						// updates[j]: 1 with updates {3,5} becomes 5. Other rows keep their index.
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
