/*
 * Shows a waiting indicator driven by a counter that processbar steps from 0 up to max and then
 * wraps. In fill mode it paints a grey box with centred text and a navy bar that grows with the
 * counter. In image mode it slides an animated image across the box instead.
 */
package ui;

import gameObject.ProessImgItem;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ProcessBar extends MyItem
{
	public static final int M_Fill=0;
	public static final int M_Image=1;
	private ProessImgItem item;
	private int mode;
	private int process;
	private int max; 
	
	public ProcessBar(int l,int t,int w,int h,int mode)
	{
		max=40;
		init(l,t,w,h,mode);
	}
	private void init(int l,int t,int w,int h,int mode)
	{
		left=l;
		top=t;
		width=w;
		height=h;
		this.mode=mode;
		if(mode==M_Image)
			item=new ProessImgItem();
	}
	public void start()
	{
		process=0;
	}
	public void draw(Graphics g)
	{
		int cx=g.getClipX();
		int cy=g.getClipY();
		int cw=g.getClipWidth();
		int ch=g.getClipHeight();
		
		// Drawing is confined to the bar's rectangle, and the caller's clip saved above is
		// restored at the end.
		g.setClip(left,top,width,height);
		if(mode==M_Fill)
		{
			g.setColor(192,192,192);
			g.fillRect(left, top, width, height);
			g.setColor(0,0,128);
			WGUntill.drawString(g,"请稍侯", left+(width-g.getFont().stringWidth("请稍侯"))/2,
					top+(height-g.getFont().getHeight())/2,0xfe);
			// The bar length is proportional to the counter: with width 100, max 40 and process 10
			// it is 25 px.
			g.fillRect(left, top, width*process/max, height);
		}
		else
		{
			item.y=top;
			
			// The image moves right by the same proportion the fill bar would grow.
			item.x=left+width*process/max;
			item.draw(g,0,0);
		}
		g.setClip(cx, cy, cw, ch);
	}
	public void processbar()
	{
		process++;
		// The counter stays at max, meaning full, for one step, then wraps to 0 on the next step.
		if(process>max)
			process=0;
		if(mode==M_Image)
			item.process();
	}
	public int getMax()
	{
		return max;
	}
	public void setMax(int max)
	{
		this.max=max;
	}
	public int process()
	{
		return 0;
	}
	public void refresh()
	{
		
	}
	public String getID()
	{
		return null;
	}
	public int getProcess()
	{
		return process;
	}
	public void setProcess(int process)
	{
		this.process = process;
	}
	public void clear()
	{
		
	}
}
