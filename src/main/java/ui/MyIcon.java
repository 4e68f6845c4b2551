/*
 * Loads the scroll arrow images on first request and keeps them in static fields.
 */
package ui;

import javax.microedition.lcdui.Image;

import untill.ImageUtill;

public class MyIcon {
	// Icon
	private static Image imgScoUpArrow;
	private static Image imgScoDownArrow;

	/*
	 * tai anh mui ten cuon khi dung lan dau
	 */
	public static Image getImgScoDownArrow() {
		// Later calls return the same image until the class is unloaded.
		if (imgScoDownArrow == null)
			imgScoDownArrow = ImageUtill.CreateImage("downscollarrow.png");
		return imgScoDownArrow;
	}

	public static Image getImgScoUpArrow() {
		if (imgScoUpArrow == null)
			imgScoUpArrow = ImageUtill.CreateImage("upscollarrow.png");
		return imgScoUpArrow;
	}

}
