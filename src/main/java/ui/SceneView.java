/*
 * Shows the current campaign scene as a 45-degree tile map with army markers, a title bar naming
 * the scene, and left and right arrows that switch to the previous or next scene. init loads the
 * map, places the title and arrows, picks the starting viewpoint and scroll limits, and builds the
 * army markers from the current SceneInfo in User.instance. Each frame, proc handles army
 * selection and arrow taps, and draw renders everything at the screenX/screenY offset. A
 * ScreenMover pans the view through the ScreeenMoveListener methods. Scene changes are sent to the
 * deal as events 113 (next) and 114 (previous).
 */
package ui;

import data.Point;
import data.Rect;
import data.SceneInfo;
import data.SceneMap;
import data.User;

import deals.EventDeal;

import gameObject.Army;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import process.MyEvent;

import untill.WGUntill;

public class SceneView extends MyScreen implements ScreeenMoveListener{
	/**
	 * Shared by every instance; createDatas must load it before construction, because init reads
	 * its width and height.
	 */
	private static Image imgTitle;

	// 士兵
	private Army[] armys;
	// 标题栏
	private int bartop;
	private int barleft;

	/**
	 * Pixel gap between the title image and each arrow.
	 */
	private int dis;
	/**
	 * Scroll limits for screenX and screenY, taken from the map's corner tiles in init; every move
	 * clamps to them.
	 */
	private int maxright;
	private int maxup;
	private int maxleft;
	private int maxdown;
	/**
	 * Snapshot of WGUntill.process taken once in init and passed to drawScollText for a title too
	 * long to fit.
	 */
	private int pt;

	// 场景地图
	private SceneMap scene;

	// 座标
	private int screenX = 0;
	private int screenY = 0;

	/**
	 * Bounds of the scene arrows, used both to draw them and, widened by 10 px on each side, as
	 * touch targets in proc.
	 */
	private Rect leftpos = new Rect();
	private Rect rightpos = new Rect();

	public SceneView() {
		init();
		// Registers this view as the scroll listener, with false passed as the fullscreen flag.
		super.showScreenMover(this, false);
	}

	private void init() {

		pt = WGUntill.process;

		scene = new SceneMap();
		scene.Load("/scene.dat");

		// 标题栏
		bartop = UiStatics.getTopbar().h - 8;
		// In big-screen mode the title sits 3 px below the top bar's height instead of 8 px above
		// it.
		if (WGUntill.bigscreenmode) {
			bartop = UiStatics.getTopbar().h + 3;
		}
		// Centres the arrows vertically on the title image: a 30 px title with a 20 px arrow gives
		// y = bartop + 5.
		int y = bartop
				+ (imgTitle.getHeight() - WGUntill.imgMoveleft.getHeight()) / 2;
		// Centres the title within the span from x = 30 to SW. With SW = 240 and a 120 px title
		// this gives (240 - 120 - 30) / 2 + 30 = 75.
		barleft = (WGUntill.SW - imgTitle.getWidth() - 30) / 2 + 30;
		dis = 4;
		leftpos.y = y;
		leftpos.w = WGUntill.imgMoveleft.getWidth();
		leftpos.h = WGUntill.imgMoveleft.getHeight();
		leftpos.x = barleft - leftpos.w - dis;

		rightpos.y = y;
		rightpos.w = WGUntill.imgMoveRight.getWidth();
		rightpos.h = WGUntill.imgMoveRight.getHeight();
		rightpos.x = barleft + imgTitle.getWidth() + dis;

		// 初始视点x
		screenY = 0;
		// Initial x is the screen position of map cell (0, Mh-1) plus one tile width.
		Point src = new Point();
		Point des = new Point();

		src.x = 0;
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		screenX = des.x + scene.getTileW();

		// 初始视点y
		src.x = scene.getMw() - 1;
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		// Initial y uses the bottom-right cell, putting that tile's lower edge SH pixels below
		// screenY.
		screenY = des.y - WGUntill.SH + scene.getTileH();

		// Needs the scene already loaded, because army positions use its row count and tile size.
		UpdateArmy();

		// 获取移动范围
		src.x = 0;
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		// maxleft comes from cell (0, Mh-1). maxright is the right edge of cell (Mw-1, 0) less the
		// screen width. maxup is cell (0, 0) raised by the top bar plus 30 px. maxdown is the
		// lower edge of the last cell less SH, plus the top bar and 30 px.
		maxleft = des.x;

		src.x = scene.getMw() - 1;
		src.y = 0;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		maxright = des.x + scene.getTileW() - WGUntill.SW;

		src.x = 0;
		src.y = 0;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		maxup = des.y - UiStatics.getTopbar().h - 30;

		src.x = scene.getMw() - 1;
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		maxdown = des.y + scene.getTileH() - WGUntill.SH
				+ UiStatics.getTopbar().h + 30;

		// Big screens get 10 more pixels of upward room and start scrolled fully up.
		if (WGUntill.bigscreenmode) {
			maxup -= 10;
			screenY = maxup;
		}

	}

