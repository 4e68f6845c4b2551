/*
 * Draws one single-line row of a charge list, showing the name of the entry at dataindex and a
 * highlight while selected. The row is one font line plus 4 px tall, and the name goes through
 * WGUntill.drawScollText using a start value captured when the row became selected.
 */
package ui;

import data.ChargeDataOne;
import data.User;

import javax.microedition.lcdui.Graphics;

import untill.WGUntill;

public class ChargeItemSmall extends MyItem {

    private int pt;
    private int textColor;
    private int selectcolor = 15266558;
    int dataindex;
    
    private int backColor;

    public ChargeItemSmall(int index,int showW) {
        
    	dataindex = index;
        width = showW;
        height = WGUntill.fh + 4;
        backColor = -1;
    }

    public void draw(Graphics g) {

        if (selected || backColor != -1) {
            if (selected) {
                g.setColor(10857912);
            } else {
                g.setColor(backColor);
            }
            // The highlight covers only the visible band: i = max(clipy, top), and the fill height
            // is the smaller of h and top + height - i. Example: top 50, height 20, clipy 60 and
            // cliph 100 give i = 60 and a fill 10 px tall.
            int h = height > cliph ? cliph : height;
            int i = clipy > top ? clipy : top;
            g.fillRect(left - tx, i - ty, width, Math.min(h, top + height - i));
        }
        g.setColor(0x00ff00);
        g.setColor(16777215);
        String str = ((ChargeDataOne)User.instance.gameinfo.chargedatas.datas.elementAt(dataindex)).name;
        
        // Saves the caller's clip and restores it afterwards, so narrowing the clip to this row
        // does not affect later drawing.
        int cx=g.getClipX();
        int cy=g.getClipY();
        int cw=g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(left - tx, top - ty,getWidth(),getHeight());
        WGUntill.drawScollText(g, str, left-tx, top - ty + 2, getWidth(), selected,
                16777215, pt);
        g.setClip(cx, cy, cw, ch);
        
    }

    /**
     * pt takes the current WGUntill.process only when the row changes to selected. Calling again
     * with the same state leaves pt unchanged.
     */
    public void setSelected(boolean b) {
        if (b != isSelected()) {
            super.setSelected(b);
            if (selected) {
                
                pt = WGUntill.process;
            }
        }
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int process() {
        return 0;
    }

    public void refresh() {

    }

    public void setLeft(int left) {
        this.left = left;

    }

    public void setTop(int top) {
        this.top = top;

    }

    public String getID() {
        return null;
    }

    public void clear() {

    }

    public String toString() {
        return " left=" + left + " top=" + top + " width=" + width + " height=" + height + " tx=" + tx + " ty=" + ty;
    }

}
