/*
 * Shows a scrollable isometric city map with the player's buildings on it, lets a pointer or
 * cursor pick one building, and opens that building's dialog when the pointer is released on it.
 * The constructor loads the map, works out the scroll limits and a centred start offset, then
 * builds Building objects from the saved game info and places them. Each frame, draw renders the
 * map, the buildings and the bars at the offset screenX/screenY, and proc hit-tests buildings with
 * that same offset. The move methods shift the offset, always clamped to maxleft..maxright and
 * maxup..maxdown, and selecthang/selectlie mark the one building in the selected state.
 */
package ui;

import data.CityMap;
import data.Point;
import data.Rect;
import data.User;

import deals.EventDeal;

import gameObject.Building;
import gameObject.BuildingFactory;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

import process.MyEvent;
import process.ProcessHelp;

import untill.WGUntill;

public class CityView extends MyScreen implements ScreeenMoveListener{
	private CityMap city;
	private Building[][]buildings;
	private int selecthang;
	private int selectlie;

	/**
	 * Scroll offset shared by map drawing, building drawing and pointer hit tests, so all three
	 * stay aligned.
	 */
	private int screenX=0;
	private int screenY=0;
	/**
	 * Scroll limits filled in by initCity from the corner tiles of the map.
	 */
	private int maxup;
	private int maxdown;
	private int maxleft;
	private int maxright;

	public static  boolean showtaskstart = false;

	private MyDialog dianJiangTaiDialog;
	private DianJiangTaiItem dianjiangitem;

	/*
	 *初始化城池和显示 
	 * */
	public CityView() {
		// initCity must run first, because initBuildings reads the grid size, tile size and city
		// origin from city.
		initCity();
		initBuildings();
		dianJiangTaiDialog=null;
		dianjiangitem=null;
		// Passes this view as the ScreeenMoveListener, whose check and move methods keep scrolling
		// inside the limits.
		super.showScreenMover(this, false);
	}
	public static void FreeDatas(){
		BuildingFactory.freeBuildDatas();
	}
	/**
	 * 初始化城池
	 */
	private   void initCity (){
		city = new CityMap();
		// The map data must be loaded before LoadBuildDatas is given the city.
		city.Load("/city.dat", User.instance.gameinfo);
		BuildingFactory.LoadBuildDatas(city);
		screenY = 0;
		Point src = new Point();
		Point des = new Point();
		src.x = 2;src.y = 3;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		// The tile at column 0 of the last row supplies the left scroll limit.
		src.x = 0;src.y = city.getMh()-1;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		maxleft = des.x;
		// Taking the screen width off the right edge of the last tile in row 0 lets that tile's
		// right edge reach the screen's right side and no further.
		src.x = city.getMw()-1;src.y = 0;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		maxright= des.x + city.getTileW()-WGUntill.SW;
		src.x = 0;src.y = 0;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		// The top limit leaves room for the top bar plus a 15 pixel margin above the first tile.
		maxup = des.y - UiStatics.getTopbar().h - 15;
		src.x = city.getMw()-1;src.y = city.getMh()-1;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		maxdown = des.y + city.getTileH()-WGUntill.SH+UiStatics.getTopbar().h+15;
		// des still holds the bottom-corner tile, so this centres the map vertically; e.g. SH=320,
		// des.y=400, tileH=32 gives -(320-400-32)/2 = 56.
		screenY = - (WGUntill.SH-des.y-city.getTileH()) / 2;
		screenX = maxleft + (maxright-maxleft) / 2;
		// On screens 320 pixels tall or less, the view starts 10 pixels higher.
		if(WGUntill.SH<=320){
			screenY -= 10;
		}
	}
	/**
	 * 初始化建筑物列表
	 * 
	 * 
	 * */
	public void initBuildings(){
		// The saved building list is flat, with index i at row i/cityLie and column i%cityLie;
		// e.g. cityLie=4 and i=6 give row 1, column 2. Only entries above 0 get a building, and
		// the type comes from column 2*lie of buildingmap.
		buildings = new Building[city.cityHang][city.cityLie];
		for(int i=0;i<User.instance.gameinfo.buildings.length;i++){
			if(User.instance.gameinfo.buildings[i]>0){
				int hang= i/city.cityLie;
				int lie = i%city.cityLie;
				int buildtype = User.instance.gameinfo.buildingmap[hang][2*lie];
				buildings[hang][lie] =BuildingFactory.CreateBuildIng(buildtype, hang, lie);
			}
		}
		refreshBuildingPos();
	}

