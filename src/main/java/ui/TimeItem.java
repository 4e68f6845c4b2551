/*
 * Draws a countdown: an image, then a label with the time left as HH:MM:SS, or finishInfo once
 * time is up. TM_Index reads cooldown seconds and start milliseconds from User.instance.gameinfo
 * at timeindex, and it also takes pointer and cursor input so a running countdown can open
 * UiStatics.showCostDialog. TM_Out uses the cooldown and start time passed to its constructor. The
 * width fits the clock image plus the label and an eight-character time pattern.
 */
package ui;

import data.User;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import untill.WGUntill;

public class TimeItem extends MyItem {
	public static final int TM_Index = 0;
	public static final int TM_Out = 1;
	private int mode;
	//显示倒计时
	int timeindex;
	//显示已知cd的倒计时
	int timecd;
	long timestart;
	String finishInfo;
	String waitName;
	
	/**
	 * One clock image is shared by all items; its width sets where the text starts.
	 */
	static Image imgclock = WGUntill.createImg("/clock.png");
	public TimeItem(String name,String finishinfo,int timeindex){
		waitName = name;
		this.finishInfo = finishinfo;
		this.timeindex = timeindex;
		mode = TM_Index;
		int timew = imgclock.getWidth()+
		WGUntill.font.stringWidth(name+"00:00:00");
		width = timew;
		height = WGUntill.font.getHeight();
	}
	
	public TimeItem(String name,String finishinfo,int timecd,long timestart){
		waitName = name;
		this.finishInfo = finishinfo;
		this.timecd = timecd;
		this.timestart = timestart;
		mode = TM_Out;
		int timew = imgclock.getWidth()+
		WGUntill.font.stringWidth(name+"00:00:00");
		width = timew;
		height = WGUntill.font.getHeight();
	}
	
	@Override
	public void clear() {

	}
	
	
	@Override
	public void draw(Graphics g) {
		int x=0,y=0;
		x = left-tx;
		y = top-ty;
		
		// TM_Out replaces these with its own cd and start time.
		int tcd = User.instance.gameinfo.timecds[timeindex];
		long st = User.instance.gameinfo.timestarts[timeindex];
		if (mode==TM_Out) {
			tcd = timecd;
			st = timestart;
		}
		
		//格式显示 读秒
		if(tcd>0){
			if (mode==TM_Index) {
				// While counting in index mode, a right-arrow image sits centred within the
				// clock's width, in its light version when selected.
				Image image = ScreenMover.imgMoveRight;
				if (isSelected()) {
					image = ScreenMover.imgMoveRightLight;
				}
				g.drawImage(image, 
						  (imgclock.getWidth()-image.getWidth())/2+x, 
						  (this.getHeight()-image.getHeight())/2+y, 
						  1);
			}else{
				g.drawImage(imgclock, x, 
						  (getHeight()-imgclock.getHeight())/2+y, 
						  1);
			}
			
			
			g.setColor(0xff0000);
			
			// The time left is cd seconds minus whole elapsed seconds, floored at 0; e.g. cd 90
			// started 30.5 s ago gives 90-30 = 60.
			int timesec = (int) (tcd-(System.currentTimeMillis()-st)/1000);
			if (timesec<0) {
				timesec = 0;
			}
			
			StringBuffer buf = new StringBuffer();
			
			int hour,min,sec;
			buf.append(waitName);
			// E.g. 3725 seconds gives hour 1, min 2, sec 5, shown as "01:02:05".
			hour = timesec/3600;
			min = timesec%3600/60;
			sec = timesec%3600%60;
			if (hour<10) {
				buf.append("0");
			}
			buf.append(hour).append(":");
			if (min<10) {
				buf.append("0");
			}
			buf.append(min).append(":");
			if (sec<10) {
				buf.append("0");
			}
			buf.append(sec);
			
			WGUntill.drawString(g, buf.toString(), 
					imgclock.getWidth()+x,
					(getHeight()-WGUntill.font.getHeight())/2+y, 
					0xff0000);
			
		}else{//完成
			g.drawImage(imgclock, x, 
					  (getHeight()-imgclock.getHeight())/2+y, 
					  1);
			
			g.setColor(0xfffff);
			StringBuffer buf = new StringBuffer();
			buf.append(finishInfo);	
			
			WGUntill.drawString(g, buf.toString(), 
					imgclock.getWidth()+x,
					(getHeight()-WGUntill.font.getHeight())/2+y, 
					0xfffff);
		}
	}

	@Override
	public String getID() {
		
		return null;
	}

	@Override
	public int process() {
		int tcd = User.instance.gameinfo.timecds[timeindex];
		long st = User.instance.gameinfo.timestarts[timeindex];
		boolean timeout = false;
		// Time is up when the cooldown is 0 or below, or when no seconds remain.
		if(tcd>0){
			if (mode==TM_Out) {
				tcd = timecd;
				st = timestart;
			}
			int timesec = (int) (tcd-(System.currentTimeMillis()-st)/1000);
			if (timesec<=0) {
				timeout = true;
			}
		}else timeout =true;
		// Only index mode reacts, and only while the countdown runs, since the dialog takes
		// timeindex.
		if(mode==TM_Index){
			if (!timeout) {
				int l ,y,w,h;
				l=left-tx;
				y=top-ty;
				w=width;
				h=height;
				
				// Checks run in order: a press selects, a release on a selected item opens the
				// cost dialog and deselects, cursor hover selects, and a cursor elsewhere
				// deselects.
				if(WGUntill.checkPointerSelect(l,y, w, h, true)&&!selected){
					setSelected(true);
				}else
				if(WGUntill.checkPointerRelease(l,y, w, h, true)&&selected){
					if (selected) {
						UiStatics.showCostDialog((short)timeindex);
					}
					setSelected(false);
				}else
			    if(WGUntill.checkInCur(l,y, w, h)){
					setSelected(true);
			    }else if(WGUntill.hasCur()){
			    	setSelected(false);
			    }
			}
		}		
		return 0;
	}

	@Override
	public void refresh() {
	
	}

}
