/*
 * A one-row list entry that shows a subordinate's name from
 * User.instance.gameinfo.shucheninfos.shuchens. Its height is the font height plus 4. The
 * background is filled when the entry is selected (a fixed highlight) or when backColor is not -1,
 * clamped to the clip region. The name is drawn with WGUntill.drawScollText, which gets pt, the
 * WGUntill.process value recorded when the entry last became selected.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

/**
 * items 里每一条数据
 */
public class ShuChenItemSmall extends MyItem  {

	int shuchenindex;
	private int backColor;
	public ShuChenItemSmall(int shuchenindex, int showW) {
		this.shuchenindex = shuchenindex;
		width = showW;
		height=WGUntill.fh+4;
		this.backColor=-1;
	}
	private int pt;
	public void draw(Graphics g) {
		// The selected highlight takes priority over backColor, and -1 means no background.
		if(selected || backColor!=-1){
			if(selected){
				g.setColor(0xa5adb8);
			}else{
				g.setColor(backColor);
			}
			int h=0;
			// Fill height is capped at cliph and the top is clamped to clipy. For example, with
			// top=10, clipy=20, height=20 and cliph=15, it fills from y=20 for 10 px.
			if(height>cliph){
				h=cliph;
			}else{
				h=height;
			}
			int y=	clipy>top?clipy:top;
			g.fillRect(left-tx, y-ty, width, Math.min(h, top+height-y));
		}
		g.setColor(0x00ff00);

		g.setColor(0xffffff);

		// With a negative index only the background is drawn, with no name.
		if(shuchenindex>=0){
			String str=  User.instance.gameinfo.shucheninfos.shuchens[shuchenindex].name;
		WGUntill.drawScollText(g, str, left-tx, top-ty+2,this.getWidth(), selected, 0xffffff, pt);
		}

	}

		
	/**
	 * pt is updated only on a change to selected, so repeated calls while already selected keep
	 * the original value.
	 */
	public void setSelected(boolean is) {
		if(is!=this.isSelected()){
			super.setSelected(is);
			if(selected){
				pt=WGUntill.process;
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
	this.left=left;
		
	}


	 
	public void setTop(int top) {
		this.top=top;
		
	}
	public String getID() {
		   return null;
	}

	public void clear() {
		
		
	}

	public String toString() {
		return " left=" + left + " top=" + top + " width=" + width
				+ " height=" + height + " tx=" + tx + " ty=" + ty;
	}
	
}
