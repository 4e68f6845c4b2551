/*
 * Base for anything drawn on the map: it holds a position and size in scene coordinates, an
 * animation stored as sequences of frames, a drawpos table of image pieces, and rectangle hit
 * tests. Subclasses fill frames, drawpos and img, usually from shared static tables. They then
 * call draw with the scene offset and process on each tick. The static helpers read a frame as
 * triples of drawpos row, x offset and y offset, and turn one triple into a screen rectangle.
 */
package gameObject;

import data.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

//显示对象
public abstract class GameObject {
    public int id;
    protected int cSquence;
    public int cFrame;
    protected int direction;
    protected int process;
    // 动画帧组
    public short[][][] frames;
    // 动画帧组当前帧
    public int frameIndex;
    /**
     * Rows read by the getters below: column 0 is the image index, columns 1 and 2 the x and y of
     * the piece inside that image, 3 its width and 4 its height.
     */
    protected short[][] drawpos;
    private boolean flip;
    public int x, y, w, h;
    // 图象
    public Image[] img;
    /**
     * Next id to hand out, shared by every instance of every subclass.
     */
    public static int cid = 0;

    public GameObject() {
        id = cid;
        // Ids run from 0 to Short.MAX_VALUE and then start over. The object built when cid is
        // 32767 gets 32767 and the next one gets 0, so ids repeat over a long run.
        if (cid >= Short.MAX_VALUE)
            cid = 0;
        else
            cid++;
    }

    public Image[] getImg() {
        return img;
    }

    public void free() {

        this.img = null;
    }

    public void setImg(Image[] img) {
        this.img = img;
    }

    /**
     * Strict overlap, so rectangles that only touch do not collide: this at x 0 with width 10 and
     * g at x 10 gives 0+10 > 10, which is false.
     */
    public boolean collide(GameObject g) {
        return (this.x + this.w > g.x && this.x < g.x + g.w && this.y + this.h > g.y && this.y < g.y + g.h);
    }

    public boolean collide(int x, int y, int w, int h) {
        // The comparisons here are inclusive, so shared edges count as a hit; with the numbers
        // above this returns true.
        return this.x + this.w >= x && this.x <= x + w
                && this.y + this.h >= y && this.y <= y + h;
    }

    public boolean collideFrame(GameObject g) {
        return false;
    }

    public boolean isIn(int x, int y) {
        // Inclusive on every edge, so a point on the right or bottom border counts as inside.
        return x >= this.x && x <= this.x + w && y >= this.y && y <= this.y + h;
    }

    public boolean isIn(GameObject o) {
        // Containment is decided by testing all four corners of o against this object's bounds.
        return this.isIn(o.x, o.y) && this.isIn(o.x + o.w, o.y)
                && this.isIn(o.x, o.y + o.h)
                && this.isIn(o.x + o.w, o.y + o.h);
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public boolean isFlip() {
        return this.flip;
    }

    public abstract void draw(Graphics g, int scenex, int sceney);

    public abstract void process();

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("id=" + id + " ");
        buf.append("x=" + x + " ");
        buf.append("y=" + y + " ");
        buf.append("w=" + w + " ");
        buf.append("h=" + h + " ");
        buf.append("direction=" + direction + " ");
        buf.append("flip=" + flip + "  ");
        buf.append("csque=" + cSquence + "  ");
        buf.append("cframe=" + cFrame + " \n");
        return buf.toString();
    }

    public int getCFrame() {
        return cFrame;
    }

    public void setCFrame(int frame) {
        cFrame = frame;
    }

    public int getCSquence() {
        return cSquence;
    }

