/*
 * Presents a centred modal picker for an integer between min and max: a description, a framed
 * number box flanked by arrow images, and OK and Cancel buttons. The constructor sizes it to three
 * quarters of the screen width and half its height, and updatePos lays out every child from left
 * and top, so setLeft and setTop rerun it. process lets arrow taps step num with growing
 * increments and horizontal drags set it proportionally, clamping to the range. setDeal wires both
 * buttons back to this picker, whose onEvent closes the canvas's last dialog and forwards only the
 * OK event, carrying num.
 */
package ui;

import data.Rect;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Debug;
import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class MyInputBoxNum extends MyItem implements  EventDeal{
	public static Image imgArrowLeft=WGUntill.createImg("/arrowleft.png");
	public static Image imgArrowRight=WGUntill.createImg("/arrowright.png");
	private final int titleH=20;
	String title;
	String text;
	private int max;
	private int min;
	TextArea info;
	private Rect posarrowRight;
	private Rect posarrwoLeft;
	private Rect posNum;
	MyButton buttonOK,buttonCancel;
	private int num;
	/**
	 * Arrow step: starts at 1, doubles after each step up to maxaddnum, and returns to 1 when
	 * checkPointer reports false or a range end is overshot.
	 */
	private int addnum;
	private int maxaddnum;
	public MyInputBoxNum(String title,String text,int min,int max) {
		super();
		this.title=title;
		this.text=text;
		this.max=max;
		this.min=min;
		
		width=(int)(WGUntill.SW/4*3);
		height=(int)(WGUntill.SH/2);
		
		left=(WGUntill.SW-width)/2;
		top=(WGUntill.SH-height)/2;
		
		info=new TextArea(null, text, width-10);
		info.setTextColor(0xB1BBD4);
		
		posarrowRight=new Rect();
		posarrwoLeft=new Rect();
		posNum=new Rect();
		buttonOK=new MyButton("确认");
		buttonCancel=new MyButton("取消");
		num=min;
		addnum=1;
		// Step cap of one twentieth of the range, at least 1; min 0 and max 100 give 5.
		maxaddnum=(max-min)/20;
		if(maxaddnum==0)
			maxaddnum=1;
		
		updatePos();
		
	}
	public void draw(Graphics g) {
		g.setClip(left,top,width,height);
		g.setColor(0x122126);
		g.fillRect(left, top, width, titleH);
		g.setColor(0x162021);
		g.fillRect(left, top+titleH, width, height-titleH);
		g.setColor(0x5C736D);
		g.drawRect(left, top, width-1, height-1);
		g.drawLine(left, top+titleH, left+width, top+titleH);
		
		g.setColor(0x4E554E);
		g.drawRect(left+3, top+titleH+2, width-6, height-titleH-4);
		
		g.setColor(0xffffff);
		WGUntill.drawString(g, title,left+(width-g.getFont().stringWidth(title))/2, top+(titleH-g.getFont().getHeight())/2, 0xffffff);
		
		info.draw(g);
		WGUntill.drawImage(g, imgArrowLeft, posarrwoLeft.x, posarrwoLeft.y);
		WGUntill.drawImage(g, imgArrowRight, posarrowRight.x, posarrowRight.y);
		g.setColor(0xffffff);
		g.drawRect(posNum.x, posNum.y, posNum.w, posNum.h);
		WGUntill.drawString(g, num+"",posNum.x+1,posNum.y+(posNum.h-WGUntill.font.getHeight())/2,0xffffff);
		WGUntill.drawString(g, min+"",posNum.x,posNum.y+posNum.h,0xffffff);
		String ms=max+"";
		int stw=WGUntill.font.stringWidth(ms);
		WGUntill.drawString(g, ms,posNum.x+posNum.w-stw,posNum.y+posNum.h,0xffffff);
		
		buttonOK.draw(g);
		buttonCancel.draw(g);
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

		// The OK event's value is refreshed every frame. That event is created only in
		// setButtonDeal, so setDeal has to run before process.
		buttonOK.event.info=new Integer(num);
		buttonOK.process();
		buttonCancel.process();
		
		if(WGUntill.checkPointerDragged())
		 {
		    int dx=WGUntill.getDragOrDx();
		    if(Math.abs(dx)>10)
		    {
		    	Debug.println(" drag num dx "+dx); 
		    	if(Math.abs(dx)>posNum.w+10)
		    		dx=(dx/Math.abs(dx))*(posNum.w+10);
		    	// Drags of 10 pixels or less are ignored. Past that dead zone, a leftward drag
		    	// counts back from the right end of the box and a rightward one from the left end.
		    	// With box width 100, min 0 and max 100, dx -60 and dx 60 both give 50, and the
		    	// cap of width plus 10 makes -110 give 0 and 110 give 100.
		    	if(dx<10)
		    	{
		    		dx+=10;
		    		num=((max-min)*(posNum.w+dx)/posNum.w)+min;
		    	}
		    	else if(dx>10)
		    	{
		    		dx-=10;
		    		num=((max-min)*(dx)/posNum.w)+min;
		    	}
		    	if(num<min)
		    		num=min;
		    	if(num>max)
		    		num=max;
		    }
		 }
		if(WGUntill.checkPointerSelect(posarrwoLeft.x, posarrwoLeft.y, posarrwoLeft.w, posarrwoLeft.h,false))
			reduce();
		else if(WGUntill.checkPointerSelect(posarrowRight.x, posarrowRight.y, posarrowRight.w, posarrowRight.h,false))
			add();
		else if(!WGUntill.checkPointer())
		{
			addnum=1;
		}
		
		if(!WGUntill.checkPointerPress(left, top, getWidth(), getHeight(),true,true))
			WGUntill.checkPointerRelease(left, top, getWidth(), getHeight(),true);

		WGUntill.checkInCur(left, top, getWidth(), getHeight());
		
		if(WGUntill.checkPointerDragged())
		 {
			WGUntill.getDragDx(false);
			WGUntill.getDragDy(false);
		 }
		return 0;
	}

	/**
	 * From 0 with step cap 5, repeated taps give 1, 3, 7, 12, 17 as the step goes 1, 2, 4, then 5;
	 * reduce mirrors this toward min.
	 */
	private void add() {
		if(num<max)
		{
			num+=addnum;
			addnum*=2;
			if(addnum>maxaddnum)
				addnum=maxaddnum;
			if(num>max)
			{
				num=max;
				addnum=1;
			}
		}
	}
	private void reduce() {
		if(num>min)
		{
			num-=addnum;
			addnum*=2;
			if(addnum>maxaddnum)
				addnum=maxaddnum;
			if(num<min)
			{
				num=min;
				addnum=1;
			}
		}
	}

	public void refresh() {
		info.setClip(clipy,cliph);
		info.refresh();
		buttonOK.refresh();
		buttonOK.setClip(clipy,cliph);
		buttonCancel.refresh();
		buttonCancel.setClip(clipy,cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonOK.setClip(top, down);
		buttonCancel.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}

	private void updatePos() {
		info.setLeft(left+5);
		info.setTop(top+titleH+1);
		int btop=top+getHeight()-10-buttonCancel.getHeight();
		// Three equal gaps surround two buttons, both sized by Cancel: width 240 and button width
		// 60 give gaps of 40, OK at left+40 and Cancel at left+140.
		int xdis=(getWidth()-buttonCancel.getWidth()*2)/3;
		int bleft=left+xdis;
		buttonOK.setLeft(bleft);
		buttonOK.setTop(btop);
		bleft+=buttonCancel.getWidth()+xdis;
		buttonCancel.setLeft(bleft);
		buttonCancel.setTop(btop);
		// The number box is half the dialog width, centred 4 pixels under the description, with
		// the arrows touching its left and right edges.
		posNum.w=getWidth()/2;
		posNum.h=imgArrowLeft.getHeight()+2;
		posNum.x=(getWidth()-posNum.w)/2+left;
		posNum.y=info.getTop()+info.getHeight()+4;
		posarrwoLeft.x=posNum.x-imgArrowLeft.getWidth();
		posarrwoLeft.w=imgArrowLeft.getWidth();
		posarrwoLeft.y=posNum.y+1;
		posarrwoLeft.h=imgArrowLeft.getHeight();
		posarrowRight.x=posNum.x+posNum.w;
		posarrowRight.w=imgArrowRight.getWidth();
		posarrowRight.y=posNum.y+1;
		posarrowRight.h=imgArrowRight.getHeight();
	}

	public void setTop(int top) {
		this.top = top;
		updatePos();
	}

	/**
	 * Only the children shift; this picker's own tx and ty stay unchanged, and draw uses left and
	 * top directly.
	 */
	public void translate(int x, int y) {
		info.translate(x, y);
		buttonOK.translate(x, y);
		buttonCancel.translate(x, y);
	}
	@Override
	public String getID() {
		return null;
	}
	@Override
	public void setSelected(boolean b) {
		super.setSelected(b);
	}
	@Override
	public void clear() {
		
	}
	
	public String toString()
	{
		return " left="+left
		+" top="+top
		+" width="+width
		+" height="+height;
				}
	
	  public void setDeal(EventDeal deal) 
	  {
		super.setDeal(deal);
		setButtonDeal();
	  }

    private void setButtonDeal()
	{
		MyEvent event=new MyEvent();
		
	    // Cancel sends id 25 and OK sends id 0 to this picker; onEvent forwards only id 0.
	    buttonCancel.setDeal(this);
		event.eventId=25;
		buttonCancel.setEvent(event);
		MyEvent event1=new MyEvent();
		
		buttonOK.setDeal(this);
		event1.eventId=0;
		buttonOK.setEvent(event1);
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public void onEvent(MyEvent event) {
		WG.instance.myCanvas.RemoveLastDialog();
		if(deal!=null)
		{
			if(event.eventId==0)
			{
				event.info=new Integer(num);
				deal.onEvent(event);
			}
		}
		
	}

}
