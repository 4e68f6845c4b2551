/*
 * Selectable city on the region map, built from a QvYuCityInfo, whose drawing tables and images
 * are shared statically once CreateImg has run. draw paints the city, brightened while selected,
 * then its flag and an arrow over the player's own city. process does not advance any frame.
 * CreateImg must run before construction, since w and h are read from sub-frame 0 of the loaded
 * tables.
 */
package gameObject;

import data.QvYuCityInfo;
import data.User;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.ImageUtill;
import untill.WGUntill;

public class QvYuCity extends GameObject {
    public static short[][][] frames0;
    public static short[][] nDrawPos;
    public static Image[] imgs0;
    public static Image[] imgSel;
    private boolean select = false;
    public QvYuCityInfo info;
    private EventDeal deal;

    public QvYuCity(QvYuCityInfo info) {
        frames = frames0;
        drawpos = nDrawPos;
        img = imgs0;
        this.info = info;
        cSquence = 0;
        cFrame = 0;
        cFrame = 0;
        cSquence = 0;
        deal = null;
        this.w = getCFrameW(0);
        this.h = getCFrameH(0);
    }

    public void draw(Graphics g, int scenex, int sceney) {
        Image[] imgs = imgs0;
        if (select)
            imgs = imgSel;
        WGUntill.drawFrames(g, imgs, this.frames[cSquence][cFrame], (this.x - scenex),
                (this.y - sceney), this.drawpos, this.isFlip(), 80, 51);
        g.setClip(0, 0, WGUntill.SH, WGUntill.SH);
        int qx = x + w / 2 - scenex;
        int qy = y + 2 - sceney;
        // Cities of the player's own country pass 0 as the last drawQiZhi argument; all others
        // pass dituidu truncated to an int.
        if (info.countryid == User.instance.gameinfo.countryId) {
            WGUntill.drawQiZhi(g, info.qihao, qx, qy, 0);
        } else {
            WGUntill.drawQiZhi(g, info.qihao, qx, qy, (int) info.dituidu);
        }

        // mark the player's own city with a bobbing arrow
        if (info.playerid == User.instance.gameinfo.playerId) {
            // Centres the arrow on the object, then adds half the gap between 80 and w: w 60 with
            // an arrow 20 wide gives x + 20 + 10 = x + 30.
            int ax = x + (w - WGUntill.imgSeldown.getWidth()) / 2 + (80 - w) / 2
                    - scenex;
            // (process >> 1) % 2 switches between 0 and 1 every two ticks, so the arrow sits 10 or
            // 9 pixels above y.
            int ay = y + (WGUntill.process >> 1) % 2 - sceney - 10;
            WGUntill.drawImage(g, WGUntill.imgSeldown, ax, ay);
        }
    }

    public static void CreateImg() {
        try {
            InputStream is = WG.instance.getResourceAsStream("/qvyucity.dat");
            DataInputStream dips = new DataInputStream(is);
            nDrawPos = WGUntill.loadA2Short(dips);
            frames0 = WGUntill.loadA3Short(dips);
            String[] imgs = WGUntill.loadAString(dips);
            imgs0 = null;
            System.gc();

            imgs0 = new Image[imgs.length];
            imgSel = new Image[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                imgs0[i] = WGUntill.createImg(imgs[i]);
                // The selected image at each index is a light/contrast variant of the normal one,
                // so the two arrays line up.
                imgSel[i] = ImageUtill.effect_light_contrast(imgs0[i], 1.0, 50,
                        true);
            }
            dips.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void FreeImg() {
        nDrawPos = null;
        frames0 = null;
        imgs0 = null;
        imgSel = null;
    }

    public void process() {
    }

    public EventDeal getDeal() {
        return deal;
    }

    public void setDeal(EventDeal deal) {
        this.deal = deal;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
