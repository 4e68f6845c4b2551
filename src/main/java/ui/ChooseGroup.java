/*
 * Holds text options as ChooseItem children in one of two styles: a vertical list of circle-marked
 * options, single or multiple choice, where each item keeps its own selection; or a popup button
 * that shows only the chosen option and, when pressed, expands all options stacked upward. In the
 * popup style the choice lives in beselectindex and the open state in bepopup, and setBepopup
 * re-lays out the items for each state. setStyle must come before addItem, because each item fixes
 * its style when it is created.
 */
package ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ChooseGroup extends MyItem implements ChooseItemListener
{
	public final static int CGTypeSingle = 0;// 只能单选,不能多选
	public final static int CGTypeMul = 1;// 多选
	/**
	 * Popup style only: true while every option is shown.
	 */
	private boolean bepopup = false;// 是否显示popup 项
	/**
	 * Popup style only: the chosen index, or -1 if none.
	 */
	private int beselectindex = -1;// 当前选中项
	public final static int CGStyleselcirle = 0;
	public final static int CGStylepopupButton = 1;
	private int style = CGStyleselcirle;
	String title;
	int type;
	Vector items;
	public ChooseGroup(String title, int type, int showW, int showH)
	{
		this.title = title;
		this.type = type;
		width = showW;
		height = showH;
		items = new Vector();
	}
	public void addItem(String text)
	{
		// An item's id is its index in the vector, and every item is as wide as the group.
		ChooseItem item = new ChooseItem(text, items.size(), this, width, style);
		items.addElement(item);
	}
	public void clear()
	{

	}
	public void draw(Graphics g)
	{
		if (style == CGStyleselcirle)
		{
			if (title != null)
				WGUntill.drawString(g, title, left - tx, top - ty, 0xffffff);
			for (int i = 0; i < items.size(); i++)
			{
				MyItem item = (MyItem) items.elementAt(i);
				item.draw(g);
			}
		} else if (style == CGStylepopupButton)
		{
			if (bepopup)
			{
				for (int i = 0; i < items.size(); i++)
				{
					MyItem item = (MyItem) items.elementAt(i);
					item.draw(g);
				}
			} else
			{
				// When collapsed, only the chosen option is drawn; nothing is drawn if none is
				// chosen.
				if (beselectindex >= 0)
				{
					ChooseItem item = (ChooseItem) items.elementAt(beselectindex);
					item.draw(g);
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
		if (style == CGStyleselcirle)
		{
			for (int i = 0; i < items.size(); i++)
			{
				ChooseItem item = (ChooseItem) items.elementAt(i);
				// Only the first item hit is toggled.
				if (WGUntill.checkPointerSelect(item.getScreenX(), item.getScreenY(), item.getWidth(),
						item.getHeight(), true))
				{
					boolean sel = item.isSelected();
					// In single-choice mode SetSelectIndex ignores sel == false, so tapping the
					// selected item leaves it selected.
					SetSelectIndex(i, !sel);
					break;
				}
			}
		} else if (style == CGStylepopupButton)
		{
			if (bepopup)
			{
				for (int i = 0; i < items.size(); i++)
				{
					ChooseItem item = (ChooseItem) items.elementAt(i);
					if (WGUntill.checkPointerSelect(item.getScreenX(), item.getScreenY(), item.getWidth(),
							item.getHeight(), true))
					{
						// Picking an option in the open popup records it and collapses the group.
						beselectindex = i;
						setBepopup(false);
						return 0;
					}
				}
			} else
			{
				int index = GetSelectIndex();
				if (index >= 0)
				{
					ChooseItem item = (ChooseItem) items.elementAt(index);
					if (WGUntill.checkPointerPress(item.getScreenX(), item.getScreenY(), item.getWidth(),
							item.getHeight(), true, true))
					{
						// A press on the shown option opens the popup.
						setBepopup(true);
					}
				}
			}
		}
		return 0;
	}
	public void ItemStateChange(int id, boolean selected)
	{
 
	}
	public void refresh()
	{
		// Items get the group's stored clip band after they refresh.
		for (int i = 0; i < items.size(); i++)
		{
			MyItem item = (MyItem) items.elementAt(i);
			item.refresh();
			item.setClip(clipy, cliph);
		}
	}
	public void setClip(int top, int down)
	{
		cliph = down;
		clipy = top;
		for (int i = 0; i < items.size(); i++)
		{
			MyItem item = (MyItem) items.elementAt(i);
			item.setClip(clipy, cliph);
		}
	}
	public void setLeft(int left)
	{
		this.left = left;
		updatePos();
	}
	private void updatePos()
	{
		// Circle style stacks items downward, one font height below the title if there is one,
		// indented 5 pixels.
		if (style == CGStyleselcirle)
		{
			int y = top;
			if (title != null)
				y += WGUntill.font.getHeight();
			for (int i = 0; i < items.size(); i++)
			{
				ChooseItem item = (ChooseItem) items.elementAt(i);
				item.setLeft(left + 5);
				item.setTop(y);
				y += item.height;
			}
		} else if (style == CGStylepopupButton)
		{
			int sx = left, sy = top;
			for (int i = 0; i < items.size(); i++)
			{
				ChooseItem item = (ChooseItem) items.elementAt(i);
				item.setLeft(sx);
				item.setTop(sy);
				// Popup items stack upward: with 20-pixel items, item 0 sits at top, item 1 at
				// top-20 and item 2 at top-40.
				sy -= item.height;
			}
			if (beselectindex >= 0)
			{
				// While collapsed, the chosen item is moved back onto the group's own position.
				if (bepopup == false)
				{
					ChooseItem item = (ChooseItem) items.elementAt(beselectindex);
					item.setLeft(left);
					item.setTop(top);
				}
			}
		}
	}
	public void setTop(int top)
	{
		this.top = top;
		updatePos();
	}
	public void translate(int x, int y)
	{
		super.translate(x, y);
		for (int i = 0; i < items.size(); i++)
		{
			MyItem item = (MyItem) items.elementAt(i);
			item.translate(x, y);
		}
	}
	public void setSelected(boolean b)
	{
		super.setSelected(b);
	}
	public String toString()
	{
		return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
	}
	/**
	 * Circle single-choice clears every item and then selects the one at index; multiple choice
	 * sets only that item. Popup style acts only when sel is true. An index outside the items
	 * makes Vector.elementAt throw.
	 */
	public void SetSelectIndex(int index, boolean sel)
	{
		if (style == CGStyleselcirle)
		{
			if (type == CGTypeSingle)
			{
				if (sel)
				{
					for (int i = 0; i < items.size(); i++)
					{
						ChooseItem item = (ChooseItem) items.elementAt(i);
						item.setSelected(false);
					}
					ChooseItem item = (ChooseItem) items.elementAt(index);
					item.setSelected(true);
				}
			} else
			{
				ChooseItem item = (ChooseItem) items.elementAt(index);
				item.setSelected(sel);
			}
		} else if (style == CGStylepopupButton)
		{
			if (sel)
			{
				beselectindex = index;
				setBepopup(false);
			}
		}
	}
	/**
	 * Circle style returns the first selected item, popup style returns beselectindex, and -1
	 * means nothing is chosen.
	 */
	public int GetSelectIndex()
	{
		if (style == CGStyleselcirle)
		{
			for (int i = 0; i < items.size(); i++)
			{
				ChooseItem item = (ChooseItem) items.elementAt(i);
				if (item.isSelected())
					return i;
			}
		} else if (style == CGStylepopupButton)
		{
			return beselectindex;
		}
		return -1;
	}
	public void setStyle(int style)
	{
		this.style = style;
	}
	/**
	 * Opening spreads the items upward from the group's position; closing puts only the chosen
	 * item back on that position.
	 */
	private void setBepopup(boolean bepopup)
	{
		this.bepopup = bepopup;
		if (this.bepopup)
		{
			int sx = left, sy = top;
			for (int i = 0; i < items.size(); i++)
			{
				ChooseItem item = (ChooseItem) items.elementAt(i);
				item.setLeft(sx);
				item.setTop(sy);
				sy -= item.height;
			}
		} else
		{
			int index = GetSelectIndex();
			if (index >= 0)
			{
				ChooseItem item = (ChooseItem) items.elementAt(index);
				item.setLeft(left);
				item.setTop(top);
			}
		}
	}
}
