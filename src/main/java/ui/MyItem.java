/*
 * Holds the base state for canvas UI items: bounds, a scroll offset that getScreenX and getScreenY
 * subtract from left and top, a clip band, and selected, active, force and selectable flags that
 * subclasses and MyScreen toggle. An item can hold one event and one EventDeal, and
 * SendEventToDealer delivers the event only when both are set.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import process.MyEvent;

public abstract class MyItem  {
     /**
      * Scroll offset set by translate; the screen position is left minus tx and top minus ty, so
      * left 50 with tx 20 is drawn at x 30.
      */
     protected int tx=0;
     protected int ty=0;
     protected int left;
     protected int top;
     protected int width;
     protected int height;
     /**
      * Vertical clip band from setClip, stored as a start y and a height.
      */
     protected int clipy;
     protected int cliph;
     protected boolean selected=false;
     private boolean force;
     protected boolean active=true;
     public MyItem leftItem=null;
     public MyItem rightItem=null;
     public MyItem upItem=null;
     public MyItem downItem=null;
     protected EventDeal deal=null;
	 protected MyEvent event=null;
     abstract public String getID();
	 abstract public void clear();
	 abstract public void draw( Graphics g);
	 abstract public void refresh();
	 abstract public int process();
	 public void setSelected(boolean b){
		 selected=b;
	 }
	 public boolean isSelected(){
		 return selected;
	 }
	 public int getLeft(){
		 return left;
	 }
	 public void setLeft(int x){
		 left=x;
	 }
	 public int getTop(){
		 return top;
	 }	
	 public void setTop(int y){
		 top=y;
	 }	
	 public int getHeight(){
		 return height;
	 }
		
 	 public int getWidth(){
 		return width;
 	 }
 	 
 	public void setWidth(final int showW) {
 		width = showW;
		
	}
	public int getScreenX(){
		return left-tx;
	}
	public int getScreenY(){
		return top-ty;
	}
	
	 public EventDeal getDeal() {
			return deal;
	  }
	public void setDeal(EventDeal deal)
	{
		this.deal=deal;
	}
	public void SendEventToDealer()
	{
		if(event!=null&&deal!=null)
			deal.onEvent(event);
	}
	
	 public MyEvent getEvent() {
			return event;
	}
   public void setEvent(MyEvent event) {
			this.event=event;
	}

   public void setClip(int y,int h){clipy=y;cliph=h;}
   /**
    * translate overwrites the offset rather than adding to it.
    */
   public void translate(int x,int y){tx=x;ty=y;}
   
public boolean isForce() {
	return force;
}

public void setForce(boolean force) {
	this.force = force;
}

private boolean selectable=true;

public boolean isSelectable() {
	return selectable;
}
public void setSelectable(boolean selectable) {
	this.selectable = selectable;
}
public void setHeight(int h) {
	height = h;
}
public boolean isActive() {
	return active;
}
public void setActive(boolean active) {
	this.active = active;
}
}