	/**
	 * Builds one Army per entry of the current scene's army list, keeping the same index order.
	 * draw and proc pair armys[i] with sceneinfo.armys[i], so rerun this whenever the current
	 * scene changes, or the indexes drift apart.
	 */
	public void UpdateArmy() {
		Point src = new Point();
		Point des = new Point();
		
		SceneInfo sceneinfo = User.instance.gameinfo.getCurScene();
	
		armys = new Army[sceneinfo.armys.length];
		for (int i = 0; i < armys.length; i++) {
			int type;
			// A JunTuan entry becomes type 3, any other nonzero type becomes 2, and type 0 becomes
			// 0, or 1 for the last four entries. With ten entries of type 0, indexes 6 to 9 get
			// type 1.
			if (sceneinfo.armys[i].isJunTuan) {
				type = 3;
			} else if (sceneinfo.armys[i].type == 0) {
				// 最后四支为首领
				if (i < sceneinfo.armys.length - 4) {
					type = 0;
				} else {
					type = 1;
				}
			} else {
				type = 2;
			}

			armys[i] = new Army(type);
			src.x = sceneinfo.armys[i].lie;
			// Rows are flipped, so hang 0 lands on map row Mh-1.
			src.y = scene.getMh() - 1 - sceneinfo.armys[i].hang;
			Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
			armys[i].x = des.x;
			armys[i].y = des.y;
			
			armys[i].setDabai(sceneinfo.armys[i].dabai);
		}
		
	}

	public void addCommand(Command cmd) {

	}

