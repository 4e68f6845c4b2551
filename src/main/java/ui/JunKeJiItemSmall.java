/*
 * Draws one list row for the kejis entry at kejiindex: one font height plus 4 pixels high, showing
 * the entry's name through WGUntill.drawScollText. A background is filled when the row is selected
 * or when backColor is not -1; the constructor sets -1, so an unselected row has no fill.
 * setSelected stores WGUntill.process in pt on the change to selected, and pt is passed to the
 * text drawing.
 */
package ui;

import data.JunTuanKeJiDataOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JunKeJiItemSmall extends MyItem
{
  private int pt;
  private int textColor;
  private int backColor;
  private int selectcolor=0xe8f2fe;
  
  int kejiindex;

  public JunKeJiItemSmall(int index, int showW)
  {
    kejiindex = index;
    width = showW;
    height = WGUntill.fh + 4;
    backColor=-1;
  }

  public void draw(Graphics g)
  {
    if (selected || backColor != -1)
    {
      if (selected)
      {
        g.setColor(0xa5adb8);
      }
      else
      {
        g.setColor(backColor);
      }
      int h;
      if (height > cliph)
      {
        h = cliph;
      }
      else
      {
        h = height;
      }
      // The fill starts at the later of clipy and top and stops at the row's bottom. Example: top
      // 100, height 20, clipy 110, cliph 50 gives h=20, i=110 and a fill height of min(20,
      // 120-110)=10.
      int i=clipy > top ? clipy : top;
      g.fillRect(left - tx, i - ty, width, Math.min(h, top + height - i));
    }
    g.setColor(0x00ff00);
    g.setColor(0xffffff);
    JunTuanKeJiDataOne data = (JunTuanKeJiDataOne)User.instance.gameinfo.junselfkeji.kejis.elementAt(kejiindex);
    String str = data.name;
    WGUntill.drawScollText(g, str, left - tx, top - ty+2, getWidth(), selected, 0xffffff, pt);
  }

  public void setSelected(boolean b)
  {
    // pt is only reset on a real change, so calling setSelected(true) on a row that is already
    // selected leaves it as is.
    if (b != this.isSelected())
    {
      super.setSelected(b);
      if (selected)
      {
        pt = WGUntill.process;
      }
    }
  }

  public int getHeight()
  {
    return height;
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
  }

  public void setLeft(int left)
  {
    this.left = left;
  }

  public void setTop(int top)
  {
    this.top = top;
  }

  public String getID()
  {
    return null;
  }

  public void clear()
  {

  }

  public String toString()
  {
    return " left=" + left + " top=" + top + " width=" + width + " height=" + height + " tx=" + tx + " ty=" + ty;
  }
}
