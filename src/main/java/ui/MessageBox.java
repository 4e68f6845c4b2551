/*
 * A modal dialog centred on screen, with a title bar, wrapped message text and a button row chosen
 * by type: one back button for MBTypeInfo, OK and Cancel for MBTypeQueue, and none for
 * MBTypeWaiting. Presses go straight to the handler given to setDeal, tagged by event id. A
 * waiting box instead polls its WaitingNotifyer on each process call and removes itself once the
 * notifier reports success.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class MessageBox extends MyItem {

    public static final int MBTypeQueue = 0; // 确定&取消
    public static final int MBTypeInfo = 1; // 只是信息
    public static final int MBTypeWaiting=2;

    TextArea info;  
    String title;
    int type;
    
    MyButton buttonback;
    
    MyButton buttonOK;
    MyButton buttonCancel;
    
    MyButton buttonYes;
    MyButton buttonNo;
    
    /**
     * Read only in the MBTypeWaiting case. It stays null until setWaitingNotify is called, and
     * while it is null a waiting box never removes itself from process.
     */
    private WaitingNotifyer notifyer;
    
    private final int titleH=20;
    
    public MessageBox(String text, String title,int type) {
        // Width is three quarters of the screen and height a third, raised to fit the text plus
        // three font heights; with a 240x320 screen, a 16-pixel font and 80-pixel text, height
        // goes from 106 to 128, left is 30 and top is 96.
        width = WGUntill.SW/4*3;
        info = new TextArea(null, text, width-10);
        height=WGUntill.SH/3;
        if(height<info.getHeight()+WGUntill.fh*3)
        {
        	height=info.getHeight()+WGUntill.fh*3;
        }
        left = (WGUntill.SW-width)/2;
        top = (WGUntill.SH-height)/2;
        info.setTextColor(0xb1bbd4);
        this.title = title;
        this.type = type;

        buttonback = new MyButton("返回");
        
        buttonOK = new MyButton("确认");
        buttonCancel = new MyButton("取消");
        
        buttonYes = new MyButton("是");
        buttonNo = new MyButton("否");
        
        // Positions all five buttons once; draw and process decide which of them appear.
        updatePos();
        notifyer=null;
    }

    public void setWaitingNotify(WaitingNotifyer notifyer)
    {
    	this.notifyer=notifyer;
    }
    public void draw(Graphics g) {
    	g.setClip(left, top, width, height);
        g.setColor(0x122126);
        g.fillRect(left, top, width, titleH);
        g.setColor(0x162021);
        g.fillRect(left, top+20, width, height-20);
        
        // Plain outlines are drawn unless the screen is at least 320x400 and big-screen mode is
        // on; in that case WGUntill.DrawFormBorder draws the frame.
        if (!(WGUntill.SW >= 320 && WGUntill.SH >= 400 && WGUntill.bigscreenmode)) 
        {
	        g.setColor(0x5c736d);
	        g.drawRect(left, top, width-1, height-1);
	        g.drawLine(left, top+titleH, left+width, top+titleH);
	        g.setColor(0x4e554e);
	        g.drawRect(left+3, top+titleH+2, width-6, height-titleH-5);
        }
        else
        {
        	WGUntill.DrawFormBorder(g, left, top, width, height);
        }
        
        // The title is centred in the title bar using the current font's metrics.
        WGUntill.drawString(g, title, left+(width-g.getFont().stringWidth(title))/2, top+(titleH-g.getFont().getHeight())/2, 0xffffff);
        
        info.draw(g);
        switch (type) {
        case MBTypeInfo:
            buttonback.draw(g);
            break;
        case MBTypeQueue:
            buttonOK.draw(g);
            buttonCancel.draw(g);
            break;
        default:
            break;
        }
        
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
        switch (type) {
        case MBTypeInfo:
            buttonback.process();
            break;
        case MBTypeQueue:
            buttonOK.process();
            buttonCancel.process();
            break;
        default:
            break;
        }  
        if(type==MBTypeWaiting)
        {
        	if (notifyer != null) 
        	{
        		// The dialog is removed only once checkok returns true, and this happens before
        		// WaitingFinish is called; until then the box stays open across process calls.
        		if(notifyer.checkok())
        		{
        			WG.instance.myCanvas.RemoveDialog(this);
        			notifyer.WaitingFinish();
        		}
			}
        }
        // swallow pointer input so it does not reach what lies beneath the dialog
        if (!WGUntill.checkPointerPress(0, 0, WGUntill.SW, WGUntill.SH, true, true))
        {
			WGUntill.checkPointerRelease(0, 0, WGUntill.SW, WGUntill.SH, true);
		}
		WGUntill.checkInCur(0, 0, WGUntill.SW, WGUntill.SH);
		if (WGUntill.checkPointerDragged())
		{
			WGUntill.getDragDx( false);
			WGUntill.getDragDy( false);
		}
        
        return 0;
    }
    
    public void refresh() {
    	info.setClip(clipy, cliph);
        info.refresh();
        buttonback.refresh();
        buttonYes.refresh();
        buttonOK.refresh();
        buttonCancel.refresh();
        buttonNo.refresh();

        buttonback.setClip(clipy, cliph);
        buttonYes.setClip(clipy, cliph);
        buttonOK.setClip(clipy, cliph);
        buttonCancel.setClip(clipy, cliph);
        buttonNo.setClip(clipy, cliph);
    }

    public void setClip(int top, int down) {
    	this.cliph=down;
    	this.clipy=top;
    	info.setClip(top, down);
    	
    	buttonback.setClip(top, down);
        buttonYes.setClip(top, down);
        buttonOK.setClip(top, down);
        buttonCancel.setClip(top, down);
        buttonNo.setClip(top, down);
    }

    public void setLeft(int left) {
        this.left = left;

        updatePos();
    }

    private void updatePos() {
        info.setLeft(left+5);
        info.setTop(top + titleH+1);

        // The button row sits 10 pixels above the dialog's bottom edge.
        int btop = top + getHeight() - 10 - buttonback.getHeight();
        // xdis splits the spare width into three gaps around two buttons; with width 180 and
        // 50-pixel buttons, xdis is 26, so the first slot is at left+26, the second at left+102,
        // and buttonback is centred alone at left+65.
        int xdis=(getWidth() - buttonback.getWidth()*2)/3;
        int bleft=left +xdis;
        buttonYes.setLeft(bleft);
        buttonYes.setTop(btop);
        buttonOK.setLeft(bleft);
        buttonOK.setTop(btop);
        
        bleft +=buttonback.getWidth()+xdis;
        
        buttonCancel.setLeft(bleft);
        buttonCancel.setTop(btop);
        buttonNo.setLeft(bleft);
        buttonNo.setTop(btop);
        
        buttonback.setLeft(left + (getWidth() - buttonback.getWidth()) / 2);
        buttonback.setTop(btop);
    }

    public void setTop(int top) {
        this.top = top;

        updatePos();
    }

    public void translate(int x,int y)
    {
    	info.translate(x, y);
    	buttonback.translate(x, y);
        buttonYes.translate(x, y);
        buttonOK.translate(x, y);
        buttonCancel.translate(x, y);
        buttonNo.translate(x, y);
    }
    public String getID() {   
        return null;
    }

    public void setSelected(boolean b) {
        super.setSelected(b);
    }
    
    public void clear() {
    }

    public String toString() {
        return " left=" + left + 
                " top=" + top + 
                " width=" + width + 
                " height=" + height;
    }

    public void setDeal(EventDeal deal) {
        super.setDeal(deal);   
        
        setButtonDeal(deal);
    }
    /**
     * Back sends 12, Yes and OK both send 13, and Cancel sends 14; buttonNo gets no handler or
     * event here. Each button gets its own MyEvent object.
     */
    private void setButtonDeal(EventDeal deal) {
        MyEvent event;
        
        event = new MyEvent();
        buttonback.setDeal(deal);
        event.eventId = 12;
        buttonback.setEvent(event);
        
        event = new MyEvent();
        buttonYes.setDeal(deal);
        event.eventId = 13;
        buttonYes.setEvent(event);
        
        event = new MyEvent();
        buttonCancel.setDeal(deal);
        event.eventId = 14;
        buttonCancel.setEvent(event);
        
        event = new MyEvent();
        buttonOK.setDeal(deal);
        event.eventId = 13;
        buttonOK.setEvent(event);
    }
	public int getType() {
		return type;
	}
	/**
	 * Changing type switches which buttons draw and process handle without moving any of them,
	 * since updatePos has already placed all of them.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
