/*
 * Shows a detail panel for one storage entry, which is either an equipment record or an item
 * record, with buttons that depend on which one it holds. The constructor and selectedChange set
 * zhuangbei or daojv, initInfo builds the matching info panel, and updatePos places the panel and
 * buttons from left, top, width and height. setButtonDeal binds every button to this object, so
 * presses reach onEvent first. onEvent then closes the dialog, asks for sale confirmation, or
 * forwards the request with the record id to the deal set through setDeal.
 */
package ui;

import data.DaoJv;
import data.User;
import data.ZhuangBeiInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.Debug;
import main.WG;

import process.MyEvent;

public class CangKuItemBig extends MyItem implements EventDeal, ListStateListener {
    DaoJv daojv;
    ZhuangAndDaoInfoItem info;
    ZhuangBeiInfo zhuangbei;



    MyButton buttonback;
    MyButton buttonSell;
    MyButton buttonZhuangBei;
    MyButton buttonUse;

    public CangKuItemBig(ZhuangBeiInfo zhuangbei, DaoJv daojv, int showW, int showH) {
        this.zhuangbei = zhuangbei;
        this.daojv = daojv;
        width = showW;
        height = showH;
        initInfo();
        buttonback = new MyButton("返回");
        buttonSell = new MyButton("卖出");
        buttonSell.setMsgcheck(27, 27);
        buttonZhuangBei = new MyButton("装备");
        buttonUse = new MyButton("使用");
        buttonUse.setMsgcheck(103, 103);
        setButtonDeal();

    }

    /**
     * Rebuilds the info panel from the current record. If both records are set, the item record
     * wins because it is assigned last; if neither is set, the panel stays null.
     */
    private void initInfo() {
        info = null;
        if (zhuangbei != null) {
            info = new ZhuangAndDaoInfoItem(zhuangbei, width, 1);
        }
        if (daojv != null) {
            info = new ZhuangAndDaoInfoItem(daojv, width, 1);
        }
    }

    /**
     * Draws only the buttons that apply: sell and equip for equipment, use only for an item whose
     * state is 0, and back in every case. process checks the same conditions.
     */
    public void draw(Graphics g) {
        g.setColor(3160889);
        g.fillRect(left, top, width, height);
        g.setColor(5528666);
        g.drawRect(left, top, width, height);
        if (info != null) {
            info.draw(g);
        }
        buttonback.draw(g);
        if (zhuangbei != null) {
            buttonSell.draw(g);
            buttonZhuangBei.draw(g);
        } else {
            if (daojv != null && daojv.state == 0) {
                buttonUse.draw(g);
            }
        }

    }

    public int process() {

        buttonback.process();
        if (zhuangbei != null) {
            buttonSell.process();
            buttonZhuangBei.process();
        } else {
            if (daojv != null && daojv.state == 0) {
                buttonUse.process();
            }
        }

        return 0;
    }

    public void refresh() {
        if (info != null) {
            info.setClip(clipy, cliph);
            info.refresh();
        }

        buttonback.refresh();
        buttonSell.refresh();
        buttonZhuangBei.refresh();
        buttonUse.refresh();

        buttonback.setClip(clipy, cliph);
        buttonSell.setClip(clipy, cliph);
        buttonZhuangBei.setClip(clipy, cliph);
        buttonUse.setClip(clipy, cliph);
    }

    public void setClip(int top, int down) {
        cliph = down;
        clipy = top;
        if (info != null) {
            info.setClip(top, down);
        }
        buttonback.setClip(top, down);
        buttonSell.setClip(top, down);
        buttonZhuangBei.setClip(clipy, cliph);
        buttonUse.setClip(top, down);
    }

    public void setLeft(int left) {
        this.left = left;
        updatePos();
    }

