/*
 * Shows the farm (granary) screen: a tile map with one Farm sprite for each entry in the user's
 * farm data, drawn with a scrollable camera. init loads the map, fills a shared cache of region
 * screen positions, builds the farms through update, and then works out the scroll bounds and the
 * starting camera. Every frame, proc handles selection by touch or cursor and opens the info
 * dialog for a farm. Every move method clamps the camera offset (screenX, screenY) to the bounds
 * in maxleft, maxright, maxup and maxdown.
 */
package ui;

import data.Point;
import data.Rect;
import data.ResData;
import data.SceneMap;
import data.User;

import deals.EventDeal;

import gameObject.Farm;

import java.lang.reflect.Array;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import process.MyEvent;

import untill.WGUntill;

/**
 * 粮仓界面
 * 按收益高、中、低区分显示稻田
 */
public class FarmView extends MyScreen implements ScreeenMoveListener 
{
	private SceneMap map;
	private Farm[] farms;
	private int screenX=0, screenY=0;
	/**
	 * Camera limits set once in init from the screen positions of the map's corner tiles; setSecne
	 * does not recompute them.
	 */
	private int maxleft,maxright,maxup,maxdown;//界面显示范围

	public FarmView() {
		init();
		super.showScreenMover(this, false);
	}

	private void init() {// 初始化界面
		map = new SceneMap();
		map.Load("/mapfarm.dat");
		screenY=0;
		Point src=new Point();
		Point des=new Point();
		// The static cache is filled only on first use and then reused by later instances. It
		// assumes the first map loaded fixes the tile size for every later one.
		if(WGUntill.qvyuposScreen==null)
		{
			WGUntill.qvyuposScreen=new short[WGUntill.QvYuPos.length][4];
			for(int i=0;i<WGUntill.QvYuPos.length;i++)
			{
				// QvYuPos rows hold the row in index 0 and the column in index 1, so they are
				// swapped into x and y here.
				src.x=WGUntill.QvYuPos[i][1];
				src.y=WGUntill.QvYuPos[i][0];
				Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
				WGUntill.qvyuposScreen[i][0]=(short) des.x;
				WGUntill.qvyuposScreen[i][1]=(short) des.y;
				WGUntill.qvyuposScreen[i][2]=(short) map.getTileW();
				WGUntill.qvyuposScreen[i][3]=(short) map.getTileH();
			}
		}
		update();
		//计算移动范围
		src.x=0;
		src.y=map.getMh()-1;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		maxleft=des.x;
		src.x=map.getMw()-1;
		src.y=0;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		// The right limit keeps the last column's far edge on screen. For example, a corner at
		// x=400 with tileW=64 and SW=240 gives 400+64-240=224.
		maxright=des.x+map.getTileW()-WGUntill.SW;
		src.x=0;
		src.y=0;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		maxup=des.y-UiStatics.getTopbar().h;
		src.x=map.getMw()-1;
		src.y=map.getMh()-1;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		// At this point des still holds the bottom-right corner. The starting screenY below also
		// reuses that value.
		maxdown=des.y+map.getTileH()-WGUntill.SH+UiStatics.getTopbar().h;
		//初始位置
		screenX=maxleft+(maxright-maxleft)/2;
		screenY=-(WGUntill.SH-des.y-map.getTileH())/2;
	}

	public void update() 
	{
		Point src=new Point();
		Point des=new Point();
		// The old array is dropped before rebuilding. If farminfo is null the method returns with
		// farms left null, and both draw and proc check for that.
		farms = null;
		System.gc();
		if (User.instance.gameinfo.farminfo == null) {
			return;
		}

		// lowshouru 保存最大收益, highshouru 保存最小收益
		int lowshouru = 0;
		int highshouru = 0;
		for (int i = 0; i < User.instance.gameinfo.farminfo.data.length; i++) {
			ResData farm = User.instance.gameinfo.farminfo.data[i];
			if (farm.shouru > lowshouru) {
				lowshouru = farm.shouru;
			}
			if (i == 0) {
				highshouru = farm.shouru;
			} else {
				if (farm.shouru < highshouru) {
					highshouru = farm.shouru;
				}
			}
		}

		farms = new Farm[User.instance.gameinfo.farminfo.data.length];
		for (int i = 0; i < User.instance.gameinfo.farminfo.data.length; i++) {
			ResData farm = User.instance.gameinfo.farminfo.data[i];
			// Type 0 goes to the smallest income (held in highshouru) and type 2 to the largest.
			// For incomes 5, 9 and 7 the types are 0, 2 and 1. When all incomes are equal, every
			// farm gets type 0, because that test comes first.
			int type = 1;
			if(farm.shouru == highshouru){
				type = 0;
			}else if(farm.shouru == lowshouru){
				type = 2;
			} else {
				type = 1;
			}
			farms[i] = new Farm(farm, type);
			// Requires QvYuPos to have at least as many rows as there are farm entries.
			src.x=WGUntill.QvYuPos[i][1];
			src.y=WGUntill.QvYuPos[i][0];
			Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
			farms[i].x=des.x;
			farms[i].y=des.y;
		}
	}

