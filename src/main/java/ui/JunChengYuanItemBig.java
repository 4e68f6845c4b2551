/*
 * Shows a detail panel for one entry of the current player's juntuandataself.chenyuangs list,
 * picked by dataindex: a text block with that member's data and up to six buttons. The constructor
 * records whether the logged-in player matches ownername or one of the three guanli names, then
 * derives the viewed member's role, builds the text and points every button at this object. draw
 * and process apply the same role checks, so a button is only shown where it can also be clicked.
 * Clicks return to onEvent, which either forwards the event with the member's playerid to the deal
 * given through setDeal, opens a mail dialog, or closes the top dialog. selectedChange reruns the
 * role, text, layout and wiring steps when the list selection moves.
 */
package ui;

import data.JunTuanChenYuanData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class JunChengYuanItemBig extends MyItem implements ListStateListener,EventDeal
{
  MyButton buttonback;
  MyButton buttonJieChu;
  MyButton buttonTiChu;
  MyButton buttonSheWeiGuanLi;
  MyButton buttonXinJian;
  MyButton buttonQunFa;
  int dataindex;
  TextArea info;
  boolean selfower;//自己是不是owner
  boolean selfguan;//自己是不是管理员
  boolean dataguan;//所查看的东西是不是管理员
  boolean dataowner;//所查看的东西是不是owner

  public JunChengYuanItemBig(int index,int showW,int showH)
  {
    dataindex=index;
    selfower=false;
    selfguan=false;
    if(User.instance.gameinfo.juntuandataself!=null)
    {
      if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.ownername))
      {
        selfower=true;
      }
      if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli1name))
      {
        selfguan=true;
      }
      if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli2name))
      {
        selfguan=true;
      }
      if(User.instance.gameinfo.name.equals(User.instance.gameinfo.juntuandataself.guanli3name))
      {
        selfguan=true;
      }
      updateDataRole();
    }
    
    width = showW;
    height = showH;
    buttonback=new MyButton("返回");
    buttonJieChu=new MyButton("解除");
    buttonTiChu=new MyButton("踢出");
    buttonSheWeiGuanLi=new MyButton("设为");
    buttonXinJian=new MyButton("写信");
    buttonQunFa=new MyButton("群发");
    // The three buttons that act on another member's standing get identical setMsgcheck arguments.
    buttonTiChu.setMsgcheck(96, -1);
    buttonSheWeiGuanLi.setMsgcheck(96, -1);
    buttonJieChu.setMsgcheck(96,-1);
    setButtonDeal();
    // Layout is not computed here; positions are set only once setLeft or setTop runs updatePos.
    updateTextInfo();
  }

  public void draw(Graphics g)
  {
    g.setColor(0x303b39);
    g.fillRect(left, top, width, height);
    g.setColor(0x545c5a);
    g.drawRect(left, top, width, height);
    info.draw(g);
    //draw data
    if(User.instance.gameinfo.juntuandataself!=null)
    {
      // An index outside the member list takes the else branch, which draws only buttonTiChu next
      // to buttonback; onEvent's own index check then ignores that click.
      if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
      {
        JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
        //判断自己
        if(chenyuan.playerid!=User.instance.gameinfo.playerId)
        {
          //判断是否是自己的是不是管理员或者owner
          if(selfower)
          {
            //自己是owner
            if(User.instance.gameinfo.juntuandataself.checkIsGuangLi(chenyuan.name)==true)
            {
              //该成员是管理员
              buttonJieChu.draw(g);
            }
            else
            {
              //该成员不是管理员
              buttonSheWeiGuanLi.draw(g);
            }
            
          }
          // Owner or manager sees buttonTiChu for every other member, including when a manager
          // views the owner.
          if(selfguan||selfower)
          {
            buttonTiChu.draw(g);
          }
        }
        // Mail buttons appear for every valid entry, the player's own entry included.
        buttonQunFa.draw(g);
        buttonXinJian.draw(g);
      }
      else
      {
        // Same out-of-range case as in draw.
        buttonTiChu.draw(g);
      }
    }
    
    buttonback.draw(g);
  }

  /**
   * Mirrors draw branch for branch so that hidden buttons never react; buttonback is processed
   * even without juntuandataself, and the result is always 0.
   */
  public int process()
  {
    buttonback.process();
    if(User.instance.gameinfo.juntuandataself!=null)
    {
      if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
      {
        JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
        //判断自己
        if(chenyuan.playerid!=User.instance.gameinfo.playerId)
        {
          //判断是否是自己的是不是管理员或者owner
          if(selfower)
          {
            //自己是owner
            if(User.instance.gameinfo.juntuandataself.checkIsGuangLi(chenyuan.name)==true)
            {
              //该成员是管理员
              buttonJieChu.process();
            }
            else
            {
              //该成员不是管理员
              buttonSheWeiGuanLi.process();
            }
            
          }
          if(selfguan||selfower)
          {
            buttonTiChu.process();
          }
        }
        buttonQunFa.process();
        buttonXinJian.process();
      }
      else
      {
        buttonTiChu.process();
      }
    }
    return 0;
  }

  /**
   * Only the text area and buttonback are refreshed here; the other buttons keep the clip passed
   * to setClip.
   */
  public void refresh()
  {
    info.setClip(clipy, cliph);
    info.refresh();
    //button
    buttonback.refresh();
    buttonback.setClip(clipy, cliph);
  }

  /**
   * The second argument is stored in cliph, not a height derived from top.
   */
  public void setClip(int top,int down)
  {
    cliph = down;
    clipy = top;
    info.setClip(top, down);
    buttonback.setClip(top, down);
    buttonJieChu.setClip(top, down);
    buttonQunFa.setClip(top, down);
    buttonSheWeiGuanLi.setClip(top, down);
    buttonTiChu.setClip(top, down);
    buttonXinJian.setClip(top, down);
  }

  public void setLeft(int left)
  {
    this.left = left;
    updatePos();
  }

  /**
   * Lays out three equal slots on the bottom row with equal gaps, all sized from buttonback.
   * Example: width 240, button width 60 gives dis=(240-180)/4=15, so buttonQunFa sits at left+15,
   * buttonXinJian at left+90 and buttonback at left+165. A second row 4 pixels higher puts
   * buttonTiChu above buttonback and both buttonJieChu and buttonSheWeiGuanLi above buttonXinJian;
   * they can share a spot because draw shows at most one of the two.
   */
  private void updatePos()
  {
    info.setLeft(left);
    info.setTop(top + 10);
    int btop=top+getHeight()-10-buttonback.getHeight();
    int dis=(width - buttonback.getWidth()*3)/4;
    int bleft=left + dis;
    buttonQunFa.setLeft(bleft);
    buttonQunFa.setTop(btop);
    bleft=bleft+buttonback.getWidth()+dis;
    buttonXinJian.setLeft(bleft);
    buttonXinJian.setTop(btop);
    bleft=bleft+buttonback.getWidth()+dis;
    buttonback.setLeft(bleft);
    buttonback.setTop(btop);
    btop=btop-buttonback.getHeight()-4;
    buttonTiChu.setLeft(bleft);
    buttonTiChu.setTop(btop);
    bleft=bleft-buttonback.getWidth()-dis;
    buttonJieChu.setLeft(bleft);
    buttonJieChu.setTop(btop);
    buttonSheWeiGuanLi.setLeft(bleft);
    buttonSheWeiGuanLi.setTop(btop);
  }

  public void setTop(int top)
  {
    this.top = top;
    updatePos();
  }

  /**
   * Only forwards the offset; this class's own fillRect in draw uses left and top without tx or
   * ty.
   */
  public void translate(int x, int y)
  {
    info.translate(x, y);
    buttonback.translate(x, y);
    buttonJieChu.translate(x, y);
    buttonQunFa.translate(x, y);
    buttonSheWeiGuanLi.translate(x, y);
    buttonTiChu.translate(x, y);
    buttonXinJian.translate(x, y);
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

  /**
   * Order matters: the role flags must be set before updateTextInfo reads them, the new TextArea
   * must exist before updatePos places it, and refresh last gives it the current clip.
   */
  public void selectedChange(int newindex)
  {
    dataindex = newindex;
    info = null;
    updateDataRole();
    updateTextInfo();
    updatePos();
    setButtonDeal();
    refresh();
  }

  /**
   * Whether the member at dataindex is a manager or the owner; both false for an index outside the
   * member list.
   */
  private void updateDataRole()
  {
    dataguan=false;
    dataowner=false;
    if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
    {
      JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
      dataguan=User.instance.gameinfo.juntuandataself.checkIsGuangLi(chenyuan.name);
      // A name that is both ownername and a manager shows as the owner in the text, since
      // updateTextInfo checks dataowner first.
      if(chenyuan.name.equals(User.instance.gameinfo.juntuandataself.ownername))
      {
        dataowner=true;
      }
    }
  }

  /**
   * Builds three or four lines such as name with level, position, contribution and status. Only
   * zaixianstate values 0, 1 and 3 have a label; any other value, for example 2, leaves the status
   * after the colon empty. An invalid index gives a single placeholder text, and both branches get
   * the same text colour.
   */
  private void updateTextInfo()
  {
    if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
    {
      JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
      StringBuffer buffer = new StringBuffer();
      buffer.append(chenyuan.name);
      buffer.append(" Lv"+chenyuan.level);
      buffer.append("\n");
      buffer.append("职位:");
      if(dataowner)
      {
        buffer.append("军团长");
      }
      else if(dataguan)
      {
        buffer.append("管理员");
      }
      else
      {
        buffer.append("无");
      }
      buffer.append("\n");
      buffer.append("军团贡献:"+chenyuan.juanxian+"\n");
      buffer.append("状态:");
      switch(chenyuan.zaixianstate)
      {
        case 0:
        {
          //在线
          buffer.append("在线");
          break;
        }
        case 1:
        {
          //还没登陆
          buffer.append("长时间未登陆");
          break;
        }
        case 3:
        {
          buffer.append("离线");
          break;
        }

      }
      info = new TextArea(null, buffer.toString(), getWidth());
    }
    else
    {
      info = new TextArea(null, "没有成员",getWidth());
    }
    info.setTextColor(0xb1bbd4);
  }

  public String toString()
  {
    return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
  }

  /**
   * Rewiring keeps every button dealing with this item; the outer deal is reached only through the
   * deal field in onEvent.
   */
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
      eventBack.eventId = 184;
      buttonback.setEvent(eventBack);
    }
    {
      //接除管理员
      MyEvent eventJieChu = new MyEvent();
      buttonJieChu.setDeal(this);
      eventJieChu.eventId = 186;
      buttonJieChu.setEvent(eventJieChu);
    }
    {
      //踢出军团
      MyEvent eventTiChu = new MyEvent();
      buttonTiChu.setDeal(this);
      eventTiChu.eventId = 188;
      buttonTiChu.setEvent(eventTiChu);
    }
    {
      MyEvent eventSheWeiGuanLi = new MyEvent();
      buttonSheWeiGuanLi.setDeal(this);
      eventSheWeiGuanLi.eventId = 187;
      buttonSheWeiGuanLi.setEvent(eventSheWeiGuanLi);
    }
    {
      //写信
      MyEvent eventXinJian = new MyEvent();
      buttonXinJian.setDeal(this);
      eventXinJian.eventId = 185;
      buttonXinJian.setEvent(eventXinJian);
    }
    {
      //群发
      MyEvent eventQunFa = new MyEvent();
      buttonQunFa.setDeal(this);
      eventQunFa.eventId = 200;
      buttonQunFa.setEvent(eventQunFa);
    }
  }

  /**
   * Event ids 176 and 180 are not assigned to any button in this class; the others match the ids
   * set in setButtonDeal.
   */
  public void onEvent(MyEvent event)
  {
    switch(event.eventId)
    {
      case 176:
      {
        MyDialog getinfodialog = new MyDialog();
        // The item is 16 narrower and 20 shorter than the dialog and placed 8 and 10 in, which
        // leaves equal margins on opposite sides.
        GetCreateJunTuanInfoItem item = new GetCreateJunTuanInfoItem(getinfodialog.getWidth() - 16, getinfodialog.getHeight() - 20);
        item.setLeft(getinfodialog.getLeft() + 8);
        item.setTop(getinfodialog.getTop() + 10);
        item.setDeal(this);
        getinfodialog.addItems(item);
        getinfodialog.refresh();
        WG.instance.myCanvas.AddDialog(getinfodialog);
        break;
      }
      // Passes the same info on to the outer deal under id 176.
      case 180:
      {
        MyEvent ev = new MyEvent();
        ev.eventId = 176;
        ev.info = event.info;
        deal.onEvent(ev);
        break;
      }
      case 184:
      {
        WG.instance.myCanvas.RemoveLastDialog();
        break;
      }
      case 185:
      {
        //写信逻辑
        if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
        {
          JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
          //写信初始信息 
          UiStatics.showWriteMailDialog(chenyuan.playerid+"", " ", 0);
        }
        break;
      }
      case 186:
      {
        //解除管理员逻辑
        if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
        {
          JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
          event.info=new Long(chenyuan.playerid);
          // The incoming event is reused with info replaced by the member's playerid as a Long;
          // deal must already have been supplied through setDeal.
          deal.onEvent(event);
        }
        break;
      }
      case 187:
      {
        //设为管理员逻辑
        if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
        {
          JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
          event.info=new Long(chenyuan.playerid);
          deal.onEvent(event);
        }
        break;
      }
      case 188:
      {
        //踢出军团逻辑
        if(dataindex>=0&&dataindex<User.instance.gameinfo.juntuandataself.chenyuangs.size())
        {
          JunTuanChenYuanData chenyuan=(JunTuanChenYuanData)User.instance.gameinfo.juntuandataself.chenyuangs.elementAt(dataindex);
          event.info=new Long(chenyuan.playerid);
          deal.onEvent(event);
        }
        break;
      }
      case 200:
      {
        //群发信件
        UiStatics.showWriteMailDialog(User.instance.gameinfo.juntuandataself.id+"", " ", 2);
        break;
      }
    }
  }
}
