/*
 * Loads a city map resource through WG.instance. The resource holds a byte grid, item shorts, draw
 * positions, map info ints whose last two give the tile size, image names, and upgrade rows paired
 * with building types. Images are created from those names after the stream is closed. Load must
 * run before the getters return data. Any exception is printed and leaves the fields only partly
 * set.
 */
package data;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class CityMap {
	public static final int BUILD_TYPE_NONE = -1;
	public static final int BUILD_TYPE_BINGYING = 0;
	public static final int BUILD_TYPE_SHANGDIAN = 1;
	public static final int BUILD_TYPE_DIANJIANGTAI = 2;
	public static final int BUILD_TYPE_GUANGFU = 3;
	public static final int BUILD_TYPE_MINJV = 4;
	public static final int BUILD_TYPE_SHICHANG = 5;
	public static final int BUILD_TYPE_SHUYUAN = 6;

	private byte[][] data;
	public short[] mapItem;
	private short[][] nDrawPos;
	private int[] mapInfo;
	private String[] imgs;

	private int TileW;
	private int TileH;

	private int mw;
	private int mh;
	public Image[] img;

	/* @return the data */
	public byte[][] getData() {
		return data;
	}

	public String[] getImgs() {
		return imgs;
	}

	/* @return the mapInfo */
	public int[] getMapInfo() {
		return mapInfo;
	}

	public short[] getMapItem() {
		return mapItem;
	}

	/* @return the mh */
	public int getMh() {
		return mh;
	}

	/* @return the mw */
	public int getMw() {
		return mw;
	}

	/* @return the nDrawPos */
	public short[][] getNDrawPos() {
		return nDrawPos;
	}

	public void Load(String name, GameInfo gameinfo) {

		try {
			InputStream is = WG.instance.getResourceAsStream(name);
			DataInputStream dips = new DataInputStream(is);
			data = WGUntill.getArrayRaw(dips);

			mapItem = WGUntill.loadAShort(dips);
			nDrawPos = WGUntill.loadA2Short(dips);
			mapInfo = WGUntill.loadAInt(dips);

			imgs = WGUntill.loadAString(dips);

			updateBuilding = WGUntill.loadA2Short(dips);
			buildingtypes = WGUntill.loadAShort(dips);

			// Tile size comes from the last two mapInfo entries: for example {..., 32, 16} gives
			// TileW 32 and TileH 16, so at least two entries are needed.
			TileW = mapInfo[mapInfo.length - 2];
			TileH = mapInfo[mapInfo.length - 1];

			// mw is the column count of row 0 and mh is the row count, so the grid must have at
			// least one row.
			mw = data[0].length;
			mh = data.length;

			dips.close();
			// Clearing the old array first lets the gc call reclaim those images before the new
			// ones are created.
			img = null;
			System.gc();
			img = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				img[i] = WGUntill.createImg(imgs[i]);
			}

			cityPosx = 0;
			cityPosy = 0;
			// Walkable columns are half the width of the first row of gameinfo.buildingmap; for
			// example, 10 columns give cityLie 5.
			cityLie = gameinfo.buildingmap[0].length / 2;
			cityHang = gameinfo.buildingmap.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getTileH() {
		return TileH;
	}

	/** 可行走的最大列 */
	public int cityLie;
	/** 可行走的最大行 */
	public int cityHang;

	/* @return the TileW */
	public int getTileW() {
		return TileW;
	}

	public int cityPosx;
	public int cityPosy;

	public Image[] getImg() {
		return img;
	}

	public short[][] updateBuilding;
	public short[] buildingtypes;

	/**
	 * Returns the updateBuilding row at the index of the first buildingtypes entry equal to type,
	 * or null if there is none. buildingtypes must be at least as long as updateBuilding.
	 */
	public short[] getUpdateBuilding(int type) {
		for (int i = 0; i < updateBuilding.length; i++) {
			if (buildingtypes[i] == (short) type) {
				return updateBuilding[i];
			}
		}
		return null;
	}

}
