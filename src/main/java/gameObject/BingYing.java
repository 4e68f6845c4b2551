/*
 * Barracks building sprite whose frames come from a data resource but whose images are the city
 * map's own. createImg remaps each draw position's image index through the table from
 * map.getUpdateBuilding(0). If that table is null it returns early and leaves the static tables as
 * they were.
 */
package gameObject;

import data.CityMap;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

/**
 * 兵营Object,继承自Building
 */

public class BingYing extends Building {

	static public short[][][] frames0;
	static public short[][] nDrawPos;
	static public Image[] imgs0;
	/**
	 * 建立一个兵营的Object
	 */
	public BingYing() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		w = WGUntill.IW;
		h = WGUntill.IH - 1;
		setState(-1);// 初始狀態
		type = 0;// 兵營
	}
	/**
	 * 加载兵营的帧数据，图片使用地图的图片
	 * 
	 * @param map
	 */
	static public void createImg(CityMap map) {
		try {
			short[] updates = map.getUpdateBuilding(0);
			if(updates==null)
				return;
			InputStream is = WG.instance.getResourceAsStream("/bingying.dat");
			DataInputStream dips = new DataInputStream(is);
			nDrawPos = WGUntill.loadA2Short(dips);
			frames0 = WGUntill.loadA3Short(dips);
			dips.close();
			for(int i=0;i<nDrawPos.length;i++)
			{
				for(int j=0;j<updates.length;j++ )
				{
					// Replaces index j with updates[j]; for example, an entry of 2 with updates[2]
					// = 17 becomes 17, and indices outside the table stay as they are.
					if(nDrawPos[i][0]==j)
					{
						nDrawPos[i][0]=updates[j];
						break;
					}
				}
			}
			imgs0 = map.img;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 釋放資源
	 */
	static public void freeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
	}
}
