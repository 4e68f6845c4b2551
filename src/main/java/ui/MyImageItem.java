/*
 * Shows an optional icon followed by text that wraps to the item width. refresh finds each line's
 * end offset and stores them in nextHorizontalIndex, then sets the height from the line count and
 * icon. draw fills the visible part of the background when selected or coloured, draws the icon,
 * and draws the lines that fall inside the clip. When maxNumHorizontal limits the lines, the last
 * shown line ends in "...".
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class MyImageItem extends MyItem {

	private int distanceOfIronAndText = 2;	
	/** Basic variables */
	private String text;
	private Image icon;
	private String ID;
	public static final int T_LABLE = 0;
	public static final int T_ITEM = 1;
	public static final int F_LEFT = 0;
	public static final int F_CENTER = 1;
	private int format = F_LEFT;
	/**
	 * Line height is the font height plus one pixel of spacing.
	 */
	public static final int fh = WGUntill.font.getHeight()+1;
	private static final int distance = 1;
	private int type = T_LABLE;
	public static final int black = 0x0000;
	public static final int grey = 0x555555;
	private int backColor;
	private int textColor;
	private int numHorizontal,numVertical;
	private int[] nextHorizontalIndex;
	
	private static final String suspensionPoints = "...";
	// so dong toi da trong 1 item
	private int maxNumHorizontal;
	private int selectcolor = 0xE8F2FE;

	public MyImageItem() {
		create(null, null, 0, -1);
	}

	public MyImageItem(Image icon, String text, int showW) {
		create(icon, text, showW, -1);
	}

	public MyImageItem(Image icon, String text, int showW, int maxH) {
		create(icon, text, showW, maxH);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	private void create(Image icon, String text, int showW, int maxH) {
		
		numHorizontal = 0;
		numVertical = 0;
		this.text = text;
		this.icon = icon;
		width = showW;
		// A maxH of -1 means the number of lines is not limited.
		maxNumHorizontal = maxH;
		format = F_LEFT;
		// A backColor of -1 means no background is drawn unless the item is selected.
		backColor = -1;
		refresh();
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
		refresh();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		refresh();
	}

	/**
	 * Grows the array by addvalue slots and keeps the existing entries.
	 */
	private void increaseHorizontalIndex(int addvalue) {
		if (nextHorizontalIndex == null) {
			nextHorizontalIndex = new int[addvalue];
		} else {
			int[] buffer = new int[nextHorizontalIndex.length + addvalue];
			System
					.arraycopy(nextHorizontalIndex, 0, buffer, 0,
							nextHorizontalIndex.length);
			nextHorizontalIndex = buffer;
		}
	}

	public void refresh() {
		// Null or empty text leaves the previous line table and height alone; only the icon check
		// below still applies.
		if (text != null && text.length() > 0) {
			nextHorizontalIndex = null;

			numHorizontal = 0;
			numVertical = 0;
			int index = 0;
			int doiat = 0;
			int iw = 0;
			int ih = 0;
			if (icon != null) {
				doiat = distanceOfIronAndText;
				iw = icon.getWidth();
				ih = icon.getHeight();
			}

			// Lines start after the icon plus a gap while h is less than the icon height plus gap.
			// After that, lines start at the left edge.
			int w = iw + doiat;
			int h = doiat;
			increaseHorizontalIndex(100);
			char[] chars = text.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] == '\n') {
					// A newline ends the line at its own offset, and draw later skips the newline
					// character.
					nextHorizontalIndex[index] = i;
					index++;
					h += fh;
					if (h < ih + doiat)
						w = iw + doiat;
					else
						w = 0;
				} else {
					w += WGUntill.font.charWidth(chars[i]);
					// The character that overflows starts the next line, so its width seeds w. For
					// example, with width 50, no icon and 6-pixel characters, the 9th character
					// brings w to 54, offset 8 is recorded, and w becomes 6.
					if (w > width) {
						nextHorizontalIndex[index] = i;
						index++;
						h += fh;
						if (h < ih + doiat)
							w = iw + doiat + WGUntill.font.charWidth(chars[i]);
						else
							w = WGUntill.font.charWidth(chars[i]);
					}
				}
				// Grows the table in steps of 100 before the next write could overrun it.
				if (index >= nextHorizontalIndex.length) {
					increaseHorizontalIndex(100);
				}
			}
			// Adds the end of the last line unless the text ends with a newline, which already
			// ended it. With no breaks, the whole text is one line ending at its length.
			if (index > 0 && (nextHorizontalIndex[index - 1] < chars.length - 1
					|| chars[chars.length - 1] != '\n') || index == 0) {
				if (index >= nextHorizontalIndex.length) {
					increaseHorizontalIndex(1);
				}
				nextHorizontalIndex[index] = chars.length;
				index++;
			}
			// Trims the table so its length equals the line count, which draw and the height
			// formula depend on.
			if (index < nextHorizontalIndex.length) {
				int[] buffer = new int[index];
				System.arraycopy(nextHorizontalIndex, 0, buffer, 0,
						buffer.length);
				nextHorizontalIndex = buffer;
			}
			// For example, with 5 lines, maxNumHorizontal 3 and fh 13, the height is 39.
			if (maxNumHorizontal != -1
					&& maxNumHorizontal < nextHorizontalIndex.length)
				height = maxNumHorizontal * fh;
			else
				height = nextHorizontalIndex.length * fh;
		}
		if (icon != null)
			if (height < icon.getHeight())
				height = icon.getHeight();
		// Opens the clip over the whole item after the height changes.
		setClip(0, height);
	}

	public void draw(Graphics g) {
		int ca = g.getColor();
		// ve nen
		int doiat = 0;
		if (selected || backColor != -1) {

			if (selected)
				g.setColor(selectcolor);
			else
				g.setColor(backColor);
			int h;
			// The background covers only the visible part: from top plus a positive clipy, for at
			// most cliph pixels and no further than the item's bottom.
			if(height > cliph)h = cliph;
			else h = height;
			int y;
			if(clipy > 0)y = top + clipy;
			else y = top;
			g.fillRect(left - tx, y - ty, width, Math.min(h, top + height - y));
			g.setColor(textColor);
		}

		int iw = 0, ih = 0;
		if (icon != null) {
			doiat = distanceOfIronAndText;
			iw = icon.getWidth();
			ih = icon.getHeight();
			// The icon is drawn only if its bottom lies below the clip start.
			if(ih > clipy)WGUntill.drawImage(g, icon, left - tx, top - ty);
		}
		if (text != null && text.length() > 0) {
			g.setColor(textColor);
			int x = left + doiat + iw;
			int y = top + doiat;
			int index = 0;
			char[] chars = text.toCharArray();
			if (format == F_CENTER) {
				// Only single-line text is centred: the line shifts by half of the width left over
				// after the icon and text.
				if (nextHorizontalIndex.length == 1)
					x = x + (width - doiat - iw - WGUntill.font.charsWidth(chars, 0,
							nextHorizontalIndex[0])) / 2;
			}
			if (maxNumHorizontal != -1
					&& maxNumHorizontal < nextHorizontalIndex.length) {
				for (int i = 0; i < maxNumHorizontal; i++) {
					// Lines above the clip are skipped, but y still advances so the lines below
					// stay aligned.
					if (y >= clipy + top) {
						if (chars[index] == '\n')
							index++;
						if (index <= nextHorizontalIndex[i]) {
							if (i == maxNumHorizontal - 1) {
								StringBuffer buf = new StringBuffer();
								String str = new String(chars, index,
										nextHorizontalIndex[i] - index);
								// The last allowed line loses its final three characters to make
								// room for the ellipsis, so "abcdefg" is drawn as "abcd...".
								if (str.length() > 3)
									buf.append(str.substring(0,
											str.length() - 3));
								else
									buf.append(str);
								buf.append(suspensionPoints);
								char[] s = buf.toString().toCharArray();
								WGUntill.drawChars(g, s, 0, s.length,
										x - tx, y - ty, textColor);
							} else {
								WGUntill.drawChars(g, chars, index,
										nextHorizontalIndex[i] - index, x - tx,
										y - ty, textColor);
							}
						}
					}
					y += fh;
					// Drawing stops once y passes the bottom of the clip.
					if (y > cliph + clipy + top)
						break;
					if (y < top + ih + doiat)
						x = left + doiat + iw;
					else
						x = left;
					// The next line starts where this one ended. A newline at that offset is
					// stepped over at the top of the loop.
					index = nextHorizontalIndex[i];
				}
			} else {
				for (int i = 0; i < nextHorizontalIndex.length; i++) {
					if (y >= clipy + top) {
						if (chars[index] == '\n')
							index++;
						if (index <= nextHorizontalIndex[i])
							WGUntill.drawChars(g, chars, index,
									nextHorizontalIndex[i] - index, x - tx, y
											- ty, textColor);
					}
					y += fh;
					if (y > cliph + clipy + top)
						break;
					if (y < top + ih + doiat)
						x = left + doiat + iw;
					else
						x = left;
					index = nextHorizontalIndex[i];
				}
			}
			// Restores the colour the Graphics object had when draw was called.
			g.setColor(ca);
		}
	}

	public static int getFontHeight() {
		return fh;
	}

	public int getNumHorizontal() {
		return numHorizontal;
	}

	public void setNumHorizontal(int numHorizontal) {
		this.numHorizontal = numHorizontal;
	}

	public int getNumVertical() {
		return numVertical;
	}

	public void setNumVertical(int numVertical) {
		this.numVertical = numVertical;
	}

	public int getMaxNumHorizontal() {
		return maxNumHorizontal;
	}

	public void setMaxNumHorizontal(int maxNumHorizontal) {
		this.maxNumHorizontal = maxNumHorizontal;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setBackColor(int back) {
		backColor = back;
	}

	public void setFormat(int format) {
		this.format = format;
	}

	public int process() {
		return 0;
	}

	public void clear() {
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setSelectcolor(int selectcolor) {
		this.selectcolor = selectcolor;
	}

}