	public void addCommand(Command cmd) {
	}

	public void draw(Graphics g) {
		try {
			WGUntill.fillRect(g, 0, 0, WGUntill.SW, WGUntill.SH, 0);
			WGUntill.DrawXie45map(g, map.getImg(), map.getData(), map.getNDrawPos(),
					map.getMapItem(), map.getTileW(), map.getTileH(),
					screenX, screenY);
			if(farms!=null)
			for (int i = 0; i < farms.length; i++) {
				farms[i].draw(g, screenX, screenY);
			}
			UiStatics.getTopbar().draw(g, 0, 0);
			UiStatics.getBottombar().draw(g, 0, 0);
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

	public void proc() {
		UiStatics.getBottombar().process();
		if(farms!=null)
		{
			boolean get=false;
			for (int i = 0; i < farms.length; i++) {
				Rect rect = farms[i].GetCurFrameScreenPos(screenX, screenY,
						map.getTileW(), map.getTileH());
				// Shrinks the hit box by an eighth on each side. For example, w=64 becomes x+8 and
				// w=48, so only the middle of the sprite reacts.
				rect.x += rect.w / 8;
				rect.w -= rect.w / 4;
				rect.y += rect.h / 8;
				rect.h -= rect.h / 4;
				// 更新ui
				if (WGUntill.checkPointerSelect(rect.x, rect.y, rect.w, rect.h, true)) {
					// A press selects only this farm and clears all others. The return ends the
					// scan at the first farm that is hit.
					if (!farms[i].isSelect()) {
						for (int j = 0; j < farms.length; j++) {
								farms[j].setSelect(false);
						}
						farms[i].setSelect(true);
					}
					return;
				} else if (WGUntill.checkPointerRelease(rect.x, rect.y, rect.w, rect.h, true)) {
					// A release opens the dialog only on a farm that is already selected, passing
					// its index.
					if (farms[i].isSelect()) {
						UiStatics.showFarmInfoDialog(i);// 显示对话框
					}
					return;
				} else if (WGUntill.hasCur())//在光标范围内
				{
					// get makes only the first farm under the cursor selected; every later farm in
					// the loop is deselected.
					if (WGUntill.checkInCur(rect.x, rect.y, rect.w, rect.h)&&!get) 
					{
						get=true;
						if (!farms[i].isSelect()) {
							farms[i].setSelect(true);
						}
					}else {
						farms[i].setSelect(false);
					}
				}
			}// end for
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

	/**
	 * Swaps in another map and centres on tile (2,3), 50 pixels higher. The scroll limits and farm
	 * positions stay as computed for the previous map.
	 */
	public void setSecne(SceneMap city) {
		map = city;
		screenY=0;
		Point src=new Point();
		Point des=new Point();
		src.x=2;
		src.y=3;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		screenX=des.x;
		screenY=des.y-50;
	}

	public void onEvent(MyEvent e) {
		switch (e.eventId) 
		{
		// Event 26 is swallowed here; every other id goes to MyScreen.
		case 26:
			break;
		default:
			super.onEvent(e);
			break;
		}
	}

	public boolean checkMoveDown() {
		return screenY<maxdown;
	}

	public boolean checkMoveLeft() {
		return screenX>maxleft;
	}

	public boolean checkMoveRight() {
		return screenX<maxright;
	}

	public boolean checkMoveUp() {
		return screenY>maxup;
	}

	/**
	 * The step methods move the camera 3 pixels and clamp it to the same limits that the check
	 * methods test.
	 */
	public void moveDown() {
		screenY+=3;
		if(screenY>maxdown)
			screenY=maxdown;
	}

	public void moveLeft() {
		screenX-=3;
		if(screenX<maxleft)
			screenX=maxleft;
	}

	public void moveRight() {
		screenX+=3;
		if(screenX>maxright)
			screenX=maxright;
	}

	public void moveUp() {
		screenY-=3;
		if(screenY<maxup)
			screenY=maxup;
	}

	/**
	 * Farm images are static, so they are loaded and freed for all farms together rather than per
	 * instance.
	 */
	public static void createDatas()
	{
		Farm.CreateImg();
	}
	public static void freeDatas()
	{
		Farm.FreeImg();
	}

	/**
	 * Each axis moves only when the check for that direction allows it, and the result is clamped
	 * to the limit.
	 */
	public void move(int dx, int dy) {
		if(dx<0&&checkMoveLeft())
		{
			screenX+=dx;
			if(screenX<maxleft)
				screenX=maxleft;
		}
		if(dx>0&&checkMoveRight())
		{
			screenX+=dx;
			if(screenX>maxright)
				screenX=maxright;
		}
		if(dy<0&&checkMoveUp())
		{
			screenY+=dy;
			if(screenY<maxup)
				screenY=maxup;
		}
		if(dy>0&&checkMoveDown())
		{
			screenY+=dy;
			if(screenY>maxdown)
				screenY=maxdown;
		}
	}

}
