/*
 * Shows a scrollable map of the player's mines, a page at a time, with page arrows, a title bar
 * and a button that opens the region view. init loads the map, lays out the bar, calls update to
 * build one Guang per mine and works out the scroll limits. proc handles taps and cursor
 * selection. draw paints the map, the current page's mines and then the bars on top. The scroll
 * methods clamp to those limits, and pushing past a side edge flips the page. The static
 * pagelastvisit keeps the last page across new instances of the view.
 */
package ui;

import data.Point;
import data.Rect;
import data.ResData;
import data.SceneMap;
import data.User;

import deals.EventDeal;

import gameObject.Guang;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import process.MyEvent;

import untill.WGUntill;

public class YinKuangView extends MyScreen implements ScreeenMoveListener
{
	private static Image imgTitle;
	private Guang[] guangs;
	private SceneMap map;
	private int barleft,bartop,dis;
	private int screenX = 0, screenY = 0;
	/**
	 * Kept static so a freshly built view can reopen on the page the player last left; update only
	 * restores it when that page still has mines.
	 */
	public static int pagelastvisit=0;
	private Rect leftpos=new Rect();
	private Rect rightpos=new Rect();
	private int maxleft, maxright, maxup, maxdown;
	private MyButton buttondiqv=new MyButton("地区");
	private int curpageIndex;

	/**
	 * The button's event is wired before init so it is ready once layout places the button.
	 */
	public YinKuangView()
	{
		MyEvent event = new MyEvent();
		event.eventId = 73;
		buttondiqv.setDeal(this);
		buttondiqv.setEvent(event);
		curpageIndex=0;
		// init reads imgTitle, so createDatas must have run before any instance is built.
		init();
		super.showScreenMover(this, false);
	}

	public void update()
	{
		Point src=new Point();
		Point des=new Point();
		// Drops the old mine objects before rebuilding; when kuanginfo is null the view is left
		// with no mines, and draw and proc skip them.
		guangs=null;
		System.gc();
		if (User.instance.gameinfo.kuanginfo == null)
			return;
		int kuangmax=0,kuangmin=0;
		for(int i=0;i<User.instance.gameinfo.kuanginfo.data.length;i++)
		{
			ResData kuang=User.instance.gameinfo.kuanginfo.data[i];
			if(kuang.shouru>kuangmax)
				kuangmax=kuang.shouru;
			// A kuangmin of zero is treated as unset, so the next entry seeds the minimum.
			if(kuangmin==0)
				kuangmin=kuang.shouru;
			else
			if(kuang.shouru<kuangmin)
				kuangmin=kuang.shouru;
		}
		guangs = new Guang[User.instance.gameinfo.kuanginfo.data.length];
		for(int i=0;i<User.instance.gameinfo.kuanginfo.data.length;i++)
		{
			ResData kuang=User.instance.gameinfo.kuanginfo.data[i];
			// 0 = lowest income, 2 = highest income, 1 = in between
			int type;
			// Minimum is tested first, so when every mine has the same income all get type 0.
			// Incomes 5, 9 and 7 give types 0, 2 and 1.
			if(kuang.shouru==kuangmin)
				type=0;			
			else 
			if(kuang.shouru ==kuangmax)
				type=2;
			else
			type=1;			
			guangs[i] = new Guang(kuang,type);
			// Mine i takes slot i modulo the number of QvYuPos slots, so each page reuses the same
			// spots; column 1 is the map x and column 0 the map y.
			src.x=WGUntill.QvYuPos[i%WGUntill.QvYuPos.length][1];//LocX;
			src.y=WGUntill.QvYuPos[i%WGUntill.QvYuPos.length][0];//LocY;
			Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
			guangs[i].x = des.x;
			guangs[i].y = des.y;
		}
		if(pagelastvisit*WGUntill.QvYuPos.length < User.instance.gameinfo.kuanginfo.data.length)
			curpageIndex=pagelastvisit;
	}

