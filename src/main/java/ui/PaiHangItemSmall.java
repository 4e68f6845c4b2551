/*
 * Draws one row of a ranking list, showing only the name of the entry at dataindex. The entry
 * comes from the overall list or the kill list, depending on isZong. A selected row is highlighted
 * and its name scrolls.
 */
package ui;

import data.PaiHangDataShaDiOne;
import data.PaiHangDataZongOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class PaiHangItemSmall extends MyItem
{
	private int pt;
	private int textColor;
	private int selectcolor = 0xe8f2fe;
	int dataindex;
	private boolean isZong;
	private int backColor;

	public PaiHangItemSmall(int index,int showW,boolean iszong)
	{
		dataindex=index;
		isZong = iszong;
		width=showW;
		height = WGUntill.fh + 4;
		backColor = 0xffffffff;
	}
	public void draw(Graphics g)
	{
		if (selected||backColor!=0xffffffff)
		{
			if(selected)
				g.setColor(0xa5adb8);
			else
				g.setColor(backColor);
			int h;
			if(height>cliph) h=cliph;
			else h=height;
			int i = clipy>top?clipy:top;
			g.fillRect(left-tx, i-ty, width, Math.min(h, top+height-i));
			
		}
		g.setColor(0xff00);
		g.setColor(0xffffff);
		String str;
		if(isZong)
		{
			// dataindex must be a valid index into the chosen list; unlike the detail panel, there
			// is no check for a negative value.
			PaiHangDataZongOne data=(PaiHangDataZongOne)User.instance.gameinfo.paizong.datas.elementAt(dataindex);
			str=data.name;
		}
		else
		{
			 PaiHangDataShaDiOne data=(PaiHangDataShaDiOne)User.instance.gameinfo.paishadi.datas.elementAt(dataindex);
			 str=data.name;
		}
		// The current clip is saved and the row rectangle is intersected with it, so the scrolling
		// text cannot spill outside the row. The saved clip is then restored so later drawing is
		// unaffected.
		int cx,cy,cw,ch;
		cx = g.getClipX();
		cy = g.getClipY();
		cw = g.getClipWidth();
		ch = g.getClipHeight();
		g.clipRect(left-tx, top-ty, getWidth(), getHeight());
		WGUntill.drawScollText(g, str, left-tx, top-ty+2
				, getWidth(), selected, 0xffffff, pt);
		g.setClip(cx, cy, cw, ch);
	}
	public void setSelected(boolean b)
	{
		if(b!=isSelected())
		{
			super.setSelected(b);
			if (selected)
			{
				// Recording the tick only when the row becomes selected restarts its scrolling
				// text.
				pt = WGUntill.process;
			}
		}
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
