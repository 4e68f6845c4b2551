/*
 * Draws one legion member row, picked by index from juntuandataself.chenyuangs. The name is
 * coloured by owner, manager check, or contribution tier, and scrolls while the row is selected.
 */
package ui;

import data.JunTuanChenYuanData;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JunChenYuanItemSmall extends MyItem{
	private int pt;
	private int textColor;
	private int selectcolor=0xE8F2FE;
	int dataindex;
	private int backColor;
	public JunChenYuanItemSmall(
			int index,int showW){
		// The index is not checked here. Out of range, draw shows a single space in white.
		this.dataindex=index;
		
		this.width=showW;
		this.height=WGUntill.fh+4;
		backColor=-1;
	}
	public void draw(Graphics g){
		if(selected||backColor!=-1){
			if(selected){
				g.setColor(0xA5ADB8);
			}else{
				g.setColor(backColor);
			}
			
			int h;
			if(height>cliph)
				h=cliph;
			else
				h=height;
			
			int i=clipy>top?clipy:top;
			
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		g.setColor(0x00ff00);
		g.setColor(0xffffff);
		String str=" ";
		int color=0xffffff;
		if(dataindex>=0
				&&dataindex
				<User.instance.gameinfo.juntuandataself.chenyuangs.size()){
			JunTuanChenYuanData data=(JunTuanChenYuanData)
				User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
			str=data.name;
			// The owner check comes first and the manager check second, then contribution
			// thresholds from highest to lowest. For example, juanxian 600000 gives 0xf1f347,
			// while exactly 500000 fails that test and falls to the >200000 tier.
			if(data.name.equals(User.instance.gameinfo.juntuandataself.ownername)){
				color=0xb3088d;
			}else if(User.instance.gameinfo.juntuandataself.checkIsGuangLi(data.name)){
				color=0xee1111;
				
			}else if(data.juanxian>1000000){
				color=0xee0000;
			}else if(data.juanxian>500000){
				color=0xf1f347;
			}else if(data.juanxian>200000){
				color=0xee00;
			}else if(data.juanxian>50000){
				color=238;
			}else{
				color=0xffffff;
			}
		}
		
		// The current clip is saved, narrowed to this row for the scrolling text, and restored
		// afterwards so later drawing is not cut off.
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cw=g.getClipWidth();
		int ch=g.getClipHeight();
		g.clipRect(left-tx, top-ty,getWidth(), getHeight());
	
		WGUntill.drawScollText(g, str
			    , left-tx, top-ty+2
			    , getWidth(), this.selected
			    , color, pt);
		g.setClip(cx, cy, cw, ch);
	}
	
	/**
	 * pt is captured from WGUntill.process only when the row changes to selected, so scrolling
	 * restarts each time it becomes selected. Repeated setSelected(true) calls keep the same
	 * start.
	 */
	public void setSelected(boolean b){
		if(b!=isSelected()){
			super.setSelected(b);
			if(this.selected)
				pt=WGUntill.process;
		}
	}
	
	public int getHeight(){
		return height;
	}
	public int getLeft(){
		return left;
	}
	
	public int getTop(){
		return top;
	}
	public int getWidth(){
		return width;
	}
	public int process(){
		return 0;
	}
	public void refresh(){
		
	}
	public void setLeft(int left){
		this.left=left;
	}
	
	public void setTop(int top){
		this.top=top;
	}

	public String getID() {
		return null;
	}
	public void clear() {
		
	}
	public String toString(){
		return " left="+left+" top="+top+" width="+width+" height="+height
		+" tx="+tx+" ty="+ty;
	}
	
}
