/*
 * Animated item whose tables and images are loaded from one resource by a static initializer the
 * first time the class is used, so WG.instance must already exist then. Every instance shares
 * those tables and loops through sequence 0 as process is called.
 */
package gameObject;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class ProessImgItem extends GameObject {

    public static short[][][] frames0;
    public static Image[] imgs0;
    public static short[][] nDrawPos;

    static {
        CreateImg();
    }
    public ProessImgItem() {
        this.frames = frames0;
        this.drawpos = nDrawPos;
        this.img = imgs0;
        this.cFrame = 0;
        this.cSquence = 0;
    }

    public void draw(Graphics g, int scenex, int sceney) {

        // The pieces are centred inside a 32 by 32 box at the object's screen position.
        WGUntill.drawFrames(g, this.img, this.frames[cSquence][cFrame], (this.x - scenex),
                (this.y - sceney), this.drawpos, this.isFlip(), 32, 32);
    }

    public static void CreateImg() {
        try {
            InputStream is = WG.instance.getResourceAsStream("/jindus.dat");
            DataInputStream dips = new DataInputStream(is);
            nDrawPos = WGUntill.loadA2Short(dips);
            frames0 = WGUntill.loadA3Short(dips);
            String[] imgs = WGUntill.loadAString(dips);
            // Dropping the old array and calling System.gc before the new allocation lets the
            // previous images be reclaimed first.
            imgs0 = null;
            System.gc();

            imgs0 = new Image[imgs.length];
            for (int i = 0; i < imgs.length; i++) {
                imgs0[i] = WGUntill.createImg(imgs[i]);
            }
            dips.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void process() {
        // advance the animation on every other global tick
        if ((WGUntill.process & 0x1) == 0x1) {

            super.nextFrame();
        }
    }

    public static void FreeImg() {
        nDrawPos = null;
        frames0 = null;
        imgs0 = null;
    }
}
