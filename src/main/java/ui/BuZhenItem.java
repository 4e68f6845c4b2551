/*
 * Draws a formation grid and lets the user put generals into its cells. Cells are laid out in
 * maxZhenHang rows and maxZhenLie columns with a 2-pixel gap. A cell is usable when its
 * posneedlevel entry is non-negative and not above info.level. posjiang stores one general id per
 * cell, with -1 for an empty cell. Tapping a usable cell opens a dialog that lists the JiangZaiZhi
 * generals beside a detail panel for the chosen one.
 */
package ui;

import data.JiangLingInfo;
import data.User;
import data.ZhenXingInfo;

import javax.microedition.lcdui.Graphics;

import main.WG;

import untill.WGUntill;

public class BuZhenItem extends MyItem {

	ZhenXingInfo info;
	
	public BuZhenItem(ZhenXingInfo info,int w,int h){
		this.info=info;
		width=w;
		height=h;
		
		
		// Cell sizes are computed for three cells and four 2-pixel gaps per side. For example,
		// w=98 gives iw=30, with cells at x+2, x+34 and x+66.
		iw=(w-4*2)/3;
		ih=(h-4*2)/3;
		
		
	}
	
	
	public void clear() {
	}

	public void draw(Graphics g) {
		int x=left-tx;
		int y=top-ty;
		WGUntill.drawRect(g, x, y, width, height, 0xffffff);
		WGUntill.fillRect(g,x+1, y+1, width-1, height-1, 0x353023);
		
		for(int i=0;i<User.instance.gameinfo.maxZhenHang;i++){
			for(int j=0;j<User.instance.gameinfo.maxZhenLie;j++){
				int color=0x2a2a2a;
				// Usable cells get a lighter fill and a 0x0fffff outline. A negative requirement
				// never satisfies the test.
				if(info.level>=info.posneedlevel[i][j] && info.posneedlevel[i][j]>=0) color=0x505050;
				
				int drawx=x+(j+1)*dis+j*iw;
				int drawy=y+(i+1)*dis+i*ih;
				WGUntill.fillRect(g, drawx, drawy, iw, ih, color);
				if(info.level>=info.posneedlevel[i][j] && info.posneedlevel[i][j]>=0)
					WGUntill.drawRect(g, drawx, drawy, iw, ih, 0x0fffff);
				
				// posjiang is flat and row-major. With 3 columns, row 1 column 2 is at index 5.
				byte jiangid=info.posjiang[User.instance.gameinfo.maxZhenLie*i+j];
				if(jiangid!=-1){
					JiangLingInfo jiang=User.instance.gameinfo.GetJiang(jiangid);
					String name=jiang.name;
					WGUntill.drawString(g, name, (iw-WGUntill.font.stringWidth(name))/2+drawx, (ih-WGUntill.font.getHeight())/2+drawy,0xffffff);
				}
					
			}
		}
		
	}

	
	
	public String getID() {
		return null;
	}

	public int process() {
		
		int px=WGUntill.pointerx;
		int py=WGUntill.pointery;
		// The hit test acts only while the item is not selected. Otherwise, or when the pointer is
		// outside, checkInCur gets the item's bounds.
		if(WGUntill.checkPointerSelect(this.getScreenX(),getScreenY(),this.getWidth(),getHeight(),true,true)
				&&!selected){
			
			px-=getScreenX();
			py-=getScreenY();
			
			// Dividing by cell size plus gap counts each gap with the next cell. With iw=ih=30, a
			// tap at local (70, 35) gives row 1 and column 2.
			int hang=py/(ih+dis);
			int lie=px/(iw+dis);
			   
			//点在最后一格之外的边缘时不处理
			if(hang<info.posneedlevel.length && lie<info.posneedlevel[hang].length
					&& info.level>=info.posneedlevel[hang][lie]&& info.posneedlevel[hang][lie]>=0){
				//显示选择界面
				this.ShowjiangSelDialog(info,hang,lie);
			}
			
		}else{
			WGUntill.checkInCur(this.getScreenX(),getScreenY(),this.getWidth(),getHeight());
		}
		return 0;
	}
	
	
	public void ShowjiangSelDialog(ZhenXingInfo zhenxing,int hang,int lie){

		MyDialog seldialog=new MyDialog();
		//只选择将领的
		
		int left=seldialog.getLeft()+5;
		int top=seldialog.getTop()+10;
		MyImageItem label=new MyImageItem(null, "将领",(seldialog.getWidth()-15)/3);
		ListGroup lg=new ListGroup(left,top,(seldialog.getWidth()-15)/4,label);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(seldialog.getHeight()-17);
		for(int i=0;i<User.instance.gameinfo.JiangZaiZhi.size();i++){

			BuZhenItemSmall item=new BuZhenItemSmall(zhenxing,
					(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(i),lg.getWidth());
			lg.addItem(item);
			
		}
		lg.setSelected(true);
		// A cell holds a general's id; the list holds the serving generals, so select the row of
		// the general with that id.
		int selIndex=0;
		// selIndex stays 0 for an empty cell. indexOf yields -1 when the general is not in
		// JiangZaiZhi, and the detail panel below then falls back to element 0.
		if(zhenxing.posjiang[hang*User.instance.gameinfo.maxZhenLie+lie]!=-1)
			selIndex=User.instance.gameinfo.JiangZaiZhi.indexOf(User.instance.gameinfo.GetJiang(zhenxing.posjiang[hang*User.instance.gameinfo.maxZhenLie+lie]));
		lg.setSelectIndex(selIndex);
		seldialog.addItems(lg);
	
		//详细信息
		BuZhenItemSelJiangBig item=new BuZhenItemSelJiangBig(zhenxing,
				(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(selIndex>=0?selIndex:0),
				(seldialog.getWidth()-15)/4*3,seldialog.getHeight()-20,
				hang,lie);
									
		item.setDeal(deal);
		item.setLeft(lg.getLeft()+lg.getWidth()+5);
		item.setTop(lg.getTop());
		// The detail panel gets this item's upper handler and listens to the list group, so a
		// change of selection in the list reaches it.
		lg.setListener(item);
		seldialog.addItems(item);
		
		seldialog.refresh();
		WG.instance.myCanvas.AddDialog(seldialog);//设置，显示，和放到最上面去

	}

	public void refresh() {
	}

	/**
	 * This is the gap in pixels between cells and at the grid edge. The constructor's literal 4*2
	 * equals four of these gaps.
	 */
	private final int dis=2;	
	private int iw;
	private int ih;
	
}
