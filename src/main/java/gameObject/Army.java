/*
 * Soldier sprite that draws one animation sequence, chosen by its unit type and a defeated flag.
 * The frame tables, draw positions and images are static: CreateImg loads them once from a data
 * resource, every instance shares them, and FreeImg releases them. Each constructor copies those
 * references, so CreateImg must run before any Army is created. While selected, draw swaps in a
 * highlighted copy of each image.
 */
package gameObject;

import deals.EventDeal;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.ImageUtill;
import untill.WGUntill;

public class Army extends GameObject {
	static public short[][][] frames0;
	static public Image[] imgs0;
	static public Image[] imgSel;
	static public short[][] nDrawPos;
	
	private int type;// 士兵类型
	private boolean select;//是否被选中
	private boolean dabai;//是否大败
	public static final int ATNormal=0;//普通兵
	public static final int ATJiang=1;//将领的士兵
	public static final int ATBoss=2;//boss的士兵
	public static final int ATJunTuan=3;//属于军团
	private EventDeal deal;
	public Army(int type) {
		frames = frames0;
		drawpos = nDrawPos;
		img = imgs0;
		cSquence = 0;
		cFrame = 0;
		this.type = type;
		select=false;
		cFrame = 0;
		cSquence = 0;
		dabai=false;
		deal=null;
		assignFrames();
		w = getCFrameW(0);
		h = getCFrameH(0);
	}

	/**
	 * 根据士兵类型和是否大败分配帧
	 */
	public void assignFrames() {
		cFrame = 0;
		if(dabai)
		{
			// Each type has two sequences, the even one for normal and the odd one for defeated;
			// for example, a defeated ATJiang (1) uses sequence 3.
			cSquence=type*2+1;
		}
		else
		{
			cSquence=type*2;
		}
	}

	public void draw(Graphics g, int x, int y) {
		Image[] imgs=imgs0;
		if(select)
		{
			// The highlighted set shares the same frame and position tables, so selection changes
			// only which images are drawn.
			imgs=imgSel;
		}
		WGUntill.drawFrames(g, imgs, frames[cSquence][cFrame], this.x - x,
				this.y - y, drawpos, isFlip());
	}

	/**
	 * 加载士兵图片
	 */
	static public void CreateImg() {
		try {
			InputStream is = WG.instance.getResourceAsStream("/armys.dat");
			DataInputStream dips = new DataInputStream(is);
			// These reads must follow the resource's layout: positions, then frames, then image
			// names.
			nDrawPos = WGUntill.loadA2Short(dips);
			frames0 = WGUntill.loadA3Short(dips);
			String[] imgs = WGUntill.loadAString(dips);
			imgs0 = null;
			System.gc();
			imgs0 = new Image[imgs.length];
			imgSel=new Image[imgs.length];
			for (int i = 0; i < imgs.length; i++) {
				imgs0[i] = WGUntill.createImg(imgs[i]);
				// Each highlighted image is built once here, so selection costs nothing extra per
				// frame.
				imgSel[i]=ImageUtill.effect_light_contrast(imgs0[i], 1.0, 100,
						true);
			}
			dips.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放资源
	 */
	static public void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
		imgSel = null;
	}

	@Override
	public void process() {
	}
	private void sendEventToDeal()
	{
		if(deal!=null)
		{
			MyEvent e=new MyEvent();
			e.eventId=11;
			deal.onEvent(e);
		}
	}
	public EventDeal getDeal() {
		return deal;
	}

	public void setDeal(EventDeal deal) {
		this.deal = deal;
	}
	public boolean isSelect() {
		return select;
	}
	/**
	 * 设置是否选中
	 * @param select
	 */
	public void setSelect(boolean select) {
		this.select = select;
	}
	public boolean isDabai() {
		return dabai;
	}
	public void setDabai(boolean dabai) {
		this.dabai = dabai;
		// Picks the sequence again so the new flag shows on the next draw; this also resets the
		// frame to 0.
		assignFrames();
	}
}
