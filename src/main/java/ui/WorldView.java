/*
 * Draws the scrollable world map: a background image, the cities the player can see, and the top
 * and bottom bars. Each city's position comes from its grid cell in the shared world info. The
 * view is scrolled by screenX/screenY offsets, which start centred and are then shifted so the
 * player's city is on screen. The offsets are then kept within bounds computed in init, both
 * through the move callbacks it receives as its own screen-move listener and through move(dx, dy).
 * proc turns pointer and cursor input into city selection and opens the city info dialog. The
 * static createDatas and freeDatas load and release the images that draw needs.
 */
package ui;

import data.Rect;
import data.User;

import deals.EventDeal;

import gameObject.WorldCity;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import process.MyEvent;

import untill.WGUntill;

/**
 * 世界地图显示界面
 */
public class WorldView extends MyScreen implements ScreeenMoveListener {
	/**
	 * 世界地图的相关常量
	 */
	public static final int MW = 322;// 世界地图底图宽

	/**
	 * The map height includes an extra 13 pixels on top of the 270-pixel image area.
	 */
	public static final int MH = 270 + 13;// 世界地图底图高

	public static final int IW = 19;// 一个格子宽

	public static final int IH = 15;// 一个格子高

	private static Image imgback;

	private WorldCity[] citys;

	private int maxleft, maxright, maxup, maxdown;

	/**
	 * Offsets of the visible window into the map, and draw paints the map at their negation.
	 */
	private int screenX = 0, screenY = 0;// x、y各代表屏幕偏移量

	public WorldView() {
		this.init();
		super.showScreenMover(this, false);
	}

	private void init() {
		screenY = 0;
		this.UpdateCity();
		// Start centred, e.g. with SW 240, screenX = (322 - 240) / 2 = 41. If the player's city
		// has x 19, then 19 - 41 < 0, so screenX is pulled back to 19.
		this.screenX = (MW - WGUntill.SW) / 2;
		this.screenY = (MH - WGUntill.SH) / 2;
		// 首先首先确定玩家角色所在城市的坐标,与屏幕坐标的关系
		if (this.citys[User.instance.gameinfo.worldinfo.playerInCity].x - this.screenX < 0) {
			this.screenX = this.citys[User.instance.gameinfo.worldinfo.playerInCity].x;
		} else if (this.citys[User.instance.gameinfo.worldinfo.playerInCity].x
				+ this.citys[User.instance.gameinfo.worldinfo.playerInCity].w - this.screenX > WGUntill.SW) {
			this.screenX = this.citys[User.instance.gameinfo.worldinfo.playerInCity].x
					+ this.citys[User.instance.gameinfo.worldinfo.playerInCity].w
					- WGUntill.SW;
		}
		// Vertically, the city must sit at least 20 pixels below the top bar and end above the
		// bottom bar.
		if (this.citys[User.instance.gameinfo.worldinfo.playerInCity].y - this.screenY < UiStatics
				.getTopbar().h
				+ 20) {
			this.screenY = this.citys[User.instance.gameinfo.worldinfo.playerInCity].y
					- UiStatics.getTopbar().h - 20;
		} else if (this.citys[User.instance.gameinfo.worldinfo.playerInCity].y
				+ this.citys[User.instance.gameinfo.worldinfo.playerInCity].h
				- this.screenY > WGUntill.SH
				- UiStatics.getBottombar().h) {
			this.screenY = this.citys[User.instance.gameinfo.worldinfo.playerInCity].y
					+ this.citys[User.instance.gameinfo.worldinfo.playerInCity].h
					- WGUntill.SH + UiStatics.getBottombar().h;
		}
		// Scrolling may go above the map by the top bar's height (10 pixels more in big-screen
		// mode) and below it by the bottom bar's height.
		this.maxleft = 0;
		this.maxright = MW;
		this.maxup = -UiStatics.getTopbar().h;
		if (WGUntill.bigscreenmode)
			this.maxup -= 10;
		this.maxdown = MH + UiStatics.getBottombar().h;

	}

	/**
	 * Rebuilds the city objects only when world info exists, and otherwise leaves citys as it was.
	 */
	public void UpdateCity() {
		if (User.instance.gameinfo.worldinfo != null) {

			this.citys = new WorldCity[User.instance.gameinfo.worldinfo.cityinfos.length];
			for (int i = 0; i < this.citys.length; i++) {
				int type = 1;
				// 城市所属国家对应的显示类型
				switch (User.instance.gameinfo.worldinfo.cityinfos[i].country) {
				case -1:
					type = 0;
					break;
				case 0:
					type = 3;
					break;
				case 1:
					type = 1;
					break;
				case 2:
					type = 2;
					break;
				}
				this.citys[i] = new WorldCity(type);
				this.citys[i].setCityindex(i);
				// Grid to pixels, e.g. column 3, row 2 gives x = 57, y = 2 * 15 + 20 = 50.
				this.citys[i].x = User.instance.gameinfo.worldinfo.cityinfos[i].lie
						* IW;
				// 此处根据World的UI图对y值做修正
				this.citys[i].y = User.instance.gameinfo.worldinfo.cityinfos[i].hang
						* IH + 20;
			}
		}
	}

	public void addCommand(Command cmd) {

	}