	private void init()
	{
		// Local margin in pixels that pulls both vertical scroll limits up; it is set to zero in
		// big-screen mode.
		int update = 20;
		map = new SceneMap();
		// The map must be loaded here, before update, because update converts mine positions with
		// the map's tile size.
		map.Load("/mapguang.dat");
		bartop = UiStatics.getTopbar().h - 8;
		if(WGUntill.bigscreenmode)
		    bartop = UiStatics.getTopbar().h + 3;
		// Centres the arrow images vertically on the title image.
		int top=bartop+(imgTitle.getHeight()-WGUntill.imgMoveleft.getHeight())/2;
		// Centres the title image in the screen width less 30 pixels, then shifts it right by 30.
		barleft = (WGUntill.SW - imgTitle.getWidth()-30)/2 + 30;
		dis = 4;
		leftpos.y=top;
		leftpos.w=WGUntill.imgMoveleft.getWidth();
		leftpos.h=WGUntill.imgMoveleft.getHeight();
		leftpos.x=barleft-leftpos.w-dis;
		rightpos.y=top;		
		rightpos.w=WGUntill.imgMoveRight.getWidth();
		rightpos.h=WGUntill.imgMoveRight.getHeight();
		rightpos.x=barleft+imgTitle.getWidth()+dis;
		buttondiqv.setLeft(WGUntill.SW - 4 - buttondiqv.getWidth());
		buttondiqv.setTop(rightpos.y);
		screenY = 0;
		Point src=new Point();
		Point des=new Point();
		update();
		if (WGUntill.bigscreenmode)
			update = 0;
		src.x = 0;
		// The horizontal limits come from the bottom-left and top-right tiles, and maxright
		// subtracts the screen width so the right edge of the last tile can just reach the screen
		// edge.
		src.y = map.getMh() - 1;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		maxleft = des.x;
		src.x = map.getMw() - 1;
		src.y = 0;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		maxright = des.x + map.getTileW() - WGUntill.SW;
		src.x = 0;
		src.y = 0;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		// Vertical limits come from the top-left and bottom-right tiles; both are offset by the
		// top bar height and the margin.
		maxup = des.y - UiStatics.getTopbar().h - update;
		src.x = map.getMw() - 1;
		src.y = map.getMh() - 1;
		Render.MapToScreen(map.getTileW(), map.getTileH(), src, des);
		maxdown = des.y + map.getTileH() - WGUntill.SH + UiStatics.getTopbar().h- update;
		
		// Starts in the middle of the horizontal range; screenY centres the bottom-right tile
		// vertically, then screen height adds a fixed nudge.
		screenX = maxleft + (maxright - maxleft) / 2;	
		screenY = -(WGUntill.SH - des.y - map.getTileH()) / 2;
		if(WGUntill.SH >= 400)
		    screenY -= 15;
		if(WGUntill.SH <= 320)
		    screenY -= update;
	}

	public void addCommand(Command cmd)
	{}

