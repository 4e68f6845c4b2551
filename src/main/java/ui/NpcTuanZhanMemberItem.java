/*
 * Draws one list row for a member of a team, showing the name and level as "Name(LvN)", looked up
 * by team index and member index. It highlights when selected and scrolls its text like the team
 * rows.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class NpcTuanZhanMemberItem extends MyItem
{
	public static final int t_CangKu = 0;
	public static final int t_Bug = 1;
	public static final int t_QiangHua = 2;
	private int pt;
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	private int memberindex;
	private int tuanIndex;
	private int backColor;

	public NpcTuanZhanMemberItem(int tuanindex,int memberindex,int showW)
	{
		this.memberindex=memberindex;
		tuanIndex=tuanindex;
		width=showW;
		height = WGUntill.fh + 4;
		backColor = 0xffffffff;
	}
	public void setSelected(boolean b)
	{
		if(b!=isSelected())
		{
			super.setSelected(b);
			// Capturing WGUntill.process only when the row becomes selected gives drawScollText a
			// fresh starting tick.
			if (selected)
			{
				pt = WGUntill.process;
			}
		}
	}

	public void draw(Graphics g)
	{
		int l = left-tx;
		// The background is painted only for a selected row, because backColor stays at its
		// 0xffffffff "none" value.
		if (selected||backColor!=0xffffffff)
		{
			if(selected)
				g.setColor(0xa5adb8);
			else
				g.setColor(backColor);
			int h;
			if(height>cliph) h=cliph;
			else h=height;
			// The fill is clipped to the visible band. It starts at whichever of clipy and top is
			// lower down the screen, and never extends past the row's bottom edge.
			int i=clipy>top?clipy:top;
			g.fillRect(l, i-ty, width, Math.min(h, top+height-i));
			
		}
		g.setColor(0xffffff);
		WGUntill.drawScollText(g, User.instance.gameinfo.npctuandata.datas[tuanIndex].name[memberindex]+"(Lv"+User.instance.gameinfo.npctuandata.datas[tuanIndex].level[memberindex]+")", l, top-ty+2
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
