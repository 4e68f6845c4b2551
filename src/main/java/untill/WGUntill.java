/*
 * Static helpers for a MIDP game screen: pointer, key and cursor hit tests, clipped image and
 * glyph drawing, border and number rendering, length-prefixed array loading and network message
 * parsing. Input arrives through shared static fields (pointer position and state, drag points,
 * the key bitmask), and each check method reads them and may consume them. Latch flags such as
 * pressdeal, releasedeal and curdeal let only the first successful check claim an event until
 * ResetDealFlag clears them. Drawing methods share the font, the screen size SW and SH, and images
 * loaded during class initialization.
 */
package untill;

import data.Point;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Debug;
import main.WG;

import message.MsgFactory;
import message.WGMessage;

import ui.MyButton;
import ui.Render;
import ui.UiStatics;

public class WGUntill {
	/**
	 * Default frame box height and width; drawFrames centres each piece on the middle of this box.
	 */
	public static int IH = 79;
	public static int IW = 159;
	/**
	 * Height of the shared font and width of one wide CJK glyph, both set in the static block
	 * below once font exists.
	 */
	public static final int fh;
	public static final int wordw;

	/**
	 * Clears every latch so the next press, release, pointer or cursor event can be claimed again;
	 * until it runs, each check that already succeeded keeps later checks returning false.
	 */
	public static void ResetDealFlag() {
		pressdeal = false;
		releasedeal = false;
		curdeal = false;
		pointerdeal = false;
	}

	/**
	 * Drops any pending pointer state and all pressed key bits.
	 */
	public static void clearkeys() {
		pointerstate = PointerSNone;
		pressKey = 0;
	}

	/**
	 * When true, every pointer check that tests it returns false straight away, which blocks
	 * pointer handling as a whole.
	 */
	public static boolean pointerdeal = false;

	public static void setPointerDealed() {
		pointerdeal = true;
	}

	public static void setPointerNotDeal() {
		pointerdeal = false;
	}

	public static final Font font = Font.getFont(1, 2, 1);

	static {
		fh = font.getHeight();
		wordw = font.charWidth('国');
	}

	/**
	 * Draws str at ld and, only when it is wider than dw and selected, scrolls it by the shared
	 * process counter. Example: slen=100, dw=80, process-prostart=130 gives dis=130%200=130, which
	 * is at least slen, so dis becomes -70 and the text is drawn at ld+70 as it comes back in from
	 * the right.
	 */
	public static void drawScollText(Graphics g, String str, int ld, int td,
			int dw, boolean sel, int color, int prostart) {

		int slen = WGUntill.font.stringWidth(str);

		if (slen > dw && sel) {
			int dis = Math.abs(process - prostart) % (slen * 2);
			if (dis >= slen) {
				dis = -((slen * 2 - dis));
			}
			drawString(g, str, ld - dis, td, color);

		} else {
			drawString(g, str, ld, td, color);
		}

	}

	/**
	 * Bit flags for keys; several can be set at once in pressKey and are tested with checkKey.
	 */
	public static final int MDOWN = 1 << 1;
	public static final int MUP = 1 << 0;
	public static final int MLEFT = 1 << 2;
	public static final int MRITHT = 1 << 3;
	public static final int MSURE = 1 << 4;
	public static final int MCANCEL = 1 << 5;
	public static final int MSELECT = 1 << 6;
	public static final int MNUM0 = 1 << 7;
	public static final int MNUM1 = 1 << 8;
	public static final int MNUM2 = 1 << 9;
	public static final int MNUM3 = 1 << 10;
	public static final int MNUM4 = 1 << 11;
	public static final int MNUM5 = 1 << 12;
	public static final int MNUM6 = 1 << 13;
	public static final int MNUM7 = 1 << 14;
	public static final int MNUM8 = 1 << 15;
	public static final int MNUM9 = 1 << 16;
	public static final int MSTAR = 1 << 17;
	public static final int MPOUND = 1 << 18;

	/**
	 * Counter read by drawScollText to compute the scroll offset.
	 */
	public static int process = 0;
	public static int pressKey = 0;

	public static final int PointerSNone = 0;
	public static final int PointerSPress = 1;
	public static final int PointerSRelease = 2;
	public static final int PointerSDragged = 3;

	/**
	 * Last pointer coordinates; -1 marks a point that a check has already consumed, and the press
	 * and release checks then return false.
	 */
	public static int pointery;
	public static int pointerx;
	public static int pointerstate;

	public static boolean pressdeal = false;
	public static boolean releasedeal = false;

	/**
	 * Largest drag distance per axis, in pixels, that checkPointerSelect still treats as a tap.
	 */
	public static final int DRAGUPDATX = 60;
	public static final int DRAGUPDATY = 60;
	public static boolean curdeal = false;
	public static boolean bigscreenmode = false;

	/**
	 * Current drag point, the point last read by getDragDx/getDragDy, and the point where the drag
	 * began.
	 */
	public static int dragx;
	public static int dragy;
	public static int dragolx = -1;
	public static int dragoly = -1;
	public static int dragsx = -1;
	public static int dragsy = -1;

	public static boolean hasPointer = true;
	/**
	 * Set when a press check asks for its release to be removed; removedrag is set when a drag
	 * delta is consumed, and it makes checkPointerDragged return false.
	 */
	public static boolean removeRelease = false;
	public static boolean removedrag = false;

