/*
 * Edge arrows that pan a ScreeenMoveListener. Arrows are drawn only for directions the listener
 * allows. Idle arrows bob inward, and a pressed one holds still. process runs each frame: it steps
 * the bob, forwards drags negated to move, and calls the listener's step method while an arrow is
 * touched or the selector reports its keep-move flag for that direction.
 */
package ui;

import data.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.ImageUtill;
import untill.WGUntill;

public class ScreenMover extends MyItem {

	/**
	 * Current bob offset, swinging between 0 and maxdis in the direction set by add.
	 */
	private int dis;
	private boolean selleft;
	private boolean selright;
	private boolean selup;
	private boolean seldown;

	private ScreeenMoveListener listener;

	private static final int maxdis = 3;

	private boolean add;

	private Rect leftpos;
	private Rect rightpos;
	private Rect uppos;
	private Rect downpos;

	/**
	 * Loaded when the class is initialised, before any instance exists.
	 */
	public static Image imgMoveleft = WGUntill.createImg("/moveleft.png");
	public static Image imgMoveRight = WGUntill.createImg("/moveright.png");
	public static Image imgMoveUp = WGUntill.createImg("/moveup.png");
	public static Image imgMoveDown = WGUntill.createImg("/movedown.png");

	public static Image imgMoveRightLight = ImageUtill.effect_light_contrast(
			imgMoveRight, 1.0d, 80, true);

	public ScreenMover(ScreeenMoveListener listener, boolean fullscreen) {
		this.listener = listener;

		// When not fullscreen, the up arrow sits at the top bar's height less 18.
		int toph = 0;
		if (fullscreen == false) {
			toph = UiStatics.getTopbar().h - 18;
		}

		dis = 0;
		add = true;

		leftpos = new Rect();
		leftpos.w = imgMoveleft.getWidth();
		leftpos.h = imgMoveleft.getHeight();
		leftpos.x = 0;
		leftpos.y = (WGUntill.SH - leftpos.h) / 2;

		rightpos = new Rect();
		rightpos.w = imgMoveRight.getWidth();
		rightpos.h = imgMoveRight.getHeight();
		rightpos.x = WGUntill.SW - rightpos.w;
		rightpos.y = leftpos.y;

		uppos = new Rect();
		uppos.w = imgMoveUp.getWidth();
		uppos.h = imgMoveUp.getHeight();
        uppos.x = (WGUntill.SW - uppos.w)/2;
        uppos.y = toph;
		
        downpos = new Rect();
		downpos.w = imgMoveUp.getWidth();
		downpos.h = imgMoveUp.getHeight();
        downpos.x = (WGUntill.SW - uppos.w)/2;
        // When not fullscreen, the down arrow sits 20 px above the bottom edge, moved up 40 more
        // on screens at least 400 px tall. In fullscreen it sits flush with the bottom.
        if (fullscreen == false) {
            downpos.y = WGUntill.SH - 20 - downpos.h;
            if (WGUntill.SH >= 400) {
            	downpos.y -= 40;
            }
		}else
		{
			downpos.y = WGUntill.SH - downpos.h;
		}

	}

	public void clear() {

	}

	public void draw(Graphics g) {

		// Resets the clip so the arrows can paint over the whole screen.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);

		if (listener.checkMoveLeft()) {
			int dis = this.dis;

			// A pressed arrow is drawn at its rest position; others are pushed toward the centre
			// by dis.
			if (selleft) {
				dis = 0;
			}
			WGUntill.drawImage(g, imgMoveleft, leftpos.x + dis, leftpos.y);
		}

		if (listener.checkMoveRight()) {
			int dis = this.dis;

			if (selright) {
				dis = 0;
			}
			WGUntill.drawImage(g, imgMoveRight, rightpos.x - dis, rightpos.y);
		}
		
		if (listener.checkMoveUp()) {
			int dis = this.dis;

			if (selup) {
				dis = 0;
			}
			WGUntill.drawImage(g, imgMoveUp, uppos.x, uppos.y + dis);
		}

		if (listener.checkMoveDown()) {
			int dis = this.dis;

			if (seldown) {
				dis = 0;
			}
			WGUntill.drawImage(g, imgMoveDown, downpos.x, downpos.y - dis);
		}
	}

	public String getID() {
		return null;
	}

	public int process() {

		// On even frames dis steps by one: 0, 1, 2, 3, 2, 1, 0, 1 and so on.
		if (WGUntill.process % 2 == 0) {
			if (add) {
				dis++;
				if (dis >= maxdis) {
					add = false;
				}
			} else {
				dis--;
				if (dis <= 0) {
					add = true;
				}
			}
		}
		
		// Drag deltas are passed negated to the listener's move.
		if (WGUntill.checkPointerDragged()) {
			int dx = WGUntill.getDragDx(false);
			int dy = WGUntill.getDragDy(false);
			listener.move(-dx, -dy);
		}

		// Each target is widened by 6 px. Left and right are also shifted 3 px outward; up and
		// down are shifted 3 px upward instead.
		if (listener.checkMoveLeft()) {
			if (WGUntill.checkPointerSelect(leftpos.x - 3, leftpos.y,
					leftpos.w + 6, leftpos.h, false)) {
				listener.moveLeft();
				selleft = true;
			} else {
				if (UiStatics.selector != null) {
					if (UiStatics.selector.isKeepMoveLeft()) {
						listener.moveLeft();
						selleft = true;
					} else {
						selleft = false;
					}
				} else {
					selleft = false;
				}
			}
		}
		if (listener.checkMoveRight()) {
			if (WGUntill.checkPointerSelect(rightpos.x - 3, rightpos.y,
					rightpos.w + 6, rightpos.h, false)) {
				listener.moveRight();
				selright = true;
			} else {
				if (UiStatics.selector != null) {
					if (UiStatics.selector.isKeepMoveRight()) {
						listener.moveRight();
						selright = true;
					} else {
						selright = false;
					}
				} else {
					selright = false;
				}
			}
		}
		
		if (listener.checkMoveUp()) {
			if (WGUntill.checkPointerSelect(uppos.x, uppos.y - 3,
					uppos.w + 6, uppos.h, false)) {
				listener.moveUp();
				selup = true;
			} else {
				if (UiStatics.selector != null) {
					if (UiStatics.selector.isKeepMoveUp()) {
						listener.moveUp();
						selup = true;
					} else {
						selup = false;
					}
				} else {
					selup = false;
				}
			}
		}
		
		if (listener.checkMoveDown()) {
			if (WGUntill.checkPointerSelect(downpos.x, downpos.y - 3,
					downpos.w + 6, downpos.h, false)) {
				listener.moveDown();
				seldown = true;
			} else {
				if (UiStatics.selector != null) {
					if (UiStatics.selector.isKeepMoveDown()) {
						listener.moveDown();
						seldown = true;
					} else {
						seldown = false;
					}
				} else {
					seldown = false;
				}
			}
		}
		return 0;
	}

	public void refresh() {

	}

}
