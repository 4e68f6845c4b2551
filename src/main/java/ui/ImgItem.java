/*
 * Wraps one image as an item that only draws it at left and top, with no input handling, selection
 * or identifier.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class ImgItem extends MyItem{
	private Image img;
	public ImgItem(Image aimg){
		img=aimg;
	}
	public void clear() {
		
	}

	public void draw(Graphics g) {
		WGUntill.drawImage(g, img, left, top);
	}

	public String getID() {
		return null;
	}

	public int process() {
		return 0;
	}

	public void refresh() {

	}

}
