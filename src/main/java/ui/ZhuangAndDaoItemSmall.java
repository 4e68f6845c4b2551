/*
 * Draws one list row holding the name of an equipment item, a prop, or both, as scrolling text.
 * When selected, the row gets a highlight bar, and the time selection began is passed to the
 * scroller as pt. In t_QiangHua mode the equipment name is followed by the name of the general
 * holding it, found in the user's list of stationed generals.
 */
package ui;

import data.DaoJv;
import data.JiangLingInfo;
import data.User;
import data.ZhuangBeiInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ZhuangAndDaoItemSmall extends MyItem{
	
	public static final int t_CangKu=0;
	public static final int t_Bug=1;
	public static final int t_QiangHua=2;
	private int textColor;
	private int selectcolor=0xe8f2fe;
	ZhuangBeiInfo zhuangbei;
	DaoJv daojv;
	private int type;
	private int maxTextInLine;
	private int backColor;
	private int pt;
	public ZhuangAndDaoItemSmall(ZhuangBeiInfo zhuangbei,DaoJv daojv,int showW,int type){
		this.zhuangbei=zhuangbei;
		this.daojv=daojv;
		this.type=type;
		width = showW;
		height=WGUntill.fh + 4;
		this.maxTextInLine = width / WGUntill.wordw;
		backColor=-1 ;

	}
	/**
	 * pt is recorded only when selection actually changes to true. Selecting an already selected
	 * row does not restart the scrolling.
	 */
	public void setSelected(boolean b){
		if(b!=isSelected()){
			super.setSelected(b);
			// remember when the selection started, for the scrolling text
			if(selected){
				pt=WGUntill.process;
			}
		}
	}
	
	public void draw(Graphics g) {
		int l=left-tx;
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
				// The height is capped at the row's bottom only when the clip starts inside the
				// row. For example, top=100, height=20 and clipy=112 fill from 112 with h=min(h,
				// 8).
				h=Math.min(h, top+height-clipy);
			}else{
				i=top;
			}
			g.fillRect(l, (i) - ty, width, h);
		}
		if (zhuangbei != null) {
			int zhuangcolor = zhuangbei.GetZhuangBeiColor();
			if(type==ZhuangAndDaoItemSmall.t_QiangHua){
				StringBuffer buffer=new StringBuffer();
				buffer.append(zhuangbei.name);
				g.setColor(0xffffff);
				// jiangid -1 means no general holds the item. Otherwise the stationed list is
				// searched by id, and if no id matches, the text ends in empty parentheses.
				if(zhuangbei.jiangid!=-1){
					buffer.append("(");
					for(int i=0;i<User.instance.gameinfo.JiangZaiZhi.size();i++){
						JiangLingInfo jiang=(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(i);
						if(jiang.id==zhuangbei.jiangid){
							buffer.append(jiang.name);
							break;
						}
					}
					buffer.append(")");
					WGUntill.drawScollText(g, buffer.toString(), l, top-ty+2, width, selected, zhuangcolor, pt);
				}else{
					WGUntill.drawScollText(g, zhuangbei.name, l, top-ty+2, width, selected, zhuangcolor, pt);
				}	
			}else{
				WGUntill.drawScollText(g, zhuangbei.name, l, top-ty+2, width, selected, zhuangcolor, pt);
			}
			
		}
		if (daojv != null) {
			// If both objects were passed, the prop name is drawn in yellow at the same spot, over
			// the equipment name.
			WGUntill.drawScollText(g, daojv.name, l, top-ty+2, width, selected, 0xf1f347, pt);
		}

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
	

}
