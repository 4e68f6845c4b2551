/*
 * One list row showing the daily start time of the entry at dataindex as hour:mm. draw fills a
 * highlight when the row is selected or when backColor is set, then draws the text inside the
 * row's own clip.
 */
package ui;

import data.QvZhanDataOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class QvZhanItemSmall extends MyItem {

	private int pt;	
	private int textColor;	
	private int selectcolor = 0xe8f2fe;	
	int dataindex;

	private int backColor;	
	
	public QvZhanItemSmall(int index,int showW)
	{
		dataindex = index;
		width=showW;
		height=WGUntill.fh+4;
		// -1 means no background fill while the row is not selected.
		backColor = -1;
		
	}
	
	public void draw(Graphics g) 
	{
		if (selected || backColor != -1)
		{
			if (selected)
			{
				g.setColor(0xa5adb8);
			}
			else
			{
				g.setColor(backColor);
			}
			int h;
			// The fill starts at the later of clipy and top and stops at the row's bottom; e.g.
			// top 10, height 20 and clipy 15 fill from 15 for at most 15 pixels.
			if (height > cliph)
				h = cliph;
			else
				h = height;
			int i=(clipy>top?clipy:top);
			g.fillRect(left-tx,i-ty,width,Math.min(h,top+height-i) );
		}
		

		g.setColor(0x00ff00);
		g.setColor(0xffffff);		
		
		String str=" ";
		if (dataindex>=0 && dataindex < User.instance.gameinfo.qvzhans.datas.size())
		{
			QvZhanDataOne data=(QvZhanDataOne)User.instance.gameinfo.qvzhans.datas.elementAt(dataindex);			
			if(data.startminute<10)
				str=data.starthour+":0"+data.startminute;
			else
				str=data.starthour+":"+data.startminute;
		}
		
		// The clip is saved here and restored after drawing, so the row's clipRect does not limit
		// later drawing.
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cw=g.getClipWidth();
		int ch=g.getClipHeight();
		g.clipRect(left-tx,top-ty,getWidth(),getHeight());
		
			WGUntill.drawScollText(g,str,left-tx,top-ty+2,getWidth(),selected,0xffffff,pt);
		g.setClip(cx,cy,cw,ch);
	}

	public void setSelected(boolean b)
	{
		// pt is set only when the row changes to selected, so repeated calls leave it unchanged;
		// draw passes it to drawScollText.
		if (b != isSelected())
		{
			super.setSelected(b);
			if(selected)
			{
				pt=WGUntill.process;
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

	public void setLeft(int left)
	{
		this.left=left;
	}

	public void setTop(int top)
	{
		this.top=top;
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
		return 	" left="+left+
				" top="+top+
				" width="+width+
				" height="+height+
				" tx="+tx+
				" ty="+ty;
	}

	
}
