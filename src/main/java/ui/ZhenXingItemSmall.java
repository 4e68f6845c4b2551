/*
 * Draws one single-line row of a formation list. The row shows a highlight bar when selected, then
 * a check mark if this formation's id equals the user's default formation id, then the formation
 * name. Size is fixed at construction: the given width and one font height plus 4. Position comes
 * from setLeft and setTop, and tx/ty shift everything on screen.
 */
package ui;

import data.User;
import data.ZhenXingInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ZhenXingItemSmall extends MyItem{
	
	private int textColor;
	private int selectcolor=0xe8f2fe;
	ZhenXingInfo zhenXing;
	private int maxTextInLine;
	private int backColor;
	public ZhenXingItemSmall(ZhenXingInfo zhenxing ,int showW){
		zhenXing=zhenxing;
		width = showW;
		height=WGUntill.fh + 4;
		this.maxTextInLine = width / WGUntill.wordw;
		// -1 means no background colour, and nothing in this class changes it, so only selection
		// draws the bar.
		backColor=-1 ;

	}
	
	
	
	public void draw(Graphics g) {
		
		if (selected || backColor != -1) {
			if (selected)
				g.setColor(0xa5adb8);
			else
				g.setColor(backColor);
			int h;
			if (height > cliph)
				h = cliph;
			else
				h = height;
			int i;
			if(clipy>top){
				i=clipy;
			}else{
				i=top;
			}
			// The bar is clipped to the visible band: it starts at the lower of clipy and top, and
			// its height is capped by cliph and by the row's bottom edge. For example, with
			// top=100, height=20, clipy=110 and cliph=50, i=110 and h=min(20, 10)=10, so only the
			// visible lower half is filled.
			g.fillRect(left - tx, (i) - ty, width, Math.min(h, top + height - i));
		}
		g.setColor(0x00ff00);
		// a check mark marks the default formation
		if(zhenXing.id==User.instance.gameinfo.morenzhenxingid){
			WGUntill.drawString(g, "√", left-tx ,top-ty+2,0x00ff00);
		}else{
			WGUntill.drawString(g, " ", left-tx ,top-ty+2,0x00ff00);
		}
		
		g.setColor(0xffffff);
		// The name starts one character width to the right, after the column used by the check
		// mark or the blank.
		WGUntill.drawString(g, zhenXing.name, left-tx+WGUntill.wordw ,top-ty+2,0xffffff);
	}

	public int getHeight() {
		return height;
	}


	public int getLeft() {
		return left;
	}
	
	public int getTop(){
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
		this.left=left;
		
	}

	public void setTop(int top) {
		this.top=top;
		
	}
	
	public String getID(){
		return null;
	}

	public void clear(){

	}
	
	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width + " height="
				+ height+" tx="+tx+" ty="+ty;
	}
	
}
