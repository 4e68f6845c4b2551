/*
 * Draws one selectable list row showing the title of the HuoDong at a fixed index in the user's
 * game info vector. When the row is selected, or has a background colour, it first fills a
 * highlight clipped to the visible band. It then draws the title as scrolling text inside the
 * row's own bounds. Selecting the row records the current WGUntill.process value so the scroll
 * starts from that moment.
 */
package ui;

import data.HuoDong;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class HuoDongItemSmall extends MyItem{
	private int pt;
	private int textColor;
	private int selectcolor=0xe8f2fe;
	int dataindex;
	private int backColor;
	public HuoDongItemSmall(int index,int showW){
		dataindex=index;
		// Row height is one font line plus four pixels, leaving room for the text drawn two pixels
		// below top.
		height = WGUntill.fh+4;
		width = showW;
		backColor=-1;
	}
	
	public void draw(Graphics g){
		if(selected||backColor!=-1){
			
			if(selected)g.setColor(0xa5adb8);
			else  g.setColor(backColor);
			int h;
			// The fill starts at the later of clipy and top, and its height is the smaller of the
			// clip height and the part of the row below that start; e.g. top=100, height=20,
			// clipy=110 paints a 10-pixel band from 110.
			if(height>cliph){h=cliph;}
			else h=height;
			int i = (clipy>top)?clipy:top;
			
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		
		g.setColor(0x0000ff00);
		g.setColor(0x00ffffff);
		String str = ((HuoDong)User.instance.gameinfo.huoDongs.elementAt(dataindex)).title;
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		// The caller's clip is saved so that narrowing it to the row for the scrolling title does
		// not affect later drawing.
		int ch = g.getClipHeight();
		g.clipRect(left-tx, top-ty, getWidth(), getHeight());
		WGUntill.drawScollText(g, str, left-tx, top-ty+2, getWidth(), selected, 0x00ffffff, pt);
		g.setClip(cx, cy, cw, ch);
	}
	public void setSelected(boolean b){
		if(b!=isSelected()){
			super.setSelected(b);
			// Only a real change resets pt, so repeated setSelected(true) calls do not restart the
			// scroll.
			if(selected)pt=WGUntill.process;
		}
	}
	public void refresh(){
	
	}
	public int process() {
		return 0;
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
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height+" tx="+tx+" ty="+ty;
	}
}
