/*
 * Draws an icon fixed near the top bar and opens the chat dialog when it is tapped. On each draw
 * the item chooses between the plain image and a brightened copy. While gameinfo reports a new
 * message, the two images alternate every two ticks of WGUntill.process; otherwise the bright copy
 * shows only while the item is selected. process turns press, release and cursor hover into the
 * selected flag, and hide stops both drawing and input.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.ImageUtill;
import untill.WGUntill;

public class XiaoXiItem extends MyItem
{
	public static Image imgXiaoXi = WGUntill.createImg("/xiaoxi.png");
	/**
	 * The brightened copy is built once and shared by every instance.
	 */
	public static Image imgXiaoXiLiang = ImageUtill.effect_light_contrast(imgXiaoXi, 1.0, 50, true);
	public boolean hide = false;
	public XiaoXiItem()
	{
		left = 67;
		top = UiStatics.getTopbar().h-15;
		
		// In big screen mode the icon is placed further right and 10 px lower.
		if(WGUntill.bigscreenmode)
		{
			left = 45*2;
			top = UiStatics.getTopbar().h-5;
		}
		width = imgXiaoXi.getWidth();
		height = imgXiaoXi.getHeight();
	}

	public void clear(){}

	public void draw(Graphics g)
	{
		if(!hide)
		{
			g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
			if(User.instance.gameinfo.checkHavenewMsg())
			{
				// blink while there are unread messages
				if(((WGUntill.process>>1) % 2) == 0)
				{
					WGUntill.drawImage(g, imgXiaoXiLiang, left, top);
				}
				else 
				{
					WGUntill.drawImage(g, imgXiaoXi, left, top);
				}
			}
			else
			{
				if(isSelected())
				{
					WGUntill.drawImage(g, imgXiaoXiLiang, left,top);
				}
				else 
				{
					WGUntill.drawImage(g, imgXiaoXi, left, top);
				}
				
			}
		}
	}

	public String getID()
	{
		return null;
	}

	public int process()
	{
		if(!hide)
		{
			if (WGUntill.checkPointerSelect(getScreenX(), getScreenY(), getWidth(), getHeight(), true) && !selected)
			{
				setSelected(true);
			}
			else if (WGUntill.checkPointerRelease(getScreenX(), getScreenY(), getWidth(), getHeight(), true) && selected)
			{
				// A release inside the icon after a press opens chat and then marks the messages
				// as read.
				if (selected)
				{
					UiStatics.ShowChatDialog();
					User.instance.gameinfo.NotifyReadmsg();
				}
				setSelected(false);
			}
			else if (WGUntill.checkInCur(getScreenX(), getScreenY(), getWidth(), getHeight()))
			{
				setSelected(true);
			}
			else if (WGUntill.hasCur())
			{
				setSelected(false);
			}
		}
		return 0;
	}

	public void refresh(){}
}
