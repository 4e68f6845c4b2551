/*
 * One option of a ChooseGroup, drawn either as a circle marker followed by its text or as a
 * MyButton carrying the text, depending on the style given at construction. Each change of
 * selection is reported to the listener together with the item's id.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class ChooseItem extends MyItem
{
	public static Image imgnormal = WGUntill.createImg("/citem.png");
	public static Image imgselect = WGUntill.createImg("/citemselect.png");
	private int style;
	String text;
	int id;
	ChooseItemListener cilisgerner;
	private MyButton button;
	public ChooseItem(String text, int id, ChooseItemListener cilisgerner, int w, int style)
	{
		this.style = style;
		this.text = text;
		this.id = id;
		this.cilisgerner = cilisgerner;
		width = w;
		// Text height by default; the popup style takes the button's height, which ChooseGroup
		// uses to stack items.
		height = WGUntill.font.getHeight();
		if (style == ChooseGroup.CGStylepopupButton)
		{
			button = new MyButton(text);
			height = button.getHeight();
		}
	}
	public void clear()
	{
	}
	public void draw(Graphics g)
	{
		if (style == ChooseGroup.CGStyleselcirle)
		{
			if (selected)
				WGUntill.drawImage(g, imgselect, left - tx, top + (height - imgnormal.getHeight()) / 2 - ty);
			else
				WGUntill.drawImage(g, imgnormal, left - tx, top + (height - imgnormal.getHeight()) / 2 - ty);
			WGUntill.drawString(g, text, left + imgnormal.getWidth() - tx, top - ty, 0xffffff);
		} else if (style == ChooseGroup.CGStylepopupButton)
		{
			// The button is re-placed at the item's translated position and takes its selected
			// state on every draw.
			button.setLeft(left - tx);
			button.setTop(top - ty);
			button.setSelected(selected);
			button.draw(g);
		}
	}
	public String getID()
	{
		return null;
	}
	public int process()
	{
		return 0;
	}
	public void refresh()
	{

	}
	public void setSelected(boolean b)
	{
		// After updating its own state, tells the listener the new state, keyed by this item's id.
		super.setSelected(b);
		if (cilisgerner != null)
			cilisgerner.ItemStateChange(id, b);
	}
}
