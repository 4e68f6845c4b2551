/*
 * Shows the dialog for a main-city building: a copy of the building's picture, a title with the
 * level read from User for the building's row and column, a text description to its right, an
 * upgrade button, a back button and caller-added buttons. setLeft/setTop run updatePos, which
 * picks a button layout from the number of added buttons, so addButton must come before
 * positioning for a new button to be placed. Back closes the top dialog; every other event,
 * upgrade included, is handed to the deal set through setDeal.
 */
package ui;

import data.User;

import deals.EventDeal;

import gameObject.Building;
import gameObject.GuanFu;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

//主城的对话框
public class BuildingDialogItem extends MyItem implements EventDeal
{
	String title;
	TextArea info; //显示建筑的描述
	int hang;
	int lie;
	Building building; //主城建筑
	MyButton buttonback; //返回
	MyButton buttonUpLevel; //升级
	Vector buttons; //自己定制的按钮
	
	public BuildingDialogItem(Building building,String title,String text,int showW,int showH,int hang,int lie) {
		this.title=title;
		info=new TextArea(null, text, showW);
		info.setTextColor(11647956);
		this.hang=hang;
		this.lie=lie;

		width=showW;
		height=showH;
		
		// Works on a new GuanFu filled from the given building and reset to normal state, so the x
		// and y set in updatePos change this dialog's own instance, not the caller's object.
		this.building=new GuanFu();
		this.building.clone(building);
		this.building.setState(Building.S_Normal);
		
		buttonback=new MyButton("返回");
		buttonUpLevel=new MyButton("升级");
		buttonUpLevel.setMsgcheck(14, 14);
		
		buttons=new Vector();
		setButtonDeal();
	}
	
	public void addButton(MyButton button)
	{
		buttons.addElement(button);
		// The dialog becomes the handler of each added button so its events reach onEvent; the
		// button's event itself comes from the caller.
		button.setDeal(this);
	}
	public void draw(Graphics g) 
	{

		// Saves the clip before drawing the building and restores it after, so whatever clip
		// building.draw leaves cannot cut off the title, text and buttons.
		int x=g.getClipX();
		int y=g.getClipY();
		int w=g.getClipWidth();
		int h=g.getClipHeight();
		building.draw(g,0,0);
		g.setClip(x, y, w, h);
		
		g.setColor(16777215);
		String jistring = title+User.instance.getBuildLevel(hang, lie)+"级";	
		// The title is centred over the building's width on the dialog's top line.
		WGUntill.drawString(g, jistring, building.x+(building.w-g.getFont().stringWidth(jistring))/2, top,16777215);
		info.draw(g);
		
		buttonUpLevel.draw(g);
		buttonback.draw(g);
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).draw(g);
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
	
