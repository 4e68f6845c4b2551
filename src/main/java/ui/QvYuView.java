/*
 * Shows one area of a tile map drawn by WGUntill.DrawXie45map, with sprites for that area's
 * occupied cities, a title bar with the area's name and number, two arrows and two buttons. init
 * loads the map, lays out the bar and works out the scroll bounds, then update rebuilds the city
 * sprites from User.instance.gameinfo.qvyuinfo. Each frame, proc handles pointer and cursor input,
 * and draw paints the map, cities, bars, title and buttons in that order. Pressing an arrow, or
 * scrolling past the left or right bound, sends event 71 or 70 to deal to ask for the neighbouring
 * area. createDatas must run before a view is built, because init reads the static imgTitle.
 */
package ui;

import data.Point;
import data.QvYuCityInfo;
import data.Rect;
import data.SceneMap;
import data.User;

import deals.EventDeal;

import gameObject.QvYuCity;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class QvYuView extends MyScreen implements ScreeenMoveListener{
	private SceneMap map;
	/**
	 * City sprites for the current area; null when no area info is loaded, which draw and proc
	 * both check.
	 */
	private Vector citys ;
	private int screenX=0;
	private int screenY=0;
	/**
	 * Gap in pixels between the title image and each arrow.
	 */
	private int dis;
	/**
	 * Scroll bounds for screenX and screenY, set by init from the map's corner tiles; every move
	 * is clamped to them.
	 */
	private int maxleft;
	private int maxup;
	private int maxright;
	private int maxdown;
	private static Image imgTitle;
	private int barleft;
	private int bartop;
	private Rect leftpos = new Rect();
	private Rect rightpos = new Rect();
	private MyButton buttonyinkuang=new MyButton("银矿"); 
	private MyButton buttonJump;
	/**
	 * Each button gets its own MyEvent object with this view as its deal, so presses come back
	 * through onEvent.
	 */
	public QvYuView()
	{
		MyEvent ev = new MyEvent();
		ev.eventId=72;
		buttonyinkuang.setDeal(this);
		buttonyinkuang.setEvent(ev);
		buttonJump = new MyButton("转到");
		ev = new MyEvent();
		ev.eventId=162;
		buttonJump.setDeal(this);
		buttonJump.setEvent(ev);

		// init runs before showScreenMover, so the bounds read by the check and move callbacks are
		// already set.
		init();
		showScreenMover(this, false);
	}
	
	public void  update()
	{
		Point src = new Point();
		Point des = new Point();
		// The old list is dropped first so its sprites can be collected before the new ones are
		// built.
		citys=null;
		System.gc();
		if (User.instance.gameinfo.qvyuinfo!=null)
		{
			citys=new Vector();
			for(int i=0;i<User.instance.gameinfo.qvyuinfo.citys.size();i++)
			{
				QvYuCityInfo cd=(QvYuCityInfo)User.instance.gameinfo.qvyuinfo.citys.elementAt(i);
				// Entries with playerid zero or less get no sprite.
				if (cd.playerid>0)
				{
					QvYuCity city=new QvYuCity(cd);
					
					// Column 1 of a QvYuPos row goes into x and column 0 into y.
					src.x = WGUntill.QvYuPos[cd.pos][1];
					src.y = WGUntill.QvYuPos[cd.pos][0];
					
					Render.MapToScreen(map.getTileW(),map.getTileH(),src,des);
					city.x=des.x;
					// The sprite is drawn 12 pixels above the tile's screen point.
					city.y=des.y-12;
					citys.addElement(city);
				}
			}
		}
		
	}
	private void init()
	{
		map = new SceneMap();
		map.Load("/mapqvyu.dat");
		bartop=UiStatics.getTopbar().h-8;
		if (WGUntill.bigscreenmode)
		{
			bartop=UiStatics.getTopbar().h+3;;
		}
		// Centres the arrow images vertically on the title image.
		int top=bartop+(imgTitle.getHeight()-WGUntill.imgMoveleft.getHeight())/2;
		// Centres the title in the width left after a 30-pixel left margin; e.g. SW 240 and a
		// title 120 wide give (240-120-30)/2+30 = 75.
		barleft=(WGUntill.SW-imgTitle.getWidth()-30)/2+30;
		dis=4;
		leftpos.y=top;
		leftpos.w=WGUntill.imgMoveleft.getWidth();
		leftpos.h=WGUntill.imgMoveleft.getHeight();
		leftpos.x=barleft-leftpos.w-dis;
		
		rightpos.y=top;
		rightpos.w=WGUntill.imgMoveRight.getWidth();
		rightpos.h=WGUntill.imgMoveRight.getHeight();
		rightpos.x=barleft+imgTitle.getWidth()+dis;
		buttonyinkuang.setLeft(WGUntill.SW-4-buttonyinkuang.getWidth());
		buttonyinkuang.setTop(rightpos.y);
		buttonJump.setLeft(3);
		buttonJump.setTop(leftpos.y+leftpos.h);
		screenY=0;
		Point src = new Point();
		Point des = new Point();
		update();
		
		// The left bound is the screen x of the bottom-left corner tile (0, mh-1).
		src.x=0;
		src.y=map.getMh()-1;
		Render.MapToScreen(map.getTileW(),map.getTileH(),src,des);
		maxleft=des.x;
		
		src.x=map.getMw()-1;
		src.y=0;
		Render.MapToScreen(map.getTileW(),map.getTileH(),src,des);
		// The right bound uses the top-right corner tile; subtracting SW stops the view where that
		// tile's right edge meets the screen's right edge.
		maxright=des.x+map.getTileW()-WGUntill.SW;

		// Extra vertical scroll margin: 30 pixels, or 0 in big-screen mode. This local variable
		// hides the method update.
		int update=30;
		if (WGUntill.bigscreenmode)
		{
			update=0;
		}
		
		src.x=0;
		src.y=0;
		Render.MapToScreen(map.getTileW(),map.getTileH(),src,des);
		
		maxup=des.y-UiStatics.getTopbar().h-update;
		
		src.x=map.getMw()-1;
		src.y=map.getMh()-1;
		Render.MapToScreen(map.getTileW(),map.getTileH(),src,des);
		// The bottom bound lets the bottom-right tile scroll past the screen bottom by the top bar
		// height plus the margin.
		maxdown=des.y+map.getTileH()-WGUntill.SH+UiStatics.getTopbar().h+update;

		// The view starts centred horizontally; e.g. maxleft -100 and maxright 300 give screenX
		// 100.
		screenX=maxleft+(maxright-maxleft)/2;
		// des still holds the bottom-right tile here, and the screen-size adjustments below are
		// applied after this.
		screenY=-(WGUntill.SH-des.y-map.getTileH())/2;
		if(WGUntill.SH>=400)
			screenY-=15;		
		if (WGUntill.SH<=320)
		{
			screenY-=update;
		}
		
	}
	public void addCommand(Command arg0) {
		
	}

	public void draw(Graphics graphics) {
		
		try
		{
			WGUntill.fillRect(graphics,0,0,WGUntill.SW,WGUntill.SH,0);
			WGUntill.DrawXie45map(graphics, map.getImg(), map.getData(), map.getNDrawPos(), map.getMapItem(), map.getTileW(),map.getTileH(), screenX, screenY);
			if (citys!=null)
			{	
				for(int i=0;i<citys.size();i++)
				{
					QvYuCity city=(QvYuCity)citys.elementAt(i);
					city.draw(graphics,screenX,screenY);
				}
			}

			UiStatics.getTopbar().draw(graphics, 0, 0);
			UiStatics.getBottombar().draw(graphics, 0, 0);

			if (User.instance.gameinfo.qvyuinfo!=null)
			{
			// The dim arrow is drawn when there is no previous area (index 0) or no next area
			// (index maxqvyiid-1).
			if(User.instance.gameinfo.qvyuinfo.qvyuitemid>0)
				WGUntill.drawImage(graphics,WGUntill.imgMoveleft,leftpos.x,leftpos.y);
			else
				WGUntill.drawImage(graphics,WGUntill.imgMoveleftdia,leftpos.x,leftpos.y);
			if(User.instance.gameinfo.qvyuinfo.qvyuitemid<User.instance.gameinfo.qvyuinfo.maxqvyiid-1)
				WGUntill.drawImage(graphics,WGUntill.imgMoveRight,rightpos.x,rightpos.y);
			else
				WGUntill.drawImage(graphics,WGUntill.imgMoverightdia,rightpos.x,rightpos.y);
			String title = User.instance.gameinfo.qvyuinfo.name;
			// Centres two text lines in the title image; the second line is drawn fh pixels lower.
			int t=bartop+(imgTitle.getHeight()-WGUntill.font.getHeight()*2)/2;
			WGUntill.drawImage(graphics, imgTitle,barleft, bartop);
			WGUntill.drawString(graphics, title, barleft+(imgTitle.getWidth()-WGUntill.font.stringWidth(title))/2, t, 0);
			StringBuffer buf=new StringBuffer();
			buf.append("第");
			// The area index starts at zero, so the label shows index+1.
			buf.append(User.instance.gameinfo.qvyuinfo.qvyuitemid+1);
			buf.append("区");
			title = buf.toString();
			t+=WGUntill.fh;
			WGUntill.drawString(graphics, title, barleft+(imgTitle.getWidth()-WGUntill.font.stringWidth(title))/2, t, 0);
			}
			buttonyinkuang.draw(graphics);
			buttonJump.draw(graphics);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void setDeal(EventDeal arg)
	{
		super.setDeal(arg);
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
		if (citys!=null)
		{
			
			boolean get=false;
			for(int i=0;i<citys.size();i++)
			{
				QvYuCity city=(QvYuCity)citys.elementAt(i);
				Rect r=city.GetCurFrameScreenPos(screenX,screenY,map.getTileW(),map.getTileH());
				// shrink the hit area to the central part of the sprite
				r.x+=r.w/8;
				// E.g. a frame 64 pixels wide keeps its middle 48 pixels, starting 8 pixels in.
				r.w-=r.w/4;
				r.y+=r.h/8;
				r.h-=r.h/4;;
				// A press selects this city and deselects all the others; the loop stops at the
				// first city hit by a press or a release.
				if (WGUntill.checkPointerSelect(r.x,r.y,r.w,r.h,true))
				{
					if (!city.isSelect())
					{
						for(int k=0;k<citys.size();k++)
						{
							QvYuCity ci=(QvYuCity)citys.elementAt(k);
							ci.setSelect(false);
						}
						city.setSelect(true);
					}
					break;
				}
				else
				if (WGUntill.checkPointerRelease(r.x,r.y,r.w,r.h,true))
				{
					// A release opens the info dialog only on a city that is already selected, so
					// a press and a release on the same city are both needed.
					if (city.isSelect())
					{
						QvYuCityInfo cd=city.info;
						// Uses the live entry at the same position only if it still has the same player.
						// Otherwise it uses the info captured when update ran.
						for (int j=0;j<User.instance.gameinfo.qvyuinfo.citys.size();j++)
						{
							QvYuCityInfo live=(QvYuCityInfo)User.instance.gameinfo.qvyuinfo.citys.elementAt(j);
							if (live.pos==city.info.pos && live.playerid==city.info.playerid)
								cd=live;
						}
						UiStatics.showQvYuCityInfoDialog(cd);
					}
					break;
				}
				else
				if (WGUntill.hasCur())
				{
					// In cursor mode, get records that a city has already taken the cursor, so
					// only the first city under it is selected and every other city is deselected.
					if (WGUntill.checkInCur(r.x,r.y,r.w,r.h) && !get)
					{
						get=true;
						if (!city.isSelect())
							city.setSelect(true);
					}
					else
					{
							city.setSelect(false);
					}
				}
			}
		}

		if(WGUntill.checkPointerSelect(leftpos.x,leftpos.y,leftpos.w,leftpos.h,true))
		{
			// An arrow acts only when a neighbouring area exists and a deal is set.
			if(User.instance.gameinfo.qvyuinfo.qvyuitemid>0)
			{
				if (deal != null)
				{                        
					preqv();

				}
			}
		}
		else
			if(WGUntill.checkPointerSelect(rightpos.x,rightpos.y,rightpos.w,rightpos.h,true))
			{
				if(User.instance.gameinfo.qvyuinfo.qvyuitemid<User.instance.gameinfo.qvyuinfo.maxqvyiid-1)
				{
					if (deal != null)
					{                        
                            nextqv();
					}
				}
			}
		buttonyinkuang.process();
		buttonJump.process();
	}
	private void nextqv()
	{
		// Event 70 asks deal for the next area; preqv sends 71 for the previous one.
		MyEvent ev=new MyEvent();
		ev.eventId=70;
		deal.onEvent(ev);
	}
	private void preqv()
	{
		MyEvent ev=new MyEvent();
		ev.eventId=71;
		deal.onEvent(ev);
	}
	public void removeAllCommands() {
		
	}

	public void removeCommand(Command arg0) {
		
	}

	public void setCommandListener(CommandListener arg0) {
		
	}

	public void setTitle(String arg0) {
		
	}
	/**
	 * Replaces the map and places the view at tile (2, 3), 50 pixels above that tile's screen
	 * point.
	 */
	public void setSecne(SceneMap city)
	{
		map=city;
		screenY=0;
		Point src = new Point();
		Point des = new Point();
		src.x=2;
		src.y=3;
		Render.MapToScreen(city.getTileW(),city.getTileH(),src,des);
		screenX=des.x;
		screenY=des.y-50;
	}
	public void onEvent(MyEvent ev)
	{
		switch(ev.eventId)
		{
			// Event 0 is sent on to super as a new event 163 carrying the same info.
			case 0:
			{
				MyEvent event = new MyEvent();
				event.eventId = 163;
				event.info = ev.info;
				super.onEvent(event);
				break;
			}
			case 162:
			{
				// Numeric input limited to 1 through maxqvyiid, with this view as its deal.
				MyInputBoxNum datadialog =new MyInputBoxNum("转到","选择要转到的地区",1,User.instance.gameinfo.qvyuinfo.maxqvyiid);
				datadialog.setDeal(this);
				WG.instance.myCanvas.AddDialog( datadialog);
				break;
			}
			default:
				super.onEvent(ev);
		}
	}

	public static void createDatas()
	{
		imgTitle=WGUntill.createImg("/titlebar.png");
		QvYuCity.CreateImg();
	}
	public static void freeDatas()
	{
		imgTitle=null;
		QvYuCity.FreeImg();
	}
	
	public boolean checkMoveDown() {
		return screenY < maxdown;
	}

	public boolean checkMoveLeft() {
		// Stays true at the left bound while a previous area exists, so moveLeft still runs and
		// asks for that area through preqv.
		return screenX > maxleft || User.instance.gameinfo.qvyuinfo.qvyuitemid > 0;
	}

	public boolean checkMoveRight() {
		// Stays true at the right bound while a next area exists, so moveRight can ask for it.
		return screenX < maxright || User.instance.gameinfo.qvyuinfo.qvyuitemid < User.instance.gameinfo.qvyuinfo.maxqvyiid - 1;
	}

	public boolean checkMoveUp() {
		return screenY > maxup;
	}

	public void moveDown()
	{
		screenY += 3;
		if (screenY > maxdown)
			screenY = maxdown;
		
	}

	public void moveLeft()
	{
		int dx = 3;
		moveLeft(dx);
	}
	
	private void moveLeft(int dx)
	{
		// At or past the left bound, a move asks for the previous area instead of scrolling.
		if (screenX > maxleft)
		{
			screenX -= dx;
			if (screenX < maxleft)
			{
				screenX = maxleft;
			}
		}
		else
		{
			preqv();
		}
	}

	public void moveRight()
	{
		int dx = 3;
		moveRight(dx);
	}
	
	private void moveRight(int dx)
	{
		// At or past the right bound, a move asks for the next area instead of scrolling.
		if (screenX < maxright)
		{
			screenX += dx; 
			if (screenX > maxright)
			{
				screenX = maxright;
			}
		}
		else
		{
			nextqv();
		}
	}

	public void moveUp()
	{
		screenY -= 3;
		if (screenY < maxup)
		{
				screenY = maxup;
		}
	}

	/**
	 * Hides an element of the top bar while this view is shown; exit shows it again.
	 */
	public void enter() {
		UiStatics.getTopbar().hideJianZhuling();
	}

	public void exit() {
		UiStatics.getTopbar().showJianZhuling();
	}

	/**
	 * Drag deltas: a negative dx scrolls left by its size, and vertical deltas are added directly,
	 * then clamped.
	 */
	public void move(int dx, int dy) {
		if (dx < 0 && checkMoveLeft())
		{
			moveLeft(-dx);
		}
		if (dx > 0 && checkMoveRight())
		{
			moveRight(dx);
		}
		if (dy < 0 && checkMoveUp())
		{
			screenY += dy;
			if (screenY < maxup)
			{
				screenY = maxup;
			}
		}
		if (dy > 0 && checkMoveDown())
		{
			screenY += dy;
			if (screenY > maxdown)
			{
				screenY = maxdown;
			}
		}
		
	}
}
