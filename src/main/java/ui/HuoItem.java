/*
 * Shows a fixed icon below the top bar that acts as a button, drawing a brightened copy while
 * selected. A pointer press on the icon selects it, and a release over it then sends an event to
 * the item's deal. Setting hide skips both drawing and input handling.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import process.MyEvent;

import untill.ImageUtill;
import untill.WGUntill;

public class HuoItem extends MyItem{
	public static Image imgHuo=WGUntill.createImg("/huodong.png");
	public static Image imgHuoLiang=ImageUtill.effect_light_contrast(imgHuo, 1.0, 50, true);
	public boolean hide;
	public HuoItem(){
		hide=false;
		left = 8;
		top = UiStatics.getTopbar().h+WGUntill.fh+5;
		width = imgHuo.getWidth();
		height = imgHuo.getHeight();
	}
	public void clear() {

	}
	public void draw(Graphics g){
		if(hide)return;
		// The clip is reset to the whole screen so the icon draws regardless of any clip left by
		// earlier items.
		g.setClip(0,0,WGUntill.SW, WGUntill.SH);
		
		
		if(isSelected())
			WGUntill.drawImage(g, imgHuoLiang, left, top);
		else WGUntill.drawImage(g, imgHuo,  left, top);
	
	}
	public String getID() {

		return null;
	}
	public int process() {
		if(hide)return 0;
		// The pointer hit area is widened by five pixels on each side horizontally.
		if(WGUntill.checkPointerSelect(getScreenX()-5,getScreenY(),getWidth()+10,getHeight(), true)&&(!selected)){
			setSelected(true);
		}else if(WGUntill.checkPointerRelease(getScreenX()-5,getScreenY(),getWidth()+10,getHeight(), true)&&(selected)){
			if(selected){
				MyEvent ev = new  MyEvent();
				ev.eventId=210;
				deal.onEvent(ev);
			}
			setSelected(false);
		}else if(WGUntill.checkInCur(getScreenX(),getScreenY(),getWidth(),getHeight())){
			setSelected(true);
		}
		else if(WGUntill.hasCur()){
			setSelected(false);
		}
		return 0;
	}
	public void refresh() {

	}

}
