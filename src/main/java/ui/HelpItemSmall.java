/*
 * Draws one row of a help list: the title from column 0 of ProcessHelp.helpitems, scrolled while
 * selected, over an optional background. Every position is shifted by tx and ty when drawn.
 */
package ui;

import javax.microedition.lcdui.Graphics;

import process.ProcessHelp;

import untill.WGUntill;

public class HelpItemSmall extends MyItem{
	private int pt;
	private int textColor;
	private int selectcolor=0xe8f2fe;
	int dataindex;
	private int backColor;
	public HelpItemSmall(int index,int showW) {
		dataindex=index;
		width=showW;
		height=WGUntill.fh+4;
		backColor=-1;
	}

	public void draw(Graphics g) {
		// backColor -1 means no fill, so the background is painted only when the row is selected
		// or a colour is set.
		if(selected||backColor!=-1){
			if(selected){
				g.setColor(0xa5adb8);
			}else{
				g.setColor(backColor);
			}
			
			int h;
			if(height>cliph){
				 h=cliph;
			}else {
				h=height;
			}
			// The fill starts at whichever of clipy and top is larger and stops at the row's
			// bottom; e.g. top 50, height 20 and clipy 60 give a 10-pixel fill starting at 60.
			int i=clipy>top?clipy:top;
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		
		g.setColor(0x00ff00);
		 g.setColor(0xffffff);
		String str=ProcessHelp.helpitems[dataindex][0];
		// The current clip is saved and restored so the row clip does not leak into later drawing.
		int  cx=g.getClipX(),cy=g.getClipY(),cw=g.getClipWidth(),ch=g.getClipHeight();
		g.clipRect(left-tx, top-ty, getWidth(), getHeight());
		WGUntill.drawScollText(g, str, left-tx, top-ty+2, getWidth(), selected, 0xffffff, pt);
		g.setClip(cx, cy, cw, ch);

	}

	public String getID() {
		return null;
	}

	public int process() {
		return 0;
	}

	public void refresh() {
		
	}

	public void setLeft(int left) {
		this.left=left;
		
	}

	public void setSelected(boolean b) {
		if(b!=isSelected()){
		super.setSelected(b);
		if(selected){
			// pt records the frame tick at the moment the row becomes selected and serves as the
			// scroll start; selecting an already selected row keeps the old value.
			pt=WGUntill.process;
		}
		}
		
	}

	public void setTop(int top) {
		this.top=top;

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


	public void clear() {
		
	}
	public String toString(){
		return " left="+left+" top="+top
		+" width="+width+" height="+height
		+" tx="+tx+" ty="+ty;
	}
}
