/*
 * Shows one world city's details as a wrapped text block above five buttons (enter, migrate,
 * invest, region battle, back) and a timer, and turns their clicks into events for the outer
 * handler. The text and city id both come from the shared User world info at the stored index.
 * Each button reports to this item with its own event id, and onEvent either handles it locally
 * (closing the dialog, opening the invest input or a migrate warning) or forwards it to the outer
 * handler with the city id filled in. setLeft and setTop recompute every child's position, and
 * setClip and refresh pass the clip band down to the children.
 */
package ui;

import data.User;
import data.WorldCityInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

/**
 * 城市详细信息界面
 */
public class WorldCityInfoItem extends MyItem implements EventDeal
{
	TextArea info;
	int index;
	//按钮
	MyButton buttonback;
	MyButton buttonEnter;
	MyButton buttonTouZi;
	MyButton buttonQianYi;
	MyButton buttonQvZhan;
	TimeItem timeitem;
	private MyInputBoxNum touziInput;
	/**
	 * 输入当前选定的城市Index
	 */
	public WorldCityInfoItem(int index,int showW,int showH)
	{
		this.index = index;
		// Width must be set before initTextInfo, which wraps the text to width - 4.
		this.width = showW; 
		this.height = showH;		
		initTextInfo();
		//按钮
		this.buttonback = new MyButton("返回");
		this.buttonEnter = new MyButton("进入");
		this.buttonTouZi = new MyButton("投资");
		// Invest and migrate each get their own TimeCheck as the button's effect check.
		TimeCheck tc=new TimeCheck();
		tc.addCheckIndex(8);
		buttonTouZi.setEffectCheck(tc);
		this.buttonQianYi = new MyButton("迁移");
		TimeCheck tc2=new TimeCheck();
		tc2.addCheckIndex(9);
		buttonQianYi.setEffectCheck(tc2);
		this.buttonQvZhan= new MyButton("区战");
		this.timeitem = new TimeItem("", "", 9);
		setButtonDeal();
		
		// The amount the user can choose is bounded by the world info's min and max values.
		this.touziInput=new MyInputBoxNum("投资", "请选择投资金钱", User.instance.gameinfo.worldinfo.min, User.instance.gameinfo.worldinfo.max);
		// Confirming the input box reports back to this item, which handles it as event 0.
		this.touziInput.setDeal(this);
	}

