/*
 * Battle sprite for one troop unit that plays short action animations and shows text such as
 * damage, healing, skill names and status above itself. Callers start an action with normalAttack,
 * UnderAttack, JiaXie and similar methods, which record it through setActionType. process then
 * moves a per-action state machine forward once per tick and counts down the text timers. draw
 * paints the frame, a troop bar and a morale bar. The frame tables are static, loaded by CreateImg
 * and indexed by unit type in setType, which must be called before drawing.
 */
package gameObject;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import untill.WGUntill;

public class ArmyAttackItem extends GameObject{
	//兵种
	public static short[][][][] frames0;
	public static Image[] imgs0;
	public static short[][] nDrawPos;
	
	/**
	 * Unit type values; setType uses the type as the outer index into frames0.
	 */
	public static final int T_BuBing=0;
	public static final int T_QiangBing=1;
	public static final int T_ShuZhi=2;
	public static final int T_QianBing=3;
	public static final int T_QiBing=4;
	public static final int T_TouZhi=5;
	/**
	 * 普通状态
	 */
	public static final int AT_Normal=0;
	/**
	 * 攻击
	 */
	public static final int AT_NormalATTACK=1;
	/**
	 * 受到攻击
	 */
	public static final int AT_UNDERATTACK=2;
	/**
	 * 闪避
	 */
	public static final int AT_ShanBi=3;
	/**
	 * 抵挡
	 */
	public static final int AT_DiDang=4;
	/**
	 * 加血
	 */
	public static final int AT_JiaXie=5;
	/**
	 * 战法攻击
	 */
	public static final int AT_ZhaFaAttack=6;
	/**
	 * 策略攻击
	 */
	public static final int AT_CeLueAttack=7;
	/**
	 * 开始攻击
	 */
	private static final int AS_start=0;
	/**
	 * 正在攻击
	 */
	private static final int AS_processing=1;
	/**
	 * 攻击结束
	 */
	private static final int AS_end=2;
	private int actionstate;//状态
	private int actiontype;
	/**
	 * draw scales morale over 100 and switches the bar colour once it reaches 100 or more.
	 */
	public short zhiQi=0;
	
	private int destory;
	private boolean showDestory;
	private int curdestorytime;
	private static final int showDestroyTime=5;
	
	private int jiaxuenum;
	private boolean showjiaxue;
	private int curjiaxuetime=10;
	private static final int showjiaxuetime=5;
	
	private boolean paoji=false;//是否暴击
	private int curpaojitime;
	private static final int showpaojitime=5;
	public String attackname;
	private boolean showattackname;
	private int curattacknametime;
	private static final int showSDTime=5;
	private static final int showZhanFatime=5;
	private int type;//士兵类型
	
	private int curtime=0;
	/**
	 * UnderAttack lowers it and JiaXie raises it directly; draw divides it by maxNum for the red
	 * bar.
	 */
	public int curNum;//兵量
	/**
	 * This is the divisor for the troop bar, so it must be nonzero before draw.
	 */
	public int maxNum;
	/**
	 * Full width in pixels of both bars.
	 */
	private static final int linebarw=20;
	
	private boolean hunluan=false;//是否混乱;
	/**
	 * 兵名
	 */
	private String armyName=null;

