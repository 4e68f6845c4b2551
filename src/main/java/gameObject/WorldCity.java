/*
 * Draws a city marker on the world map. The frame sequence is chosen by type, and one of three
 * image sets is used: the normal set, a set for a selected city, or a set for a city whose
 * cityinfos entry is not viewable. A small image that moves up and down by one pixel is drawn
 * above the city whose id equals qvyuId. CreateImg builds all three image sets from /worldcity.dat
 * and must run before construction. setCityindex must be called before draw, because draw indexes
 * cityinfos with it.
 */
package gameObject;

import data.User;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.ImageUtill;
import untill.WGUntill;

public class WorldCity extends GameObject {

	public static final int ATNone = 0, ATWei = 1, ATShu = 2, ATWu = 3;
	private int cityindex;

	public void setCityindex(int cityindex) {
		this.cityindex = cityindex;
	}

	public static Image[] imgnotavaile;

	public static Image[] imgSel;
	public static Image[] imgs0;
	public static short[][][] frames0;
	public static short[][] nDrawPos;
	private boolean select = false;
	private int type;
	private EventDeal deal;

	public WorldCity(int type) {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		cSquence = 0;
		cFrame = 0;
		this.type = type;
		cFrame = 0;
		cSquence = 0;
		this.deal = null;
		// assignFrames sets cSquence to type, so type must be a valid sequence index into frames0.
		assignFrames();
		w = getCFrameW(0);
		h = getCFrameH(0);
	}

	public void assignFrames() {

		cFrame = 0;
		cSquence = type;

	}

	public void draw(Graphics g, int screenX, int screenY) {
		Image[] imgs = imgs0;
		// The not-viewable check comes first, so a city that cannot be viewed never shows the
		// selected images.
		if (!User.instance.gameinfo.worldinfo.cityinfos[cityindex].viewable) {
			imgs = imgnotavaile;
		} else {
			if (select) {
				imgs = imgSel;
			}
		}
		// The clip is saved before drawFrames and restored after it, so a clip set while drawing
		// frames does not affect later drawing.
		int clipX = g.getClipX(), clipY = g.getClipY();
		int clipW = g.getClipWidth(), clipH = g.getClipHeight();
		WGUntill.drawFrames(g, imgs, frames[cSquence][cFrame], x - screenX, y
				- screenY, drawpos, isFlip(), 23, 19);
		g.setClip(clipX, clipY, clipW, clipH);
		switch (type) {
		default:
			if (User.instance.gameinfo.worldinfo.cityinfos[cityindex].id == User.instance.gameinfo.qvyuId) {
				// Centres imgSeldown over the city width, then shifts it by (23 - w) / 2. For
				// example, w = 23 and an image width of 11 give x + 6.
				int ax = x + (w - WGUntill.imgSeldown.getWidth()) / 2
						+ (23 - w) / 2 - screenX;
				// (process >> 1) % 2 switches between 0 and 1 every two ticks, which moves the
				// image by one pixel.
				int ay = y + ((WGUntill.process >> 1) % 2) - screenY
						- WGUntill.imgSeldown.getHeight();
				WGUntill.drawImage(g, WGUntill.imgSeldown, ax, ay);
			}
			break;
		}
	}

	public void process() {

	}

	public static void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
		imgSel = null;
		imgnotavaile = null;
	}

	public static void CreateImg() {
		InputStream is;
		try {
			is = WG.instance.getResourceAsStream("/worldcity.dat");
			DataInputStream dips = new DataInputStream(is);
			nDrawPos = WGUntill.loadA2Short(dips);
			frames0 = WGUntill.loadA3Short(dips);
			String[] imgs = WGUntill.loadAString(dips);
			imgs0 = null;
			System.gc();
			imgs0 = new Image[imgs.length];
			imgSel = new Image[imgs.length];
			imgnotavaile = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);
				// The selected set and the unavailable set are both derived from each loaded
				// image; they differ only in the third argument, 50 or -100.
				imgSel[i] = ImageUtill.effect_light_contrast(imgs0[i], 1.0, 50,
						true);
				imgnotavaile[i] = ImageUtill.effect_light_contrast(imgs0[i], 1.0,
						-100, true);
			}
			dips.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public EventDeal getDeal() {
		return deal;
	}

	public void setDeal(EventDeal deal) {
		this.deal = deal;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public int getCityindex() {
		return cityindex;
	}
}
