/*
 * Loads a tile map resource and keeps its arrays for drawing code to read through the getters.
 * Load must run before any getter returns data. It reads five arrays in a fixed order, takes the
 * tile size from the last two mapInfo values and the map size from the tile array, then builds one
 * Image per name in imgs.
 */
package data;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

/**
 * 游戏使用
 */
public class SceneMap {

    /**
     * 初始化的图片
     */
    public Image[] img;

    /**
     * map碼
     */
    private byte[][] data;
    /**
     * map数据里的所有tile id
     */
    public short[] mapItem;
    private short[][] nDrawPos;
    private int[] mapInfo;
    private String[] imgs;
    private int TileW, TileH;

    /**
     * mw,mh 地图宽,高
     */
    private int mw, mh;

    public void Load(String name) {
        try {
            InputStream is = WG.instance.getResourceAsStream(name);
            DataInputStream dips = new DataInputStream(is);
            data = WGUntill.getArrayRaw(dips);
            mapItem = WGUntill.loadAShort(dips);
            nDrawPos = WGUntill.loadA2Short(dips);
            mapInfo = WGUntill.loadAInt(dips);
            imgs = WGUntill.loadAString(dips);
            // Example: mapInfo ending in 16, 24 gives TileW 16 and TileH 24.
            TileW = mapInfo[mapInfo.length - 2];
            TileH = mapInfo[mapInfo.length - 1];
            // mw is the column count of row 0 and mh is the row count; an empty data array makes
            // data[0] throw, and the catch turns that into a RuntimeException.
            mw = data[0].length;
            mh = data.length;
            dips.close();
            // The previous images are dropped and a collection is requested before the new ones
            // are created, so their memory can be reclaimed first.
            img = null;
            System.gc();
            img = new Image[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                img[i] = WGUntill.createImg(imgs[i]);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown unchecked with the resource name, so callers see a failed
            // load instead of a silent return.
            throw new RuntimeException("Map load failed: " + name + " " + e.toString());
        }
    }

    public byte[][] getData() {
        return data;
    }

    public String[] getImgs() {
        return imgs;
    }

    public int[] getMapInfo() {
        return mapInfo;
    }

	public short[] getMapItem() {
		return mapItem;
	}

	public int getMh() {
		return mh;
	}

	public int getMw() {
		return mw;
	}

	public short[][] getNDrawPos() {
		return nDrawPos;
	}

	public int getTileH() {
		return TileH;
	}

	public int getTileW() {
		return TileW;
	}

	public Image[] getImg() {
		return img;
	}
}