	private void initTextInfo()
	{
		StringBuffer sb = new StringBuffer();
		WorldCityInfo city = User.instance.gameinfo.worldinfo.cityinfos[this.index];
		sb.append(city.name).append("\n"); //城市名字
		sb.append("等级上限: ").append(city.dengjishangxian).append(" ");
		sb.append("本国占有: ").append(city.zhanyoulv).append(" ；");
		sb.append(User.instance.gameinfo.worldinfo.shuxings[city.shuxing][0]).append(",");
		sb.append(User.instance.gameinfo.worldinfo.shuxings[city.shuxing][1]).append(" ；");
		// The "defeat X to open" sentence is added only when the city names a defeat scene.
		if(city.defeatscene.length()>0){
		sb.append("打败").append(city.defeatscene).append("开放该地区; ");
		}
		sb.append(city.info); //描述
			sb.append(",玩家对战损失").append(city.attacksun).append("%兵力");
		// Wrapping at width - 4, placed at left + 2, leaves a 2-pixel margin on each side.
		info= new TextArea(null,sb.toString(),this.width-4);
		info.setTextColor(0xB1BBD4);
	
	}
	public void draw(Graphics g)
	{
		
		g.setColor(0x303B39);
		g.fillRect(this.left, this.top, this.width, this.height);
		g.setColor(0x545C5A);
		g.drawRect(this.left, this.top, this.width, this.height);
		this.info.draw(g);
		this.buttonEnter.draw(g);
		this.buttonback.draw(g);
		this.buttonQianYi.draw(g);
		this.buttonTouZi.draw(g);
		this.buttonQvZhan.draw(g);
		this.timeitem.draw(g);
	}
	/**
	 * Steps each child once per frame and always returns 0.
	 */
	public int process()
	{
		this.buttonEnter.process();
		this.buttonback.process();
		this.buttonQianYi.process();
		this.buttonTouZi.process();
		this.buttonQvZhan.process();
		this.timeitem.process();
		return 0;
	}	
	
	
	public void refresh()
	{
		// The stored clip band is reapplied before each child refreshes.
		this.info.setClip(this.clipy,this.cliph);
		this.info.refresh();
		this.buttonback.refresh();
		this.buttonEnter.refresh();
		this.buttonQianYi.refresh();
		this.buttonTouZi.refresh();
		this.buttonQvZhan.refresh();
		this.buttonback.setClip(this.clipy,this.cliph);
		this.buttonEnter.setClip(this.clipy,this.cliph);
		this.buttonQianYi.setClip(this.clipy,this.cliph);
		this.buttonTouZi.setClip(this.clipy,this.cliph);
		this.buttonQvZhan.setClip(this.clipy,this.cliph);	
	}
	public void setClip(int top, int down)
	{
		this.cliph = down;
		this.clipy = top;
		this.info.setClip(top, down);
	this.buttonback.setClip(top, down);
	this.buttonEnter.setClip(top, down);
	this.buttonQianYi.setClip(this.clipy,this.cliph);
	this.buttonTouZi.setClip(this.clipy,this.cliph);
	this.buttonQvZhan.setClip(this.clipy,this.cliph);
		this.timeitem.setClip(top, down);
	}
	public void setLeft(int left)
	{
		this.left = left;
		this.updatePos();
	}
	private void updatePos()
	{
		int dis,bleft,btop;
		
		this.info.setLeft(this.left + 2);
		this.info.setTop(this.top);
		
		// All buttons are placed using the back button's size. dis is the gap for three columns
		// with four gaps: with width 200 and buttons 40 wide, dis = (200 - 120) / 4 = 20.
		dis = (this.width - this.buttonback.getWidth() * 3) / 4;
		// The top row starts in the second column, at left + 80 in the example, so enter and
		// migrate sit above region battle and back.
		bleft = this.left + dis * 2 + this.buttonback.getWidth() ;
		// Two button rows plus 10 pixels of spacing are reserved at the bottom of the panel.
		btop = this.top + this.height - this.buttonback.getHeight() * 2 - 10;
		//计时器
		this.timeitem.setLeft(this.left + this.width - this.timeitem.getWidth() - 5);
		this.timeitem.setTop(btop - this.timeitem.getHeight()) ;
		
		this.buttonEnter.setLeft(bleft);
		this.buttonEnter.setTop(btop);
		bleft += dis + this.buttonback.getWidth() ;
		this.buttonQianYi.setLeft(bleft);
		this.buttonQianYi.setTop(btop);
		
		// The bottom row is 5 pixels below the top row and fills all three columns: invest at left
		// + 20, region battle at left + 80 and back at left + 140.
		btop += this.buttonback.getHeight() + 5;
		bleft = this.left + dis;
		this.buttonTouZi.setLeft(bleft);
		this.buttonTouZi.setTop(btop);
		bleft += dis + this.buttonback.getWidth() ;
		this.buttonQvZhan.setLeft(bleft);
		this.buttonQvZhan.setTop(btop);
		bleft += dis + this.buttonback.getWidth() ;
		this.buttonback.setLeft(bleft);
		this.buttonback.setTop(btop);
		
		
	}
	public void setTop(int top)
	{
		this.top = top;
		this.updatePos();
	}
	public void translate(int x,int y)
	{
		this.info.translate(x, y);
		this.buttonback.translate(x, y);
		this.buttonEnter.translate(x, y);
		this.buttonQianYi.translate(x, y);
		this.buttonTouZi.translate(x, y);
		this.buttonQvZhan.translate(x, y);
		this.timeitem.translate(x, y);
	}
	public String getID()
	{
		return null;
	}
	public void setSelected(boolean b)
	{
		super.setSelected(b);		
	}
	