	/**
	 * Paints in order: black fill, map, armies, top and bottom bars, arrows, then the title. Any
	 * exception is printed and the rest of the frame is skipped.
	 */
	public void draw(Graphics g) {

		try {
			WGUntill.fillRect(g, 0, 0, WGUntill.SW, WGUntill.SH, 0x000000);

			// 场景地图
			WGUntill.DrawXie45map(g, scene.getImg(),
					scene.getData(), scene.getNDrawPos(),
					scene.getMapItem(), scene.getTileW(), scene.getTileH(),
					screenX, screenY);

			SceneInfo sceneinfo = User.instance.gameinfo
			.getCurScene();
			// 士兵
			for (int i = 0; i < armys.length; i++) {

				// An army is shown if it is beaten (dabai), if it is the first one, or if the one
				// before it is beaten. With dabai = [t, t, f, f], indexes 0 to 2 are drawn and
				// index 3 is hidden.
				boolean check = false;
				if (sceneinfo.armys[i].dabai) {
					check = true;
				} else {
					if (i > 0) {
						if (sceneinfo.armys[i - 1].dabai) {
							check = true;
						}
					}else
					{
						check = true;
					}
				}

				if (check == true) {
					armys[i].draw(g, screenX, screenY);
				}

			}

			UiStatics.getTopbar().draw(g, 0, 0);
			UiStatics.getBottombar().draw(g, 0, 0);

			// Uses the alternate left image when seneid is 0, since there is no previous scene to
			// go to.
			if (sceneinfo.seneid > 0) {
				WGUntill.drawImage(g, WGUntill.imgMoveleft, leftpos.x,
						leftpos.y);
			} else {
				WGUntill.drawImage(g, WGUntill.imgMoveleftdia, leftpos.x,
						leftpos.y);
			}

			// The right arrow is only active once the scene is passed and nextseneid is not -1.
			if (!sceneinfo.pass || sceneinfo.nextseneid ==-1) {
				WGUntill.drawImage(g, WGUntill.imgMoverightdia, rightpos.x,
						rightpos.y);
			} else {

				WGUntill.drawImage(g, WGUntill.imgMoveRight, rightpos.x,
						rightpos.y);
			}

			WGUntill.drawImage(g, imgTitle, barleft, bartop);
			
			String title = sceneinfo.scenename;

			// A title narrower than the image minus 10 px is drawn centred. A longer one scrolls
			// inside a clip inset 5 px on each side.
			if (WGUntill.font.stringWidth(title) < imgTitle.getWidth() - 10) {
				WGUntill.drawString(g, title, barleft
						+ (imgTitle.getWidth() - WGUntill.font
								.stringWidth(title)) / 2, bartop
						+ (imgTitle.getHeight() - WGUntill.font.getHeight())
						/ 2, 0);
			} else {

				// Saves the clip because clipRect only narrows it; the old clip is restored below.
				int x = g.getClipX();
				int y = g.getClipY();
				int w = g.getClipWidth();
				int h = g.getClipHeight();

				g.clipRect(barleft + 5, bartop, imgTitle.getWidth() - 10,
						imgTitle.getHeight());

				WGUntill
						.drawScollText(g, title, barleft + 5, bartop
								+ (imgTitle.getHeight() - WGUntill.font
										.getHeight())
								/ 2, imgTitle.getWidth() - 10, true, 0, pt);

				g.setClip(x, y, w, h);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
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

	/**
	 * Only armies visible under draw's rule can be hit. The first one whose rect matches handles
	 * the pointer, and the loop stops. A press on an unselected army selects it alone, a release
	 * on the selected army opens its info dialog, and the cursor resting on one selects it.
	 */
	public void proc() {

		UiStatics.getBottombar().process();
		SceneInfo sceneinfo = User.instance.gameinfo
		.getCurScene();
		
		for (int i = 0; i < armys.length; i++) {

			boolean check = false;
			if (sceneinfo.armys[i].dabai) {
				check = true;
			} else {
				if (i > 0) {
					if (sceneinfo.armys[i - 1].dabai) {
						check = true;
					}
				}else
				{
					check = true;
				}
			}
			
			if (check == false)
			{
				continue;
			}
			
			// Narrows the hit box to the middle three quarters of the frame: w = 40 becomes x + 5
			// and width 30.
			Rect rect = armys[i].GetCurFrameScreenPos(screenX,screenY);

			// 把x中心化
			rect.x = rect.x + rect.w / 8;
			rect.w = rect.w - rect.w / 4;

			if (WGUntill.checkPointerSelect(rect.x, rect.y, rect.w, rect.h,
					true)) {

				if (!armys[i].isSelect()) {
					for (int j = 0; j < armys.length; j++) {
						armys[j].setSelect(false);
					}
					armys[i].setSelect(true);
				}
				break;

			} else if (WGUntill.checkPointerRelease(rect.x, rect.y, rect.w,
					rect.h, true)) {
				// A release opens the dialog only if the preceding press already selected this
				// army.
				if (armys[i].isSelect()) {
					UiStatics.showArmyInfoDialog(sceneinfo.armys[i]);
				}
				break;
			} else {
				if (WGUntill.checkInCur(rect.x, rect.y, rect.w, rect.h)) {
					for (int j = 0; j < armys.length; j++) {
						armys[j].setSelect(false);
					}
					armys[i].setSelect(true);
					break;
				}
			}
		}

		// 上一场景
		if (sceneinfo.seneid > 0) {
			// The arrow touch targets are widened by 10 px on every side.
			if (WGUntill.checkPointerSelect(leftpos.x - 10, leftpos.y - 10,
					leftpos.w + 20, leftpos.h + 20, true)) {
				procscene();
			}
		}
		// 下一场景
		if (sceneinfo.pass && sceneinfo.nextseneid != -1) {
			if (WGUntill.checkPointerSelect(rightpos.x - 10,
					rightpos.y - 10, rightpos.w + 20, rightpos.h + 20,
					true)) {
				
				nextscene();
			}
		}

	}

	/**
	 * Uses the deal inherited from MyScreen, so setDeal must be called before the player can reach
	 * the scene arrows.
	 */
	private void nextscene() {
		MyEvent event = new MyEvent();
		event.eventId = 113;
		deal.onEvent(event);
	}

	private void procscene() {
		MyEvent event = new MyEvent();
		event.eventId = 114;
		deal.onEvent(event);
	}

	public void removeAllCommands() {
	}

	public void removeCommand(Command cmd) {
	}

	public void setCommandListener(CommandListener cl) {
	}

	public void setTitle(String title) {
	}

	/**
	 * @param city
	 *            the scene to set
	 */
	public void setSecne(SceneMap city) {
		// Swaps in a new map and aims the view 50 px above map cell (2, 3). The scroll limits and
		// army markers stay as they were.
		this.scene = city;

		screenY = 0;

		Point src = new Point();
		Point des = new Point();

		src.x = 2;
		src.y = 3;

		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);

		screenX = des.x;
		screenY = des.y - 50 - 0;
	}

	/**
	 * Event 26 is swallowed here; every other event goes to MyScreen.
	 */
	public void onEvent(MyEvent event) {
		switch (event.eventId) {

		case 26:
			break;

		default:
			super.onEvent(event);
			break;
		}
	}

	public boolean checkMoveDown() {
		return screenY < maxdown;
	}

	/**
	 * Stays true at the left edge while a previous scene exists, so the arrow remains visible and
	 * moving further left switches scenes.
	 */
	public boolean checkMoveLeft() {
		SceneInfo sceneinfo = User.instance.gameinfo
		.getCurScene();
		
		if (screenX > maxleft) {
			return true;
		}
		if (sceneinfo.seneid > 0) {
			return true;
		}
		return false;
	}

	public boolean checkMoveRight() {
		SceneInfo sceneinfo = User.instance.gameinfo
		.getCurScene();

		if (screenX < maxright) {
			return true;
		}

		if (sceneinfo.pass && sceneinfo.nextseneid != -1) {
			return true;
		}
		return false;
	}

	public boolean checkMoveUp() {
		return screenY > maxup;
	}

	public void moveDown() {
		screenY += 3;
		if (screenY > maxdown) {
			screenY = maxdown;
		}
	}

	public void moveLeft() {
		int dx = 3;
		moveLeft(dx);
	}

	/**
	 * Scrolls by dx, clamped to maxleft. Only a call made at the edge switches scene: from maxleft
	 * + 2 with dx = 3 the view stops at maxleft, and the next call raises event 114.
	 */
	private void moveLeft(int dx) {
		SceneInfo sceneinfo = User.instance.gameinfo
		.getCurScene();

		if (screenX > maxleft) {
			screenX -= dx;
			if (screenX < maxleft) {
				screenX = maxleft;
			}
		}else if (sceneinfo.seneid > 0)
		{
			procscene();
		}
	}

	public void moveRight() {
		int dx = 3;
		moveRight(dx);
	}

	/**
	 * Mirrors moveLeft: clamps to maxright, and only at the edge asks for the next scene, if one
	 * is unlocked.
	 */
	private void moveRight(int dx) {
		SceneInfo sceneinfo = User.instance.gameinfo
		.getCurScene();

		if (screenX < maxright) {
			screenX += dx;
			if (screenX > maxright) {
				screenX = maxright;
			}
		} else if (sceneinfo.pass && sceneinfo.nextseneid != -1)
		{
			nextscene();

		}
	}

	public void moveUp() {
		screenY -= 3;
		if (screenY < maxup) {
			screenY = maxup;
		}
	}

	/**
	 * Loads the class-wide images; call before creating a SceneView.
	 */
	public static void createDatas() {
		imgTitle = WGUntill.createImg("/titlebar.png");
		Army.CreateImg();
	}

	public static void freeDatas() {
		imgTitle = null;
		Army.FreeImg();
	}

	/**
	 * Horizontal drags go through moveLeft/moveRight, so dragging past an edge can also switch
	 * scenes. Vertical drags clamp inline.
	 */
	public void move(int dx, int dy) {
		if (dx < 0) {
			if (checkMoveLeft()) {
				moveLeft(-dx);
			}
		}
		if (dx > 0) {
			if (checkMoveRight()) {
				moveRight(dx);
			}
		}
		if (dy < 0) {
			if (checkMoveUp()) {
				screenY += dy;
				if (screenY < maxup) {
					screenY = maxup;
				}
			}
		}
		if (dy > 0) {
			if (checkMoveDown()) {
				screenY += (dy);
				if (screenY > maxdown) {
					screenY = maxdown;
				}
			}
		}

	}

}