	public int process() 
	{
		buttonUpLevel.process();
		buttonback.process();
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).process();
		}
		return 0;
	}

	public void refresh() 
	{
		// Re-applies the stored clip band to every child after refreshing it.
		info.setClip(clipy, cliph);
		info.refresh();
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).refresh();
			((MyButton)buttons.elementAt(i)).setClip(clipy, cliph);
		}
		buttonback.refresh();
		buttonUpLevel.refresh();
		buttonback.setClip(clipy, cliph);
		buttonUpLevel.setClip(clipy, cliph);
	}
	
	public void setClip(int top,int down)
	{	
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonUpLevel.setClip(top, down);
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).setClip(clipy, cliph);
		}
	}
	public void setLeft(int left) 
	{
		this.left=left;
		updatePos();
	}
	private void updatePos() 
	{
		building.x=left;
		// The building sits 20 pixels below top to leave the title line free.
		building.y=top+20;
		// The description fills the space right of the building, 2 pixels short of the right edge.
		info.setLeft(left+building.w);
		info.setTop(top);
		info.setWidth(getWidth()-building.w-2);
		info.refresh();
		int bw=buttonback.getWidth();
		int bh=buttonback.getHeight();
		
		int xdis,ydis,btop,bleft;
		// The layout is chosen by how many buttons addButton added; counts 0 to 4 each have a
		// case.
		switch(buttons.size())
		{
		case 0:
			// Upgrade and back sit side by side near the bottom: width 240 and button width 60
			// give xdis 40, so upgrade is at left+40 and back at left+140, both 15 above the
			// bottom edge.
			xdis=(width-buttonback.getWidth()*2)/3;
			btop=top+height-bh-15;
			bleft=left+xdis;
			buttonUpLevel.setLeft(bleft);
			buttonUpLevel.setTop(btop);
			bleft=(bleft+bw+xdis);
			buttonback.setLeft(bleft);
			buttonback.setTop(btop);
			break;
		case 1:
			// Upgrade is centred in the left third; the added button and back share one row in the
			// right two-thirds, centred in the lower half: width 240 and bw 60 give xdis
			// (160-120)/3=13, so the added button is at left+93 and back at left+166.
			xdis=(width/3*2-buttonback.getWidth()*2)/3;
			ydis=(getHeight()/2-buttonback.getHeight())/2;
			btop=top+getHeight()/2+ydis;
			bleft=left+width/3+xdis;
			((MyButton)buttons.elementAt(0)).setLeft(bleft);
			((MyButton)buttons.elementAt(0)).setTop(btop);
			
			buttonback.setLeft(bleft+bw+xdis);
			buttonback.setTop(btop);
			
			buttonUpLevel.setLeft(left+(width/3-buttonUpLevel.getWidth())/2);
			buttonUpLevel.setTop(btop);		
			break;
		case 2:
			xdis=(width/3*2-buttonback.getWidth()*2)/3;
			// Two rows in the lower half of the right two-thirds: the added buttons on the first
			// row, back under the first of them; upgrade moves below the building, offset by half
			// the height left over.
			ydis=(getHeight()/2-buttonback.getHeight()*2)/3;
			btop=top+getHeight()/2+ydis;
			bleft=left+width/3+xdis;
			((MyButton)buttons.elementAt(0)).setLeft(bleft);
			((MyButton)buttons.elementAt(0)).setTop(btop);
			((MyButton)buttons.elementAt(1)).setLeft(bleft+bw+xdis);
			((MyButton)buttons.elementAt(1)).setTop(btop);
			btop+=(bh+ydis);
			buttonback.setLeft(bleft);
			buttonback.setTop(btop);
			
			buttonUpLevel.setLeft(left+(width/3-buttonUpLevel.getWidth())/2);
			buttonUpLevel.setTop(building.y+building.h+(height-building.h-buttonUpLevel.getHeight())/2);
			break;
		case 3:
			xdis=(width/3*2-buttonback.getWidth()*2)/3;
			ydis=(getHeight()/2-buttonback.getHeight()*2)/3;
			btop=top+getHeight()/2+ydis;
			bleft=left+width/3+xdis;
			((MyButton)buttons.elementAt(0)).setLeft(bleft);
			((MyButton)buttons.elementAt(0)).setTop(btop);
			((MyButton)buttons.elementAt(1)).setLeft(bleft+bw+xdis);
			((MyButton)buttons.elementAt(1)).setTop(btop);
			// The third added button takes the second row's left slot and back takes the right.
			btop+=(bh+ydis);
			((MyButton)buttons.elementAt(2)).setLeft(bleft);
			((MyButton)buttons.elementAt(2)).setTop(btop);

			buttonback.setLeft(bleft+bw+xdis);
			buttonback.setTop(btop);
			
			buttonUpLevel.setLeft(left+(width/3-buttonUpLevel.getWidth())/2);
			buttonUpLevel.setTop(building.y+building.h+(height-building.h-buttonUpLevel.getHeight())/2);
			break;
		case 4:
			// Three columns across the full width: upgrade, added 0 and added 1 on the first row,
			// added 2, added 3 and back on the second; width 240 and bw 60 give xdis 15 and
			// columns at left+15, left+90 and left+165.
			xdis=(width-bw*3)/4;
			ydis=(getHeight()/2-bh*2)/3;
			btop=top+getHeight()/2+ydis;
			bleft=left+xdis;
			buttonUpLevel.setLeft(bleft);
			buttonUpLevel.setTop(btop);
			((MyButton)buttons.elementAt(0)).setLeft(bleft+bw+xdis);
			((MyButton)buttons.elementAt(0)).setTop(btop);
			((MyButton)buttons.elementAt(1)).setLeft(bw*2+bleft+xdis*2);
			((MyButton)buttons.elementAt(1)).setTop(btop);
			btop+=(bh+ydis);
			((MyButton)buttons.elementAt(2)).setLeft(bleft);
			((MyButton)buttons.elementAt(2)).setTop(btop);
			((MyButton)buttons.elementAt(3)).setLeft(bleft+bw+xdis);
			((MyButton)buttons.elementAt(3)).setTop(btop);
			buttonback.setLeft(bw*2+bleft+xdis*2);
			buttonback.setTop(btop);
			break;
		}
	}
	
	public void setTop(int top) {
		this.top=top;
		updatePos();
	}
	
	/**
	 * Shifts the text and buttons; the building copy's position is set only in updatePos.
	 */
	public void translate(int x,int y)
	{
		info.translate(x, y);
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).refresh();
			((MyButton)buttons.elementAt(i)).translate(x, y);
		}
		buttonback.translate(x, y);
		buttonUpLevel.translate(x, y);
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
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal) 
	{
		super.setDeal(deal);	
	}
	
	private void setButtonDeal()
	{
		MyEvent event;
		event=new MyEvent();
		buttonback.setDeal(this);
		// Back carries id 6, which onEvent handles itself; upgrade carries id 10 plus a short
		// array of the building's row and column for the outer handler.
		event.eventId=6;
		buttonback.setEvent(event);
		
		event=new MyEvent();
		buttonUpLevel.setDeal(this);
		event.eventId=10;
		short pos[]={(short)hang,(short)lie};
		event.info=pos;
		buttonUpLevel.setEvent(event);
		
		for(int i=0;i<buttons.size();i++)
		{
			((MyButton)buttons.elementAt(i)).setDeal(this);
		}
	}
	public void onEvent(MyEvent event)
	{
		// Every id but 6, including upgrade and the added buttons' events, goes to the deal from
		// setDeal, so one must be set before such a press.
		switch(event.eventId)
		{
		case 6: //返回
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			deal.onEvent(event);
			break;
		}
	}
}
