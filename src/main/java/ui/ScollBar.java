/*
 * Draws a vertical scroll bar with arrow images at both ends and a thumb sized and placed by
 * scroll.
 */
package ui;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ScollBar {

	private int x, y, w, h;

	private int bary;

	private int barh;

	public ScollBar(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/**
	 * The track is h minus both arrow heights. The thumb is h * track / maxh tall and starts at
	 * track * cy / maxh below the up arrow, clamped above the down arrow. With h = 100, arrows of
	 * 10, maxh = 200 and cy = 100, the thumb is 40 tall at 50. maxh must be nonzero.
	 */
	public void scroll(int cy, int maxh) {
		barh = (h * (h - MyIcon.getImgScoUpArrow().getHeight() - MyIcon.getImgScoDownArrow().getHeight()) / maxh);
		bary = ((h - MyIcon.getImgScoUpArrow().getHeight() - MyIcon
				.getImgScoDownArrow().getHeight())
				* cy / maxh + MyIcon.getImgScoUpArrow().getHeight());
		if (bary + barh > h - MyIcon.getImgScoDownArrow().getHeight()) {
			bary = h - MyIcon.getImgScoDownArrow().getHeight() - barh;
		}
	}

	public void draw(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(x, y, w, h);
		WGUntill.drawImage(g, MyIcon.getImgScoUpArrow(), x, y);
		WGUntill.drawImage(g, MyIcon.getImgScoDownArrow(), x, y + h - MyIcon.getImgScoDownArrow().getHeight());

		g.setColor(0xc6d6fd);
		g.fillRoundRect(x, y + bary, w, barh, 3, 3);
	}

}
