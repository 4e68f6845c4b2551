/*
 * Shows the detail panel for one general picked while arranging a formation: an info view, a back
 * button, and either a place or a remove button depending on whether the chosen formation cell
 * already holds that general's id. Layout flows from setLeft/setTop into updatePos, and clipping
 * flows from setClip/refresh into every child. Each button press comes back to onEvent, which
 * edits the formation's cell array and then closes the top dialog.
 */
package ui;

import data.JiangLingInfo;
import data.User;
import data.ZhenXingInfo;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

//布阵时所选将领的详细信息
public class BuZhenItemSelJiangBig extends MyItem implements ListStateListener,EventDeal{
	
	JiangLingInfo jiang;
	JiangInfoItem info;
	ZhenXingInfo zhengxing; //所对应的阵型的坐标
	/**
	 * Row and column pick the cell posjiang[zhenhang*maxZhenLie+zhenlie]; with 3 columns, row 1
	 * column 2 is cell 5.
	 */
	int zhenhang;	     //所选择的将领的所在阵的行
    int zhenlie;         //所选择的将领的所在阵的列
	
	MyButton buttonback; //返回
	MyButton buttonShangZhen; //上阵
	MyButton buttonXiaZhen; //下阵
	
	public BuZhenItemSelJiangBig(ZhenXingInfo zhengxing,JiangLingInfo jiang,int showW,int showH,int zhenhang,int zhenlie) {
		this.jiang=jiang;

		info=new JiangInfoItem(jiang, showW, showH,0);
		width=showW;
		height=showH;
		this.zhengxing=zhengxing;
		this.zhenhang=zhenhang;
		this.zhenlie=zhenlie;

		
		buttonback=new MyButton("返回");
		buttonShangZhen=new MyButton("上阵");
		buttonXiaZhen=new MyButton("下阵");
		
		setButtonDeal();
	}
	public void draw(Graphics g) 
	{
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		info.draw(g);
		// Only one toggle button is drawn: place while the cell holds -1 or another id, remove
		// once it holds this general.
		if(zhengxing.posjiang[(zhenhang*User.instance.gameinfo.maxZhenLie+zhenlie)]!=jiang.id)
			buttonShangZhen.draw(g);
		else 
			buttonXiaZhen.draw(g);
		buttonback.draw(g);
	}

	public int process() {
		// Mirrors the test in draw, so the hidden toggle button never receives input.
		if(zhengxing.posjiang[(zhenhang*User.instance.gameinfo.maxZhenLie+zhenlie)]!=jiang.id)
			buttonShangZhen.process();
		else
			buttonXiaZhen.process();
		buttonback.process();
		return 0;
	}

	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		buttonback.refresh();
		buttonShangZhen.refresh();
		buttonXiaZhen.refresh();
		buttonback.setClip(clipy, cliph);
		buttonShangZhen.setClip(clipy, cliph);
		buttonXiaZhen.setClip(clipy, cliph);
	}

	public void setClip(int top,int down)
	{
		cliph=down;
		clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonShangZhen.setClip(top, down);
		buttonXiaZhen.setClip(top, down);
	}
	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos() 
	{
		info.setLeft(left);
		info.setTop(top);
		// Two buttons get three equal gaps: width 240 and button width 60 give dis 40, so
		// place/remove sits at left+40 and back at left+140, both 10 pixels above the bottom edge.
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		buttonShangZhen.setLeft(left+dis);
		buttonShangZhen.setTop(btop);
		buttonXiaZhen.setLeft(left+dis);
		buttonXiaZhen.setTop(btop);
	}
	public void setTop(int top) {
		this.top=top;
		updatePos();
	}

	public void translate(int x,int y)
	{
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonShangZhen.translate(x, y);
		buttonXiaZhen.translate(x, y);
	}

	public String getID() {
		return null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
	}

	public void clear() {
	}
	public void selectedChange(int newindex) {
		// Loads the general at newindex of JiangZaiZhi and rebuilds the info view at the current
		// size, so the panel can switch generals without being recreated.
		jiang=null;
		info=null;
		jiang=(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(newindex);
		info=new JiangInfoItem(jiang, width, height,0);
		updatePos();
		setButtonDeal();//重新设置按钮的数据
		refresh();//重新设置显示
	}
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
	}
	public void setDeal(EventDeal deal) 
	{
		super.setDeal(deal);	
	}
	private void setButtonDeal()
	{
		// Each button gets its own new MyEvent with a fixed id that onEvent switches on: 27 back,
		// 34 remove, 33 place.
		MyEvent event;
		event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=27;
		buttonback.setEvent(event);
		
		event=new MyEvent();
		buttonXiaZhen.setDeal(this);
		event.eventId=34;
		buttonXiaZhen.setEvent(event);
		
		event=new MyEvent();
		buttonShangZhen.setDeal(this);
		event.eventId=33;
		buttonShangZhen.setEvent(event);
		
	}
	public void onEvent(MyEvent event) {
		switch(event.eventId)
		{
		case 33: //上阵
		{
			for(int i=0;i<zhengxing.posjiang.length;i++)//在进行将战阵的相应的设置前，进行判断
			{                                           //，免止一个将领在不同点上阵
				if(zhengxing.posjiang[i]==jiang.id)
					zhengxing.posjiang[i]=-1;
			}
			// Written after the clearing pass, so the new cell is not itself reset when it already
			// held this id.
			zhengxing.posjiang[(zhenhang*User.instance.gameinfo.maxZhenLie+zhenlie)]=(byte)jiang.id;
			if(jiang.name.indexOf("何仪")!=-1)
				ProcessHelp.GetInstance().setheyishangzhen=true;
		}
		break;
		case 34: //下阵
		{
			// Removal clears only this cell; -1 is the empty marker that the place branch also
			// writes.
			zhengxing.posjiang[(zhenhang*User.instance.gameinfo.maxZhenLie+zhenlie)]=-1;
		}
		break;
		default:
			break;
		}
		// Every event, back included, closes the top dialog, so placing or removing also dismisses
		// this panel.
		WG.instance.myCanvas.RemoveLastDialog();
	}
	@Override
	public void userSelect(int selindex) {
	}
}
