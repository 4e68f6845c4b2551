/*
 * One list row that draws the name of weipais[index] in white, with a background fill when it is
 * selected or has a background colour (-1 means none). The fill is limited to the visible clip
 * window and shifted by tx, ty.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class WeiPaiItemSmall extends MyItem {
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	int index;
	private int backColor;
	public WeiPaiItemSmall(int index, int showW) {
		this.index = index;
		width = showW;
		height = WGUntill.fh + 4;
		backColor = -1;
	}

	public void draw(Graphics g) {
		if (selected || backColor != -1) {
			if (selected) {
				g.setColor(0xa5adb8);
			} else {
				g.setColor(backColor);
			}
			int h, i;
			// Limits the fill to the clip, e.g. top=100, height=20, clipy=110, cliph=100 give
			// y=110 and a height of min(20,10) = 10.
			if (height > cliph) {
				h = cliph;
			} else {
				h = height;
			}
			if (clipy > top) {
				i = clipy;
				h = Math.min(h, top + height - clipy);
			} else {
				i = top;
			}
			g.fillRect(left - tx, i - ty, width, h);
		}
		g.setColor(0xffffff);
		WGUntill.drawString(g, User.instance.gameinfo.weipais[index].name, left
				- tx, top - ty + 2, 0xffffff);

	}

	public int process() {

		return 0;
	}

	public void refresh() {

	}

	public String getID() {

		return null;
	}

	public void clear() {

	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height + " tx=" + tx + " ty=" + ty;
	}

}
