/*
 * One row of a mail list, one font height plus 4 pixels tall, drawing the mail title as scrolling
 * text over an optional highlight.
 */
package ui;

import data.MailData;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class MailItemSmall extends MyItem
{
	public static final int T_ZhanBao=0;
	public static final int T_Sys=1;
	public static final int T_Player=2;
	private int type;
	MailData data;
	private int selectcolor=0xe8f2fe;
	private int maxTextInLine;
	private int backColor;
	private int pt;
	private int textColor;
	public MailItemSmall(MailData data,int containW,int type)
	{
		this.data=data;
		this.type=type;
		width=containW;
		height=WGUntill.fh+4;
		maxTextInLine=width/WGUntill.wordw;
		// 0xffffffff marks no background colour, so draw fills only when the row is selected.
		backColor=0xffffffff;
	}

	public void draw(Graphics g) {
		int h,i;
		if(selected||backColor!=0xffffffff)
		{
			if(selected)
			{
				g.setColor(0xa5adb8);
			}
			else
			{
				g.setColor(backColor);
			}
			
			// The fill is clamped to the clip band: with top 100, height 20 and clipy 110, i
			// becomes 110 and h becomes min(20, 10), so only the visible lower half is filled.
			if(height>cliph)
			{
				h=cliph;
			}
			else
			{
				h=height;
			}
			if(clipy>top)
			{
				i=clipy;
				h=Math.min(h,top+height-clipy);
			}
			else
			{
				i=top;
			}
			
			g.fillRect(left-tx,i-ty,width,h);
		}
		int color=0xffffff;
		// Unread mail is drawn green; MailItemBig clears isnewmsg when the mail is opened.
		if(data.isnewmsg)
		{
			color=0x00ff00;
		}
		WGUntill.drawScollText(g,data.title,left-tx,top-ty+2, width, selected,color,pt);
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
		return 0 ;
	}

	public void refresh() {
	}

	public void setLeft(int left) {
		this.left=left;
	}

	public void setSelected(boolean b)
	{
		if(b!=isSelected())
		{
			super.setSelected(b);
			if(selected)
			{
				// pt keeps the value WGUntill.process had when the row became selected, and it is
				// passed to drawScollText on each draw.
				pt=WGUntill.process;
			}
		}
	}

	public void setTop(int top) {
		this.top=top;

	}

	public String getID() {
		return null;
	}
	
	public void clear() {
		
	}
	
	public String toString() {
		return " left=" + left +
				" top=" + top + 
				" width=" + width + 
				" height=" + height + 
				" tx=" + tx +
				" ty=" + ty;
	}
}