	/**
	 * Hit test for a press, with edges included: the point counts inside when ax <= x <= ax+aw.
	 * The first hit sets pressdeal, so later calls fail until ResetDealFlag. With remove set, the
	 * coordinates and state are cleared as well.
	 */
	public static boolean checkPointerPress(int ax, int ay, int aw, int ah,
			boolean remove, boolean removerelease) {
		boolean rt = false;
		if (pointerdeal) {
			return false;
		}

		if (pointerstate == PointerSPress) {
			if (pointerx == -1 || pointery == -1) {
				return rt;
			}
			if (pressdeal) {
				return rt;
			}
			if (pointerx >= ax && pointerx <= ax + aw && pointery >= ay
					&& pointery <= ay + ah) {
				rt = true;
			} else {
				rt = false;
			}
			if (rt) {
				pressdeal = true;
				if (remove) {
					pointerx = -1;
					pointery = -1;
					pointerstate = PointerSNone;
				}
				if (removerelease) {
					removeRelease = true;
				}
			}
		}
		return rt;
	}

	/**
	 * Counts as a select either on a press inside the rectangle or during a drag that has moved
	 * less than 60 px on both axes from its start and whose current point is inside. Example:
	 * start (100,100), now (130,140): 30 and 40 are both under 60, so the rectangle is tested.
	 */
	public static boolean checkPointerSelect(int ax, int ay, int aw, int ah,
			boolean remove) {
		boolean rt = false;
		if (pointerdeal) {
			return false;
		}
		rt = checkPointerPress(ax, ay, aw, ah, remove, false);
		if (!rt && checkPointerDragged()) {
			if (Math.abs(dragx - dragsx) < DRAGUPDATX
					&& Math.abs(dragy - dragsy) < DRAGUPDATY) {
				if (dragx >= ax && dragx <= ax + aw && dragy >= ay
						&& dragy <= ay + ah) {
					rt = true;
				} else {
					rt = false;
				}
			}
		}
		return rt;
	}

	/**
	 * Same as the overload above, but it passes removerelease on to the press check.
	 */
	public static boolean checkPointerSelect(int ax, int ay, int aw, int ah,
			boolean remove, boolean removerelease) {
		boolean rt = false;
		if (pointerdeal) {
			return false;
		}
		rt = checkPointerPress(ax, ay, aw, ah, remove, removerelease);
		if (!rt && checkPointerDragged()) {
			if (Math.abs(dragx - dragsx) < DRAGUPDATX
					&& Math.abs(dragy - dragsy) < DRAGUPDATY) {
				if (dragx >= ax && dragx <= ax + aw && dragy >= ay
						&& dragy <= ay + ah) {
					rt = true;
				} else {
					rt = false;
				}
			}
		}
		return rt;
	}

	/**
	 * Tests whether the drag began inside the rectangle, whatever the current pointer state.
	 */
	public static boolean isInDragedStart(int ax, int ay, int aw, int ah) {
		if (dragsx >= ax && dragsx <= ax + aw && dragsy >= ay
				&& dragsy <= ay + ah) {
			return true;
		}
		return false;
	}

