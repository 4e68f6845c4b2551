/*
 * Shows the detail panel for one legion entry, read by index from the shared
 * User.instance.gameinfo.jundatas list, as a text summary plus a row of buttons. Which buttons are
 * drawn and processed depends on the player's legion id: the entry's own id shows enter, -1 (no
 * legion) shows join and create, and an index outside the list shows only create. Every button
 * reports its MyEvent back to this object's onEvent, which closes the dialog, opens a
 * create-legion dialog, or forwards the event to the outer deal with the legion id attached.
 * Button positions are only computed by setLeft or setTop, so one of them must be called after
 * construction.
 */
package ui;

import data.JunTuanDataSmall;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class JunTuanItemBig extends MyItem implements ListStateListener,EventDeal{

    TextArea info;
    int dataindex;
    MyButton buttonback;
    MyButton buttonJiaRu;
    MyButton buttonXinJian;
    MyButton buttonJinRu;
    MyButton buttonZiYuan;

    public JunTuanItemBig(int index,int showW,int showH){
        // width must be assigned before updateTextInfo runs, because the TextArea is built with
        // getWidth() as its wrap width.
        dataindex=index;
        width=showW;      
        height=showH;
        buttonback=new MyButton("返回");
        buttonJiaRu=new MyButton("加入");
        buttonXinJian=new MyButton("新建");
        buttonJinRu=new MyButton("进入");
        buttonZiYuan=new MyButton("团战");
        buttonJinRu.setMsgcheck(95,-1);
        buttonJiaRu.setMsgcheck(96,-1);
        // The buttons are bound to this object here, before any outer deal exists; the forwarding
        // cases in onEvent use whatever deal is set later through setDeal.
        setButtonDeal();
        updateTextInfo();
    }

    public void draw(Graphics g){
        
        g.setColor(0x303B39);
        g.fillRect(left,top,width,height);
        g.setColor(0x545C5A);
        g.drawRect(left,top,width,height);
        info.draw(g);
        // This branch is repeated in process, so a button takes input only when it is also drawn;
        // a membership that matches neither test shows only the two buttons below.
        if(dataindex>=0&&dataindex<User.instance.gameinfo.jundatas.datas.size()){
            JunTuanDataSmall data=(JunTuanDataSmall)User.instance.gameinfo.jundatas.datas.elementAt(dataindex);
            if(data.id==User.instance.gameinfo.jundatas.playerjunid){
                buttonJinRu.draw(g);
            }else if(User.instance.gameinfo.jundatas.playerjunid==-1){
                buttonJiaRu.draw(g);
                buttonXinJian.draw(g);
            }
        }else {
            buttonXinJian.draw(g);
        }
        buttonZiYuan.draw(g);
        buttonback.draw(g);
    }

    /**
     * Runs each frame. The back and battle buttons are processed unconditionally, and the result
     * is always 0.
     */
    public int process(){

        buttonback.process();
        buttonZiYuan.process();

        if(dataindex>=0&&dataindex<User.instance.gameinfo.jundatas.datas.size()){
            JunTuanDataSmall data=(JunTuanDataSmall)User.instance.gameinfo.jundatas.datas.elementAt(dataindex);
            if(data.id==User.instance.gameinfo.jundatas.playerjunid){
                buttonJinRu.process();
            }else if(User.instance.gameinfo.jundatas.playerjunid==-1){
                buttonJiaRu.process();
                buttonXinJian.process();
            }
        }else {
            buttonXinJian.process();
        }
        
        return 0;
    }

    /**
     * Re-applies the stored clip after the TextArea has been replaced, as selectedChange does.
     */
    public void refresh(){
        info.setClip(clipy, cliph);
        info.refresh();
        buttonback.refresh();
        buttonback.setClip(clipy, cliph);
    }

    /**
     * top and down are stored as clipy and cliph so that refresh can pass them on again later.
     */
    public void setClip(int top,int down){
        cliph=down;
        clipy=top;
        info.setClip(top, down);
        buttonback.setClip(top, down);
        buttonJiaRu.setClip(top, down);
        buttonJinRu.setClip(top, down);
        buttonXinJian.setClip(top, down);
        buttonZiYuan.setClip(top, down);
    }

    public void setLeft(int left){
        this.left=left;
        updatePos();
    }

    /**
     * Lays out three equal-width columns using the back button's width with equal gaps:
     * dis=(width-3*bw)/4. For example width 240 and bw 60 give dis 15 and columns at left+15,
     * left+90 and left+165.
     */
    private void updatePos(){
        info.setLeft(left);
        info.setTop(top+10);
        int btop;
            // The bottom row sits 10 px above the panel's bottom edge.
            btop=top+this.getHeight()-10-buttonback.getHeight();
        
        int dis=(width-buttonback.getWidth()*3)/4;
        int bleft=left+dis;
            buttonJiaRu.setLeft(bleft);
            buttonJiaRu.setTop(btop);
            bleft+=buttonback.getWidth()+dis;

            buttonXinJian.setLeft(bleft);
            buttonXinJian.setTop(btop);

            // Enter and create share the second column, and draw and process never show both of
            // them at once.
            buttonJinRu.setLeft(bleft);
            buttonJinRu.setTop(btop);
            bleft+=buttonback.getWidth()+dis;
        buttonback.setLeft(bleft);
        buttonback.setTop(btop);

        // The battle button is stacked one button height plus 5 px above the back button in the
        // third column.
        btop-=buttonback.getHeight()+5;
        buttonZiYuan.setLeft(bleft);
        buttonZiYuan.setTop(btop);
    }

    public void setTop(int top){
        this.top=top;
        updatePos();
    }

    /**
     * Only the children are shifted; this panel's own left and top stay unchanged.
     */
    public void translate(int x,int y){
        info.translate(x, y);
        buttonback.translate(x, y);
        buttonJiaRu.translate(x, y);
        buttonJinRu.translate(x, y);
        buttonXinJian.translate(x, y);
        buttonZiYuan.translate(x, y);
    }

    public String getID(){
        return null;
    }

    /* ---------- ListStateListener Interface ---------- */
    public void setSelected(boolean b){
        super.setSelected(b);
    }

    public void clear(){
    }

    /**
     * The order matters: updateTextInfo builds a new TextArea with no position, updatePos places
     * it and refresh gives it the current clip.
     */
    public void selectedChange(int newindex){
        dataindex=newindex;
        info=null;
        updateTextInfo();
        updatePos();
        setButtonDeal();
        refresh();
    }

    private void updateTextInfo(){
            // An index outside the list produces a fixed placeholder text instead of the summary
            // of name, level, leader, member count and notice.
            if(dataindex>=0&&dataindex<User.instance.gameinfo.jundatas.datas.size()){
                JunTuanDataSmall data=(JunTuanDataSmall)User.instance.gameinfo.jundatas.datas.elementAt(dataindex);
                StringBuffer buffer=new StringBuffer();
                buffer.append(data.name+" Lv"+data.level);
                buffer.append("\n");
                buffer.append("军团长:");
                buffer.append(data.owername);
                buffer.append("\n"+"成员:"+data.chengyuannum+"/"+data.maxplayernum+"\n");
                buffer.append("公告:"+data.info);
                info=new TextArea(null,buffer.toString(),getWidth());
            }else {
                info=new TextArea(null,"没有军团",getWidth());
            }

            info.setTextColor(0xB1BBD4);
    }

    public String toString(){
        return " left="+left+" top="+top+" width="+width+" height="+height;
    }

    public void userSelect(int selindex){
    }

    
    /* ---------- EventDeal Interface ---------- */
    public void setDeal(EventDeal deal){
        super.setDeal(deal);
        setButtonDeal();
    }

    /**
     * Each button gets a fresh MyEvent carrying its own id, and all of them report to this object;
     * this runs again from setDeal and selectedChange.
     */
    private void setButtonDeal(){
        MyEvent MyEventBack=new MyEvent();
        buttonback.setDeal(this);
        MyEventBack.eventId=173;
        buttonback.setEvent(MyEventBack);

        MyEvent MyEventJiaRu=new MyEvent();
        buttonJiaRu.setDeal(this);
        MyEventJiaRu.eventId=175;
        buttonJiaRu.setEvent(MyEventJiaRu);

        MyEvent MyEventXinJian=new MyEvent();
        buttonXinJian.setDeal(this);
        MyEventXinJian.eventId=176;
        buttonXinJian.setEvent(MyEventXinJian);

        MyEvent MyEventJinRu=new MyEvent();
        buttonJinRu.setDeal(this);
        MyEventJinRu.eventId=177;
        buttonJinRu.setEvent(MyEventJinRu);

        MyEvent MyEventZiYuan=new MyEvent();
        buttonZiYuan.setDeal(this);
        MyEventZiYuan.eventId=201;
        buttonZiYuan.setEvent(MyEventZiYuan);
    }

    /**
     * Ids 173, 175, 176, 177 and 201 come from this panel's buttons, and 180 comes from the
     * create-legion item opened in case 176.
     */
    public void onEvent(MyEvent event){
        switch(event.eventId){
        case 173:
            WG.instance.myCanvas.RemoveLastDialog();
            break;
        case 175:
            // A join with an index outside the list is dropped without reaching the deal;
            // otherwise the legion id travels as a Long in event.info.
            if(dataindex>=0&&dataindex<User.instance.gameinfo.jundatas.datas.size()){
                JunTuanDataSmall data=(JunTuanDataSmall)User.instance.gameinfo.jundatas.datas.elementAt(dataindex);
                event.info=new Long(data.id);
                deal.onEvent(event);
            }
            break;
        case 176:
            MyDialog getinfodialog=new MyDialog();
            // The input item is inset 8 px from each side and 10 px from the top of the new
            // dialog, and it reports back to this panel.
            GetCreateJunTuanInfoItem item=new GetCreateJunTuanInfoItem(getinfodialog.getWidth()-16,getinfodialog.getHeight()-20);
            item.setLeft(getinfodialog.getLeft()+8);
            item.setTop(getinfodialog.getTop()+10);
            item.setDeal(this);
            getinfodialog.addItems(item);
            getinfodialog.refresh();
            WG.instance.myCanvas.AddDialog(getinfodialog);
            break;
        case 177:
        case 201:
            deal.onEvent(event);
            break;
            
        case 180:
            // The create item's result is sent outward as a new event with id 176, with its info
            // passed on unchanged.
            MyEvent ev=new MyEvent();
            ev.eventId=176;
            ev.info=event.info;
            deal.onEvent(ev);
            break;
        }
    }
}
