/*
 * Building type 2. It loads its frames only when the city reports an update list for type 2, and
 * it draws from the city's own images. The loaded drawing table is rewritten so that each piece's
 * image index becomes an entry from that list.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class DianJiangTai extends Building {

	public static short frames0[][][];

	public static Image[] imgs0;

	public static short[][] nDrawPos;

	public DianJiangTai() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		// Height is one less than a full tile.
		h = WGUntill.IH - 1;
		setState(Building.S_BORN);
		type = 2;
	}

	public static void createImg(CityMap city) {
		try {
			// With no list for type 2, nothing is loaded and the static fields keep their previous
			// values.
			short[] updates = city.getUpdateBuilding(2);
			if (updates != null) {

				InputStream is = WG.instance.getResourceAsStream("/dianjiantai.dat");
				DataInputStream dips = new DataInputStream(is);

				nDrawPos = WGUntill.loadA2Short(dips);// 绘制数据，以及加工数据

				frames0 = WGUntill.loadA3Short(dips);// 帧数据
				dips.close();
				// A row whose column 0 equals j, a position in updates, gets updates[j]. For
				// example, with updates {5, 9}, values 0 and 1 become 5 and 9. The break stops at
				// the first match, so each row changes once, and values at or past updates.length
				// are kept.
				for (int i = 0; i < nDrawPos.length; i++) {
					for (int j = 0; j < updates.length; j++) {
						if (nDrawPos[i][0] == j) {
							nDrawPos[i][0] = updates[j];
							break;
						}
					}
				}

				imgs0 = city.img;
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
