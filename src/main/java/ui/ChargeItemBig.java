/*
 * Shows the details of one charge entry, picked by dataindex from
 * User.instance.gameinfo.chargedatas.datas, with a back button and a recharge button. The
 * constructor or selectedChange builds the text panel, and updatePos places it above a single row
 * of two buttons. Both buttons report to onEvent, which either closes the dialog or forwards the
 * selected entry to the deal set through setDeal.
 */
package ui;

import data.CardChargeDataOne;
import data.ChargeDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class ChargeItemBig extends MyItem implements ListStateListener,EventDeal {
    int dataindex;
    TextArea info;
    MyButton buttonback;
    MyButton buttonChong;

    /**
     * A negative index leaves info null. draw and process then also skip the recharge button.
     */
    public ChargeItemBig(int index,int showW, int showH) {
        dataindex = index;
        if(dataindex>=0)info = new TextArea(null, ((ChargeDataOne)User.instance.gameinfo.chargedatas.datas.elementAt(dataindex)).info, showW);
        else info=null;
        
        width = showW;
        height = showH;
        buttonback = new MyButton("返回");
        buttonChong=new MyButton("充值");

        setButtonDeal();

    }

    public void draw(Graphics g) {
        g.setColor(3160889);
        g.fillRect(left, top, width, height);
        g.setColor(5528666);
        g.drawRect(left, top, width, height);
        if (info != null) {
            info.draw(g);
        }
        buttonback.draw(g);
        // The recharge button appears when the entry's type is 0 or the entry is a
        // CardChargeDataOne. The cast to ChargeDataOne runs first, so every entry must be castable
        // to it.
        if(dataindex>=0 && (((ChargeDataOne) (User.instance.gameinfo.chargedatas.datas.elementAt(dataindex))).type==0 || 
        		(User.instance.gameinfo.chargedatas.datas.elementAt(dataindex) instanceof CardChargeDataOne)))buttonChong.draw(g);
    }

    public int process() {
        buttonback.process();
        if(dataindex>=0 && (((ChargeDataOne) User.instance.gameinfo.chargedatas.datas.elementAt(dataindex)).type==0 ||
        		(User.instance.gameinfo.chargedatas.datas.elementAt(dataindex) instanceof CardChargeDataOne)))buttonChong.process();
        return 0;
    }

    public void refresh() {
        if (info != null) {
            info.setClip(clipy, cliph);
            info.refresh();
        }

        buttonback.refresh();
        buttonback.setClip(clipy, cliph);
    }

    public void setClip(int top, int down) {
        cliph = down;
        clipy = top;
        if (info != null) {
            info.setClip(top, down);
        }
        buttonback.setClip(top, down);
        buttonChong.setClip(top, down);
    }

    public void setLeft(int left) {
        this.left = left;
        updatePos();
    }

    private void updatePos() {
        if (info != null) {
            info.setLeft(left);
            info.setTop(top + 10);
        }
        // Example: width 200 with 60-wide buttons gives dis = (200 - 120) / 3 = 26. Recharge goes
        // at left + 26 and back at left + 112, both 10 px above the bottom edge.
        int btop = this.top + getHeight() - 10 - buttonback.getHeight();
        int dis = (width - buttonback.getWidth() * 2) / 3;

        int bleft = left + dis;
        buttonChong.setLeft(bleft);
        buttonChong.setTop(btop);
        bleft += buttonChong.getWidth() + dis;
        buttonback.setLeft(bleft);
        buttonback.setTop(btop);
    }

    public void setTop(int top) {

        this.top = top;
        updatePos();

    }

    public void translate(int x, int y) {
        if (info != null) {
            info.translate(x, y);
        }
        buttonback.translate(x, y);
        buttonChong.translate(x, y);
    }

    public String getID() {
        return null;
    }

    public void setSelected(boolean b) {
        super.setSelected(b);

    }

    public void clear() {

    }

    public void userSelect(int selindex) {
    }

    /**
     * Unlike the constructor, this neither checks the index nor skips a negative one, and it also
     * sets the text colour. The new panel must exist before updatePos and refresh place and clip
     * it.
     */
    public void selectedChange(int newindex) {
        dataindex = newindex;
        info = null;
        info = new TextArea(null, ((ChargeDataOne)User.instance.gameinfo.chargedatas.datas.elementAt(dataindex)).info,getWidth());
        info.setTextColor(11647956);

        updatePos();
        setButtonDeal();
        refresh();
    }

    public String toString() {
        return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
    }

    public void setDeal(EventDeal deal) {
        super.setDeal(deal);

         setButtonDeal();

    }

    private void setButtonDeal() {
        MyEvent event = new MyEvent();
        buttonback.setDeal(this);
        event.eventId = 122;
        buttonback.setEvent(event);


        MyEvent event1 = new MyEvent();
        buttonChong.setDeal(this);
        event1.eventId = 143;
        buttonChong.setEvent(event1);
    }

    public void onEvent(MyEvent event) {
        switch (event.eventId) {
            case 122:
                WG.instance.myCanvas.RemoveLastDialog();
                break;
            case 143:
            	// The entry object itself, not its index, is attached as event.info before
            	// forwarding.
            	event.info=User.instance.gameinfo.chargedatas.datas.elementAt(dataindex);
            	deal.onEvent(event);
                break;
           
        }

    }


}