	public void clear()
	{
		
	}
	
	public String toString()
	{
		return " left=" + this.left + " top=" + this.top + " width=" + 
				this.width + " height=" + this.height;
	}
	
	public void setDeal(EventDeal deal)
	{
		// The buttons are rewired after the outer handler changes, so their clicks still come to
		// this item before being forwarded.
		super.setDeal(deal);
		/** 此处应将按钮的点击事件抓下来 */
		setButtonDeal();
	}
	
	/**
	 * Event ids: back 60, enter 61, migrate 63, region battle 64 and invest 100.
	 */
	private void setButtonDeal()
	{
		MyEvent e0 = new MyEvent();
		this.buttonback.setDeal(this);
		e0.eventId = 60;
		this.buttonback.setEvent(e0);		
		
		MyEvent e1 = new MyEvent();
		this.buttonEnter.setDeal(this);
		e1.eventId = 61;
		this.buttonEnter.setEvent(e1);

		MyEvent e2 = new MyEvent();
		this.buttonQianYi.setDeal(this);
		e2.eventId = 63;
		this.buttonQianYi.setEvent(e2);
		
		MyEvent e3 = new MyEvent();
		this.buttonQvZhan.setDeal(this);
		e3.eventId = 64;
		this.buttonQvZhan.setEvent(e3);
		
		MyEvent e4 = new MyEvent();
		this.buttonTouZi.setDeal(this);
		e4.eventId = 100;
		this.buttonTouZi.setEvent(e4);
		
		
	}
	public void onEvent(MyEvent e)
	{
		MyEvent e1;
		switch (e.eventId)
		{
		case 0:
		{
			//投资输入框确认：城市id与投资金额
			e1=new MyEvent();
			int []data=new int[2];
			data[0]=User.instance.gameinfo.worldinfo.cityinfos[this.index].id;
			// The input box's info is cast to Integer, so any other type throws here. The outer
			// handler receives event 62 with data = [city id, amount].
			data[1]=((Integer) e.info).intValue();
			e1.eventId=62;
			e1.info=data;
			this.deal.onEvent(e1);
		}break;
		case 60:
			WG.instance.myCanvas.RemoveLastDialog();
			ProcessHelp.GetInstance().showworldCityDialogBack = true;
			break;
		case 61:
		case 64:
			// Enter and region battle reuse the button's own event, with info set to the city id.
			Integer index=new Integer(User.instance.gameinfo.worldinfo.cityinfos[this.index].id);
			e.info=index;
			this.deal.onEvent(e);
			break;
			
		case 63:
			//首先先确定有无国家，无则判定其个人国别
			if(User.instance.gameinfo.countryId==-1)
			{
				//弹出提醒框询问
				WG.instance.myCanvas.showMsgBox("警告", "您现在还没有选择国家，迁移城市的国家属性将决定您的国家属性，是否继续？", true, this);
				// Migration pauses here, and the message box's answer comes back to this item as
				// event 13 or 14.
				return;
			}
			index=new Integer(User.instance.gameinfo.worldinfo.cityinfos[this.index].id);
			e.info=index;
			this.deal.onEvent(e);
			break;
		case 100:
			//显示投资输入框
			WG.instance.myCanvas.AddDialog(this.touziInput);
			break;
		// Event 13 hides the warning and sends the paused migration as event 63 with the city id.
		case 13:
		{
			//关闭下提醒框
			WG.instance.myCanvas.hideMessageBox();
			MyEvent event = new MyEvent();
			Integer index1 = new Integer(User.instance.gameinfo.worldinfo.cityinfos[this.index].id);
			event.info = index1;
			event.eventId = 63;
			this.deal.onEvent(event);
		}
			break;
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		// Any unhandled id is forwarded to the outer handler unchanged.
		default:
			
			this.deal.onEvent(e);
			break;
		}
	}
}