	/**
	 * 创建对象的时候初始化
	 */
	public ArmyAttackItem() {
		actiontype=AT_Normal;
		drawpos = nDrawPos;
		img=imgs0;
		showDestory=false;
		showattackname=false;
	}
	public void normalAttack(boolean paoji)
	{
		// With a critical hit, the attack stays in AS_start until the crit timer runs out, as
		// traced in process.
		setPaoji(paoji);
		setActionType(AT_NormalATTACK,AS_start);
	}
	public void ZhanFaAttack(boolean paoji,String zhanfaname)
	{
		setPaoji(paoji);
		setAttackName(zhanfaname);
		setActionType(AT_ZhaFaAttack,AS_start);	
	}
	public void CeLueAttack(boolean paoji,String celuename)
	{
		setPaoji(paoji);
		setAttackName(celuename);
		setActionType(AT_CeLueAttack,AS_start);	
	}
	public void UnderAttack(int destroy)
	{
		// Damage text appears only for a positive amount, but the amount is subtracted from curNum
		// either way.
		setDestory(destroy);
		curNum-=destroy;
		setActionType(AT_UNDERATTACK,AS_start);
	}
	public void shanpi()
	{
		setActionType(AT_ShanBi,AS_start);
	}
	public void hunluan()
	{
		hunluan=true;
	}
	public void backToNormal()
	{
		setActionType(AT_Normal, AS_end);
		hunluan=false;
	}
	public void DiDang()
	{
		setActionType(AT_DiDang,AS_start);
	}
	public void JiaXie(String jiaxuename,int jiaxue)
	{
		// Adds the amount to curNum; the +amount text is switched on by the next process tick.
		setActionType(AT_JiaXie,AS_start);
		jiaxuenum=jiaxue;
		curNum+=jiaxue;
	}
	public void Normal()
	{
		setActionType(AT_Normal, AS_end);
	}

