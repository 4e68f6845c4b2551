/*
 * Draws one row of the application list: the applicant's name at dataindex, or a blank string when
 * the index is out of range. A highlight is drawn when the row is selected, or when backColor is
 * anything other than -1. The row height is one font height plus 4. On selection, pt stores
 * WGUntill.process, which is handed to drawScollText for the scrolling name.
 */
package ui;

import data.JunTuanChenYuanData;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JunShenQingItemSmall extends MyItem {
	private int pt;
	private int backColor;
	private int textColor;
	private int selectcolor=0xE8F2FE;
	int dataindex;
	public JunShenQingItemSmall(int index,int showW){
		dataindex=index;
		width=showW;
		height=WGUntill.fh+4;
		backColor=-1;
	}
	public void draw(Graphics g) {
		//背景选择阴影
		if(selected||backColor!=-1){
			if(selected){
				g.setColor(0xA5ADB8);
			}else{
				g.setColor(backColor);
			}
			int h,i;
			// The highlight is limited to the visible clip band. With top=50, height=20, clipy=60,
			// cliph=100: h=20, then i=60 and h=min(20, 50+20-60)=10, so only rows 60 to 70 are
			// filled.
			if(height>cliph){
				h=cliph;
			}else{
				h=height;
			}
			if(clipy>top){
				i=clipy;
				h=Math.min(h, top+height-clipy);
			}else{
				i=top;
			}
			g.fillRect(left-tx, i-ty, width, h);
		}
		
		g.setColor(0x00FF00);
		
		//素材
		g.setColor(0xFFFFFF);
		String str=" ";
		if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.shenqings.size()){
			JunTuanChenYuanData data1=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.shenqings.elementAt(dataindex);
			str=data1.name;
		}
		
		// The clip is saved, narrowed to the row so the scrolling text cannot spill out, then
		// restored for later drawing.
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cw=g.getClipWidth();
		int ch=g.getClipHeight();
		g.clipRect(left-tx, top-ty,getWidth(),getHeight());
		WGUntill.drawScollText(g, str, left-tx, top-ty+2,getWidth(), selected, 0xFFFFFF,pt);
		g.setClip(cx,cy, cw, ch);
	}

	public int process() {
		return 0;
	}

	public void refresh() {
		
	}

	public void setSelected(boolean b) {
		// pt is reset only on an actual change, so a repeated setSelected(true) does not restart
		// the scroll.
		if(b!=isSelected()){
			super.setSelected(b);
			if(selected){
				pt=WGUntill.process;
			}
		}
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
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height+
		" tx="+tx+" ty="+ty;
	}
}
