/*
 * Selectable map marker whose animation sequence is chosen by its type and whose images come from
 * one static set loaded by CreateImg. draw swaps in a brightened copy of each image while the
 * marker is selected. It also draws a flag from data.qihao when that string is not empty. process
 * does nothing. CreateImg must run before any instance is built, since the constructor copies the
 * static tables and reads sizes from them.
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

public class Guang extends GameObject {
	public static short[][][] frames0;
	public static short[][] nDrawPos;
	public static Image[] imgs0;
	public static Image[] imgSel;
	public static final int ATLess = 0;
	public static final int ATNormal = 1;
	public static final int ATMore = 2;
	private ResData data;
	private int type;
	private boolean select;
	private EventDeal deal;

	public Guang(ResData data, int type) {
		this.data = data;
		this.frames = frames0;
		this.drawpos = nDrawPos;
		this.img = imgs0;
		this.cSquence = 0;
		this.cFrame = 0;
		this.type = type;
		select = false;
		this.cFrame = 0;
		this.cSquence = 0;
		deal = null;
		// assignFrames sets cSquence to type and must run before the size reads, so w and h come
		// from sub-frame 0 of the type's own sequence.
		assignFrames();
		this.w = getCFrameW(0);
		this.h = getCFrameH(0);
	}

	public void assignFrames() {

		cFrame = 0;
		cSquence = this.type;
	}

	public void draw(Graphics g, int scenex, int sceney) {
		Image[] imgs = imgs0;
		if (select)
			imgs = imgSel;
		// Big-screen mode draws one pixel further right and down and centres the pieces in a
		// larger box.
		if (WGUntill.bigscreenmode) {

			WGUntill.drawFrames(g, imgs, this.frames[cSquence][cFrame] ,
					(this.x - scenex + 1), (this.y - sceney + 1),
					this.drawpos, this.isFlip() ,94,48 );
		} else
			WGUntill.drawFrames(g, imgs, this.frames[cSquence][cFrame] ,
					(this.x - scenex), (this.y - sceney),
					this.drawpos, this.isFlip() ,80,41 );
		if (data.qihao.length() > 0) {
			g.setClip(0, 0, WGUntill.SH, WGUntill.SH);
			// Integer division comes first: w 80 gives 80/5*2 = 32, so the flag starts 32 pixels
			// in from the left edge.
			int qx = x + w / 5 * 2 - scenex;
			int qy = y - sceney;
			WGUntill.drawQiZhi(g, data.qihao, qx, qy, 0);
		}

	}

	public static void CreateImg() {
		try {
			InputStream is = WG.instance.getResourceAsStream("/guang.dat");
			DataInputStream dips = new DataInputStream(is);
			nDrawPos = WGUntill.loadA2Short(dips);
			frames0 = WGUntill.loadA3Short(dips);
			String[] imgs = WGUntill.loadAString(dips);

			imgs0 = null;
			System.gc();
			imgs0 = new Image[imgs.length];
			imgSel = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);
				// Each selected image is a light/contrast variant of the normal image at the same
				// index, so both arrays keep the same length.
				imgSel[i] = ImageUtill.effect_light_contrast(imgs0[i], 1.0,
						50, true);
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
