/*
 * Draws one address-book row: a highlight when selected, then the entry's name with its phone
 * number in parentheses, fetched by index from User.instance.gameinfo.tongxunlu on every draw.
 * TongItemBig creates one row per stored entry and rebuilds all of them after changes, which keeps
 * the index in step with storage.
 */
package ui;

import data.TongDataOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class TongItemSmall extends MyItem {

	private int pt;
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	/**
	 * Index into the stored address book; TongItemBig reads it to find the entry for confirm and
	 * delete.
	 */
	int dataindex;
	private int backColor;

	public TongItemSmall(int index, int showW) {
		dataindex = index;
		width = showW;
		height = WGUntill.fh + 4;
		backColor = -1;
	}

	public void draw(Graphics g) {
		if (selected || (backColor != -1)) {
			if (selected) {
				g.setColor(0xa5adb8);
			} else {
				g.setColor(backColor);
			}
			int h;
			int i;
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
		g.setColor(0x00FF00);
		g.setColor(0xFFFFFF);
		TongDataOne data=User.instance.gameinfo.tongxunlu.get(
				dataindex);
		if (data != null) {
			String str = data.name+"("+data.phonenum+")";
			
			// Saves the current clip and narrows it to this row so the scrolling text cannot spill
			// outside, then restores it afterward.
			int cx = g.getClipX();
			int cy = g.getClipY();
			int cw = g.getClipWidth();
			int ch = g.getClipHeight();
			g.clipRect(left - tx, top - ty, getWidth(), getHeight());
			WGUntill.drawScollText(g, str, left - tx, top - ty + 2, getWidth(),
					selected, 0xFFFFFF, pt);
			g.setClip(cx, cy, cw, ch);
		}
	}

	public void setSelected(boolean b) {
		if (b != isSelected()) {
			super.setSelected(b);
			if (selected) {
				// Records the counter value at the moment of selection, which draw passes to
				// drawScollText.
				pt = WGUntill.process;
			}
		}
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
				+ height+" tx="+tx+" ty="+ty;
	}

}
