/*
 * Draws one list row with a legion's name, read by index from User.instance.gameinfo.jundatas; an
 * index outside the list shows a blank string.
 */
package ui;

import data.JunTuanDataSmall;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JunTuanItemSmall extends MyItem{
    private int pt;
    private int textColor;
    private int selectcolor=0xE8F2FE;
    int dataindex;
    private int backColor;

    public JunTuanItemSmall(int index,int showW){
        dataindex=index;
        width=showW;
        // The row is one font line plus 4 px tall.
        height=WGUntill.fh+4;
        // -1 means no background fill when the row is not selected.
        backColor=-1;
    }

    public void draw(Graphics g){
        if(selected||backColor!=-1){
            if(selected){
                g.setColor(0xA5ADB8);
            }else {
                g.setColor(backColor);
            }
            int drawH;
            // The fill covers only the visible part of the row: drawTop=max(clipy,top) and
            // height=min(cliph,height,top+height-drawTop). With top 100, height 20, clipy 110 and
            // cliph 50 this gives drawTop 110 and a 10 px fill.
            if(height>cliph){
                drawH=cliph;
            }else {
                drawH=height;
            }
            int drawTop=clipy>top?clipy:top;
            g.fillRect(left-tx, drawTop-ty, width, Math.min(drawH, top+height-drawTop));
        }
        g.setColor(0x00ff00);
        g.setColor(0xFFFFFF);
        String str=" ";
        if(dataindex>=0&&dataindex<User.instance.gameinfo.jundatas.datas.size()){
            JunTuanDataSmall data=(JunTuanDataSmall)User.instance.gameinfo.jundatas.datas.elementAt(dataindex);
            str=data.name;
        }
        // The caller's clip is saved and restored around the text, so scrolling text is cut to
        // this row and the rest of the screen is not affected.
        int cx=g.getClipX();
        int cy=g.getClipY();
        int cw=g.getClipWidth();
        int ch=g.getClipHeight();
        g.clipRect(left-tx, top-ty, getWidth(), getHeight());
        WGUntill.drawScollText(g,str, left-tx,top-ty+2, getWidth(),selected, 0xFFFFFF,pt);
        g.setClip(cx, cy, cw, ch);
    }

    public void setSelected(boolean b){
        // pt is captured from WGUntill.process only on the change to selected, so repeated
        // setSelected(true) calls keep the same value passed to drawScollText.
        if(b!=isSelected()){
            super.setSelected(b);
            if(selected){
                pt=WGUntill.process;
            }
        }
    }

    public int getHeight(){
        return height;
    }

    public int getLeft(){
        return left;
    }

    public int getTop(){
        return top;
    }

    public int getWidth(){
        return width;
    }

    public int process(){
        return 0;
    }

    public void refresh(){
    }

    public void setLeft(int left){
        this.left=left;
    }

    public void setTop(int top){
        this.top=top;
    }

    public String getID(){
        return null;
    }

    public void clear(){
    }

    public String toString(){
        return " left="+left+" top="+top+" width="+width+" height="+height+" tx="+tx+" ty="+ty;
    }
}
