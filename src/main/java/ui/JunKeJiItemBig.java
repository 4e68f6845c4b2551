/*
 * Shows one entry of junselfkeji.kejis, picked by kejiindex, and lets the player contribute to it.
 * draw rereads the entry on every frame and writes its name with level, the needed amount and the
 * current amount as three lines, then the description TextArea and the two buttons. buttonJuanXian
 * opens a numeric input bounded by the player's jungong with this item as its deal; the number
 * that comes back under event id 0 is packed with the entry's id and forwarded to the outer deal.
 * translate stores the offset in tx and ty, which draw subtracts from its own text positions.
 */
package ui;

import data.JunTuanKeJiDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class JunKeJiItemBig extends MyItem implements ListStateListener,EventDeal
{
  MyButton buttonback;
  MyButton buttonJuanXian;
  int kejiindex;
  TextArea info;

  public JunKeJiItemBig(int index,int showW,int showH)
  {
    kejiindex=index;
    // No range check: kejiindex must lie within kejis, here and in draw, selectedChange and
    // onEvent.
    JunTuanKeJiDataOne data=(JunTuanKeJiDataOne)User.instance.gameinfo.junselfkeji.kejis.elementAt(kejiindex);
    info=new TextArea(null, data.info, showW);
    width = showW;
    height = showH;
    buttonback=new MyButton("返回");
    buttonJuanXian=new MyButton("捐献");
    buttonJuanXian.setMsgcheck(98,-1);
    setButtonDeal();
  }

  public void draw(Graphics g)
  {
    g.setColor(0x303b39);
    g.fillRect(left, top, width, height);
    g.setColor(0x545c5a);
    g.drawRect(left, top, width, height);
    // The three lines start 5 pixels below the panel top, one font height apart; updatePos starts
    // the TextArea at top plus three WGUntill.fh plus 5, just below them.
    int x=left-tx;
    int y=top-ty+5;
    int fh=WGUntill.font.getHeight();
    StringBuffer str=new StringBuffer();
    JunTuanKeJiDataOne data=(JunTuanKeJiDataOne)User.instance.gameinfo.junselfkeji.kejis.elementAt(kejiindex);
    str.append(data.name);
    str.append(" LV");
    str.append(data.level);
    WGUntill.drawString(g, str.toString(), x, y, 0xffffff);
    y+=fh;
    StringBuffer strNeed=new StringBuffer();
    strNeed.append("升级需要");
    strNeed.append(data.upneedjungong);
    strNeed.append("军功");
    WGUntill.drawString(g, strNeed.toString(), x, y, 0xffffff);
    y+=fh;
    StringBuffer strCur=new StringBuffer();
    strCur.append("已捐献");
    strCur.append(data.curjungong);
    strCur.append("军功");
    WGUntill.drawString(g, strCur.toString(), x, y, 0xffffff);
    info.draw(g);
    buttonJuanXian.draw(g);
    buttonback.draw(g);
  }

  public int process()
  {
    buttonback.process();
    buttonJuanXian.process();
    return 0;
  }

  public void refresh()
  {
    info.setClip(clipy, cliph);
    info.refresh();
    buttonback.refresh();
    buttonJuanXian.refresh();
    buttonback.setClip(clipy, cliph);
    buttonJuanXian.setClip(clipy, cliph);
  }

  public void setClip(int top,int down)
  {
    cliph = down;
    clipy = top;
    info.setClip(top, down);
    buttonback.setClip(top, down);
    buttonJuanXian.setClip(top, down);
    
  }

  public void setLeft(int left)
  {
    this.left = left;
    updatePos();
  }

  private void updatePos()
  {
    info.setLeft(left);
    info.setTop(top + WGUntill.fh * 3+5);
    // Two buttons with equal gaps. Example: width 200, button width 60 gives dis=(200-120)/3=26,
    // so buttonJuanXian sits at left+26 and buttonback at left+200-26-60=left+114.
    int dis=(width - buttonback.getWidth()*2)/3;
    int btop=top+getHeight()-10-buttonback.getHeight();
    buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
    buttonback.setTop(btop);
    buttonJuanXian.setLeft(left+dis);
    buttonJuanXian.setTop(btop);
  }

  public void setTop(int top)
  {
    this.top = top;
    updatePos();
  }

  public void translate(int x, int y)
  {
    tx = x;
    ty = y;
    info.translate(x, y);
    buttonback.translate(x, y);
    buttonJuanXian.translate(x, y);
  }

  public void userSelect(int selindex)
  {

  }

  public String getID()
  {
    return null;
  }

  public void setSelected(boolean b)
  {
    super.setSelected(b);
  }

  public void clear()
  {
    
  }

  public void selectedChange(int newindex)
  {
    kejiindex = newindex;
    info=null;
    // The description text is rebuilt for the new entry, and unlike the constructor this path also
    // sets the text colour.
    JunTuanKeJiDataOne data=(JunTuanKeJiDataOne)User.instance.gameinfo.junselfkeji.kejis.elementAt(kejiindex);
    info=new TextArea(null, data.info, getWidth());
    info.setTextColor(0xb1bbd4);
    updatePos();
    setButtonDeal();
    refresh();
  }

  public String toString()
  {
    return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
  }

  public void setDeal(EventDeal deal)
  {
    super.setDeal(deal);
    setButtonDeal();
  }

  private void setButtonDeal()
  {
    {
      MyEvent eventBack = new MyEvent();
      buttonback.setDeal(this);
      eventBack.eventId = 194;
      buttonback.setEvent(eventBack);
    }
    {
      MyEvent eventJuanXian = new MyEvent();
      buttonJuanXian.setDeal(this);
      eventJuanXian.eventId = 195;
      buttonJuanXian.setEvent(eventJuanXian);
    }
  }

  public void onEvent(MyEvent event)
  {
    switch(event.eventId)
    {
      // event.info must hold an Integer, the amount entered; it is sent on as an int array of
      // amount then entry id.
      case 0:
      {
        //捐献军功处理
        MyEvent ev = new MyEvent();
        ev.eventId = 195;
        int[] res=
        {
          ((Integer) event.info).intValue(), ((JunTuanKeJiDataOne)User.instance.gameinfo.junselfkeji.kejis.elementAt(kejiindex)).id
        };
        ev.info = res;
        deal.onEvent(ev);
        break;
      }
      case 194:
      {
        WG.instance.myCanvas.RemoveLastDialog();
        break;
      }
      // The same id goes out from case 0, but there it is sent to the outer deal rather than to
      // this item, so it does not reopen the input.
      case 195:
      {
        //捐献军功
        //取得当前用户拥有军功
        int max=User.instance.gameinfo.jungong;
        // The input range is 0 to the player's current jungong, read at the moment of the click.
        MyInputBoxNum input = new MyInputBoxNum("捐献军功", "捐献数量", 0, max);
        input.setDeal(this);
        WG.instance.myCanvas.AddDialog(input);
        
        break;
      }
    }
  }
}
