/*
 * Shows the detail panel for one contested resource, read by index from
 * User.instance.gameinfo.junziyuandata.ziyuans and checked against the player's legion id in
 * jundatas. draw writes four status lines (name and level, required legion level, defender and
 * attacker) followed by a TextArea and the buttons. process and draw apply the same tests, so only
 * the visible buttons respond. Button events return to onEvent, which closes the dialog or
 * forwards join, quit and attack to the outer deal with the resource id attached. Positions come
 * from setLeft or setTop, and selectedChange replaces the text with an income and time summary.
 */
package ui;

import data.JunZiYuanDataOne;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class JunZiYuanItemBig extends MyItem implements ListStateListener,EventDeal{

    int ziyuanindex;
    TextArea info;
    MyButton buttonback;
    MyButton buttonJoin;
    MyButton buttonFaDong;
    MyButton buttonTuiChu;

    public JunZiYuanItemBig(int index,int showW,int showH){
        ziyuanindex=index;
        // The index is used without a bounds check, so it must lie inside the ziyuans list or
        // elementAt throws.
        JunZiYuanDataOne data1=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(ziyuanindex);
        // The initial text is the entry's info field, while selectedChange later replaces it with
        // a built summary.
        info=new TextArea(null,data1.info,showW);
        width=showW;
        height=showH;
        buttonback=new MyButton("返回");
        buttonJoin=new MyButton("加入");
        buttonJoin.setMsgcheck(98, -1);
        buttonFaDong=new MyButton("攻占");
        buttonTuiChu=new MyButton("退出");
        setButtonDeal();
    }

    public void draw(Graphics g){
        g.setColor(0x303B39);
        g.fillRect(left,top,width,height);
        g.setColor(0x545C5A);
        g.drawRect(left,top,width,height);
        // The status lines are offset by the scroll translation tx/ty, and each line moves down by
        // one font height.
        int x=left-tx;
        int y=top-ty+5;
        int fh=WGUntill.font.getHeight();
        StringBuffer StringNameLine=new StringBuffer();
        JunZiYuanDataOne data=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(ziyuanindex);
        StringNameLine.append(data.name);
        StringNameLine.append(" LV");
        StringNameLine.append(data.level);
        WGUntill.drawString(g,StringNameLine.toString(),x,y,0xFFFFFF);
        y+=fh;

        StringBuffer StringNeedLevelLine=new StringBuffer();
        StringNeedLevelLine.append("攻打需要军团");
        StringNeedLevelLine.append(data.needlevel);
        StringNeedLevelLine.append("级");
        WGUntill.drawString(g,StringNeedLevelLine.toString(),x,y,0xFFFFFF);
        y+=fh;

        StringBuffer StringDefenceLine=new StringBuffer();
        StringDefenceLine.append("防守方:");
        StringDefenceLine.append(data.caputename);
        // The defender and attacker head counts are appended only when they are above zero.
        if(data.defenceplayernum>0){
            StringDefenceLine.append("("+data.defenceplayernum);
            StringDefenceLine.append("人防守)");
        }
        WGUntill.drawString(g,StringDefenceLine.toString(),x,y,0xFFFFFF);
        y+=fh;
        StringBuffer StringAttackLine=new StringBuffer();
        StringAttackLine.append("进攻方:");
        // An empty attacker name means no attacker, so a fixed label is shown instead.
        if(data.attackjunname.length()==0){
            StringAttackLine.append("无");
        }else {
            StringAttackLine.append(data.attackjunname);
            if(data.attackplayernum>0){
                StringAttackLine.append("("+data.attackplayernum);
                StringAttackLine.append("人攻打)");
            }
        }
        WGUntill.drawString(g,StringAttackLine.toString(),x,y,0xFFFFFF);
        info.draw(g);
        // When the player's legion is one of the two sides, either quit (already joined) or join
        // is shown, but never both.
        if(User.instance.gameinfo.jundatas.playerjunid!=-1){
            if(data.attackjunid==User.instance.gameinfo.jundatas.playerjunid||data.defencejunid==User.instance.gameinfo.jundatas.playerjunid){
                if(data.join){
                    buttonTuiChu.draw(g);
                }else {
                    buttonJoin.draw(g);
                }
            }
        }

        // The attack button is shown whenever the player's legion id matches neither side.
        if(data.attackjunid!=User.instance.gameinfo.jundatas.playerjunid&&data.defencejunid!=User.instance.gameinfo.jundatas.playerjunid){
            buttonFaDong.draw(g);
        }
        buttonback.draw(g);
    }

    public int process(){
        // Mirrors draw, so only the buttons drawn for this entry take input; the result is always
        // 0.
        JunZiYuanDataOne data=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(ziyuanindex);
        if(User.instance.gameinfo.jundatas.playerjunid!=-1){
            if(data.attackjunid==User.instance.gameinfo.jundatas.playerjunid||data.defencejunid==User.instance.gameinfo.jundatas.playerjunid){
                if(data.join){
                    buttonTuiChu.process();
                }else {
                    buttonJoin.process();
                }
            }
        }



        if(data.attackjunid!=User.instance.gameinfo.jundatas.playerjunid&&data.defencejunid!=User.instance.gameinfo.jundatas.playerjunid){
            buttonFaDong.process();
        }
        buttonback.process();
        return 0;
    }

    public void refresh(){
        info.setClip(clipy, cliph);
        info.refresh();
        buttonback.refresh();
        buttonJoin.refresh();
        buttonback.setClip(clipy, cliph);
        buttonJoin.setClip(clipy, cliph);
        buttonFaDong.setClip(clipy, cliph);
        buttonTuiChu.setClip(clipy, cliph);
    }

    /**
     * top and down are stored as clipy and cliph so that refresh can apply them again.
     */
    public void setClip(int top,int down){
        cliph=down;
        clipy=top;
        info.setClip(top, down);
        buttonback.setClip(top, down);
        buttonJoin.setClip(top, down);
        buttonFaDong.setClip(top, down);
        buttonTuiChu.setClip(top, down);
    }

    public void setLeft(int left){
        this.left=left;
        updatePos();
    }

    private void updatePos(){
        info.setLeft(left);
        // The TextArea starts below the four status lines drawn by draw: four font heights plus 5
        // px.
        info.setTop(top+WGUntill.fh*4+5);
        // Three equal-width columns are spaced as in (width-3*bw)/4. Width 240 and bw 60 give gaps
        // of 15 px, with attack in the first column, join or quit in the second and back in the
        // third.
        int dis=(width-buttonback.getWidth()*3)/4;
        // The button row sits 3 px above the bottom edge.
        int btop=top+this.getHeight()-3-buttonback.getHeight();
        int bleft=left+dis;
        buttonFaDong.setLeft(bleft);
        buttonFaDong.setTop(btop);
        bleft+=buttonback.getWidth()+dis;
        buttonJoin.setLeft(bleft);
        buttonJoin.setTop(btop);
        buttonTuiChu.setLeft(bleft);
        buttonTuiChu.setTop(btop);
        bleft+=buttonback.getWidth()+dis;
        buttonback.setLeft(bleft);
        buttonback.setTop(btop);


    }

    public void setTop(int top){
        this.top=top;
        updatePos();
    }

    /**
     * Only the children are shifted; the status lines follow tx/ty inside draw.
     */
    public void translate(int x,int y){
        info.translate(x, y);
        buttonback.translate(x, y);
        buttonJoin.translate(x, y);
        buttonFaDong.translate(x, y);
        buttonTuiChu.translate(x, y);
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

    public void selectedChange(int newindex){
        // The summary text lists grain and silver income and the harvest, battle and expiry times.
        // The new TextArea needs updatePos for its position and refresh for its clip.
        ziyuanindex=newindex;
        info=null;
        JunZiYuanDataOne data=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(ziyuanindex);
        StringBuffer buf=new StringBuffer();
        buf.append("收入");
        buf.append(data.shouruliang);
        buf.append("粮");
        buf.append(data.shouruyin);
        buf.append("银,");

        buf.append("收获");
        buf.append(data.shouhuotime);
        buf.append("开战");
        buf.append(data.wartime);
        buf.append("到期");
        buf.append(data.daoqitime);
        info=new TextArea(null,buf.toString(),getWidth());
        info.setTextColor(0xB1BBD4);
        updatePos();
        setButtonDeal();
        refresh();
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
     * Every button gets a fresh MyEvent with its own id and reports to this object.
     */
    private void setButtonDeal(){
        MyEvent MyEventBack=new MyEvent();
        buttonback.setDeal(this);
        MyEventBack.eventId=202;
        buttonback.setEvent(MyEventBack);

        MyEvent MyEventJoin=new MyEvent();
        buttonJoin.setDeal(this);
        MyEventJoin.eventId=204;
        buttonJoin.setEvent(MyEventJoin);

        MyEvent MyEventFaDong=new MyEvent();
        buttonFaDong.setDeal(this);
        MyEventFaDong.eventId=205;
        buttonFaDong.setEvent(MyEventFaDong);

        MyEvent MyEventTuiChu=new MyEvent();
        buttonTuiChu.setDeal(this);
        MyEventTuiChu.eventId=203;
        buttonTuiChu.setEvent(MyEventTuiChu);
    }

    public void onEvent(MyEvent event){
        switch(event.eventId){
        case 202:
            WG.instance.myCanvas.RemoveLastDialog();
            break;
        case 203:
        case 204:
        case 205:
            // Quit, join and attack all forward the resource id as a Short in event.info, keeping
            // their own event ids so the deal can tell them apart.
            JunZiYuanDataOne damo=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(ziyuanindex);
            event.info=new Short(damo.id);
            deal.onEvent(event);
            break;
        }
    }
}
