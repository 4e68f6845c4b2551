/*
 * Draws a help icon near the top-right corner, below the top bar, and opens the help dialog when
 * it is tapped. While selected it shows a brighter copy of the image, and while hide is true both
 * draw and process do nothing.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.ImageUtill;
import untill.WGUntill;

public class HelpItem extends MyItem{
	public static Image imgHelp=WGUntill.createImg("/help.png");
	/**
	 * Derived once at class load from imgHelp, so both images are shared by every instance.
	 */
	public static Image imgHelpLiang=ImageUtill.effect_light_contrast(imgHelp, 1.0, 50, true);

	public boolean hide=false;
	public HelpItem(){
		left=WGUntill.SW-imgHelp.getWidth()-8;
		top=UiStatics.getTopbar().h+33;
		if(WGUntill.bigscreenmode){
			top=UiStatics.getTopbar().h+50;
		}
		width=imgHelp.getWidth();
		height=imgHelp.getHeight();
		
	}
	public void clear() {
	}
	

	public void draw(Graphics g) {
		if(!hide){
		// Resets the clip to the full screen so the icon is drawn whatever clip earlier drawing
		// left behind.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		if(isSelected()){
			WGUntill.drawImage(g, imgHelpLiang, left, top);
		}else{
		WGUntill.drawImage(g, imgHelp, left, top);
		}
		}
	}

	public String getID() {
		return null;
	}

	public int process() {
		if(!hide){
		// A press selects the icon; the help dialog opens only on a release over the same widened
		// area while the icon is still selected.
		if(WGUntill.checkPointerSelect(getScreenX()-5, getScreenY(),getWidth()+10,getHeight(), true)&&(!selected)){
			//触屏区域左右各扩展5
			setSelected(true);
		}else if(WGUntill.checkPointerRelease(getScreenX()-5, getScreenY(),getWidth()+10,getHeight(), true)&&(selected)){
			if(selected){
				UiStatics.ShowHelpDialog();	
			}
			setSelected(false);
		}else if(WGUntill.checkInCur(getScreenX(), getScreenY(), getWidth(), getHeight())){
			setSelected(true);
		}else if(WGUntill.hasCur()){
			setSelected(false);//这里不要return
		}
		}
		return 0;
	}

	public void refresh() {	
	}

}
