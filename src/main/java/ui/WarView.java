/*
 * Plays back a recorded battle from an AttackData: nine slots per side are built from armyAttack
 * and armyDefence, and proc() is called once per tick to step a small state machine through the
 * entries of data.datas. Each entry first triggers an attack animation on one unit, then a later
 * tick applies its hit effects to the targets, with the pacing taken from WGUntill.process. After
 * the last entry, curindex keeps counting as a delay before a MessageBoxWarResult is opened; its
 * events come back to onEvent, where 141 replays the whole battle. draw paints the background,
 * both armies and a title banner with both names. The static createDatas() must have run before
 * draw, because imgTitle is shared and only set there.
 */
package ui;

import data.AttackAimInfo;
import data.AttackData;
import data.AttackDataOne;
import data.Point;
import data.Rect;
import data.SceneMap;

import deals.EventDeal;

import gameObject.ArmyAttackItem;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class WarView extends MyScreen {
	private SceneMap scene;
	private static Image imgTitle;
	private final static int SS_start=0;
	private final static int SS_attack=1;
	private final static int SS_underattack=2;
	private final static int SS_ShowReslut=3;
	private final static int SS_end=4;
	private int showstate;
	private ArmyAttackItem[] armysLeft;
	private ArmyAttackItem[] armysRight;
	private int curindex;
	private int prostep=0;
	private Image imgBack=null;
	private final static int xielv=2;
	private int screenX = 0; // 地图焦点
	private int screenY = 0;
	private AttackData data;
	/**
	 * aw and ah are the width and height of one cell in each side's three-by-three grid, and top
	 * is the y of its first row.
	 */
	int aw,ah;int top;
	public String prizeText;
	public WarView(AttackData data) {
		this.data = data;aw=35;ah=45;
		if(WGUntill.bigscreenmode){
			aw=50;ah=60;
		}
		// Centres the three rows vertically and then shifts them down 30, e.g. SH=320 and ah=45
		// give (320-135)/2+30 = 122; it is set before init() because initarmy reads it.
		top=(WGUntill.SH-ah*3)/2+30;
		prizeText = null;
		buttonRes = new MyButton("结果");
		new MyEvent();
		MyEvent event = new MyEvent();
		event.eventId = 208;
		buttonRes.setDeal(this);
		buttonRes.setEvent(event);
		if(WGUntill.bigscreenmode){
			Random r = new Random();
			
			// Values 51 to 99 pick the sand image; on other screens imgBack stays null and draw
			// falls back to the tile map.
			if (Math.abs(r.nextInt()) % 100 > 50) {
				imgBack = WGUntill.createImg("/warsand.png");
			} else {
				imgBack = WGUntill.createImg("/worforest.png");
			}
		}
		// init() positions buttonRes, so the button has to exist before this call.
		init();
		// The tick count at creation is the starting phase of the scrolling name text in draw.
		prostep=WGUntill.process;
	}
	 private MyButton buttonRes;
	private void init()
	{
		showstate=SS_start;
		scene = new SceneMap();
		scene.Load("/mapsand.dat");
	
		screenY = 0;
		Point src = new Point();
		Point des = new Point();
		buttonRes.setTop(WGUntill.SH - buttonRes.getHeight() - 4);
		// Centres the button in the right half of the screen, e.g. SW=240 and width 60 give
		// 240-60-30 = 150, so the button spans 150 to 210 around 180.
		buttonRes.setLeft(WGUntill.SW - buttonRes.getWidth()
				- (WGUntill.SW / 2 - buttonRes.getWidth()) / 2);

		initarmy();
		curindex=0;
		// 可以移动的屏幕范围
		src.x = 0; // 左
		// Each corner tile is mapped to screen space so the focus can be placed between the
		// outermost screen positions of the map.
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		int maxleft = des.x; // 最左位置

		src.x = scene.getMw() - 1; // 右
		src.y = 0;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		int maxright = des.x + scene.getTileW() - WGUntill.SW; // 最右位置

		src.x = 0; // 上
		src.y = 0;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		// This local top shadows the field of the same name, so the unit grid's top is left
		// unchanged.
		int top = des.y - UiStatics.getTopbar().h; // 最上位置

		src.x = scene.getMw() - 1; // 下
		src.y = scene.getMh() - 1;
		Render.MapToScreen(scene.getTileW(), scene.getTileH(), src, des);
		int bottom = des.y + scene.getTileH() - WGUntill.SH
				+ UiStatics.getTopbar().h; // 最下位置

		// 默认地图焦点位置
		screenX = (maxright - maxleft) / 2 + maxleft;
		// des still holds the bottom corner from the last MapToScreen call, and the vertical focus
		// is derived from it.
		screenY = -(WGUntill.SH - des.y - scene.getTileH()) / 2;
		screenY -= 30;
	}

	private void initarmy() {
		// dx centres eight cell widths when the screen is wider than that.
		armysLeft = new ArmyAttackItem[9];int dx=0;
		if(WGUntill.SW>aw*8){
			dx=(WGUntill.SW-aw*8)/2;
		}
		for (int i = 0; i < 9; i++) {
			// A type of -1 marks an empty slot; it stays null, and every loop over the armies
			// skips it.
			if (data.armyAttack.datas[i][0] == -1) {
				armysLeft[i] = null;
				continue;
			}
			armysLeft[i] = new ArmyAttackItem();
			armysLeft[i].setType(data.armyAttack.datas[i][0]);
			armysLeft[i].curNum = data.armyAttack.datas[i][1];
			armysLeft[i].maxNum = data.armyAttack.datas[i][2];
			armysLeft[i].Normal();
			// Slot i sits in column i%3 and row i/3, and (8-i)/3*2 staggers the rows: row 0 is
			// shifted 4 pixels, row 1 by 2 and row 2 by 0.
			armysLeft[i].x = aw*(i%3) + (8-i) / 3 * 2+dx;
			armysLeft[i].y = ah * (i / 3) +top;
			armysLeft[i].setDirection(8);
			armysLeft[i].setArmyName(data.armyAttack.names[i]);
		}
		armysRight = new ArmyAttackItem[9];
		for (int i = 0; i < 9; i++) {
			if (data.armyDefence.datas[i][0] == -1) {
				armysRight[i] = null;
				continue;
			}
			armysRight[i] = new ArmyAttackItem();
			armysRight[i].setType(data.armyDefence.datas[i][0]);
			armysRight[i].curNum = data.armyDefence.datas[i][1];
			armysRight[i].maxNum = data.armyDefence.datas[i][2];
			armysRight[i].Normal();
			// Mirrors the left layout from the right edge, so column 0 is outermost on both sides.
			armysRight[i].x = WGUntill.SW - aw*(i%3) - aw - (8-i) / 3 * 2-dx;
			if(WGUntill.bigscreenmode){
				armysRight[i].x+=5;
			}
			armysRight[i].y = ah * (i / 3) +top;
			armysRight[i].setDirection(4);
			armysRight[i].setArmyName(data.armyDefence.names[i]);
		}
	}

	public void addCommand(Command cmd) {

	}

	public void draw(Graphics g) {
		try {
			// 填充屏幕
			WGUntill.fillRect(g, 0, 0, WGUntill.SW, WGUntill.SH, 0);
			if(imgBack!=null){
				WGUntill.drawImage(g, imgBack, (WGUntill.SW - imgBack.getWidth()) / 2, (WGUntill.SH - imgBack.getHeight()) / 2);
			}else{
				// Only used when no background image was loaded; it draws the isometric map at the
				// focus computed in init or setSecne.
				WGUntill.DrawXie45map(g, scene.getImg(), scene.getData(), scene.getNDrawPos(), 
					scene.getMapItem(), scene.getTileW(), scene.getTileH(),
					screenX, screenY);
			}
			for(int i=0;i<armysLeft.length;i++){
				if(armysLeft[i]!=null){
					armysLeft[i].draw(g, 0, 0);
				}
			}
			for(int i=0;i<armysRight.length;i++){
				if(armysRight[i]!=null){
					armysRight[i].draw(g, 0, 0);
				}
			}
			int tx=(WGUntill.SW - imgTitle.getWidth()) / 2;
			WGUntill.drawImage(g, imgTitle, tx, 0);
			int sy=12;int sh=24;int sw=91;int rx=tx+136;int lx=tx+12;
			if(WGUntill.bigscreenmode){
				sw=115;
				rx=tx+155;
			}
			String str=data.attackName+" "+"LV"+data.attacklevel;int textw=WGUntill.font.stringWidth(str);
			// A name that fits is centred in its box; a longer one scrolls, clipped to the box,
			// and the previous clip is restored afterwards.
			if(textw<sw){
				WGUntill.drawString(g,str ,(sw-textw)/2+lx,(sh-WGUntill.fh)/2+sy,0xfffffff);
			}else{
				int cx=g.getClipX();int cy=g.getClipY();int cw=g.getClipWidth();int ch=g.getClipHeight();
				g.clipRect(lx, sy, sw, sh);
				WGUntill.drawScollText(g,str , lx, sy, sw, true, 0xffffff, prostep);
				g.setClip(cx, cy, cw, ch);
			}
			str=data.defenceName+" "+"LV"+data.defencelevel;textw=WGUntill.font.stringWidth(str);
			if(textw<sw){
				WGUntill.drawString(g,str ,(sw-textw)/2+rx,(sh-WGUntill.fh)/2+sy,0xfffffff);
			}else{
				int cx=g.getClipX();int cy=g.getClipY();int cw=g.getClipWidth();int ch=g.getClipHeight();
				g.clipRect(rx, sy, sw, sh);
				WGUntill.drawScollText(g,str , rx, sy, sw, true, 0xffffff, prostep);
				g.setClip(cx, cy, cw, ch);
			}
			buttonRes.draw(g);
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
		// 处理士兵动画
		for (int i = 0; i < armysLeft.length; i++) {
			if (armysLeft[i] != null) {
				armysLeft[i].process();
			}
		}
		for (int i = 0; i < armysRight.length; i++) {
			if (armysRight[i] != null) {
				armysRight[i].process();
			}
		}

		// 组织战争进度
		AttackDataOne da;
		switch (showstate) {
		case SS_start:
			// With an empty entry list the view goes straight to the result phase.
			curindex = 0;
			if (curindex < data.datas.size()) {
				showstate = SS_attack;
			} else {
				showstate = SS_ShowReslut;
			}
			break;
		case SS_attack:
			// An attack starts only on a tick whose low four bits are 14, which gives roughly one
			// entry per 16 ticks.
			if ((WGUntill.process & 0xf) == 14) {
				da = (AttackDataOne) data.datas.elementAt(curindex);
				// sjid 0 to 8 is a left slot and 9 to 17 a right slot, e.g. sjid 11 means right
				// slot 2 attacking the left side.
				if(da.sjid<9){
					updateAttack(da, armysLeft, armysRight, da.sjid);
				}else{
					updateAttack(da, armysRight, armysLeft, da.sjid-9);
				}
				showstate = SS_underattack;
			}
			break;
		case SS_underattack:
			// The hit effects are applied on the next tick whose low two bits are 2, and then
			// playback moves on to the next entry.
			if ((WGUntill.process & 0x3) == 2) {
				da = (AttackDataOne) data.datas.elementAt(curindex);
				if(da.sjid<9){
					SetUnderAttack(da, armysLeft, armysRight, da.sjid);
				}else{
					SetUnderAttack(da, armysRight, armysLeft, da.sjid-9);
				}
				curindex++;
				if (curindex < data.datas.size()) {
					showstate = SS_attack;
				} else {
					showstate = SS_ShowReslut;
				}
			}
			break;
		case SS_ShowReslut:// 显示结果
			// curindex keeps counting past the entry count as a delay, e.g. with 5 entries it
			// rises from 5 to 26 over 21 ticks, and the dialog opens on the next tick; event 208
			// jumps to size+20 to skip most of the wait.
			if (curindex > data.datas.size()+20) {
				showstate = SS_end;
				StringBuffer str=new StringBuffer();
				// Codes 0, 1 and 2 give the win, loss and draw texts; any other code leaves the
				// text empty apart from any prize text.
				switch(data.warresult){
				case 0:
					str.append("胜利");
					break;
				case 1:
					str.append("失败");
					break;
				case 2:
					str.append("不分胜负");
					break;
				}
				if(prizeText!=null){
					str.append(",");
					str.append(prizeText);
				}
				MessageBoxWarResult box=new MessageBoxWarResult(str.toString(),"");
				box.setDeal(this);
				WG.instance.myCanvas.AddDialog(box);
			} else {
				curindex++;
			}
			break;
		case SS_end:

			break;
		}
		{
			// A tap or a cursor resting on a living unit shows its name and troop count; the left
			// side is searched first and the right side only if nothing was chosen.
			ArmyAttackItem item=null;
			for(int i=0;i<armysLeft.length;i++){
				if(armysLeft[i]!=null&&armysLeft[i].checkNoDie()){
					Rect rect=armysLeft[i].GetCurFrameScreenPos(0, 0, 32, 32);
					// Shrinks the hit box by an eighth on each side, e.g. a width of 32 becomes
					// x+4 and width 24.
					rect.x+=rect.w/8;rect.w-=rect.w/4;
					rect.y+=rect.h/8;rect.h-=rect.h/4;
					if(WGUntill.checkPointerSelect(rect.x, rect.y, rect.w, rect.h, true)){
						if(armysLeft[i].getArmyName()!=null){
							item=armysLeft[i];
						}
						// The first unit hit ends the search even if it has no name, in which case
						// the right side is still searched.
						break;
					}else if(WGUntill.hasCur()){
						if(WGUntill.checkInCur(rect.x, rect.y, rect.w, rect.h)){
							if(armysLeft[i].getArmyName()!=null){
								item=armysLeft[i];
							}
							break;
						}
					}
				}
			}
			if(item==null){
				for(int i=0;i<armysRight.length;i++){
					if(armysRight[i]!=null&&armysRight[i].checkNoDie()){
						Rect rect=armysRight[i].GetCurFrameScreenPos(0, 0, 32, 32);
						rect.x+=rect.w/8;rect.w-=rect.w/4;
						rect.y+=rect.h/8;rect.h-=rect.h/4;
						if(WGUntill.checkPointerSelect(rect.x, rect.y, rect.w, rect.h, true)){
							if(armysRight[i].getArmyName()!=null){
								item=armysRight[i];
							}
							break;
						}else if(WGUntill.hasCur()){
							if(WGUntill.checkInCur(rect.x, rect.y, rect.w, rect.h)){
								if(armysRight[i].getArmyName()!=null){
									item=armysRight[i];
								}
								break;
							}
						}
					}
				}
			}
			if(item!=null){
				WG.instance.myCanvas.showMsgBox("将领信息",item.getArmyName()+" 士兵"+item.curNum+"/"+item.maxNum, false, null);
			}
		}
		
		buttonRes.process();
	}

	/**
	 * 更新攻击效果
	 */
	private void updateAttack(AttackDataOne da,ArmyAttackItem[] armyattack,ArmyAttackItem[] armyunderattack,int index)
	{
		boolean paoji = false;
		// Type 1 marks a critical attack; stype 0 is a plain attack (skipped when atype is 2), a
		// negative stype is one named attack kind and a positive one another, both named through
		// data.GetAttackName.
		if (da.atype == 1) {
			paoji = true;
		}
		if (da.stype == 0) {// 普通攻击
			if (da.atype != 2) {
				// 普通攻击
				armyattack[index].normalAttack(paoji);
			}
		} else if (da.stype < 0) {// 策略攻击
			armyattack[index].CeLueAttack(paoji,
					data.GetAttackName(da.stype));
		} else {
			armyattack[index].ZhanFaAttack(paoji,
					data.GetAttackName(da.stype));
		}
		// The attacker's zhiQi is overwritten with the value recorded in the entry.
		armyattack[index].zhiQi=da.zhiQi;
	}
	/**
	 * 设置被攻击效果
	 */
	private void SetUnderAttack(AttackDataOne da,ArmyAttackItem[] armyattack,ArmyAttackItem[] armyunderattack,
			int index)
	{
		int type;// 攻击类型
		int destory;// 毁伤
		// 被攻击结果
		for (int i = 0; i < da.datas.size(); i++) {
			AttackAimInfo aim = (AttackAimInfo) da.datas.elementAt(i);
			type = aim.type;
			destory = aim.val;
			short aimid = aim.aimId;
			if (aim.isself) {
				if (armyattack[aimid] != null) {
					armyattack[aimid].setDestory(0);
					armyattack[aimid].zhiQi = aim.zhiQi;
				}
			} else {
				if (armyunderattack[aimid] != null) {
					armyunderattack[aimid].setDestory(0);
					armyunderattack[aimid].zhiQi = aim.zhiQi;
				}
			}
			switch (type) {
			case 0:// 被击中
				if (destory > 0) {
					armyunderattack[aimid].UnderAttack(destory);
				}
				break;
			case 1:
				armyunderattack[aimid].shanpi();
				break;
			case 2:
				// Type 2 also sends the damage back to the attacking unit at index.
				armyunderattack[aimid].DiDang();
				if (destory > 0) {
					armyattack[index].UnderAttack(destory);
				}
				break;
			// Types 4 and 7 act on the attacker's own side at aimId; types without a case only get
			// the reset above.
			case 4:
				armyattack[aimid].JiaXie(
						data.GetAttackName(da.stype),
						destory);
				break;
			case 6:// 混乱
				armyunderattack[aimid].hunluan();
				break;
			case 7:
				armyattack[aimid].backToNormal();
				break;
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

	public void setSecne(SceneMap city) {
		scene = city;
		// 默认地图焦点位置
		screenY = 0;
		Point src = new Point();
		Point des = new Point();
		// Focuses on tile (2,3) of the given map, shifted up 50 pixels.
		src.x = 2;
		src.y = 3;
		Render.MapToScreen(city.getTileW(), city.getTileH(), src, des);

		screenX = des.x;
		screenY = des.y - 50;
	}

	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		case 140:
			deal.onEvent(event);
			break;
		case 141:
			// Replays from the start: the state is reset, the units are rebuilt from the unchanged
			// data, and the result dialog is removed.
			showstate=SS_start;
			curindex=0;
			initarmy();
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		case 208:
			// Next tick fails the check at size+20 and raises curindex to size+21, so the result
			// appears one tick after that.
			curindex = data.datas.size()+20;
			showstate=SS_ShowReslut;
			break;
		default:
			super.onEvent(event);
			break;
		}

	}
	/**
	 * These images are shared by every instance, so they are loaded once here and released by
	 * freeDatas.
	 */
	public static void createDatas(){
		imgTitle=WGUntill.createImg("/wartitle.png");
		ArmyAttackItem.CreateImg();
	}
	public static void freeDatas(){
		imgTitle=null;
		ArmyAttackItem.FreeImg();
	}

	public void enter() {
		// Hides the two shared UiStatics items while the battle is shown; exit shows them again.
		if(UiStatics.xiaoItem!=null){
			UiStatics.xiaoItem.hide = true;
		}
		if(UiStatics.xinitem!=null){
			UiStatics.xinitem.hide = true;
		}
	}

	public void exit() {
		if(UiStatics.xiaoItem!=null){
			UiStatics.xiaoItem.hide = false;
		}
		if(UiStatics.xinitem!=null){
			UiStatics.xinitem.hide = false;
		}
		
	}
	
}