	public void draw(Graphics g, int screenx, int screeny) {
		//检测兵是否死亡
		if(!checkNoDie())
			return;
		// Cell size passed to drawFrames: 32 normally and 50 in big-screen mode.
		int lw=32;
		int lh=32;
		if(WGUntill.bigscreenmode)
		{
			lw=50;
			lh=50;
		}
		WGUntill.drawFrames(g, img, frames[cSquence][cFrame], x - screenx, y
				- screeny, drawpos,isFlip(),lw,lh);
		// Sets a full-screen clip before the bars and text are drawn.
		g.setClip(0, 0, WGUntill.SW, WGUntill.SH);
		// The bar is centred over the sprite, so with w=32 it starts 6 px in; its width is
		// curNum*20/maxNum, so 50 of 200 troops gives 5 px.
		WGUntill.fillRect(g, x+(w-linebarw)/2, y-2, curNum*linebarw/maxNum, 2, 0xff0000);
		int color=0xff00;
		if(zhiQi>=100)
		{
			color=0xd7dc4c;
		}
		// The morale bar sits just below the troop bar; a zhiQi of 50 fills 10 of its 20 px.
		WGUntill.fillRect(g, x+(w-linebarw)/2, y, zhiQi*linebarw/100, 2, color);
		String str;
		switch(actiontype)
		{
			case AT_Normal:
				break;
			case AT_UNDERATTACK:
				break;
			case AT_NormalATTACK:
				break;
			case AT_ShanBi:
				str="闪避";
				WGUntill.drawString(g, str, x+(w-WGUntill.font.stringWidth(str))/2, y-WGUntill.font.getHeight(), 0xffffff);
				break;
			case AT_DiDang:
				str="抵挡";
				WGUntill.drawString(g, str, x+(w-WGUntill.font.stringWidth(str))/2, y-WGUntill.font.getHeight(), 0xffffff);
				break;
			case AT_JiaXie:
				break;
		}
		// All texts share one spot above the sprite, so when several are active the later ones are
		// drawn over the earlier ones.
		if(showDestory)
		{
			str="-"+destory;
			int co=0xffffff;
			WGUntill.drawString(g, str, x+(w-WGUntill.font.stringWidth(str))/2, y-WGUntill.font.getHeight(), co);
		}
		if(showjiaxue)
		{
			str="+"+jiaxuenum;
			int co=0xff00;
			WGUntill.drawString(g, str, x+(w-WGUntill.font.stringWidth(str))/2, y-WGUntill.font.getHeight(), co);
		}
		if(showattackname)
		{
			WGUntill.drawString(g, attackname, x+(w-WGUntill.font.stringWidth(attackname))/2, y-WGUntill.font.getHeight(), 0xffffff);
		}
		if(paoji)
		{
			String text="暴击";
			WGUntill.drawString(g, text, x+(w-WGUntill.font.stringWidth(text))/2, y-WGUntill.font.getHeight(), 0xff0000);
		}
		if(hunluan)
		{
			str="混乱";
			WGUntill.drawString(g, str, x+(w-WGUntill.font.stringWidth(str))/2, y-WGUntill.font.getHeight(), 0xffffff);
		}
		if((WGUntill.process & 1) == 1){//奇数帧时额外前进一帧
			super.nextFrame();
		}	
	}
	/**
	 * 用于判断该士兵是否需要绘制
	 * @return
	 */
	public boolean checkNoDie()
	{
		if(curNum<=0&&!showDestory&& !showattackname)
			return false;
		return true;
	}
	/**
	 * 加载士兵图片
	 */
	static public void CreateImg() {
		try {
			InputStream is = WG.instance.getResourceAsStream("/jiangs.dat");
			DataInputStream dips = new DataInputStream(is);

			nDrawPos = WGUntill.loadA2Short(dips);
			// Four levels: unit type, then sequence, then frame, then frame data; setType picks
			// the first level.
			frames0 = WGUntill.loadA4Short(dips);

			String[] imgs = WGUntill.loadAString(dips);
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
	public int getState()
	{
		return actiontype;
	}
	/**
	 * 设置动作，同时设置动作状态
	 * @param type 动作
	 * @param actonstate 动作状态
	 */
	private void setActionType(int type,int actonstate)
	{
		// Always rewinds to frame 0 and then picks the sequence: 0 for idle and the text-only
		// reactions, 2 for being hit, and for the three attack kinds 0 while starting and 1 once
		// processing.
		actiontype=type;
		actionstate=actonstate;
		cFrame=0;
		switch(actiontype)
		{
			case AT_Normal:
				curtime=0;
				cSquence=0;
				break;
			case AT_NormalATTACK:
				if(actionstate==AS_processing)
				{
					cSquence=1;
				}
				else
				{
					cSquence=0;
				}
				break;
			case AT_UNDERATTACK:
				cSquence=2;
				break;
			case AT_ShanBi:
				curtime=0;
				cSquence=0;
				break;
			case AT_DiDang:
				cSquence=0;
				curtime=0;
				break;
			case AT_JiaXie:
				curtime=0;
				cSquence=0;
				break;
			case AT_ZhaFaAttack:
				if(actionstate==AS_processing)
				{
					cSquence=1;
				}
				else
				{
					cSquence=0;
				}
				break;
			case AT_CeLueAttack:
				if(actionstate==AS_processing)
				{
					cSquence=1;
				}
				else
				{
					cSquence=0;
				}
				break;
		}
	}
	/**
	 * 设置方向
	 */
	public void setDirection(int i) {
		// Direction 4 flips the sprite and 8 unflips it; any other value keeps the current flip.
		this.direction = i;
		switch (this.direction) {
		case 4:
			setFlip(true);
			break;
		case 8:
			setFlip(false);
			break;

		default:
			break;
		}
	}
	/**
	 * 获取士兵类型
	 * @return
	 */
	public int getType() {
		return type;
	}
	/**
	 * 设置士兵类型
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
		// Needs frames0 already loaded by CreateImg; the size is taken from frame 0 of the chosen
		// set.
		frames = frames0[type];
		w = super.getCFrameW(0);
		h = getCFrameH(0);
	}
	public void process()
	{
		// Call once per tick; each action goes from start to processing and then back to
		// AT_Normal.
		switch(actiontype)
		{
			case AT_Normal:
				break;
			case AT_NormalATTACK://攻击
				switch(actionstate)
				{
					case AS_start:
						// Trace with a critical hit: setPaoji zeroes the timer, and this call and
						// the one at the end of process each add 1. So paoji clears on the third
						// tick and the attack sequence starts on the fourth; without a crit it
						// starts on the first tick.
						processpaoji();
						if(!paoji)
						{
							setActionType(actiontype, AS_processing);
						}
						break;
					case AS_processing:
						// Ends on a later tick that finds cFrame back at 0 after the sequence has
						// played.
						if (cFrame == 0) {
							setActionType(AT_Normal, AS_end);
							actionstate=AS_end;
						}
						break;
				}
				break;
			case AT_UNDERATTACK://受到攻击
				switch(actionstate)
				{
					case AS_start:
						// Set directly, not through setActionType, so the hit sequence keeps
						// playing from its current frame.
						actionstate=AS_processing;
						break;
					case AS_processing:
						if (cFrame == 0) {
							setActionType(AT_Normal, AS_end);
							actionstate=AS_end;
						}
						break;
				}
				break;
			case AT_ShanBi:
			case AT_DiDang:
				switch(actionstate)
				{
					case AS_start:
						actionstate=AS_processing;
						break;
					case AS_processing:
						 // curtime was zeroed on entry, so the dodge or block text lasts six
						 // processing ticks before the unit goes back to idle.
						 curtime++;
						 if (curtime > 5) {
							 setActionType(AT_Normal, AS_end);
							 actionstate=AS_end;
						 }
						break;
				}
				break;
			case AT_JiaXie:
				switch(actionstate)
				{
					case AS_start:
						setActionType(actiontype, AS_processing);
						// The timer below already counts this tick, so the +amount text shows
						// until the counter passes 5.
						showjiaxue=true;
						curjiaxuetime=0;
						break;
					case AS_processing:
						// Healing returns to idle on the very next tick; only its text timer lasts
						// longer.
						setActionType(AT_Normal, AS_end);
						actionstate=AS_end;
						break;
				}
				break;
			case AT_ZhaFaAttack:
			case AT_CeLueAttack:
			switch(actionstate)
			{
				case AS_start:
					processpaoji();
					if(!paoji)
					{
						setActionType(actiontype, AS_processing);
					}
					break;
				case AS_processing:
					if (cFrame == 0) {
						setActionType(AT_Normal, AS_end);
						actionstate=AS_end;
					}
					break;
			}
			break;
	}
		// Text timers count every tick, whatever the action; damage and skill-name text both use
		// showSDTime, so each lasts until its counter passes 5.
		if(showDestory)
		{
			curdestorytime++;
			if(curdestorytime>showSDTime)
			{
				showDestory=false;
			}
		}
		if(showjiaxue)
		{
			curjiaxuetime++;
			if(curjiaxuetime>showjiaxuetime)
			{
				showjiaxue=false;
			}
		}
		if(showattackname)
		{
			curattacknametime++;
			if(curattacknametime>showSDTime)
			{
				showattackname=false;
			}
		}
		// Second crit countdown each tick, so a crit's text lasts about three ticks rather than
		// six.
		processpaoji();
	}
	private void processpaoji()
	{
		if(paoji)
		{
			curpaojitime++;
			if(curpaojitime>showpaojitime)
			{
				paoji=false;
			}
		}
	}
	/**
	 * 释放资源
	 */
	static public void FreeImg() {
		nDrawPos = null;
		frames0 = null;
		imgs0 = null;
	}
	private void setAttackName(String str)
	{
		attackname=str;
		// A null name hides any skill name still showing.
		if(attackname!=null)
		{
			showattackname=true;
			curattacknametime=0;
		}
		else
		{
			showattackname=false;
		}
	}
	public void setDestory(int destory)
	{
		this.destory=destory;
		// Zero or negative damage neither shows nor restarts the damage text.
		if(this.destory>0)
		{
			showDestory=true;
			curdestorytime=0;
		}
	}
	public void setArmyName(String armyName)
	{
		this.armyName=armyName;
	}
	public String getArmyName()
	{
		return armyName;
	}
	public void setPaoji(boolean paoji) {
		// Restarts the crit timer even when the flag is being cleared.
		this.paoji = paoji;
		curpaojitime=0;
	}
}
