/*
 * Draws one compact list row for a general during formation setup. The row shows a check mark when
 * the general's id occurs in any cell of the formation, then the name in white, over a highlight
 * when the row is selected.
 */
package ui;

import data.JiangLingInfo;
import data.ZhenXingInfo;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class BuZhenItemSmall extends MyItem
{
	private int textColor;
	private int selectcolor=0xe8f2fe;
	JiangLingInfo jiang;
	private int maxTextInLine;
	private int backColor;
	private ZhenXingInfo zhenxing;//将领所对应的阵型
	public BuZhenItemSmall(ZhenXingInfo zhenxing,JiangLingInfo jiang,int showW) 
	{
		this.jiang=jiang;
		width=showW;
		// One text line plus 4 pixels of padding.
		height=4+WGUntill.fh;		
		maxTextInLine=width/WGUntill.wordw;
		// -1 means no custom background, so only selection paints one here.
		this.backColor=-1;
		this.zhenxing=zhenxing;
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
	public void draw(Graphics g)
	{
		//画选中或自定义的背景
		if(selected||backColor!=-1)
		{
			if(selected)
				g.setColor(10857912);
			else
				g.setColor(backColor);
			int h=height;
			if(h>cliph)
				h=cliph;
			// The background is limited to the visible band: with top 100, height 20 and clipy
			// 110, filling starts at 110 and is at most 10 tall; tx and ty offset all drawing.
			int i=clipy>top?clipy:top;
			
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
		}
		g.setColor(65280);
		boolean xuning=false;
		for(int i=0;i<zhenxing.posjiang.length;i++)//检测此将领是否配置在此阵上
		{
			if(zhenxing.posjiang[i]==jiang.id)
			{
				xuning=true;
				break;
			}
		}
		if(xuning)//判断将领是否在选中的阵上配置，如果没在选中的阵上，就不加选择。
		{
			WGUntill.drawString(g, "√", left-tx, top+2-ty,65280);
		}
		else
			WGUntill.drawString(g, " ", left-tx, top+2-ty,65280);
		// The name starts one character width to the right, so the mark column stays fixed whether
		// it shows a tick or a space.
		WGUntill.drawString(g, jiang.name, left+WGUntill.wordw-tx, top+2-ty,16777215);
	}
	public void setLeft(int left) 
	{
		this.left=left;
	}
	public void setTop(int top) 
	{
		this.top=top;
	}
	public String getID() {
		return null;
	}

	public void clear() {
		
	}

	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height+" tx="+tx+" ty="+ty;
	}
}