	public void draw(Graphics g)
	{
		try
		{
			WGUntill.fillRect(g, 0, 0, WGUntill.SW, WGUntill.SH, 0);
			WGUntill.DrawXie45map(g, map.getImg(), map.getData(), map
					.getNDrawPos(), map.getMapItem(), map.getTileW(), map
					.getTileH(), screenX, screenY);
			if (guangs != null)
			{
				
				// Page p shows indices p*len up to (p+1)*len, capped at the count. With 6 slots
				// and 14 mines, page 2 draws only indices 12 and 13.
				int max=(curpageIndex+1)*WGUntill.QvYuPos.length;
				if(max>guangs.length)
					max=guangs.length;
				for (int i=curpageIndex*WGUntill.QvYuPos.length;i<max;i++)
				{
					guangs[i].draw(g, screenX, screenY);
				}
			}
			
			// Bars are drawn after the map and mines so they cover anything scrolled beneath them.
			UiStatics.getTopbar().draw(g, 0, 0);
			UiStatics.getBottombar().draw(g, 0, 0);
			// The dimmed arrow images are used when there is no page in that direction.
			if (curpageIndex>0)
				WGUntill.drawImage(g, WGUntill.imgMoveleft, leftpos.x, leftpos.y);
			else
				WGUntill.drawImage(g, WGUntill.imgMoveleftdia, leftpos.x, leftpos.y);
			if (User.instance.gameinfo.kuanginfo != null && (curpageIndex+1)*WGUntill.QvYuPos.length<User.instance.gameinfo.kuanginfo.data.length)
				WGUntill.drawImage(g, WGUntill.imgMoveRight, rightpos.x, rightpos.y);
			else
				WGUntill.drawImage(g, WGUntill.imgMoverightdia, rightpos.x, rightpos.y);
			String title=User.instance.gameinfo.playerqvyuname;
			// Two text lines are centred vertically in the title image: the region name and then
			// the page label, numbered from 1.
			int text_y=bartop+(imgTitle.getHeight()-WGUntill.font.getHeight()*2)/2;
			WGUntill.drawImage(g, imgTitle, barleft, bartop);			
			WGUntill.drawString(g, title, barleft+(imgTitle.getWidth()- WGUntill.font.stringWidth(title))/2,text_y , 0);
			StringBuffer buf=new StringBuffer();
			buf.append("矿区");
			buf.append(curpageIndex+1);
			title =buf.toString();
			text_y+=WGUntill.fh;
			WGUntill.drawString(g, title, barleft+(imgTitle.getWidth()- WGUntill.font.stringWidth(title))/2,text_y , 0);
			buttondiqv.draw(g);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void setDeal(EventDeal deal){
		super.setDeal(deal);		
	}
	
	public Vector getAllCommands()
	{
		return new Vector();
	}

	public CommandListener getCommandListener()
	{
		return null;
	}

	public String getTitle()
	{
		return null;
	}

	public void proc()
	{		
		UiStatics.getBottombar().process();
		if(guangs!=null)
		{
			boolean get=false;
			int max=(curpageIndex+1)*WGUntill.QvYuPos.length;
			if(max>guangs.length)
				max=guangs.length;
			for (int i=curpageIndex*WGUntill.QvYuPos.length;i<max;i++)
			{
				Rect rect = guangs[i].GetCurFrameScreenPos(screenX, screenY,map.getTileW(), map.getTileH());
				// Shrinks the hit box by an eighth on each side. A 64-pixel-wide frame at x 100
				// becomes x 108, width 48.
				rect.x=rect.x+rect.w/8;
				rect.w=rect.w-rect.w/4;
				rect.y=rect.y+rect.h/8;
				rect.h=rect.h-rect.h/4;
				if(WGUntill.checkPointerSelect(rect.x,rect.y,rect.w,rect.h,true))
				{
				    // A press selects the mine and clears every other mine on the page, so only
				    // one is highlighted.
				    if (!guangs[i].isSelect())
				    {
				        for(int j=curpageIndex*WGUntill.QvYuPos.length;j<max;j++)
				            guangs[j].setSelect(false);
    				    guangs[i].setSelect(true);
				    }
					break;
				}else
					if(WGUntill.checkPointerRelease(rect.x,rect.y,rect.w,rect.h,true))
					{
					    // Only a release over a mine already selected by its press opens the info
					    // dialog, passing the mine's index in the full list.
					    if (guangs[i].isSelect())
					    	UiStatics.showKuangInfoDialog(i);
						break;
					}
				else
				{
					// In cursor mode, get lets only the first mine under the cursor become
					// selected; all others are deselected.
					if (WGUntill.hasCur())
					{
						if (WGUntill.checkInCur(rect.x, rect.y, rect.w, rect.h)&&!get)
						{
							get=true;
							if (!guangs[i].isSelect())
							    guangs[i].setSelect(true);
						}else
						    guangs[i].setSelect(false);
					}
				}
			}
		}
		
		// Arrow taps turn the page only when a page exists in that direction.
		if(WGUntill.checkPointerSelect(leftpos.x,leftpos.y,leftpos.w,leftpos.h,true))
		{
			if(curpageIndex>0)
			  preguang();
		}else
		if(WGUntill.checkPointerSelect(rightpos.x,rightpos.y,rightpos.w,rightpos.h,true))
		{
			if(User.instance.gameinfo.kuanginfo != null && (curpageIndex+1)*WGUntill.QvYuPos.length<User.instance.gameinfo.kuanginfo.data.length)	
			    	netguang();
		}
		buttondiqv.process();
	}

	/**
	 * Both page steps record the new page in pagelastvisit so a later view reopens there.
	 */
	private void netguang()
	{		
		curpageIndex++;
		pagelastvisit=curpageIndex;
	}

	private void preguang()
	{		
		curpageIndex--;
		pagelastvisit=curpageIndex;
	}

	public void removeAllCommands()
	{
	}

	public void removeCommand(Command cmd)
	{
	}

	public void setCommandListener(CommandListener cl)
	{
	}

	public void setTitle(String title)
	{
	}

	
	public void setSecne(SceneMap city)
	{
		map = city;
		screenY = 0;
		Point src=new Point();
		Point des=new Point();
		src.x = 2;//LocX;
		src.y = 3;//LocY;
		// Scroll is taken from the screen position of tile (2, 3), with y raised by 50 pixels.
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);
		screenX = des.x;
		screenY = des.y - 50;
	}

	public void onEvent(MyEvent event) 
	{
		switch(event.eventId)
		{
			// Comes from the region button: pending keys are cleared before the region view is
			// shown.
			case 73:
				WGUntill.clearkeys();
				UiStatics.ShowQvYuView();
				break;
			default:
				super.onEvent(event);
				break;
		}
	}
	public boolean checkMoveDown()
	{
		return (screenY < maxdown);
	}
	public boolean checkMoveLeft()
	{
		// Also true at the left limit when an earlier page exists, because moveLeft turns the page
		// there instead of scrolling.
		return (screenX > maxleft || curpageIndex>0);
	}
	public boolean checkMoveRight()
	{
		return (screenX < maxright || (User.instance.gameinfo.kuanginfo != null && (curpageIndex+1)*WGUntill.QvYuPos.length<User.instance.gameinfo.kuanginfo.data.length));
	}
	public boolean checkMoveUp()
	{
		return (screenY > maxup);
	}
	public void moveDown()
	{
		screenY +=3;
		if (screenY > maxdown)
			screenY = maxdown;
	}
	public void moveLeft()
	{
		int dx=3;
		moveLeft(dx);
	}
	/**
	 * Scrolls by dx clamped at maxleft; a call made already at the limit goes back one page and
	 * leaves the scroll position unchanged.
	 */
	private void moveLeft(int dx)
	{
		if (screenX > maxleft)
		{
			screenX -=dx;
			if (screenX < maxleft)
				screenX = maxleft;
		}else
			preguang();
	}
	public void moveRight()
	{
		int dx=3;
		moveRight(dx);
	}
	private void moveRight(int dx)
	{
		if (screenX < maxright)
		{
			screenX +=dx;
			if (screenX > maxright)
				screenX = maxright;
		}else
			netguang();
	}
	public void moveUp()
	{
		screenY -= 3;
		if (screenY < maxup)
			screenY = maxup;				
	}

	/**
	 * Loads the images shared by every instance; freeDatas releases them, and no view may draw
	 * between the two.
	 */
	public static void createDatas()
	{
		imgTitle = WGUntill.createImg("/titlebar.png");
		Guang.CreateImg();
	}

	public static void freeDatas()
	{
		imgTitle = null;
		Guang.FreeImg();
	}

	public void move(int dx, int dy)
	{
		// Horizontal drags go through moveLeft and moveRight, so a drag past the edge flips one
		// page per call.
		if(dx<0&& checkMoveLeft())
			moveLeft(-dx);
		if(dx>0&& checkMoveRight())
			moveRight(dx);
		if (dy < 0 && checkMoveUp())
		{
			screenY += dy;
			if (screenY < maxup)
				screenY = maxup;
		}
		if (dy > 0 && checkMoveDown())
		{
			screenY += dy;
			if (screenY > maxdown)
				screenY = maxdown;
		}
	}
}
