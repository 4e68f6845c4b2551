/*
 * Loads the bottom bar's art from "/bottombar.dat" into static tables shared by every instance, so
 * CreateImg must run before the constructor and FreeImg clears the tables. The constructor fixes
 * the bar at the bottom of the screen and builds one hit rectangle per button, taking button i
 * from frame sequence i + 1. Each tick, process polls pointer and cursor input. A press highlights
 * a button, and a release on the same highlighted button sends an event to the attached EventDeal.
 * draw paints the bar, the highlighted button, the stacked TimeItems and a label: bouncing dots
 * while the network engine is working, otherwise the country name.
 */
package gameObject;

import data.Rect;
import data.User;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import ui.TimeItem;

import untill.ImageUtill;
import untill.WGUntill;

/**
 * 底部条
 */
public class BottomBar extends GameObject {

	/**
	 * Sequence 0 is the whole bar and sequence i + 1 is button i; each frame is a run of triples
	 * (piece index, dx, dy), and a button's last triple is its clickable piece.
	 */
	public static short frames0[][][];

	public static Image imgs0[];

	/**
	 * Rows are indexed by piece; draw reads column 3 as the piece width and column 4 as its
	 * height.
	 */
	public static short[][] nDrawPos;

	public int getSelectindex() {
		return selectindex;
	}

	/**
	 * Delegates with no range check, so the index must be -1 or below textpos.length; each call
	 * rebuilds the highlight image.
	 */
	public void setSelectindex(int selectindex) {
		setForceIndex(selectindex);
	}

	/**
	 * Crops the rectangle textpos[index] describes (x, y, width, height) out of img[0] and keeps a
	 * brightened copy; -1 drops the highlight.
	 */
	private void setForceIndex(int selectindex) {
		this.selectindex = selectindex;
		if (this.selectindex != -1) {
			imgSelect = null;
			imgSelect = ImageUtill.effect_light_contrast(img[0],
					1.f, 100,
					textpos[this.selectindex][0], textpos[this.selectindex][1],
					textpos[this.selectindex][2], textpos[this.selectindex][3],
					true);
		} else {
			imgSelect = null;
		}
	}

	/**
	 * Dot animation counter, kept between 0 and 4; waitup gives its current direction.
	 */
	private int waitlen = 0;

	private boolean waitup = true;

	/**
	 * Items are stacked upward: the first sits just above the bar and each later one above the
	 * previous.
	 */
	private Vector waitings; // TimeItems

	private int selectindex;

	private Image imgSelect;

	private EventDeal deal;

	public static short[][] textpos;

	public BottomBar() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		waitings = new Vector();
		cSquence = 0;
		cFrame = 0;
		w = getCFrameW(0);
		h = getCFrameH(0);
		selectindex = -1;
		imgSelect = null;
		cFrame = 0;
		cSquence = 0;

		int fw = getCFrameW(0);
		int fh = getCFrameH(0);

		short[] frs = frames[cSquence][cFrame];

		deal = null;

		// x and y are solved from the first piece, with SW - fw and SH - fh as the target, so a
		// frame of the bar's size ends at the right and bottom screen edges.
		x = GameObject.getFrameSubOrix(frs, 0, WGUntill.SW - fw,
				128, false, drawpos);
		y = GameObject.getFrameSubOriY(frs, 0, WGUntill.SH - fh,
				128, false, drawpos);

		// One rectangle per button. The piece index is length / 3 - 1, the last triple; for
		// example, a 9-element frame holds 3 triples and gives index 2.
		selectposes = new Rect[textpos.length];

