/*
 * A centred result dialog laid out like MessageBox, with a title bar, wrapped text and a fixed
 * pair of buttons: buttonReplaye on the left and buttonback on the right. Both buttons are always
 * drawn and processed, and their presses go straight to the handler given to setDeal as ids 141
 * and 140. After the buttons run, process also takes screen-wide pointer presses and releases.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import process.MyEvent;

import untill.WGUntill;

public class MessageBoxWarResult extends MyItem 
{
    TextArea info;  
    String title;
    
    MyButton buttonback;
    MyButton buttonReplaye;
    
    private final int titleH=20;
    
    public MessageBoxWarResult(String text, String title)
    {
        // Uses the same sizing as MessageBox: three quarters of the screen wide and a third tall,
        // unless the text plus three font heights needs more, then centred.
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

        buttonback = new MyButton("返回");
        buttonReplaye = new MyButton("重放");
        
        updatePos();
    }
    
    public void draw(Graphics g) {
        
    	g.setClip(left, top, width, height);
        g.setColor(0x122126);
        g.fillRect(left, top, width, titleH);
        g.setColor(0x162021);
        g.fillRect(left, top+20, width, height-20);
        
        // Small screens, or big-screen mode turned off, get plain outlines; otherwise
        // WGUntill.DrawDialogBorder frames a rectangle that starts 4 pixels left of and above the
        // box and is slightly wider and taller.
        if (!(WGUntill.SW >= 320 && WGUntill.SH >= 400 && WGUntill.bigscreenmode)) 
        {
	        g.setColor(0x5c736d);
	        g.drawRect(left, top, width-1, height-1);
	        g.drawLine(left, top+titleH, left+width, top+titleH);

	        g.setColor(0x4e554e);
	        g.drawRect(left+3, top+titleH+2, width-6, height-titleH-4);
        }
        else
        {
        	WGUntill.DrawDialogBorder(g, left-4, top-4, width+6, height+4);
        }
        // The title is centred in the 20-pixel title bar using the current font.
        WGUntill.drawString(g, title, left+(width-g.getFont().stringWidth(title))/2, top+(titleH-g.getFont().getHeight())/2, 0xffffff);
        
        info.draw(g);
        
        buttonback.draw(g);
        buttonReplaye.draw(g);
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
        buttonback.process();
        buttonReplaye.process();
        // swallow pointer input so it does not reach what lies beneath the dialog
        if (!WGUntill.checkPointerPress(0, 0, WGUntill.SW, WGUntill.SH, true, true))
        {
			WGUntill.checkPointerRelease(0, 0, WGUntill.SW, WGUntill.SH, true);
		}
		WGUntill.checkInCur(0, 0, WGUntill.SW, WGUntill.SH);
        return 0;
    }
    
    public void refresh() {
    	info.setClip(clipy, cliph);
        info.refresh();
        buttonback.refresh();
        buttonReplaye.refresh();
        
        buttonback.setClip(clipy, cliph);
        buttonReplaye.setClip(clipy, cliph);
    }

    /**
     * Stores the clip band for refresh and passes it on to the text and both buttons.
     */
    public void setClip(int top, int down) {
    	this.cliph=down;
    	this.clipy=top;
    	info.setClip(top, down);
    	
    	buttonback.setClip(top, down);
        buttonReplaye.setClip(top, down);
    }

    public void setLeft(int left) {
        this.left = left;

        updatePos();
    }

    private void updatePos() {
        info.setLeft(left+5);
        info.setTop(top + titleH+1);

        int btop = top + getHeight() - 10 - buttonback.getHeight();
        // With width 180 and 50-pixel buttons, xdis is 26: buttonReplaye starts at left+26 and
        // buttonback at left+102, both 10 pixels above the bottom edge.
        int xdis=(getWidth() - buttonback.getWidth()*2)/3;
        int bleft=left +xdis;
        
        buttonReplaye.setLeft(bleft);
        buttonReplaye.setTop(btop);
        
        bleft +=buttonback.getWidth()+xdis;
        
        buttonback.setLeft(bleft);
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
        buttonReplaye.translate(x, y);
    }
    public String getID() {   
        return null;
    }

    public void setSelected(boolean b) {
        super.setSelected(b);
    }
    
    public void clear() {
    }

    public void setDeal(EventDeal deal) {
        super.setDeal(deal);   
        
        setButtonDeal(deal);
    }
    /**
     * Each button gets its own MyEvent; the buttons carry no event until setDeal runs.
     */
    private void setButtonDeal(EventDeal deal) {
        MyEvent event;
        
        event = new MyEvent();
        buttonback.setDeal(deal);
        event.eventId = 140;
        buttonback.setEvent(event);
        
        event = new MyEvent();
        buttonReplaye.setDeal(deal);
        event.eventId = 141;
        buttonReplaye.setEvent(event);
    }
}
