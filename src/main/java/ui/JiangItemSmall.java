/*
 * Draws one list row for a general: a one-word-wide status column followed by the general's name
 * as scrolling text. The mode decides how state is shown. In M_XunLian only state 2 gets a check
 * mark, in M_ZhaoMu states 1 and 2 do, and M_ZhuangBei always leaves the column blank. Selection
 * fills a highlight clipped to the visible band and restarts the name's scroll from the current
 * WGUntill.process value.
 */
package ui;

import data.JiangLingInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JiangItemSmall extends MyItem{
	JiangLingInfo jiang;
	private int pt;
	private int textColor;
	private int selectcolor=0xe8f2fe;
	private int mode;
	public static final int M_XunLian=0;
	public static final int M_ZhuangBei=1;
	public static final int M_ZhaoMu=2;
	private int backColor;
	public JiangItemSmall(int mode,JiangLingInfo jiang,int showW){
		this.jiang=jiang;
		this.mode = mode;
		width=showW;
		// Height is one font line plus four pixels, matching the text drawn two pixels below top.
		height=WGUntill.fh+4;
		backColor=-1;
	}
	
	public void draw(Graphics g){
		if(selected||backColor!=-1){
			
			if(selected)g.setColor(0xa5adb8);
			else  g.setColor(backColor);
			int h;
			if(height>cliph){h=cliph;}
			else h=height;
			// The fill begins at max(clipy, top) and is limited by the clip height and by the rest
			// of the row, so a row partly scrolled out of view is painted only where it is
			// visible.
			int i = (clipy>top)?clipy:top;
			
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		
		g.setColor(0x0000ff00);
		switch(mode){
		case 0:
			// A state outside 0 to 2 draws nothing in the status column.
			switch(jiang.state){
			case 0:
				WGUntill.drawString(g, " ", left-tx, top-ty+2, 0x0000ff00);
			break;
			case 1:
				WGUntill.drawString(g, " ", left-tx, top-ty+2, 0x0000ff00);
			break;
			case 2:
				WGUntill.drawString(g, "√", left-tx, top-ty+2, 0x0000ff00);
				break;
			}
			break;
		case 1:
			WGUntill.drawString(g, " ", left-tx, top-ty+2, 0x0000ff00);
			break;
		case 2:
			switch(jiang.state){
			case 0:
				WGUntill.drawString(g, " ", left-tx, top-ty+2, 0x0000ff00);
			break;
			case 1:
				WGUntill.drawString(g, "√", left-tx, top-ty+2, 0x0000ff00);
			break;
			case 2:
				WGUntill.drawString(g, "√", left-tx, top-ty+2, 0x0000ff00);
			break;
			}
			break;
		}
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		// The clip starts one wordw right of the row so the scrolling name cannot overdraw the
		// status mark; the caller's clip is restored afterwards.
		g.clipRect(left-tx+WGUntill.wordw, top-ty, getWidth()-WGUntill.wordw, getHeight());
		WGUntill.drawScollText(g, jiang.name, left-tx+WGUntill.wordw, top-ty+2, getWidth()-WGUntill.wordw, isSelected(), 0x00ffffff, pt);
		g.setClip(cx, cy, cw, ch);
	}
	public void setSelected(boolean b){
		// Only a real change restarts the scroll timer pt.
		if(b!=isSelected()){
			super.setSelected(b);
			if(selected)pt=WGUntill.process;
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
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height+" tx="+tx+" ty="+ty;
	}
}
