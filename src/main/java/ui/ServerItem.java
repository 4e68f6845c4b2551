/*
 * Draws one server row: the server name, an enter prompt, and a state label, over a highlight when
 * selected or when a background colour is set.
 */
package ui;

import data.ServerData;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ServerItem extends MyItem {

	private int backColor;

	private int maxTextInLine;

	private int textColor;

	private int selectcolor = 0x00E8F2FE;
	
	ServerData server;

	public ServerItem(ServerData server, int showW) {

		this.server = server;

		this.width = showW;

		// Row height is one font line plus 4 px of padding.
		height = WGUntill.fh + 4;

		// Number of character cells of width wordw that fit: 240 / 12 gives 20.
		maxTextInLine = width
				 / WGUntill.wordw;
		
		 // 0xffffffff marks "no background"; draw fills only when selected or when backColor
		 // differs from it.
		 backColor = 0xffffffff;

	}

	public void draw(Graphics g) {
		// The fill is cut to cliph in height and starts no higher than the row top. tx and ty are
		// the scroll offsets.
		if (selected || backColor != 0xffffffff) {
			if (selected) {
				g.setColor(0xA5ADB8);
			} else {
				g.setColor(backColor);
			}
			int h = this.height;
			if (h > cliph)
				h = cliph;
			int clipy = this.clipy;
			if (clipy <= top) {
				clipy = top;
			}

			g.fillRect(left - tx, clipy - ty, width, h);
		}

		int color = 0xFFFFFF;
		
		g.setColor(color);
		
		// Text starts one character cell in from the left and 2 px below the top.
		int l = this.left - tx + WGUntill.wordw;
		int t = this.top - ty + 0x02;
		
		String enter = "(点此进)";
		
		WGUntill.drawString(g, server.getName(), l, t,color);
		
		l+=WGUntill.font.stringWidth(server.getName());
		
		WGUntill.drawString(g, enter, l, t,color);
		
		l = WGUntill.font.stringWidth(enter) + l + WGUntill.wordw;
		
		// States 0 to 2 each get a label; any other value draws none.
		switch(server.getState())
		{
		case 0:
			WGUntill.drawString(g, "(空闲）", l, t,0x00ff00);
			break;
		case 1:
			WGUntill.drawString(g, "(繁忙）", l, t,0x00ff00);
			break;
		case 2:
			WGUntill.drawString(g, "(已满）", l, t,0x00ff00);
			break;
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
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height + " tx=" + tx + " ty=" + ty;
	}

}
