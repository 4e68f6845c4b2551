/*
 * Draws a recharge icon in the top bar, 2 pixels left of the XinItem icon, using a brightened copy
 * while selected. A tap on it opens the charge dialog, and the cursor hovering over it also
 * highlights it.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.ImageUtill;
import untill.WGUntill;

public class ChongItem extends MyItem
{
	public static Image imgChong = WGUntill.createImg("/chongzhi.png");
	public static Image imgChongLiang = ImageUtill.effect_light_contrast(imgChong, 1.0, 50, true);
	public ChongItem()
	{
		// Right-aligned: screen width minus both icon widths and two 2-pixel gaps.
		left = WGUntill.SW - imgChong.getWidth() - 2 - XinItem.imgXin.getWidth() - 2;
		// Sits 15 pixels above the top bar's bottom, or 5 in big-screen mode.
		top = UiStatics.getTopbar().h - 15;
		if (WGUntill.bigscreenmode)
			top = UiStatics.getTopbar().h - 5;
		width = imgChong.getWidth();
		height = imgChong.getHeight();
	}
	public void clear()
	{
	}
	public void draw(Graphics g)
	{
		// Resets the clip to the full screen, so the icon is drawn regardless of any clip set
		// earlier.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		if (isSelected())
			WGUntill.drawImage(g, imgChongLiang, left, top);
		else
			WGUntill.drawImage(g, imgChong, left, top);
	}
	public String getID()
	{
		return null;
	}
	public int process()
	{
		// A press selects; a release while selected opens the charge dialog and deselects; the
		// cursor over the icon selects; a cursor elsewhere deselects.
		if (WGUntill.checkPointerSelect(getScreenX(), getScreenY(), getWidth(), getHeight(), true) && selected == false)
		{
			setSelected(true);
		} else if (WGUntill.checkPointerRelease(getScreenX(), getScreenY(), getWidth(), getHeight(), true)
				&& selected == true)
		{
			if (selected)
			{
				UiStatics.showChargeDialog();
			}
			setSelected(false);
		} else if (WGUntill.checkInCur(getScreenX(), getScreenY(), getWidth(), getHeight()))
		{
			setSelected(true);
		} else
		{
			if (WGUntill.hasCur())
			{
				setSelected(false);
			}
		}
		return 0;
	}
	public void refresh()
	{

	}
}
