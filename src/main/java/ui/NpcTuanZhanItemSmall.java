/*
 * Draws one list row for a team, showing its name followed by players/maximum, for example
 * "Name(2/5)". The row is highlighted when selected, and its text scrolls from the tick recorded
 * at the moment of selection.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class NpcTuanZhanItemSmall extends MyItem
{
	public static final int t_CangKu = 0;
	public static final int t_Bug = 1;
	public static final int t_QiangHua = 2;
	private int pt;
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	private int tuanIndex;
	private int maxTextInLine;
	private int backColor;

	public NpcTuanZhanItemSmall(int index,int showW)
	{
		tuanIndex=index;
		width=showW;
		height = WGUntill.fh + 4;
		maxTextInLine=width/WGUntill.wordw;
		backColor = 0xffffffff;
	}
	public void setSelected(boolean b)
	{
		// pt is reset only on the change into the selected state, so the scrolling text restarts
		// from its beginning each time the row is picked.
		if(b!=isSelected())
		{
			super.setSelected(b);
			if (selected)
			{
				pt = WGUntill.process;
			}
		}
	}

	public void draw(Graphics g)
	{
		int l = left-tx;
		// backColor 0xffffffff means no background; the constructor sets it, so only a selected
		// row gets filled.
		if (selected||backColor!=0xffffffff)
		{
			if(selected)
				g.setColor(0xa5adb8);
			else
				g.setColor(backColor);
			int h;
			if(height>cliph) h=cliph;
			else h=height;
			// The fill starts at the lower of clipy and top and is limited by the clip height.
			// With top 100, height 20, clipy 110 and cliph 50, i is 110 and the fill is min(20,
			// 10) = 10 px.
			int i=clipy>top?clipy:top;
			g.fillRect(l, i-ty, width, Math.min(h, top+height-i));
			
		}

		g.setColor(0xffffff);
		WGUntill.drawScollText(g, User.instance.gameinfo.npctuandata.zhZhiidNames[tuanIndex]+"("+User.instance.gameinfo.npctuandata.playercounts[tuanIndex]+"/"+User.instance.gameinfo.npctuandata.maxplayer+")", l, top-ty+2
				, width, selected, 0xffffff, pt);
	}

	public int getHeight()
	{
		return height;
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getWidth()
	{
		return width;
	}

	public int process()
	{
		return 0;
	}

	public void refresh()
	{

	}

	public void setLeft(int l)
	{
		left = l;
	}

	public void setTop(int t)
	{
		top = t;
	}
	public String getID()
	{
		return null;
	}

	public void clear()
	{
		
	}

	public String toString()
	{
		return " left="+left+" top="+top+" width="+width+" height="+height+" tx="+tx+" ty="+ty;
	}
}