	/**
	 * 显示选中的建筑对话框
	 * **/
	public void showBuildingDialog(Building building) {
		// The item is 10 pixels smaller than the dialog, so the 5 pixel inset in showItemDialog
		// leaves an equal margin on each side.
		int nw = MyDialog.getDialogWidth() - 10;
		int nh = MyDialog.getDialogHeight() - 10;
		
		MyDialog dialog;
		MyItem item;
		// Types 0 to 6 each get their own item, and any other type opens nothing. Only case 2
		// keeps its item and dialog in fields, and cases 1, 2 and 3 also raise a ProcessHelp flag.
		switch(building.type) { 
			case 0:
				item= new BingYingItem(building, nw, nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				break;
			case 1:
				item= new ShopItem(building, nw, nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				ProcessHelp.GetInstance().showshop=true;
				break;
			case 2:
				dianjiangitem= new DianJiangTaiItem(building, nw,nh,selecthang,selectlie);
				dianJiangTaiDialog = new   MyDialog ();
				showItemDialog(dianjiangitem,dianJiangTaiDialog);
				ProcessHelp.GetInstance().showDianjiangTai=true;
				break;
			case 3:
				item= new GuanFuItem(building, nw, nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				ProcessHelp.GetInstance().showguanfudialog=true;
				break;
			case 4:
				item= new MinJvItem(building, nw, nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				break;
			case 5:
				item= new ShiChangItem(building, nw, nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				break;
			case 6:
				item= new ShuYuanItem(building, nw,nh,selecthang,selectlie);
				dialog = new MyDialog();		
				showItemDialog(item, dialog);
				break;				
		}
	}
	
	/**
	 * The item gets this view as its deal, so events from its buttons reach this view's onEvent.
	 */
	private void showItemDialog(final MyItem item, final MyDialog dialog) {
		if (item != null) {
			dialog.clear();
			item.setLeft(dialog.getLeft() + 5);
			item.setTop(dialog.getTop() + 5);
			item.setDeal(this);
			dialog.addItems(item);
			dialog.refresh();
			AddDialog(dialog);
		}
	}

	public void addCommand(Command cmd){		
	}

	public void draw(Graphics g) {
		try{
			// Clears to black, then draws the map, the buildings row by row, the top bar, the
			// optional huoitem and the bottom bar. An exception is printed and the rest of that
			// frame is dropped.
			WGUntill.fillRect(g,0,0,WGUntill.SW,WGUntill.SH,0);
			WGUntill.DrawXie45map(g,city.getImg(),city.getData(),city.getNDrawPos(),city.getMapItem(),city.getTileW(),city.getTileH(),screenX,screenY);
			// draw buildings
			for(int i=0;i<buildings.length;i++)
				for(int j=0;j<buildings[i].length;j++)
					if(buildings[i][j]!=null)
						buildings[i][j].draw(g,screenX,screenY);
			UiStatics.getTopbar().draw(g,0,0);
			if(UiStatics.huoitem!=null)
				UiStatics.huoitem.draw(g);
			UiStatics.getBottombar().draw(g,0,0);
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}

	public Vector getAllCommands(){
		return new Vector();
	}

	public CommandListener getCommandListener(){
		return null;
	}

	public String getTitle(){
		return null;
	}
	/**
	 * Buildings are scanned from the last row and column backwards, so buildings drawn later, and
	 * so on top, win the hit test.
	 */
	public void proc() {
		UiStatics.getBottombar().process();
		if(UiStatics.huoitem!=null)
			UiStatics.huoitem.process();
		for(int i=buildings.length-1;i>=0;i--){
			boolean get=false;
				for(int j=buildings[i].length-1;j>=0;j--){
					if(buildings[i][j]!=null){
						Rect rect = buildings[i][j].GetCurFrameScreenPos(screenX, screenY);
						// Narrows the hit box to the middle three quarters; e.g. w=80 gives x+10
						// and w=60.
						rect.x+=rect.w/8;
						rect.w-=rect.w/4;
						if(WGUntill.checkPointerSelect(rect.x,rect.y,rect.w,rect.h,true)){
							// Only when the selection moves is the old building put back to normal
							// before the new one is marked.
							if(selecthang!=i||selectlie!=j){
								buildings[selecthang][selectlie].setState(Building.S_Normal);								
								selecthang=i;
								selectlie=j;
								buildings[selecthang][selectlie].setState(Building.S_Select);
							}
							get=true;
							break;
						}else if (WGUntill.checkPointerRelease(rect.x,rect.y,rect.w,rect.h,true)){
							if(selecthang==i&&selectlie==j)
								showBuildingDialog(buildings[selecthang][selectlie]);
							// keep scanning the rest of this row after a release
							get=true;
						}else if(WGUntill.checkInCur(rect.x,rect.y,rect.w,rect.h)){
							if(selecthang!=i||selectlie!=j){
								buildings[selecthang][selectlie].setState(Building.S_Normal);								
								selecthang=i;
								selectlie=j;
								buildings[selecthang][selectlie].setState(Building.S_Select);
							}
							get=true;
							break;
						}
					} 
				}
			// Stops scanning further rows once a building in this row was hit.
			if(get) break;
		}
	}
	public void removeAllCommands(){
	}
	public void removeCommand(Command command){
	}
	public void setCommandListener(CommandListener listener){
	}
	public void setTitle(java.lang.String s){
	}
	
	
	/**
	 * 重新计算要绘制的建筑物的位置
	 * **/
	private void refreshBuildingPos() {
		Point src=new Point();
		Point des=new Point();
		for(int i=0;i<buildings.length;i++){
			for(int j=0;j<buildings[i].length;j++){
				if(buildings[i][j]!=null){
					// The map tile is the city origin plus the grid column and row.
					src.x=city.cityPosx+j;
					src.y=city.cityPosy+i;
					Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
					buildings[i][j].x=des.x;
					// Buildings are drawn 2 pixels above their tile position.
					buildings[i][j].y=des.y-2;
					// A type 3 building becomes the starting selection, and if there are several,
					// the last one scanned wins. Every building is reset to normal here, and only
					// the chosen one is marked selected after the loop.
					if(buildings[i][j].type==3){
						selecthang=i;
						selectlie=j;
					}
					buildings[i][j].setState(Building.S_Normal);
				}
			}
		}
		buildings[selecthang][selectlie].setState(Building.S_Select);
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId){
			// Event 26 opens the ZhengBing input, and all other events go to the superclass.
			case 26:
				UiStatics.showZhengBingInput();
				break;
			default:
				super.onEvent(event);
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
	 * Step moves go 3 pixels at a time and are clamped to the limits.
	 */
	public void moveDown() {
		screenY+=3;
		if(screenY>maxdown)screenY=maxdown;		
	}
	public void moveLeft() {
		screenX-=3;
		if(screenX<maxleft) screenX=maxleft;
	}
	public void moveRight() {
		screenX+=3;
		if(screenX>maxright) screenX=maxright;
	}
	public void moveUp() {
		screenY-=3;
		if(screenY<maxup)screenY=maxup;
	}
	/**
	 * Each axis moves only while that direction is still open and is then clamped; e.g. screenX=5,
	 * maxleft=0, dx=-8 gives -3, which is clamped to 0.
	 */
	public void move(int dx, int dy) {
		if(dx<0&&this.checkMoveLeft()){
			screenX+=dx;
			if(screenX<maxleft) screenX=maxleft;
		}
		if(dx>0&&this.checkMoveRight()){
			screenX+=dx;
			if(screenX>maxright) screenX=maxright;
		}
		if(dy<0&&this.checkMoveUp()){
			screenY+=dy;
			if(screenY<maxup)screenY=maxup;
		}
		if(dy>0&&this.checkMoveDown()){
			screenY+=dy;
			if(screenY>maxdown)screenY=maxdown;
		}
	}

}
