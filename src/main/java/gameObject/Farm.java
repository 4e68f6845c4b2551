/*
 * A resource tile whose type (ATLess, ATNormal, ATMore) is used directly as its animation
 * sequence. CreateImg loads the image sheets from "/farm.dat" and also makes a brightened copy of
 * each one. draw switches to the brightened set while the tile is selected and, when the tile's
 * ResData has a non-empty qihao, draws it as a flag over the tile.
 */
package gameObject;

import data.ResData;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.ImageUtill;
import untill.WGUntill;

public class Farm extends GameObject {
	public final static int ATLess = 0;

	public final static int ATNormal = 1;

	public final static int ATMore = 2;

	public static short[][][] frames0;

	public static Image[] imgs0;

	/**
	 * Parallel to imgs0: entry i is a brightened copy of sheet i, so the frames can index either
	 * array.
	 */
	public static Image[] imgSel;

	public static short[][] nDrawPos;

	private ResData data;

	private int type;

	private boolean select;

	private EventDeal deal;

	/**
	 * Reads the static tables, so CreateImg must have run; t must be a valid sequence index.
	 */
	public Farm(ResData data, int t) {
		this.data = data;
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		cSquence = 0;
		cFrame = 0;
		type = t;
		select = false;
		cFrame = 0;
		cSquence = 0;
		deal = null;
		assignFrames();
		w = getCFrameW(0);
		h = getCFrameH(0);
	}

	public void assignFrames() {
		cFrame = 0;
		cSquence = type;
	}

	public void draw(Graphics g, int px, int py) {
		Image[] imgs = imgs0;
		if (select) {
			imgs = imgSel;
		}

		// The draw box is 94 by 48 in big-screen mode and 80 by 41 otherwise.
		if (WGUntill.bigscreenmode) {
			WGUntill.drawFrames(g, imgs, frames[cSquence][cFrame], x - px, y
					- py, drawpos, isFlip(), 94, 48);
		} else {
			WGUntill.drawFrames(g, imgs, frames[cSquence][cFrame], x - px, y
					- py, drawpos, isFlip(), 80, 41);
		}

		if (data.qihao.length() > 0) {
			g.setClip(0, 0, WGUntill.SH, WGUntill.SH);
			// The flag sits two-fifths of the way across; with integer division, w 80 gives 80 / 5
			// * 2 = 32.
			int qx = x + w / 5 * 2 - px;
			int qy = y - py;
			WGUntill.drawQiZhi(g, data.qihao, qx, qy, 0);
		}

	}

	public static void CreateImg() {
		try {

			InputStream is = WG.instance.getResourceAsStream("/farm.dat");
			DataInputStream dips = new DataInputStream(is);

			nDrawPos = WGUntill.loadA2Short(dips);// 绘制数据，以及加工数据

			frames0 = WGUntill.loadA3Short(dips);// 帧数据

			String imgs[] = WGUntill.loadAString(dips);// 加载图片

			imgs0 = null;
			System.gc();
			imgs0 = new Image[imgs.length];
			// Both arrays are created before the loop so that an image is added to each at the
			// same index.
			imgSel = new Image[imgs.length];

			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);

				imgSel[i] = ImageUtill.effect_light_contrast(imgs0[i],
						1.f, 50, true);
			}

			dips.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
		imgSel = null;
	}

	public void process() {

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

}
