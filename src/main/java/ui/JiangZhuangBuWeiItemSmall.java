/*
 * Draws one row for an equipment slot of one general: the slot name from buweis, then the name of
 * the first entry in zhuangbeis matching both the slot and the general id, or "无" if none matches.
 */
package ui;

import data.User;
import data.ZhuangBeiInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JiangZhuangBuWeiItemSmall extends MyItem{
	private int textColor;
	private int selectcolor=0xE8F2FE;
	public short jiangid;
	public int buweiid;
	private int backColor;
	public JiangZhuangBuWeiItemSmall(short jiangid,
			int buweiid,int showW){
		this.jiangid=jiangid;
		this.width=showW;
		this.height=WGUntill.fh+4;
		this.buweiid=buweiid;
		backColor=-1;
	}
	public void draw(Graphics g){
		// backColor starts at -1, meaning no background, so an unselected row draws no fill unless
		// backColor is changed.
		if(selected||backColor!=-1){
			if(selected){
				g.setColor(0xA5ADB8);
			}else{
				g.setColor(backColor);
			}
			
			// The fill is clipped to the visible band. For example, with top 100, height 20, clipy
			// 110 and cliph 200: h is 20, i is 110, and the fill runs 10 pixels from y 110, minus
			// ty.
			int h;
			if(height>cliph)
				h=cliph;
			else
				h=height;
			
			int i=clipy>top?clipy:top;
			
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		{
		    WGUntill.drawString(g,User.instance
		    		.gameinfo.buweis[buweiid]
		    		+":", left-tx, top-ty, 0x00ff00);
	    }
		g.setColor(0xffffff);
		boolean find=false;
		// This is a linear scan per draw that stops at the first match.
		for(int i=0;i<User.instance.gameinfo.zhuangbeis.size();i++){
			ZhuangBeiInfo info=(ZhuangBeiInfo)
				User.instance.gameinfo.zhuangbeis.elementAt(i);
			if(info.buwei==buweiid
					&&info.jiangid==this.jiangid){
				WGUntill.drawString(g, info.name
						, left-tx+WGUntill.wordw*3, top-ty, 0xffffff);
				find=true;
				break;
			}
		}
		if(!find){
			WGUntill.drawString(g, "无", left-tx+WGUntill.wordw*3, top-ty, 0xffffff);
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
