/*
 * Draws an icon fixed at the top right and opens its dialog when it is tapped. On each draw it
 * scans gameinfo.mails for any entry with isnewmsg. While one exists, the plain and brightened
 * images alternate every two ticks of WGUntill.process; otherwise the bright image shows only
 * while the item is selected. process turns press, release and cursor hover into the selected
 * flag, and hide stops both drawing and input.
 */
package ui;

import data.MailData;
import data.User;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import manger.MsgCashDeal;

import untill.ImageUtill;
import untill.WGUntill;

public class XinItem extends MyItem
{
	public static Image imgXin = WGUntill.createImg("/xin.png");
	public static Image imgXinLiang = ImageUtill.effect_light_contrast(imgXin, 1.0, 50, true);
	public boolean hide = false;
	public XinItem()
	{
		// The icon is right-aligned with a 2 px gap to the screen edge.
		left = WGUntill.SW-imgXin.getWidth()-2;
		top =  UiStatics.getTopbar().h-15;
		if(WGUntill.bigscreenmode)
		{
			top =  UiStatics.getTopbar().h-5;
		}
		width = imgXin.getWidth();
		height = imgXin.getHeight();
	}

	public void clear(){}

	public void draw(Graphics g)
	{
		if(!hide)
		{
			g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
			boolean havenew = false;
			// The scan stops at the first new entry; an empty list means no blinking.
			for ( int i = 0; i < User.instance.gameinfo.mails.size(); i++)
			{
				MailData data = (MailData)User.instance.gameinfo.mails.elementAt(i);
				if(data.isnewmsg)
				{
					havenew = true;
					break;
				}
			}
			if(havenew)
			{
				// blink while there is unread mail
				if(((WGUntill.process>>1) % 2) == 0)
				{
					WGUntill.drawImage(g, imgXin, left, top);
				}
				else 
				{
					WGUntill.drawImage(g, imgXinLiang, left, top);
				}
			}
			else
			{
				if(isSelected())
				{
					WGUntill.drawImage(g, imgXinLiang, left,top);
				}
				else 
				{
					WGUntill.drawImage(g, imgXin, left,top);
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
				if (selected)
				{
					// MsgCashDeal is notified before the dialog is shown.
					MsgCashDeal.instance.notifyCashOk();
					UiStatics.showXinDialog();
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