    public void setCSquence(int squence) {
        cSquence = squence;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public short[][] getDrawpos() {
        return drawpos;
    }

    public void setDrawpos(short[][] drawpos) {
        this.drawpos = drawpos;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public short[][][] getFrames() {
        return frames;
    }

    public void setFrames(short[][][] frames) {
        this.frames = frames;
    }

    protected void nextFrame() {
        cFrame++;
        // Wraps to the first frame of the current sequence; frames must be loaded and cSquence in
        // range, or the array read throws.
        if (cFrame >= frames[cSquence].length)
            cFrame = 0;
    }

    /**
     * Indexes the current frame's array by subFrameIndex directly, while the static helpers below
     * multiply it by 3; for sub-frame 0 both read the same entry.
     */
    public int getCFrameH(int subFrameIndex) {
        return drawpos[frames[cSquence][cFrame][subFrameIndex]][4];
    }

    public int getCFrameW(int subFrameIndex) {
        return drawpos[frames[cSquence][cFrame][subFrameIndex]][3];
    }

    public int getCFrameImgX(int subFrameIndex) {
        return drawpos[frames[cSquence][cFrame][subFrameIndex]][1];
    }

    public int getCFrameImagY(int subFrameIndex) {
        return drawpos[frames[cSquence][cFrame][subFrameIndex]][2];
    }

    public int getCFrameImageIndex(int subFrameIndex) {
        return drawpos[frames[cSquence][cFrame][subFrameIndex]][0];
    }

    /**
     * Here a frame is a flat array of triples (drawpos row, x offset, y offset), so sub-frame n
     * starts at index n*3.
     */
    public static int getFrameSubH(short[][] drawPos, short[] frames,
            int subFrameIndex) {
        return drawPos[frames[subFrameIndex * 3]][4];
    }

    public static int getFrameSubW(short[][] drawPos, short[] frames,
            int subFrameIndex) {
        return drawPos[frames[subFrameIndex * 3]][3];
    }

    public static int getFrameSubImgX(short[][] drawPos, short[] frames,
            int subFrameIndex) {
        return drawPos[frames[subFrameIndex * 3]][1];
    }

    public static int getFrameSubImagY(short[][] drawPos, short[] frames,
            int subFrameIndex) {
        return drawPos[frames[subFrameIndex * 3]][2];
    }

    public static int getFrameSubImageIndex(short[][] drawPos, short[] frames,
            int subFrameIndex) {
        return drawPos[frames[subFrameIndex * 3]][0];
    }

    public void nextDraw() {
        // The bitwise complement switches process between a value and its inverse, such as 0 and
        // -1, on each call.
        process = ~process;
    }

    public static int getFrameSubOrix(short[] frames, int offsetFrame,
            int screenx, int rectW, boolean flip, short[][] drawPos) {
        // Maps a sub-frame's screen x back to an origin: half the piece width plus screenx, less
        // half of rectW and the stored x offset. Width 20, screenx 135, rectW 80 and offset 5 give
        // 10+135-40-5 = 100.
        int orix = drawPos[frames[offsetFrame * 3]][3] / 2 + screenx - rectW / 2
                - (flip ? frames[offsetFrame * 3 + 1] : frames[offsetFrame * 3 + 1]);
        return orix;
    }

    public static int getFrameSubOriY(short[] frames, int offsetFrame,
            int screeny, int rectH, boolean flip, short[][] drawPos) {
        int oriy = drawPos[frames[offsetFrame * 3]][4] / 2 + screeny - rectH
                / 2 - (frames[offsetFrame * 3 + 2]);
        return oriy;
    }

    public static Rect GetFrameSubScreenPos(short[] frs, int offset, int x,
            int y, int recw, int rech, boolean flip, short[][] draw) {
        int ind = offset * 3;
        Rect rect = new Rect();
        rect.w = draw[frs[ind]][3];
        rect.h = draw[frs[ind]][4];
        // Centres the piece inside a recw by rech box whose corner is at x,y, then shifts it by
        // the stored offset. x 100, piece width 20, recw 80 and offset 5 give 100-10+40+5 = 135.
        rect.x = x - draw[frs[ind]][3] / 2 + recw / 2 + frs[ind + 1];
        rect.y = y - draw[frs[ind]][4] / 2 + rech / 2 + frs[ind + 2];
        return rect;
    }

    public Rect GetCurFrameScreenPos(int scenex, int sceney) {
        // Uses only sub-frame 0 of the current frame and the default WGUntill.IW by WGUntill.IH
        // box. Subtracting the scene offset turns scene coordinates into screen ones.
        Rect rect = GameObject.GetFrameSubScreenPos(frames[cSquence][cFrame],
                0, x, y, WGUntill.IW, WGUntill.IH, false, drawpos);
        rect.x -= scenex;
        rect.y -= sceney;
        return rect;
    }

    public Rect GetCurFrameScreenPos(int scenex, int sceney, int recw, int rech) {
        Rect rect = GameObject.GetFrameSubScreenPos(frames[cSquence][cFrame],
                0, x, y, recw, rech, false, drawpos);
        rect.x -= scenex;
        rect.y -= sceney;
        return rect;
    }

    /**
     * Copies every field, id included, so both objects then carry the same id; the arrays are
     * shared by reference.
     */
    public void clone(GameObject g) {
        this.id = g.id;
        this.h = g.h;
        this.w = g.w;
        this.y = g.y;
        this.x = g.x;
        this.flip = g.flip;
        this.img = g.img;
        this.frames = g.frames;
        this.frameIndex = g.frameIndex;
        this.drawpos = g.drawpos;
        this.cFrame = g.cFrame;
        this.cSquence = g.cSquence;
        this.direction = g.direction;
        this.process = g.process;
    }

}
