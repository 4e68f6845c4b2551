/*
 * Shows a centred panel whose size comes from the screen size, and hosts a list of child items.
 * draw paints a filled, framed box and then clips to the inner area before drawing each child in
 * insertion order. process lets every child handle input first, then marks pointer press, release
 * and select events inside the dialog as handled. When getallevent is set, that area grows to the
 * whole screen. selItem remembers the last selected item added, and the methods that empty the
 * list reset it to null.
 */
package ui;

import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class MyDialog extends MyItem {
	private static int scrollInstance = 10;
	public static final int diablog = 0;
	public static final int dialogborderup = 3;
	public static final int dialogborderleft = 1;
	public static final int dialogborderright = 2;
	public static final int diablogborderdown = 0;
	/**
	 * vi tri cac canh cua dialog
	 */
	public static final int[][] pos = {
			{ 16, 7, 200, 6 },
			{ 0, 0, 6, 13 },
			{ 8, 0, 8, 13 },
			{ 16, 0, 200, 7 } };
	 
	public CommandListener cl;
	private int scrollY = 0;
	private static final int LLD = 6;
	private int maxH;
	/**
	 * vector cac doi tuong
	 */
	private Vector items;
	private String title;
	private ScollBar scollBar;
	/**
	 * nhan tat ca su kien tren toan man hinh
	 */
	private boolean getallevent = false;
	private MyItem selItem;

	/**
	 * dialog nam giua man hinh
	 */
	public MyDialog() {
		items = new Vector();
		// Left and top centre the box, and top is pushed 4 pixels lower. For SW 240 and SH 320
		// this gives width 230, left 5, height 190 and top (320-190)/2+4 = 69.
		width = getDialogWidth();
		left = (WGUntill.SW - width) / 2;
		height = getDialogHeight();
		top = (WGUntill.SH - height) / 2 + 4;
		selItem = null; 
	}

	public static int getDialogWidth() {
		// Screens narrower than 320 keep a 5-pixel margin on each side, and wider ones keep 30.
		return WGUntill.SW < 320 ? WGUntill.SW - 10 : WGUntill.SW - 60;
	}

	public static int getDialogHeight() {
		// The integer division runs before the multiply. For SH 320 the height is 320/7 = 45, then
		// 45*4+10 = 190; taller screens get half their height.
		return WGUntill.SH <= 320 ? WGUntill.SH / 7 * 4 + 10 : WGUntill.SH / 2;
	}

	/**
	 * ve khung dialog va cac item ben trong
	 */
	public void draw(Graphics g) {
		// An inactive dialog draws nothing, not even its frame.
		if (active) {
			g.setClip(left, top, width, height);
			g.setColor(0x111E20);
			g.fillRect(left + 4, top + 4, width - 9, height - 9);
			// Large screens in big-screen mode use the shared border routine on a box grown by a
			// few pixels. Other screens build the frame by hand from three-pixel bands (dark,
			// gold, dark) on each edge, followed by two inner rectangles.
			if (WGUntill.SW >= 320 && WGUntill.SH >= 400 && WGUntill.bigscreenmode) {
				WGUntill.DrawDialogBorder(g, left - 4, top - 4, width + 6,
						height + 4);
			} else {
				WGUntill.drawLine(g, left + 3, top, left + width - 4, top,
						0x111E20);
				WGUntill.drawLine(g, left + 3, top + 1, left + width - 4,
						top + 1, 0xA78C00);
				WGUntill.drawLine(g, left + 3, top + 2, left + width - 4,
						top + 2, 0x111E20);
				WGUntill.drawLine(g, left + 3, top + height - 3, left + width - 4,
						top + height - 3, 0x111E20);
				WGUntill.drawLine(g, left + 3, top + height - 2, left + width
						- 4, top + height - 2, 0xA78C00);
				WGUntill.drawLine(g, left + 3, top + height - 1, left + width
						- 4, top + height - 1, 0x111E20);
				WGUntill.drawLine(g, left, top + 3, left, top + height - 4,
						0x111E20);
				WGUntill.drawLine(g, left + 1, top + 3, left + 1, top + height
						- 4, 0xA78C00);
				WGUntill.drawLine(g, left + 2, top + 3, left + 2, top + height
						- 4, 0x111E20);
				WGUntill.drawLine(g, left + width - 3, top + 3,
						left + width - 3, top + height - 4, 0x111E20);
				WGUntill.drawLine(g, left + width - 2, top + 3,
						left + width - 2, top + height - 4, 0xA78C00);
				WGUntill.drawLine(g, left + width - 1, top + 3,
						left + width - 1, top + height - 4, 0x111E20);
				WGUntill.drawRect(g, left + 3, top + 3, width - 7, height - 7,
						0x565F60);
				WGUntill.drawRect(g, left + 4, top + 4, width - 9, height - 9,
						0x27373A);
				// These single pixels fill each corner where the horizontal and vertical bands
				// meet, so the cut corners look joined.
				WGUntill.drawLine(g, left + 1, top + 2, left + 1, top + 2, 0x111E20);
				WGUntill.drawLine(g, left + 2, top + 2, left + 2, top + 2, 0xA78C00);
				WGUntill.drawLine(g, left + 2, top + 1, left + 2, top + 1, 0x111E20);
				WGUntill.drawLine(g, left + width - 2, top + 2, left + width - 2,
						top + 2, 0x111E20);
				WGUntill.drawLine(g, left + width - 3, top + 2, left + width - 3,
						top + 2, 0xA78C00);
				WGUntill.drawLine(g, left + width - 3, top + 1, left + width - 3,
						top + 1, 0x111E20);
				WGUntill.drawLine(g, left + 1, top + height - 3, left + 1,
						top + height - 3, 0x111E20);
				WGUntill.drawLine(g, left + 2, top + height - 3, left + 2,
						top + height - 3, 0xA78C00);
				WGUntill.drawLine(g, left + 2, top + height - 2, left + 2,
						top + height - 2, 0x111E20);
				WGUntill.drawLine(g, left + width - 2, top + height - 3, left
						+ width - 2, top + height - 3, 0x111E20);
				WGUntill.drawLine(g, left + width - 3, top + height - 3, left
						+ width - 3, top + height - 3, 0xA78C00);
				WGUntill.drawLine(g, left + width - 3, top + height - 2, left
						+ width - 3, top + height - 2, 0x111E20);
			}
			// The children's clip insets the box by pos[1][2] (6) on the left and pos[2][2] (8) on
			// the right, and by 5 at the top and bottom, so no child can paint over the frame.
			g.setClip(left + pos[1][2], top + 5, width
					- pos[1][2] - pos[2][2],
					height - 10);
			for (int i = 0; i < items.size(); i++) {
				((MyItem) items.elementAt(i)).draw(g);
			}
		}
	}

	/**
	 * ham them item vao vector cac item
	 */
	public void addItems(MyItem it) {
		items.addElement(it);
		// A later unselected item does not clear selItem, so it holds the last selected item
		// added.
		if(it.isSelected()) {
		    selItem = it; 
		}
	}

	public void removeAllItems() {
		items.removeAllElements();
		selItem = null; 
	}

	public int getHeight() {

		return height;
	}

	public String getID() {
		return null;
	}

	/**
	 * xu ly cac item va chan su kien con tro trong vung dialog
	 */
	public int process() {
		if (active) {
			// Children process input before the dialog consumes pointer events, so they see
			// presses inside the dialog first.
			for (int i = 0; i < items.size(); i++) {
				((MyItem) items.elementAt(i)).process();
			}
			int l = left;
			int t = top;
			int w = getWidth();
			int h = getHeight();
			// This mode makes the dialog modal: events anywhere on screen are consumed, not just
			// those inside the box.
			if (getallevent) {
				l = 0;
				t = 0;
				w = WGUntill.SW;
				h = WGUntill.SH;
			}
			if (WGUntill.checkPointerPress(l, t, w, h, true, true)) {
				WGUntill.setPointerDealed();
			} else if (WGUntill.checkPointerRelease(l, t, w, h, true)) {
				WGUntill.setPointerDealed();
			}

			WGUntill.checkInCur(l, t, w, h);
			if (WGUntill.checkPointerDragged()) {
				// The drag deltas are fetched while a drag is under way, and their return values
				// are not used here.
				WGUntill.getDragDx(false);
				WGUntill.getDragDy(false);
			}
			if (WGUntill.checkPointerSelect(l, t, w, h,false)) {
				WGUntill.setPointerDealed();
			}
		}
		return 0;
	}

	public void refresh() {
		for (int i = 0; i < items.size(); i++) {
			((MyItem) items.elementAt(i)).refresh();
			((MyItem) items.elementAt(i)).setClip(0, height
					- 16);
		}
	}

	/**
	 * Left empty, so a container's clip request does not change the dialog.
	 */
	public void setClip(int top, int down) {
	}

	public Object GetItem(int index) {

		return items.elementAt(index);

	}

	/**
	 * Left empty, so a container's scroll offset does not move the dialog.
	 */
	public void translate(int x, int y) {
	}

	/**
	 * xoa toan bo cac item trong vector
	 */
	public void clear() {
		items.removeAllElements();
		selItem = null; 
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setGetallevent(boolean getallevent2) {
		getallevent = getallevent2;
	}

}