	public static boolean checkPointerDragged() {
		if (pointerdeal) {
			return false;
		}
		if (removedrag) {
			return false;
		}

		if (pointerstate == PointerSDragged) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the movement since the last call and moves dragolx to the current point, so repeated
	 * calls give increments. A non-zero delta with remove set turns off later drag checks.
	 */
	public static int getDragDx(boolean remove) {
		int rt = dragx - dragolx;
		dragolx = dragx;
		if (remove && rt != 0) {
			removedrag = true;
		}
		return rt;

	}

	public static int getDragDy(boolean remove) {
		int rt = dragy - dragoly;
		dragoly = dragy;
		if (remove && rt != 0) {
			removedrag = true;
		}

		return rt;
	}

	/**
	 * Total drag offset from the start point, not changed by the incremental readers.
	 */
	public static int getDragOrDx() {
		return dragx - dragsx;
	}

	public static int getDragOrDy() {
		return dragy - dragsy;
	}

	/**
	 * Hits only when the on-screen selector exists and its point lies inside the rectangle, edges
	 * included; the first hit sets curdeal so other areas stop matching.
	 */
	public static boolean checkInCur(int ax, int ay, int aw, int ah) {

		boolean rt = false;
		if (UiStatics.selector != null && !curdeal) {
			int cx = UiStatics.selector.x;
			int cy = UiStatics.selector.y;
			if (cx >= ax && cx <= ax + aw && cy >= ay && cy <= ay + ah) {
				rt = true;
			} else {
				rt = false;
			}
			if (rt) {
				curdeal = true;
			}
		}
		return rt;
	}

	public static boolean hasCur() {

		return UiStatics.selector != null;
	}

	/**
	 * Picks the label colour by value bands (0, 1-9, 10-49, 50-99, 100-499, 500 and up; negatives
	 * fall in the second band) and centres qihao over the flag image less 5 px. Example: image
	 * width 45, text width 20 gives an offset of (45-5-20)/2 = 10.
	 */
	public static void drawQiZhi(Graphics g, String qihao, int qx, int qy,
			int dituidu) {
		int fontcolor = 0;

		if (dituidu == 0) {
			fontcolor = 0x000000;
		} else if (dituidu < 10) {
			fontcolor = 0xEE;
		} else if (dituidu < 50) {
			fontcolor = 0xEE00;
		} else if (dituidu < 100) {
			fontcolor = 0xF1F347;
		} else if (dituidu < 500) {
			fontcolor = 0xEE0000;
		} else {
			fontcolor = 0xB3088D;
		}

		WGUntill.drawImage(g, UiStatics.imgQi, qx, qy);
		WGUntill.drawString(g, qihao, (UiStatics.imgQi.getWidth()
				- 5 - WGUntill.font.stringWidth(qihao)) / 2 + qx, qy,
				fontcolor);

	}

	/**
	 * Release counterpart of checkPointerPress; it ignores pointerdeal, and remove clears only the
	 * coordinates while leaving pointerstate as it is.
	 */
	public static boolean checkPointerRelease(int ax, int ay, int aw, int ah,
			boolean remove) {
		boolean rt = false;
		if (pointerstate == PointerSRelease) {
			if (pointerx == -1 || pointery == -1) {
				return rt;
			}
			if (releasedeal) {
				return rt;
			}

			if (pointerx >= ax && pointerx <= ax + aw && pointery >= ay
					&& pointery <= ay + ah) {
				rt = true;
			} else {
				rt = false;
			}
			if (rt) {
				releasedeal = true;
				if (remove) {
					pointerx = -1;
					pointery = -1;
				}
			}
		}
		return rt;
	}

	public static boolean checkPointer() {
		if (pointerstate != PointerSNone) {
			return true;
		}
		return false;
	}

	/**
	 * True if any bit of key is set in pressKey; remove clears all of key's bits. Example:
	 * pressKey = MUP|MSURE, so checkKey(MSURE, true) returns true and leaves only MUP.
	 */
	public static boolean checkKey(int key, boolean remove) {
		if (!((key & pressKey) == 0)) {
			if (remove) {
				pressKey &= ~key;
			}
			return true;
		}
		return false;
	}

	/**
	 * Reads an outer count and one shared inner length, so every row has the same length. The
	 * inner length is checked for a negative value before anything is allocated.
	 */
	public static byte[][] getArrayRaw(DataInputStream dips) throws IOException {

		int len = dips.readInt();
		int len2 = dips.readInt();

		startCapacity(len2);
		byte[][] rt = new byte[startCapacity(len)][];
		for (int i = 0; i < len; i++) {
			rt = (byte[][]) ensureCapacity(rt, i, len);
			rt[i] = readByteArray(dips, len2);
		}

		return rt;
	}

	/**
	 * Rejects negative lengths and caps the first allocation at 16, so a large declared length
	 * costs memory only as elements are actually read; a short stream then fails on the read
	 * instead of on a huge allocation.
	 */
	private static int startCapacity(int length) throws IOException {
		if (length < 0) {
			throw new IOException("negative array length " + length);
		}
		return Math.min(length, 16);
	}

	/**
	 * Grows arr when index reaches its capacity: it doubles while that stays under length, then
	 * jumps to length, so the final array holds exactly length elements. Example for length=100:
	 * 16, 32, 64, then 100.
	 */
	private static Object ensureCapacity(Object arr, int index, int length) {
		int cap = Array.getLength(arr);
		if (index < cap) {
			return arr;
		}
		int n = cap < length / 2 ? cap * 2 : length;
		Object grown = Array.newInstance(arr.getClass().getComponentType(), n);
		System.arraycopy(arr, 0, grown, 0, cap);
		return grown;
	}

	private static byte[] readByteArray(DataInputStream dips, int length)
			throws IOException {
		byte[] rt = new byte[startCapacity(length)];
		for (int i = 0; i < length; i++) {
			rt = (byte[]) ensureCapacity(rt, i, length);
			rt[i] = dips.readByte();
		}
		return rt;
	}

	/**
	 * Every loadA* reader follows the same format: an int count, then that many elements, with
	 * nested arrays read the same way. A count of 0 gives an empty array, and a negative count
	 * throws IOException.
	 */
	public static int[] loadAInt(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		int[] rt = new int[startCapacity(length)];

		for (int i = 0; i < length; i++) {
			rt = (int[]) ensureCapacity(rt, i, length);
			rt[i] = dips.readInt();
		}

		return rt;
	}

	public static int[][] loadA2Int(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		int[][] rt = new int[startCapacity(length)][];

		for (int i = 0; i < length; i++) {
			rt = (int[][]) ensureCapacity(rt, i, length);
			rt[i] = loadAInt(dips);
		}

		return rt;
	}

	public static int[][][] loadA3Int(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		int[][][] rt = new int[startCapacity(length)][][];

		for (int i = 0; i < length; i++) {
			rt = (int[][][]) ensureCapacity(rt, i, length);
			rt[i] = loadA2Int(dips);
		}

		return rt;
	}

	public static short[][][] loadA3Short(DataInputStream dips)
			throws IOException {

		int length = dips.readInt();
		short[][][] rt = new short[startCapacity(length)][][];

		for (int i = 0; i < length; i++) {
			rt = (short[][][]) ensureCapacity(rt, i, length);
			rt[i] = loadA2Short(dips);
		}

		return rt;
	}

	public static int[][][][] loadA4Int(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		int[][][][] rt = new int[startCapacity(length)][][][];

		for (int i = 0; i < length; i++) {
			rt = (int[][][][]) ensureCapacity(rt, i, length);
			rt[i] = loadA3Int(dips);
		}

		return rt;
	}

	public static short[] loadAShort(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		short[] rt = new short[startCapacity(length)];

		for (int i = 0; i < length; i++) {
			rt = (short[]) ensureCapacity(rt, i, length);
			rt[i] = dips.readShort();
		}

		return rt;
	}

	public static short[][] loadA2Short(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		short[][] rt = new short[startCapacity(length)][];

		for (int i = 0; i < length; i++) {
			rt = (short[][]) ensureCapacity(rt, i, length);
			rt[i] = loadAShort(dips);
		}

		return rt;
	}

	public static byte[] loadAByte(DataInputStream dips) throws IOException {

		int length = dips.readInt();

		return readByteArray(dips, length);
	}

	/**
	 * Writes the same int-count-then-bytes format that loadAByte reads.
	 */
	public static void saveAByte(DataOutputStream dops, byte[] a)
			throws IOException {
		dops.writeInt(a.length);
		for (int i = 0; i < a.length; i++) {
			dops.writeByte(a[i]);
		}
	}

	public static byte[][] loadA2Byte(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		byte[][] rt = new byte[startCapacity(length)][];

		for (int i = 0; i < length; i++) {
			rt = (byte[][]) ensureCapacity(rt, i, length);
			rt[i] = loadAByte(dips);
		}

		return rt;
	}

	public static short[][][][] loadA4Short(DataInputStream dips)
			throws IOException {

		int length = dips.readInt();
		short[][][][] rt = new short[startCapacity(length)][][][];

		for (int i = 0; i < length; i++) {
			rt = (short[][][][]) ensureCapacity(rt, i, length);
			rt[i] = loadA3Short(dips);
		}

		return rt;
	}

	public static String[] loadAString(DataInputStream dips) throws IOException {

		int length = dips.readInt();
		String[] rt = new String[startCapacity(length)];

		for (int i = 0; i < length; i++) {
			rt = (String[]) ensureCapacity(rt, i, length);
			rt[i] = dips.readUTF();
		}

		return rt;
	}

	public static String[][] loadA2String(DataInputStream dips)
			throws IOException {

		int length = dips.readInt();
		String[][] rt = new String[startCapacity(length)][];

		for (int i = 0; i < length; i++) {
			rt = (String[][]) ensureCapacity(rt, i, length);
			rt[i] = loadAString(dips);
		}

		return rt;
	}

	/**
	 * Frames are triples (piece index, dx, dy). Each piece is centred on the middle of the box,
	 * and dx is negated when mirrored. Example: x=0, piece width 40, dx=10 gives 0-20+79+10 = 69.
	 */
	public static void drawFrames(Graphics g, Image[] imgs, int[] frames, int x,
			int y, short[][] arr, boolean exchangefrex) {
		for (int i = 0; i < frames.length; i += 3) {
			WGUntill.drawImgU(g, imgs, frames[i], x - arr[frames[i]][3] / 2
					+ WGUntill.IW / 2
					+ (exchangefrex ? -frames[i + 1] : frames[i + 1]),
					y - arr[frames[i]][4] / 2 + WGUntill.IH / 2 + frames[i + 2],
					arr, exchangefrex);
		}
	}

	/**
	 * Same as the overload above, but centres on the given imgw and imgh instead of the default
	 * box.
	 */
	public static void drawFrames(Graphics g, Image[] imgs, short[] frames,
			int x, int y, short[][] arr, boolean exchangefrex, int imgw,
			int imgh) {
		for (int i = 0; i < frames.length; i += 3) {
			WGUntill.drawImgU(g, imgs, frames[i], x - arr[frames[i]][3] / 2
					+ imgw / 2
					+ (exchangefrex ? -frames[i + 1] : frames[i + 1]), y
					- arr[frames[i]][4] / 2 + imgh / 2 + frames[i + 2], arr,
					exchangefrex);
		}
	}

	public static void drawFrames(Graphics g, Image[] imgs, short[] frames,
			int x, int y, short[][] arr, boolean exchangefrex) {
		for (int i = 0; i < frames.length; i += 3) {
			WGUntill.drawImgU(g, imgs, frames[i], x - arr[frames[i]][3] / 2
					+ WGUntill.IW / 2
					+ (exchangefrex ? -frames[i + 1] : frames[i + 1]),
					y - arr[frames[i]][4] / 2 + WGUntill.IH / 2 + frames[i + 2],
					arr, exchangefrex);
		}
	}

	/**
	 * An arr row holds image index, source x, source y, width and height; a row longer than five
	 * entries inverts the mirror setting for that piece.
	 */
	public static void drawImgU(Graphics g, Image[] imgs, int index, int x,
			int y, short[][] arr, boolean exchangefrex) {
		int cx, cy, cw, ch;
		cx = arr[index][1];
		cy = arr[index][2];
		cw = arr[index][3];
		ch = arr[index][4];

		if (arr[index].length > 5) {
			if (exchangefrex) {
				exchangefrex = false;
			} else {
				exchangefrex = true;
			}
		}

		Image img = imgs[arr[index][0]];
		drawImage(g, img, x, y, cx, cy, cw, ch, exchangefrex);
	}

	/**
	 * Like drawImgU but always takes the region from img's top-left corner.
	 */
	public static void drawImgURep(Graphics g, Image img, int index, int x,
			int y, short[][] arr, boolean exchangefrex) {
		int cx, cy, cw, ch;
		cx = 0;
		cy = 0;
		cw = arr[index][3];
		ch = arr[index][4];

		if (arr[index].length > 5) {
			if (exchangefrex) {
				exchangefrex = false;
			} else {
				exchangefrex = true;
			}
		}

		drawImage(g, img, x, y, cx, cy, cw, ch, exchangefrex);
	}

	/**
	 * Draws nothing when the destination lies wholly off the SW by SH screen. Without mirroring it
	 * clips to the destination and shifts the whole image so that (cx,cy) lands at (x,y). The
	 * mirrored path clamps the source to the image bounds before drawing the region.
	 */
	public static void drawImage(Graphics g, Image img, int x, int y, int cx,
			int cy, int cw, int ch, boolean flip) {
		int startx = x;
		int starty = y;
		int tcx, tcy, tcw, tch;
		tcx = cx;
		tcy = cy;
		tcw = cw;
		tch = ch;

		int sw = WGUntill.SW;
		int sh = WGUntill.SH;
		if (startx >= sw || startx + tcw <= 0 || starty >= sh
				|| starty + tch <= 0) {

		} else {
			if (flip) {
				g.setClip(x, y, cw, ch);
				if (tcx < 0) {
					tcw += tcx;
					if (tcw < 0) {
						tcw = 0;
					}
					tcx = 0;

				}
				if (tcx <= img.getWidth() && cy <= img.getHeight()) {
					if (tcy < 0) {
						tch += tcy;
						if (tch < 0) {
							tch = 0;
						}
						tcy = 0;

					}
					if (tcx + tcw > img.getWidth()) {
						tcw = img.getWidth() - tcx;
					}
					if (tcy + tch > img.getHeight()) {
						tch = img.getHeight() - tcy;
					}

					// Mirrored, the screen's right overflow comes from the source's left columns,
					// so those are skipped. Example: sw=240, startx=220, tcw=40, tcx=0 gives
					// tcx=20 and tcw=20.
					if (startx + tcw > sw) {
						tcx = tcx + tcw + startx - sw;
						tcw = sw - startx;
					}
					// transform 2 draws the region mirrored
					g.drawRegion(img, tcx, tcy, tcw, tch, 2,
							startx, starty, 1);
				}

			} else {
				g.setClip(x, y, cw, ch);
				x -= cx;
				y -= cy;
				g.drawImage(img, x, y, 1);
			}

		}
	}

	/**
	 * Clips to the image's own size before drawing; drawImage(g,img,left,top) below leaves the
	 * clip unchanged.
	 */
	public static void drawImageS(Graphics g, Image img, int x, int y) {

		g.setClip(x, y, img.getWidth(), img.getHeight());
		g.drawImage(img, x, y, 1);

	}

	public static void drawImage(Graphics g, Image img, int left, int top) {

		g.drawImage(img, left, top, 1);

	}

	/**
	 * Sets the shared font and the colour on each call, so callers need no font setup.
	 */
	public static void drawString(Graphics g, String str, int left, int top,
			int color) {
		g.setFont(font);
		g.setColor(color);
		char[] cs = str.toCharArray();
		g.drawChars(cs, 0, cs.length, left, top, 1);

	}

	public static final int borderleft = 1;
	public static final int borderright = 2;
	public static final int borderup = 3;
	public static final int borderdown = 0;
	public static final int borderlu = 1;
	public static final int borderru = 3;
	public static final int borderld = 0;
	public static final int borderrd = 2;
	/**
	 * Constants below select rows of the position tables, each row being source x, source y,
	 * width, height; several names share a value because they index different tables.
	 */
	static Image imgborder = createImg("/border.png");

	/**
	 * Runs a garbage collection and pauses 30 ms before loading. It returns null on any failure,
	 * so callers that use the result directly will fail on a missing resource.
	 */
	public static Image createImg(String path) {
		Image temImg = null;

		try {
			Runtime.getRuntime().gc();
			Thread.sleep(30);

			temImg = Image.createImage(path);
		} // try
		catch (Exception ex) {
			ex.printStackTrace();
			temImg = null;
		} // catch
		return temImg;
	}

	public static final int[][] borderpos = new int[][] { { 0, 0, 13, 14 },
			{ 0, 14, 13, 14 }, { 0, 28, 13, 14 }, { 0, 42, 13, 14 } };

	public static final int[][] border2pos = new int[][] { { 0, 0, 15, 26 },
			{ 0, 26, 15, 26 }, { 0, 52, 15, 26 }, { 0, 78, 15, 26 } };
	public static final byte[][] QvYuPos = new byte[][] { { 0, 1 },
			{ 0, 2 }, { 1, 0 }, { 1, 1 }, { 1, 2 }, { 1, 3 }, { 2, 0 },
			{ 2, 1 }, { 2, 2 }, { 2, 3 }, { 2, 4 }, { 3, 1 }, { 3, 2 },
			{ 3, 3 }, { 3, 4 }, { 4, 2 }, { 4, 3 } };

	/**
	 * Draws the four corner pieces first, then resets the clip to the whole frame, because drawImg
	 * leaves the clip on the last corner; the edge lines are then drawn inside it.
	 */
	public static void DrawFormBorder2(Graphics g, int l, int t, int w,
			int h) {

		drawImg(g, imgborder2, border2pos, borderlu, l, t + 1, false);
		drawImg(g, imgborder2, border2pos, borderld, l, t + h
				- border2pos[borderld][3] - 1, false);
		drawImg(g, imgborder2, border2pos, borderru, l
				+ (w - border2pos[borderru][2]), t + 1, false);
		drawImg(g, imgborder2, border2pos, borderrd, l + w
				- border2pos[borderrd][2], t + h - border2pos[borderrd][3] - 1,
				false);
		g.setClip(l, t, w, h);

		drawLine(g, l + 1 + border2pos[borderlu][2], t + 3, l - 2 + w
				- border2pos[borderrd][2], t + 3, 0xA18905);
		drawLine(g, l + 1 + border2pos[borderld][2], t + h - 4, l - 2 + w
				- border2pos[borderrd][2], t + h - 4, 0xA18905);
		drawLine(g, l + 2, t + 2 + border2pos[borderlu][3], l + 2, t + h
				- border2pos[borderld][3] - 3, 0xA18905);
		drawLine(g, l + w - 3, t + 2 + border2pos[borderlu][3], l + w - 3, t
				+ h - border2pos[borderld][3] - 3, 0xA18905);

	}

	/**
	 * Static fields are initialized in textual order during class setup, so this image is ready
	 * before any method runs, even though it is declared below its user.
	 */
	static Image imgborder2 = createImg("/border2.png");

	public static final int[][] diaborder = new int[][] {
			{ 20, 0, 17, 10 }, { 0, 10, 17, 10 }, { 0, 20, 17, 10 },
			{ 20, 30, 17, 10 } };
	static Image imgDialogBorer = createImg("/diaborder.png");

	static {
		// taller button images mean a large-screen layout
		if (MyButton.imgButton.getHeight() > 22) {
			bigscreenmode = true;
		} else {
			bigscreenmode = false;
		}
	}

	/**
	 * Saves the caller's clip and restores it at the end. Each edge is tiled, then one last tile
	 * is placed flush with the far end so the strip stops exactly at the border. The bevel lines
	 * sit just outside the rectangle, so the clip is widened by 4 px on each side.
	 */
	public static void DrawDialogBorder(Graphics g, int l, int t, int w,
			int h) {
		int clx = g.getClipX();
		int cly = g.getClipY();
		int clwi = g.getClipWidth();
		int clhi = g.getClipHeight();

		int iw2 = diaborder[borderup][2];
		int iw1 = diaborder[borderdown][2];
		int ih1 = diaborder[borderleft][3];
		int ih2 = diaborder[borderright][3];
		int x = l, y = t;

		while (x + iw2 < l + w) {
			WGUntill.drawImg(g, imgDialogBorer, diaborder, borderup, x, y,
					false);
			x += iw2;
		}

		WGUntill
				.drawImg(g, imgDialogBorer, diaborder, borderup, l + w - iw2, y,
						false);

		x = l;
		y = t + h - diaborder[borderdown][3];
		while (x + iw1 < l + w) {
			WGUntill.drawImg(g, imgDialogBorer, diaborder, borderdown, x, y,
					false);
			x += iw1;
		}

		WGUntill.drawImg(g, imgDialogBorer, diaborder, borderdown, l + w - iw2,
				y, false);

		x = l;
		y = t;
		while (y + ih1 < t + h) {
			WGUntill.drawImg(g, imgDialogBorer, diaborder, borderleft, x, y,
					false);
			y += ih1;
		}
		WGUntill.drawImg(g, imgDialogBorer, diaborder, borderleft, x, t + h
				- ih1 - 1, false);

		x = l + w - diaborder[borderright][2];
		y = t;
		while (y + ih1 < t + h) {
			WGUntill.drawImg(g, imgDialogBorer, diaborder, borderright, x, y,
					false);
			y += ih1;
		}
		WGUntill.drawImg(g, imgDialogBorer, diaborder, borderright, x, t + h
				- ih1 - 1, false);

		x = l;
		y = t;
		int clipx = x - 4;
		int clipy = y - 4;
		int clipw = w + 8;
		int cliph = h + 8;
		g.setClip(clipx, clipy, clipw, cliph);

		drawLine(g, x + 2, y - 2, x + w - 3, y - 2, 0x0);

		drawLine(g, x + 1, y - 1, x + w - 2, y - 1, 0xDED232);
		drawLine(g, x + 2, y + h + 1, x + w - 3, y + h + 1, 0x000000);
		drawLine(g, x + 1, y + h, x + w - 2, y + h, 0xDED232);

		drawLine(g, x - 1, y + 1, x - 1, y + h - 2, 0xDED232);
		drawLine(g, x - 2, y + 2, x - 2, y + h - 3, 0x000000);
		drawLine(g, x + w, y + 1, x + w, y + h - 2, 0xDED232);
		drawLine(g, x + w + 1, y + 2, x + w + 1, y + h - 3, 0x000000);

		g.setClip(clx, cly, clwi, clhi);

	}

	/**
	 * Same layout as DrawFormBorder2 but with the smaller corner table and triple edge lines.
	 */
	public static void DrawFormBorder(Graphics g, int l, int t, int w,
			int h) {

		drawImg(g, imgborder, borderpos, borderlu, l, t + 1, false);
		drawImg(g, imgborder, borderpos, borderld, l, t + h
				- borderpos[borderld][3] - 1, false);
		drawImg(g, imgborder, borderpos, borderru, l
				+ (w - borderpos[borderru][2]), t + 1, false);
		drawImg(g, imgborder, borderpos, borderrd, l + w
				- borderpos[borderrd][2], t + h - borderpos[borderrd][3] - 1,
				false);
		g.setClip(l, t, w, h);

		drawLine(g, l + 1 + borderpos[borderlu][2], t, l - 2 + w
				- borderpos[borderru][2], t, 0xA78C00);
		drawLine(g, l + borderpos[borderlu][2], t + 3, l - 1 + w
				- borderpos[borderru][2], t + 3, 0xA78C00);
		drawLine(g, l + borderpos[borderlu][2], t + 4, l - 1 + w
				- borderpos[borderru][2], t + 4, 0xA78C00);
		drawLine(g, l + borderpos[borderld][2] + 1, t + h - 1, l - 2 + w
				- borderpos[borderrd][2], t + h - 1, 0xA78C00);
		drawLine(g, l + borderpos[borderld][2], t + h - 4, l - 1 + w
				- borderpos[borderrd][2], t + h - 4, 0xA78C00);
		drawLine(g, l + borderpos[borderld][2], t + h - 5, l - 1 + w
				- borderpos[borderrd][2], t + h - 5, 0xA78C00);

		drawLine(g, l, t + borderpos[borderlu][3], l, t + h
				- borderpos[borderlu][3], 0xA78C00);
		drawLine(g, l + 2, t + borderpos[borderlu][3], l + 2, t + h
				- borderpos[borderlu][3], 0xA78C00);
		drawLine(g, l + 4, t + borderpos[borderlu][3], l + 4, t + h
				- borderpos[borderlu][3] - 1, 0xA78C00);

		drawLine(g, l + w - 1, t + borderpos[borderlu][3], l + w - 1, t + h
				- borderpos[borderlu][3], 0xA78C00);
		drawLine(g, l + w - 3, t + borderpos[borderlu][3], l + w - 3, t + h
				- borderpos[borderlu][3], 0xA78C00);
		drawLine(g, l + w - 5, t + borderpos[borderlu][3], l + w - 5, t + h
				- borderpos[borderlu][3] - 1, 0xA78C00);

	}

	
	public static short qvyuposScreen[][] = null;
	/**
	 * For each grid cell with a non-zero value v, it uses mapItem[(v-1)*2] as the piece row, which
	 * skips the odd entries. Example: v=3 reads mapItem[4]. The piece is placed at the screen
	 * position from Render.MapToScreen, less the scroll offset, and centred vertically in the
	 * tile.
	 */
	public static void DrawXie45map(Graphics g, Image img[],
			byte[][] data1, short[][] nDrawPos, short[] mapItem, int tileW,
			int tileH, int screenX, int screenY) {

		short k1 = 0;

		Point src = new Point();
		Point des = new Point();
		int x = 0;
		int y = 0;
		for (int i = 0; i < data1.length; i++) {
			for (int j = 0; j < data1[i].length; j++) {
				src.x = j;
				src.y = i;
				Render.MapToScreen(tileW, tileH, src, des);
				int ct = data1[i][j] - 1;

				if (ct >= 0) {
					ct <<= 1;

					k1 = mapItem[ct];
					x = des.x - screenX;
					y = des.y - screenY
							+ ((tileH - nDrawPos[k1][4]) / 2);
					g.setClip(x, y, nDrawPos[k1][3], nDrawPos[k1][4]);
					WGUntill.drawImage(g, img[nDrawPos[k1][0]], x
							- nDrawPos[k1][1], y - nDrawPos[k1][2]);
				}
			}
		}

	}

	/**
	 * The transparent variant draws black diagonals every 2 px. It sweeps i over w+h so that the
	 * slanted lines, each running from (i,t) to (i-h,t+h), cover the left corner of the clipped
	 * rectangle as well.
	 */
	public static void DrawFormBack(Graphics g, int l, int t, int w,
			int h, boolean cantrans) {
		if (!cantrans) {
			fillRect(g, l, t, w, h, 0x111E20);
		} else {
			g.setClip(l, t, w, h);
			int start = l;
			int end = l + w + h;
			for (int i = start; i < end; i += 2) {
				drawLine(g, i, t, i - h, t + h, 0);
			}
		}

	}

	public static final int bru = 3;
	public static final int brd = 2;
	public static final int bld = 0;
	public static final int blu = 1;

	/**
	 * Screen size used by drawImage to skip off-screen regions.
	 */
	public static int SW = 240;
	public static int SH = 320;

	/**
	 * With exchangefrex set, the clip is narrowed to the piece and then restored; otherwise it is
	 * replaced and left narrowed for the caller.
	 */
	public static void drawImg(Graphics g, Image img, int[][] pos,
			int index, int x, int y, boolean exchangefrex) {
		if (exchangefrex) {
			int screenx, screeny, screenw, screenh;
			screenx = g.getClipX();
			screeny = g.getClipY();
			screenw = g.getClipWidth();
			screenh = g.getClipHeight();

			g.clipRect(x, y, pos[index][2], pos[index][3]);
			g.drawImage(img, x - pos[index][0], y - pos[index][1],
					1);// 画要画的图
			g.setClip(screenx, screeny, screenw, screenh);
		} else {
			g.setClip(x, y, pos[index][2], pos[index][3]);
			g.drawImage(img, x - pos[index][0], y - pos[index][1],
					1);// 画要画的图

		}
	}

	public static void fillRect(Graphics g, int x, int y, int w, int h,
			int clr) {

		g.setColor(clr);
		g.fillRect(x, y, w, h);

	}

	public static void drawLine(Graphics g, int x, int y, int x2, int y2,
			int clr) {
		g.setColor(clr);
		g.drawLine(x, y, x2, y2);
	}

	public static void fillRoundRect(Graphics g, int x, int y, int w,
			int h, int arcWidth, int arcHeight, int clr) {
		g.setColor(clr);
		g.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
	}

	public static void drawRect(Graphics g, int x, int y, int w, int h,
			int clr) {
		g.setColor(clr);
		g.drawRect(x, y, w, h);
	}

	public static void drawChars(Graphics g, char[] data, int offset,
			int len, int x, int y, int clr) {
		g.setFont(font);
		g.setColor(clr);
		g.drawChars(data, offset, len, x, y, 1);
	}

	/**
	 * Stores the digits least significant first, then draws them from the last stored, so the most
	 * significant comes first. Example: 407 stores 7,0,4 and draws 4,0,7. Zero still draws one
	 * digit, and ten slots hold any positive int. Returns the total advance.
	 */
	public static int drawNum(Graphics g, int num, int x, int y, int athor) {
		boolean bleft = false;
		// athor: 1-> | x y|, 2-> | x y| 3 -> |xy|4-> | xy|
		byte k;
		int k1;
		int aw = 0;
		byte[] s = new byte[10];

		k1 = 0;
		k = (byte) (num % 10);
		while (true) {
			if (num < 0) {
				break;
			}
			num /= 10;// 不大于零的时候跳出
			s[k1] = k;// 保存数字
			k1++;
			if (num == 0) {
				break;
			}
			k = (byte) (num % 10);// 准备画下一个数字
		}
		int tmpw = 0;
		if (!bleft) {
			for (int i = k1 - 1; i >= 0; i--) {
				tmpw = drawNumImg(g, s[i], x, y, athor);
				aw += tmpw;
				x += tmpw;
			}
		} else {
			for (int i = 0; i < k1; i++) {
				tmpw = drawNumImg(g, s[i], x, y, athor);
				aw += tmpw;
				x -= tmpw;
			}
		}

		return aw;
	}

	/**
	 * Only digits and '/' have glyphs; '/' uses glyph 10 of numPos.
	 */
	public static int drawNum(Graphics g, String num, int x, int y) {
		int tmpw = 0;
		int aw = 0;
		for (int i = 0; i < num.length(); i++) {
			char ch = num.charAt(i);
			if (ch >= '0' && ch <= '9') {
				tmpw = drawNumImg(g, ch - '0', x, y, 1);
			} else if (ch == '/') {
				tmpw = drawNumImg(g, 10, x, y, 1);
			}
			aw += tmpw;
			x += tmpw;
		}
		return aw;
	}

	/**
	 * Mode 1 anchors the glyph's top-left at (x,y), and mode 3 right-aligns it to x. Returns the
	 * glyph width plus 1 px spacing.
	 */
	public static int drawNumImg(Graphics g, int num, int x, int y, int athor) {
		if (athor == 1) {
			drawImage(g, imgNum, x, y, numPos[num][0], numPos[num][1],
					numPos[num][2], numPos[num][3], false);
		} else if (athor == 3) {
			drawImage(g, imgNum, x - numPos[num][2], y, numPos[num][0],
					numPos[num][1], numPos[num][2], numPos[num][3], false);
		} else if (athor == 3) {
			drawImage(g, imgNum, x - numPos[num][2], y - numPos[num][3],
					numPos[num][0], numPos[num][1], numPos[num][2],
					numPos[num][3], false);
		} else if (athor == 3) {
			drawImage(g, imgNum, x, y - numPos[num][3], numPos[num][0],
					numPos[num][1], numPos[num][2], numPos[num][3], false);
		}
		return numPos[num][2] + 1;
	}

	public static Image imgMoveleft = createImg("/prepage.png");
	public static Image imgMoveRight = createImg("/nextpage.png");
	/**
	 * Altered variants of the page arrows, produced by ImageUtill during class initialization.
	 */
	public static Image imgMoveleftdia = ImageUtill.effect_light_contrast(
			imgMoveleft, 1.0, -100, true);
	public static Image imgMoverightdia = ImageUtill.effect_light_contrast(
			imgMoveRight, 1.0, -100, true);
	public static Image imgSeldown = createImg("/arrowsel.png");

	/**
	 * Eleven 5x10 glyphs in one strip of num.png: digits 0-9, then the '/' glyph at index 10.
	 */
	public static final int[][] numPos = { { 0, 0, 5, 10 }, { 5, 0, 5, 10 },
			{ 10, 0, 5, 10 }, { 15, 0, 5, 10 }, { 20, 0, 5, 10 },
			{ 25, 0, 5, 10 }, { 30, 0, 5, 10 }, { 35, 0, 5, 10 },
			{ 40, 0, 5, 10 }, { 45, 0, 5, 10 }, { 50, 0, 5, 10 } };
	public static Image imgNum = createImg("/num.png");

	/**
	 * Each record has an int id, a short type and an int payload length, which makes a 10-byte
	 * header. len advances by 10 plus the payload until it reaches datalength. Example:
	 * datalength=30 with payloads 8 and 12 ends after two records. An unknown type throws
	 * IOException.
	 */
	public static boolean parseMsgs(int datalength, DataInputStream dips)
			throws IOException {

		WGMessage msg;
		boolean get = false;// 是否有类型3以外的消息
		for (int len = 0; len < datalength;) {

			int id = dips.readInt();
			short t = dips.readShort();
			int curMsgDataLength = dips.readInt();
			msg = MsgFactory.CreateMsg(t);
			Debug.println("rec msg " + " id=" + id + " type=" + t
					+ " datalength=" + curMsgDataLength
					+ " available=" + dips.available() + "http datalength ="
					+ datalength);
			if (msg == null) {
				throw new IOException("msg type error ");
			}
			msg.ParseFormData(dips);
			// The result reports whether any message had a type other than 3.
			if (msg.msgtype != 3) {

				get = true;
			}
			// Every parsed message is queued on the game's message manager for later handling.
			WG.instance.GM.msgMan.AddMsgToDeal(msg);
			len += 10 + curMsgDataLength;
		}
		return get;
	}

	/**
	 * Reads a single message with only a short type ahead of its data, with no id or length
	 * header; datalength is not read.
	 */
	public static boolean parseCashMsgs(int datalength, DataInputStream dips)
			throws IOException {

		WGMessage msg;
		boolean get = false;// 是否有类型3以外的消息
		short t = dips.readShort();
		msg = MsgFactory.CreateMsg(t);
		if (msg == null) {
			throw new IOException("msgcash  type error ");
		}
		msg.ParseFormData(dips);
		if (msg.msgtype != 3) {
			get = true;
		}
		WG.instance.GM.msgMan.AddMsgToDeal(msg);
		return get;
	}
}