	public void draw(Graphics g) {
		// Any exception while drawing is printed and the frame simply ends, so it never reaches
		// the caller.
		try {
		WGUntill.fillRect(g, 0, 0, WGUntill.SW, WGUntill.SH, 0);
		WGUntill.drawImage(g, imgback, -this.screenX, -this.screenY);

		if (this.citys != null) {
			for (int i = 0; i < this.citys.length; i++) {

				if (User.instance.gameinfo.worldinfo.cityinfos[this.citys[i]
						.getCityindex()].viewable) {
					this.citys[i].draw(g, this.screenX, this.screenY);

				}
			}
		}

		UiStatics.getTopbar().draw(g, 0, 0);
		UiStatics.getBottombar().draw(g, 0, 0);
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setDeal(EventDeal eventDeal) {
		super.setDeal(eventDeal);
	}

	public Vector getAllCommands() {
		return new Vector();
	}

	public CommandListener getCommandListener() {
		return null;
	}

	public String getTitle() {
		return null;
	}

	public void proc() {
		UiStatics.getBottombar().process();
		if (this.citys != null) {
			boolean get = false;
			for (int i = 0; i < this.citys.length; i++) {
				if (User.instance.gameinfo.worldinfo.cityinfos[this.citys[i]
						.getCityindex()].viewable) {
					// Only viewable cities can be hit, using a 23x19 box around the city's current
					// frame.
					Rect r = this.citys[i].GetCurFrameScreenPos(this.screenX,
							this.screenY, 23, 19);
					if (WGUntill.checkPointerSelect(r.x, r.y, r.w, r.h, true)) {
						// A press on an unselected city clears every other selection and selects
						// it. A release on an already-selected city opens its info dialog, so one
						// tap that presses and releases on the same city opens it. Either pointer
						// hit ends the scan.
						if (!this.citys[i].isSelect()) {
							for (int j = 0; j < this.citys.length; j++) {
								this.citys[j].setSelect(false);
							}
							this.citys[i].setSelect(true);
							return;
						} else {

							return;
						}
					} else if (WGUntill.checkPointerRelease(r.x, r.y, r.w,
							r.h, true)) {
						if (this.citys[i].isSelect()) {
							UiStatics.showWorldCityInfoDialog(i);
						}
						return;
					} else if (WGUntill.hasCur()) {
						if (WGUntill.checkInCur(r.x, r.y, r.w, r.h) && !get) {
							get = true;
							if (!this.citys[i].isSelect()) {
								this.citys[i].setSelect(true);
							}
						} else {
							this.citys[i].setSelect(false);
						}
					}
				}
			}
		}
	}

	public void removeAllCommands() {

	}

	public void removeCommand(Command cmd) {

	}

	public void setCommandListener(CommandListener cl) {

	}

	public void setTitle(String title) {

	}

	public void onEvent(MyEvent e) {

		switch (e.eventId) {

		// Event 26 is swallowed, and all others go to the screen's default handling.
		case 26:

			break;
		default:
			super.onEvent(e);
			break;
		}
	}

	public boolean checkMoveDown() {
		// Movement is allowed while the visible window has not reached the stored bounds.
		return this.screenY + WGUntill.SH < this.maxdown;
	}

	public boolean checkMoveLeft() {
		return this.screenX > this.maxleft;
	}

	public boolean checkMoveRight() {
		return this.screenX + WGUntill.SW < this.maxright;
	}

	public boolean checkMoveUp() {
		return this.screenY > this.maxup;
	}

	public void moveDown() {
		this.screenY += 3;
		if (this.screenY > this.maxdown) {
			this.screenY = this.maxdown;
		}

	}

	public void moveLeft() {
		this.screenX -= 3;
		if (this.screenX < this.maxleft) {
			this.screenX = this.maxleft;
		}

	}

	public void moveRight() {
		this.screenX += 3;
		if (this.screenX > this.maxright) {
			this.screenX = this.maxright;
		}
	}

	public void moveUp() {
		this.screenY -= 3;
		if (this.screenY < this.maxup) {
			this.screenY = this.maxup;
		}
	}

	public static void createDatas() {
		imgback = null;
		// The old image is dropped and collected before loading the new one, so both are never
		// held at once.
		System.gc();
		imgback = WGUntill.createImg("/worldback.png");
		WorldCity.CreateImg();
	}

	public static void freeDatas() {
		imgback = null;
		System.gc();
		WorldCity.FreeImg();
	}

	public void enter() {
		// The top bar's two indicators are hidden while the map is shown, and exit shows them
		// again.
		UiStatics.getTopbar().hideJianZhuling();
		UiStatics.getTopbar().hideJunling();
	}

	public void exit() {
		UiStatics.getTopbar().showJianZhuling();
		UiStatics.getTopbar().showJunling();
	}

	public void move(int dx, int dy) {
		if (dx < 0 && checkMoveLeft()) {
			this.screenX += dx;
			if (this.screenX < this.maxleft) {
				this.screenX = this.maxleft;
			}
		}
		if (dx > 0 && checkMoveRight()) {
			this.screenX += dx;
			// Right and down drags clamp so the window's far edge stops at maxright or maxdown.
			if (this.screenX > this.maxright - WGUntill.SW) {
				this.screenX = this.maxright - WGUntill.SW;
			}

		}
		if (dy < 0 && checkMoveUp()) {
			this.screenY += dy;
			if (this.screenY < this.maxup) {
				this.screenY = this.maxup;
			}
		}
		if (dy > 0 && checkMoveDown()) {
			this.screenY += dy;
			if (this.screenY > this.maxdown - WGUntill.SH) {
				this.screenY = this.maxdown - WGUntill.SH;
			}
		}
	}

}
