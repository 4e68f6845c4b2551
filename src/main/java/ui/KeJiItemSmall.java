/*
 * Draws one single-line list row showing the name at kejiindex, with a height of one font height
 * plus 4. The background is filled only when the row is selected or when backColor is not -1, and
 * the fill is trimmed to the clip window. The name is drawn through WGUntill.drawScollText with
 * the selected flag and the pt value captured at selection.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class KeJiItemSmall extends MyItem {
	private int pt;
	private int textColor;// 字体颜色
	private int selectcolor = 0xe8f2fe;// 选中后字体颜色
	int kejiindex;
	// 背景色,如果设置了背景色,则一直填充
	private int backColor;

	public KeJiItemSmall(int index, int showW) {
		super();
		kejiindex = index;
		width = showW;
		height = WGUntill.fh + 4;
		backColor = -1;

	}

	public void draw(Graphics g) {
		if (selected || backColor != -1) {
			if (selected) {
				g.setColor(10857912);
			} else
				g.setColor(backColor);
			int drawH, drawTop;
			// Trims the fill to the clip. With top 100, height 20 and clipy 110, drawTop is 110
			// and min(20, 120-110) = 10 rows are filled.
			if (height> cliph)
				drawH = cliph;
			else
				drawH = height;
			if (clipy > top)
				drawTop = clipy;
			else
				drawTop = top;
			g.fillRect(left - tx, drawTop - ty, width, Math.min(drawH, top + height - drawTop));
		}
		g.setColor(65280);
		g.setColor(16777215);
		String str = User.instance.gameinfo.kejis.names[kejiindex];
		WGUntill.drawScollText(g, str, left - tx, top - ty + 2, getWidth(),
				selected, 16777215, pt);
	}

	public void setSelected(boolean b) {
		// The guard keeps pt unchanged when a row that is already selected is selected again.
		if (b != isSelected()) {
			super.setSelected(b);
			if (selected) {
				pt = WGUntill.process;
			}
		}
	}

	public int getHeight() {
		return height;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return width;
	}

	public int process() {
		return 0;
	}

	public void refresh() {

	}

	public void setLeft(int left) {
		this.left = left;

	}

	public void setTop(int top) {
		this.top = top;

	}

	public String getID() {
		return null;
	}

	public void clear() {

	}

	public String toString() {
		return " left=" + left + " top=" + top + " width="
				+ width + " height=" + height + " tx=" + tx + " ty=" + ty;
	}

}
