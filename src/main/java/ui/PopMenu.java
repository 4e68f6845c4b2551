/*
 * Keeps menu entries as TextArea items. refresh stacks them downward from top at the menu's left
 * and sets the menu height to their total height. draw is empty, so the menu paints nothing
 * itself.
 */
package ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PopMenu extends MyItem
{

	Vector menuItems;

	public PopMenu()
	{
		menuItems = new Vector();
		height = 0;
		width = 0;
	}

	public void draw(Graphics g)
	{

	}

	public int getHeight()
	{
		return height;
	}

	public String getID()
	{
		return null;
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getWidth()
	{
		return width;
	}

	public int process()
	{
		return 0;
	}

	public void refresh()
	{
		// Each entry is placed directly below the previous one, so the layout depends on each
		// entry's height after its own refresh.
		int sy = top;
		for (int i = 0; i < menuItems.size(); i++)
		{
			TextArea item = (TextArea) menuItems.elementAt(i);
			item.setLeft(left);
			item.setTop(sy);
			item.refresh();
			sy += item.getHeight();
		}
		// With no entries, sy is still top, so the height becomes 0.
		height = sy - top;
	}

	public void setClip(int top, int down)
	{

	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void translate(int x, int y)
	{

	}

	public void AddItem(Image icon, String name,int i)
	{
		// Entries are created at the menu's current width, which is 0 from the constructor because
		// nothing shown here changes it.
		TextArea item = new TextArea(icon, name, width);
		menuItems.addElement(item);

	}
	public void clear()
	{
		
	}

}
