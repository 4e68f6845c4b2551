/*
 * Abstract base for city buildings: the state picks the animation sequence. S_BORN, S_Normal,
 * S_Select and S_Up map to F_BORN, F_Normal, F_Select and F_Up. Entering S_Select crops and
 * brightens the current frame's first piece into a single static image shared by all buildings,
 * and draw shows that image instead of the frames. The factory sets hang and lie, and clone copies
 * them along with state and type.
 */
package gameObject;

import data.CityMap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.ImageUtill;
import untill.WGUntill;

public abstract class Building extends GameObject {
	public static final int S_BORN = -1;

	public static final int S_Normal = 0;

	public static final int S_Select = 1;

	public static final int S_Up = 2;

	/**
	 * Static, so selecting another building replaces the highlight; freeSelectImg releases it.
	 */
	private static Image imgSelected;

	/**
	 * Restarts the animation at frame 0 before choosing the sequence for the new state.
	 */
	public void setState(int state) {
		cFrame = 0;
		this.state = state;
		assignFrames();
	}

	int hang = 0;
	int lie = 0;

	public int type = -1;
	/**
	 * Declared before the F_ constants, so static initialisation in text order gives F_BORN 0,
	 * F_Normal 1, F_Select 2 and F_Up 3.
	 */
	private static int num = 0;
	public static final int F_BORN = num++;
	public static final int F_Normal = num++;
	public static final int F_Select = num++;
	public static final int F_Up = num++;

	public void free() {
		super.free();
		drawpos = null;
		frames = null;
	}

	public void process() {

	}

	public void assignFrames() {
		cFrame = 0;
		switch (state) {
		case S_BORN:
			cSquence = F_BORN;
			break;
		case S_Normal:
			cSquence = F_Normal;
			break;
		case S_Select: {
			cSquence = F_Select;
			// Brightens the first piece of the current frame, cut from its image sheet.
			Image img = ImageUtill.effect_light_contrast(
					this.img[getCFrameImageIndex(0)], 1.f, 80,
					getCFrameImgX(0), getCFrameImagY(0), getCFrameW(0),
					getCFrameH(0), true);
			setSelectedImg(img);
			break;
		}
		case S_Up:
			cSquence = F_Up;
			break;
		}
	}

	protected void setSelectedImg(Image img) {
		imgSelected = img;
	}

	protected void DrawSelect(Graphics g, int px, int py) {
		// 画图
		if (imgSelected != null) {
			// Centres the image on the piece the way drawFrames would: the piece's half-size is
			// subtracted, half of IW and IH is added, and dx is negated when the building is
			// flipped.
			WGUntill.drawImageS(g, imgSelected, x - px
					- drawpos[frames[cSquence][cFrame][0]][3] / 2
					+ WGUntill.IW / 2
					+ (isFlip() ? -frames[cSquence][cFrame][1]
							: frames[cSquence][cFrame][1]), y - py
					- drawpos[frames[cSquence][cFrame][0]][4] / 2
					+ WGUntill.IH / 2 + frames[cSquence][cFrame][2]);
		}
	}

	private int state;

	public void process(CityMap map) {
	}

	public int getState() {
		return state;
	}

	public void draw(Graphics g, int px, int py) {
		if (state == Building.S_Select) {
			DrawSelect(g, px, py);
		} else {
			WGUntill.drawFrames(g, img, frames[cSquence][cFrame],
					x - px, y - py, drawpos, isFlip());
		}
	}

	public int getDirection() {
		return direction;
	}

	public static void freeSelectImg() {
		imgSelected = null;
	}

	public void clone(GameObject go) {
		super.clone(go);
		Building build = (Building) go;
		hang = build.hang;
		lie = build.lie;
		state = build.state;
		type = build.type;
	}
}