    /**
     * Lays the buttons out in two rows near the bottom and splits the spare width into three equal
     * gaps. Example: width 200 with 60x20 buttons gives dis = (200 - 120) / 3 = 26. With top 0 and
     * height 150, the first row sits at 150 - 1 - 20 - 4 - 20 = 105 and the second at 129.
     */
    private void updatePos() {

        if (info != null) {
            info.setLeft(left);
            info.setTop(top);
        }

        int dis = (width - buttonback.getWidth() * 2) / 3;

        int ydis = 4;
        int btop = this.top + height - 1 - buttonback.getHeight() - ydis - buttonback.getHeight();
        int bleft = left + dis;

        // The right column starts one button width and one gap past bleft, at left + 112 in the
        // example. Sell is the only button in the upper row.
        buttonSell.setLeft(bleft + buttonSell.getWidth() + dis);
        buttonSell.setTop(btop);

        // Equip and use share the lower-left slot, and back takes the lower-right slot. draw never
        // shows equip and use together.
        btop += buttonback.getHeight() + ydis;
        buttonZhuangBei.setLeft(bleft);
        buttonZhuangBei.setTop(btop);
        buttonUse.setLeft(bleft);
        buttonUse.setTop(btop);

        buttonback.setLeft(bleft + buttonSell.getWidth() + dis);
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
        buttonSell.translate(x, y);
        buttonZhuangBei.translate(x, y);
        buttonUse.translate(x, y);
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
     * Maps a flat list index to a record. Indexes 0 to n-1 are the equipment records whose jiangid
     * is -1, in vector order, and later indexes select from daoJvPlayers at newindex minus n.
     * Example: with three such equipment records, newindex 4 picks daoJvPlayers element 1.
     */
    public void selectedChange(int newindex) {
        zhuangbei = null;
        info = null;
        daojv = null;
        int index = 0;
        for (int i = 0; i < User.instance.gameinfo.zhuangbeis.size(); i++) {
            ZhuangBeiInfo info = (ZhuangBeiInfo) User.instance.gameinfo.zhuangbeis.elementAt(i);
            if (info.jiangid == -1) {
                if (index == newindex) {
                    zhuangbei = info;
                    break;
                }
                index++;
            }
        }
        // When no equipment matched, index holds their total. If daoJvPlayers is null, both
        // records stay null and only the back button is shown.
        if (zhuangbei == null) {
            if (User.instance.gameinfo.daoJvPlayers != null) {
                daojv = (DaoJv) User.instance.gameinfo.daoJvPlayers
                        .elementAt(newindex - index);
            }
        }

        initInfo();
        updatePos();
        setButtonDeal();
        refresh();

    }

    public String toString() {
        return " left=" + left + " top=" + top + " width=" + width + " height=" + height;
    }

    public void setDeal(EventDeal deal) {
        super.setDeal(deal);


    }

    /**
     * Ids bound here: back 51, equip 52, sell 53, use 209.
     */
    private void setButtonDeal() {
        MyEvent event = new MyEvent();
        buttonback.setDeal(this);
        event.eventId = 51;
        buttonback.setEvent(event);

        MyEvent event1 = new MyEvent();
        buttonSell.setDeal(this);
        event1.eventId = 53;
        buttonSell.setEvent(event1);

        MyEvent event2 = new MyEvent();
        buttonZhuangBei.setDeal(this);
        event2.eventId = 52;
        buttonZhuangBei.setEvent(event2);

        MyEvent event3 = new MyEvent();
        buttonUse.setDeal(this);
        event3.eventId = 209;
        buttonUse.setEvent(event3);

    }

    public void onEvent(MyEvent event) {
        switch (event.eventId) {
            // Event 13 comes back from the confirmation box that case 53 opens with this object as
            // its handler. It becomes a fresh event 53 that carries the equipment id.
            case 13: {
                Debug.println(" -------sell config ok ");
                WG.instance.myCanvas.hideMessageBox();
                MyEvent e = new MyEvent();
                e.eventId = 53;
                e.info = new Integer(zhuangbei.id);
                deal.onEvent(e);
                break;
            }

            // After hiding the box, control falls through into default, so event 14 is also
            // forwarded unchanged.
            case 14: {
                WG.instance.myCanvas.hideMessageBox();
            }
            default:
                deal.onEvent(event);
                break;

            case 51:
                WG.instance.myCanvas.RemoveLastDialog();
                break;
            // Equipment of type 0 is sold at once with its id attached. Any other type asks first,
            // and the sale then goes on only through event 13.
            case 53:

                if (zhuangbei != null) {
                    if (zhuangbei.type != 0) {
                        WG.instance.myCanvas.showMsgBox("卖出装备", "您确实要卖出" + zhuangbei.name + "吗？",
                                true, this);
                    } else {
                        event.info = new Integer(zhuangbei.id);
                        deal.onEvent(event);
                    }
                }
                break;
            // Only the use button sends this id, and process handles that button only when daojv
            // is set and zhuangbei is null.
            case 209: {
                MyEvent e = new MyEvent();
                e.eventId = 209;
                e.info = new Integer(daojv.id);
                deal.onEvent(e);
                break;
            }
        }

    }

}
