/*
 * A keyboard-driven cursor that stands in for a pointer. Each tick process moves it with the
 * direction keys, accelerating and clamping it to the screen. The keepMove flags are set in ticks
 * where it is pushed against an edge. Holding key mask 64 writes a pointer press at the cursor
 * into WGUntill, and letting go writes a release, unless removeRelease cancels it. The state
 * number is used directly as the animation sequence.
 */
package gameObject;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

/*
 * 光标移动物体
 */
public class Cursor extends GameObject {
	public final static int AMove = 0; // 移动

	public final static int ATStop = 1; // 正常显示

	public final static int ATSelect = 2; // 选中

	public static short[][][] frames0;

	public static Image[] imgs0;

	public static short[][] nDrawPos;

	private int state;

	/**
	 * Current step in pixels: reset to 1 when no direction key is held and raised by 2 per tick
	 * while one is.
	 */
	private int dis = 0;

	/**
	 * True while the press has been written and the release is still owed, so the press is sent
	 * once per hold.
	 */
	private boolean setpress = false;

	// 是否一直按住向下键
	private boolean keepMoveDown;

	// 是否一直按住向左键
	private boolean keepMoveLeft;

	// 是否一直按住向右键
	private boolean keepMoveRight;

	// 是否一直按住向上键
	private boolean keepMoveUp;

	public Cursor() {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		cSquence = 0;
		cFrame = 0;
		state = ATStop;
		cFrame = 0;
		cSquence = 0;
		assignFrames();
		w = 16 * 1;
		h = 16 * 1;

		// Starts centred on the screen.
		x = (WGUntill.SW - w) / 2;
		y = (WGUntill.SH - h) / 2;
	}

	public void assignFrames() {
		cFrame = 0;
		cSquence = state;

	}

	public void draw(Graphics g, int px, int py) {
		WGUntill.drawFrames(g, img, frames[cSquence][cFrame], x - px, y - py,
				drawpos, isFlip(), 16, 16);
	}

	public static void CreateImg() {
		try {

			InputStream is = WG.instance.getResourceAsStream("/selector.dat");
			DataInputStream dips = new DataInputStream(is);

			nDrawPos = WGUntill.loadA2Short(dips);// 绘制数据，以及加工数据

			frames0 = WGUntill.loadA3Short(dips);// 帧数据

			String imgs[] = WGUntill.loadAString(dips);// 加载图片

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

	public static void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
	}

	public void process() {
		// Steps grow 1, 3, 5, 7, 9, 11, 13 and then stay at 13, since growth stops once dis
		// reaches 12 or more. The first move after construction is 0, because dis starts at 0.
		int maxmove = 12;
		int add = 2;

		// Cleared each tick, so a flag is true only in a tick when the cursor was stopped by that
		// edge.
		keepMoveDown = false;
		keepMoveLeft = false;
		keepMoveRight = false;
		keepMoveUp = false;

		this.nextFrame();

		switch (state) {
		case ATSelect:
			// select状态 一次循环结束后 状态恢复到atstop
			if (cFrame == 0) {
				setState(ATStop);
			}
			break;

		default:
			break;
		}

		// Only one direction is handled per tick, in the order left, right, up, down.
		if (WGUntill.checkKey(4, false)) {
			// 移动
			if (state != AMove) {
				setState(AMove);
			}

			x -= dis;
			if (dis < maxmove) {
				dis += add;
			}

			if (x < 0) {
				x = 0;
				
				// 一直按住向左按键
				keepMoveLeft = true;

			}
		} else if (WGUntill.checkKey(8, false)) {
			// 移动
			if (state != AMove) {
				setState(AMove);
			}

			x += dis;
			if (dis < maxmove) {
				dis += add;
			}

			if (x > WGUntill.SW - w) {
				x = WGUntill.SW - w;
				
				keepMoveRight = true;

			}
			

		} else if (WGUntill.checkKey(1, false)) {
			// 移动
			if (state != AMove) {
				setState(AMove);
			}

			y -= dis;
			if (dis < maxmove) {
				dis += add;
			}

			if (y < 0) {
				y = 0;
				
				keepMoveUp = true;
			}

		} else if (WGUntill.checkKey(2, false)) {
			// 移动
			if (state != AMove) {
				setState(AMove);
			}

			y += dis;
			if (dis < maxmove) {
				dis += add;
			}

			// The bottom limit is SH - h / 2, so with h 16 the top edge can reach SH - 8.
			if (y > WGUntill.SH - h / 2) {
				y = WGUntill.SH - h / 2;
				
				keepMoveDown = true;

			}

		} else {
			// Restarts the acceleration so the next move begins with a 1-pixel step.
			dis = 1;

			if (WGUntill.checkKey(64, false)) {
				// 动画一圈后恢复为atstop
				if (state != ATSelect) {
					setState(ATSelect);
				}

				if (!setpress) {
					WGUntill.pointerstate = 1;
					WGUntill.pointerx = x;
					WGUntill.pointery = y;
					setpress = true;
				}

			} else {
				if (setpress) {
					// Other code can set removeRelease to suppress the release. It is cleared here
					// so that it applies to one release only.
					if (!WGUntill.removeRelease) {
						WGUntill.pointerstate = 2;

						WGUntill.pointerx = x;
						WGUntill.pointery = y;
					}

					WGUntill.removeRelease = false;
					setpress = false;
				}
				if (state != ATStop) {
					setState(ATStop);
				}
			}
		}

	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		assignFrames();
	}

	public boolean isKeepMoveDown() {
		return keepMoveDown;
	}

	public boolean isKeepMoveLeft() {
		return keepMoveLeft;
	}

	public boolean isKeepMoveRight() {
		return keepMoveRight;
	}

	public boolean isKeepMoveUp() {
		return keepMoveUp;
	}

}
