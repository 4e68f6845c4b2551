/*
 * Draws one list row with a resource name, read by index from
 * User.instance.gameinfo.junziyuandata.ziyuans, and highlights it when selected.
 */
package ui;

import data.JunZiYuanDataOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class JunZiYuanItemSmall extends MyItem{
    private int pt;
    private int textColor;
    private int selectcolor=0xE8F2FE;
    /**
     * Despite its name, this holds the index into the ziyuans list.
     */
    int kejiindex;
    private int backColor;

    public JunZiYuanItemSmall(int index,int showW){
        kejiindex=index;
        width=showW;
        height=WGUntill.fh+4;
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
            // Only the part of the row inside the clip band is filled: the top is max(clipy,top)
            // and the height is min(cliph,height,top+height-drawTop).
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
        // There is no bounds check, so the index must be inside the list, and the text is drawn
        // without narrowing the Graphics clip.
        JunZiYuanDataOne data=(JunZiYuanDataOne)User.instance.gameinfo.junziyuandata.ziyuans.elementAt(kejiindex);
        String str=data.name;
        WGUntill.drawScollText(g,str, left-tx,top-ty+2, getWidth(),selected, 0xFFFFFF,pt);
    }

    public void setSelected(boolean b){
        // pt is set only when the row changes to selected, so it keeps its value while the row
        // stays selected.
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
