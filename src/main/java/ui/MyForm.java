/*
 * Lays out items on a full-screen page that can scroll past the screen on both axes. resetItemPos
 * measures the content extent (maxH, maxW), and the move methods shift screenX/screenY within that
 * extent. draw paints a back image, a bordered background or plain black, then draws only the
 * items near the viewport, each clipped and translated by the scroll offset. As a
 * ScreeenMoveListener it can be driven by the screen mover that the constructor turns on. Commands
 * and the listener are only stored here and handed out through getters.
 */
package ui;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class MyForm extends MyScreen implements ScreeenMoveListener {
	
	public static final int M_Border = 0;
	public static final int M_Black = 1;
	private static final int IID = 2;
	public CommandListener cl;
	public static final Command FIRE = new Command("fire", Command.OK, 1);
	private int maxH,maxW;
 	private Vector items;
	private Vector commands;
	private String title;
	private int screenY = 0;
	private int screenX = 0;
	private Image backImg = null;
	private int mode = M_Border;

	public MyForm(boolean showscmove) {
		items = new Vector();
		commands = new Vector();
		// Registers this form as the listener of the screen mover, so moving the screen calls the
		// check/move methods below.
		if(showscmove)super.showScreenMover(this,true);
	}

	public void SetBackImage(Image img) {
		this.backImg = img;
	}

	public void addItem(MyItem item) {
		items.addElement(item);
		// Every add or remove refreshes every item and measures the extent again, so item sizes
		// must be final before adding.
		resetItemPos();
	}

	public void removeItem(MyItem item) {
		if(items.removeElement(item))resetItemPos();
	}

	public void resetItemPos() {
		maxH = 0;
		maxW = 0;
		for (int i = 0; i < items.size(); i++) {
			MyItem item = ((MyItem) items.elementAt(i));
			item.refresh();
			// The extent is the farthest bottom and right edge of any item, not the sum of their
			// sizes.
			if(item.getTop()+item.getHeight() > maxH)maxH = item.getTop()+item.getHeight(); 
			if(item.getLeft()+item.getWidth() > maxW)maxW = item.getLeft()+item.getWidth(); 
		}
		// Adds 8 pixels of padding below the lowest item.
		maxH+=8;
	}

	/**
	 * hien form
	 */
	public void draw(Graphics g) {
		if (backImg != null) {
			WGUntill.drawImage(g, backImg, 0, 0);
		}else
			switch (mode) {
			case M_Border:WGUntill.DrawFormBack(g, 0,0, WGUntill.SW, WGUntill.SH, false);break;
			default:g.setColor(0, 0, 0);
				g.fillRect(0,0, WGUntill.SW, WGUntill.SH);
			break;
			}
		g.setColor(255, 255, 255);
		// chi ve cac item nam trong vung man hinh dang hien
		for (int i = 0; i < items.size(); i++) {
			MyItem item = (MyItem) items.elementAt(i);
			// Items that lie wholly above the viewport are skipped.
			if (item.getTop() + item.getHeight() >= screenY) {
				// Drawing ends at the first item that starts below the screen, so items must be
				// added in increasing top order or later ones vanish.
				if(item.getTop() > screenY+WGUntill.SH)return;
				// The clip start is relative to the item. For an item at top 100 with screenY 130,
				// the first 30 pixels are hidden.
				item.setClip(screenY - item.getTop(), WGUntill.SH);
				item.translate(screenX, screenY);
				g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
				item.draw(g);
				if (mode == M_Border && backImg == null) {
					// The frame is drawn again after each item so it stays on top of the item
					// content.
					WGUntill.DrawFormBorder2(g, 0, 0, WGUntill.SW, WGUntill.SH);
				}
			}
		}
	}

	public void proc() {
		for (int i = 0; i < items.size(); i++) {
			((MyItem) items.elementAt(i)).process();
		}
	}

	public void addCommand(Command cmd) {
		commands.addElement(cmd);
	}

	public void removeCommand(Command cmd) {
		commands.removeElement(cmd);
	}

	public void setCommandListener(CommandListener cl) {
		this.cl = cl;
	}

	public void removeAllCommands() {
		commands.removeAllElements();
	}

	public Vector getAllCommands() {
		return commands;
	}

	public CommandListener getCommandListener() {
		return cl;
	}

	public void removeAllItems() {
		items.removeAllElements();
		// Emptying the form also scrolls it back to the top.
		screenY = 0;
	}

	public void setTitle(String str) {
		title = str;
	}

	public String getTitle() {
		return title;
	}

	public MyItem getItem(int index) {
		return ((MyItem) items.elementAt(index));
	}

	public int size() {
		return items.size();
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		for (int i = 0; i < items.size(); i++) {
			((MyItem) items.elementAt(i)).setDeal(deal);
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public boolean checkMoveDown() {
		return screenY + WGUntill.SH < maxH;
	}

	public boolean checkMoveLeft() {
		return  screenX >0;
	}

	public boolean checkMoveRight() {
		return screenX + WGUntill.SW < maxW;
	}

	public boolean checkMoveUp() {
	
		return screenY > 0;
	}

	public void moveDown() {
		screenY +=3;
		// Scrolls in steps of 3, clamped to the content. With maxH 500 and SH 320, screenY 179
		// becomes 182, which is over the limit, so it is set to 180.
		if(screenY + WGUntill.SH >maxH)screenY = maxH-WGUntill.SH;
	}

	public void moveLeft() {
		screenX-=3;
		if(screenX<0)screenX=0;
	}

	public void moveRight() {
		
		screenX+=3;
		if(screenX + WGUntill.SW >maxW)screenX = maxW-WGUntill.SW;
	}

	public void moveUp() {
		screenY-=3;
		if(screenY<0)screenY=0;
	}

	public void move(int dx, int dy) {
		// Each axis moves only when its check allows it, and the result is then clamped. With
		// screenY 5, dy -20 gives -15, which becomes 0.
		if(dx<0)
			if(checkMoveLeft()){
				screenX+=dx;
				if(screenX<0)screenX=0;
			}
		if(dx>0)
			if(checkMoveRight()){
				screenX+=dx; 
				if(screenX + WGUntill.SW >maxW)screenX = maxW-WGUntill.SW;
			}
		if(dy<0)
			if(checkMoveUp()){
				screenY+=dy;
				if(screenY<0)screenY=0;
			}
		if(dy>0)
			if(checkMoveDown()){
				screenY+=dy;
				if(screenY + WGUntill.SH >maxH)screenY = maxH-WGUntill.SH;
			}
	}

 	 
}
