/*
 * Draws the top status bar: a background frame, resource numbers from User.instance.gameinfo at
 * offsets computed once in CreateImg, an optional order count under the bar, and the player's name
 * and level centred in a circle area 62 pixels wide. CreateImg must run before any TopBar is
 * constructed, because the constructor copies the static image, frame and draw-position arrays.
 * FreeImg nulls those arrays again. Each textpos row holds x, y, width and height; x is relative
 * to the bar's x, and y is absolute.
 */
package gameObject;

import data.User;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class TopBar extends GameObject {
	public static Image[] imgs0;
	public static short[][][] frames0;
	public static short[][] nDrawPos;
	/**
	 * Width of the circle area that centres the name and level; a name narrower than 52 pixels
	 * (circleW - 10) is drawn still, and a wider one scrolls.
	 */
	private static final int circleW = 62;
	private int pt = 0;
	public static short[][] textpos;
	private boolean showJianZhuLing = true;
	private boolean showJunLing = true;
	public static final int jinpipos = 0, yinpipos = 1, liangshipos = 2,
			jungongpos = 3, binglipos = 4, weiwangpos = 5;

	public static final int TOPBARLEFTW = 30;

	/**
	 * Width and height come from frame 0, so they depend on CreateImg having already filled
	 * frames0 and nDrawPos.
	 */
	public TopBar() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		cSquence = 0;
		cFrame = 0;
		w = getCFrameW(0);
		h = getCFrameH(0);

	}

	public void showJianZhuling() {
		showJianZhuLing = true;
	}

	public void hideJianZhuling() {
		showJianZhuLing = false;
	}

	public void showJunling() {
		showJunLing = true;

	}

	public void hideJunling() {
		showJunLing = false;
	}

	public void draw(Graphics g, int screenX, int screenY) {
		// frames[0][0][0] is the draw-position index of the background image, which is drawn at
		// the bar's own x and y.
		WGUntill.drawImgU(g, img, frames[0][0][0], x, y, drawpos, false);
		// The text x adds the bar's x, but the y from textpos is used as is, so the numbers do not
		// follow a bar moved vertically.
		WGUntill.drawNum(g, User.instance.gameinfo.youxibi, textpos[0][0] + x,
				textpos[0][1], 1);
		WGUntill.drawNum(g, User.instance.gameinfo.shengwang,
				textpos[5][0] + x, textpos[5][1], 1);
		WGUntill.drawNum(g, User.instance.gameinfo.jungong, textpos[3][0] + x,
				textpos[3][1], 1);
		// Current/max pairs are built as strings and use the drawNum overload without the trailing
		// argument.
		WGUntill.drawNum(g, User.instance.gameinfo.gold + "/"
				+ User.instance.gameinfo.maxGold, textpos[1][0] + x,
				textpos[1][1]);
		WGUntill.drawNum(g, User.instance.gameinfo.liangshi + "/"
				+ User.instance.gameinfo.maxLiangShi, textpos[2][0] + x,
				textpos[2][1]);
		WGUntill.drawNum(g, User.instance.gameinfo.bingli + "/"
				+ User.instance.gameinfo.maxBingLi, textpos[4][0] + x,
				textpos[4][1]);
		// Resets the clip to the full screen so the order line below the bar, at y = h + 1, is not
		// cut off.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		if (showJunLing)
			WGUntill.drawString(g, "军令:" + User.instance.gameinfo.curJunLingNum
					+ "/" + User.instance.gameinfo.maxJunlingNum, 0, h + 1,
					0xff0000);

		User.instance.gameinfo
				.getCountryName(User.instance.gameinfo.countryId);
		int sw = WGUntill.font.stringWidth(User.instance.gameinfo.name);
		// For example, a name 40 pixels wide is drawn at x + (62 - 40) / 2 = x + 11.
		if (sw < (circleW - 10))
			WGUntill.drawString(g, User.instance.gameinfo.name, (circleW - sw)
					/ 2 + x, 10, 0xe0b64a);
		else {
			// Saves the current clip, narrows it to a 52-pixel window at x + 5 for the scrolling
			// name, then restores it so later drawing is not clipped.
			int cx = g.getClipX();
			int cy = g.getClipY();
			int cw = g.getClipWidth();
			int ch = g.getClipHeight();
			g.clipRect(x + 5, 10, 52, WGUntill.fh);
			WGUntill.drawScollText(g, User.instance.gameinfo.name, x + 5, 10,
					52, true, 0xe0b64a, pt);
			g.setClip(cx, cy, cw, ch);
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append(User.instance.gameinfo.playerlevel);
		buffer.append("级");
		String str = buffer.toString();
		sw = WGUntill.font.stringWidth(str);
		// The level label sits one font height below the name row, centred the same way.
		WGUntill.drawString(g, str, (circleW - sw) / 2 + x,
				WGUntill.fh + 10, 0xe0b64a);
	}

	public void process() {

	}

	public static void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
		textpos = null;
	}

	/**
	 * Reads /topbar.dat as a 2D draw-position table, a 3D frame table and a list of image names,
	 * then loads the images and derives textpos. Any exception is only printed, which can leave
	 * some fields set and others null.
	 */
	public static void CreateImg() {
		InputStream is;
		try {
			is = WG.instance.getResourceAsStream("/topbar.dat");
			DataInputStream dips = new DataInputStream(is);
			nDrawPos = WGUntill.loadA2Short(dips);
			frames0 = WGUntill.loadA3Short(dips);
			String[] imgs = WGUntill.loadAString(dips);
			// Drops the old images and asks for garbage collection before allocating the new
			// array, so both sets are not held at once.
			imgs0 = null;
			System.gc();
			imgs0 = new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);
			}
			dips.close();
			// One textpos row is made for each frame after frame 0.
			textpos = new short[frames0.length - 1][4];
			int f0w = nDrawPos[frames0[0][0][0]][3];
			int f0h = nDrawPos[frames0[0][0][0]][4];
			int f0x = frames0[0][0][1];
			int f0y = frames0[0][0][2];
			for (int i = 0; i < textpos.length; i++) {
				textpos[i] = new short[4];
				// The last three shorts of a frame's first entry are a draw-position index, an
				// anchor x and an anchor y; width and height are read from columns 3 and 4 of that
				// draw-position row.
				textpos[i][2] = (short) nDrawPos[frames0[i + 1][0][frames0[i + 1][0].length - 3]][3];
				textpos[i][3] = (short) nDrawPos[frames0[i + 1][0][frames0[i + 1][0].length - 3]][4];
				// Centres the text on its anchor, shifted by frame 0's half-width minus its
				// offset. For example, anchor 100, f0w 200, f0x 100 and text width 20 give 100 + 0
				// - 10 = 90.
				textpos[i][0] = (short) (frames0[i + 1][0][frames0[i + 1][0].length - 2]
						+ (f0w / 2 - f0x) - textpos[i][2] / 2);
				textpos[i][1] = (short) (frames0[i + 1][0][frames0[i + 1][0].length - 1]
						+ (f0h / 2 - f0y) - textpos[i][3] / 2);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