		for (int i = 0; i < selectposes.length; i++) {
			selectposes[i] = GameObject.GetFrameSubScreenPos( // 获取子帧的坐标
					frames[i + 1][0], frames[i + 1][0].length / 3 - 1, x, y,
					128, 128, false, drawpos);
		}

	}

	Rect selectposes[];

	/**
	 * Places the item before storing it; items already in the list keep their positions.
	 */
	public void AddWaiting(TimeItem item) {

		int bh = 20;
		if (WGUntill.bigscreenmode) {
			bh = 30;
		}

		if (waitings.size() == 0) {
			// 如果waitings是空的
			int left = 0;
			// Example: SH 320, bh 20 and a 16-pixel font give top 284; a following item 20 high
			// then gets top 284 - 20 - 3 = 261.
			int top = WGUntill.SH - bh - WGUntill.font.getHeight();

			item.setLeft(left);
			item.setTop(top);
		} else {
			TimeItem ti = (TimeItem) waitings.elementAt(waitings.size() - 1);

			item.setLeft(ti.getLeft());
			item.setTop(ti.getTop() - item.getHeight() - 3);
		}

		waitings.addElement(item);
	}

	public void draw(Graphics g, int PX, int PY) {
		// The bar is drawn from sequence 0 in a 128 by 128 box, the same box size the constructor
		// used for the hit rectangles.
		WGUntill.drawFrames(g, img, frames[0][0], x - PX, y - PY, drawpos,
				isFlip(), 128, 128);

		if (selectindex != -1 && imgSelect != null) {
			// The highlight is drawn over the button's last piece, the same one process hit-tests.
			short[] frs = frames[selectindex + 1][0];
			int i = frs.length - 3;
			// 64 is half of the 128 box. The image is centred by subtracting half the piece's
			// width and height, then shifted by the piece's dx and dy.
			WGUntill.drawImgURep(g, imgSelect,
					frs[i],
					x - drawpos[frs[i]][3] / 2 + 64 + frs[i + 1],
					y - drawpos[frs[i]][4] / 2 + 64 + frs[i + 2],
					drawpos, false);
		}

		// Earlier drawing may leave a narrower clip, so it is widened to the full screen before
		// the items are drawn.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		for (int i = 0; i < waitings.size(); i++) {
			((TimeItem) waitings.elementAt(i)).draw(g);
		}

		int bottomw = 60;
		int bottomh = 59;

		if (WGUntill.bigscreenmode) {
			bottomw = 80;
			bottomh = 75;
		}

		// wn is how many characters of width wordw fit in the label area; the country name is cut
		// to this length.
		int wn = bottomw / WGUntill.wordw;

		String str = " ";

		if (WG.instance.GM.netEngine.checkWorking()) {
			// 如果发送协议正执行
			if ((WGUntill.process & 3) == 3) {
				if (waitup) {
					waitlen++;
					if (waitlen > 4) {
						waitlen = 4;
						waitup = false;
					}
				} else {
					waitlen--;
					if (waitlen < 0) {
						waitlen = 0;
						waitup = true;
					}
				}
			}

			// waitlen moves 0 to 4 and back, so the label grows from one to five dots and shrinks
			// again.
			switch (waitlen) {
			case 0:
				str = ".";
				break;
			case 1:
				str = "..";
				break;
			case 2:
				str = "...";
				break;
			case 3:
				str = "....";
				break;
			case 4:
				str = ".....";
				break;
			}
		} else {
			str = User.instance.gameinfo
					.getCountryName(User.instance.gameinfo.countryId);
			if (str.length() > wn) {
				str = str.substring(0, wn);
			}
		}

		int sw = WGUntill.font.stringWidth(str);
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		// Centres the text vertically in the bottom strip. For example, SH 320, bottomh 59 and fh
		// 16 give 320 - 59 + 21 = 282.
		int t = WGUntill.SH - bottomh + (bottomh - WGUntill.fh) / 2;
		// Centres the text within the rightmost bottomw pixels. For example, SW 240, bottomw 60
		// and sw 24 give x 198, so the text spans 198 to 222 inside 180 to 240.
		WGUntill.drawString(g, str, WGUntill.SW - sw - (bottomw - sw) / 2, t,
				16777215);
	}

	/**
	 * The reads follow the file's fixed order: draw table, frames, then image names. On any
	 * exception the trace is printed and the statics may be left partly filled.
	 */
	public static void CreateImg() {
		try {

			InputStream is = WG.instance.getResourceAsStream("/bottombar.dat");
			DataInputStream dips = new DataInputStream(is);

			nDrawPos = WGUntill.loadA2Short(dips);// 绘制数据，以及加工数据
			frames0 = WGUntill.loadA3Short(dips);// 帧数据
			String imgs[] = WGUntill.loadAString(dips);
			imgs0 = null;
			System.gc();

			imgs0 = new Image[imgs.length];

			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);
			}

			dips.close();

			// 建立提供的 选项矩阵
			textpos = new short[frames0.length - 1][4];

			for (int i = 0; i < textpos.length; i++) {
				textpos[i] = new short[4];
				short[] frs = frames0[i + 1][0];

				int index = frs.length / 3 - 1;

				textpos[i][3] = (short) GameObject.getFrameSubH(nDrawPos, frs,
						index);
				textpos[i][2] = (short) GameObject.getFrameSubW(nDrawPos, frs,
						index);
				textpos[i][0] = (short) GameObject.getFrameSubImgX(nDrawPos,
						frs, index);
				textpos[i][1] = (short) GameObject.getFrameSubImagY(nDrawPos,
						frs, index);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
		textpos = null;
	}

	/**
	 * Per button, a press selects it, and a release fires an event only when the same button is
	 * still selected, so the press and release must both land on it. With neither, the cursor
	 * being over the button also moves the highlight.
	 */
	public void process() {

		for (int i = 0; i < selectposes.length; i++) {
			if (WGUntill.checkPointerSelect(selectposes[i].x, selectposes[i].y,
					selectposes[i].w, selectposes[i].h, true)) {
				setSelectindex(i);
			} else if (WGUntill.checkPointerRelease(selectposes[i].x,
					selectposes[i].y, selectposes[i].w, selectposes[i].h, true)) {
				if (selectindex == i) {
					sendEventToDeal();
				}
			}else{
				if(WGUntill.checkInCur(selectposes[i].x, selectposes[i].y, selectposes[i].w, selectposes[i].h)){
					setForceIndex(i);
				}
			}
		}

		for (int i = 0; i < waitings.size(); i++) {
			((TimeItem) waitings.elementAt(i)).process();
		}

	}

	// 按选中的按钮序号发送对应事件
	private void sendEventToDeal() {

		// With no deal attached, releases do nothing.
		if (deal != null) {
			MyEvent event = null;
			// Indexes 0 to 9 each map to a fixed event id. Any other index, including -1, produces
			// no event.
			switch (selectindex) {
			case 0:
				event = new MyEvent();
				event.eventId = 40;
				break;

			case 1:
				event = new MyEvent();
				event.eventId = 41;
				break;

			case 2:
				event = new MyEvent();
				event.eventId = 11;
				break;

			case 3:
				event = new MyEvent();
				event.eventId = 42;
				break;

			case 4:
				event = new MyEvent();
				event.eventId = 178;
				break;

			case 5:
				event = new MyEvent();
				event.eventId = 43;
				break;

			case 6:
				event = new MyEvent();
				event.eventId = 37;
				break;

			case 7:
				event = new MyEvent();
				event.eventId = 44;
				break;

			case 8:
				event = new MyEvent();
				event.eventId = 45;
				break;

			case 9:
				event = new MyEvent();
				event.eventId = 46;
				break;

			default:
				break;
			}

			if (event != null) {
				deal.onEvent(event);
			}
		}

	}

	public EventDeal getDeal() {
		return deal;
	}

	public void setDeal(EventDeal deal) {
		this.deal = deal;
	}

}
