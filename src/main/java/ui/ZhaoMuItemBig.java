/*
 * Detail panel for one officer, used as a dialog: it shows the officer's info block, a back
 * button, and either a recruit or a dismiss button depending on the officer's state. Button events
 * come back to onEvent, which closes the dialog or forwards the officer's id to the outer handler.
 * selectedChange rebuilds the panel when another officer is chosen in the list.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class ZhaoMuItemBig extends MyItem  implements ListStateListener,EventDeal
{

	GetXunInfoDialog dialog;
	JiangLingInfo jiang;
	JiangInfoItem info;
	MyButton buttonback;
	MyButton buttonZhaoMu,buttonXiaYe;


	public ZhaoMuItemBig(JiangLingInfo jiang,int showW,int showH)
	{
		this.jiang=jiang;
		info =new JiangInfoItem(jiang,showW,showH,0);
		width=showW;
		height=showH;
		buttonback=new MyButton("返回");
		buttonZhaoMu=new MyButton("招募");
		buttonXiaYe=new MyButton("下野");
		buttonXiaYe.setMsgcheck(63,16);
		buttonZhaoMu.setMsgcheck(62,16);	
		setButtonDeal();
	}
	public void draw(Graphics g)
	{
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top,width,height);
		info.draw(g);
		// State 0 shows buttonZhaoMu; states 1 and 2 show buttonXiaYe; any other state shows
		// neither. process follows the same rule, so hidden buttons take no input.
		switch(jiang.state)
		{
			case 0:
				buttonZhaoMu.draw(g);
				break;
			case 1:
			case 2:
				buttonXiaYe.draw(g);
				break;
		}
		buttonback.draw(g);
	}
	
	public int process()
	{
		switch(jiang.state)
		{
			case 0:
				buttonZhaoMu.process();
				break;
			case 1:
			case 2:
				buttonXiaYe.process();
				break;
		}
		buttonback.process();
		return 0;
	}
	
	public void refresh()
	{
		info.setClip(clipy,cliph);
		info.refresh();
		buttonback.refresh();
		buttonZhaoMu.refresh();
		buttonXiaYe.refresh();
		buttonback.setClip(clipy,cliph);
		buttonZhaoMu.setClip(clipy, cliph);
		buttonXiaYe.setClip(clipy, cliph);
	}
	
	public void setClip(int top,int down)
	{
		cliph=down;
		clipy=top;
		info.setClip(top,down);
		buttonback.setClip(top,down);
		buttonZhaoMu.setClip(top, down);
		buttonXiaYe.setClip(top, down);
	}
	
	public void setLeft(int left)
	{
		this.left=left;
		updatePos();
	}
	
	private void updatePos()
	{
		info.setLeft(left);
		info.setTop(top);
		// Splits the width left after two button widths into three equal gaps. With width 200 and
		// 60-pixel buttons the gap is 26: the left button goes at left+26 and back at left+114,
		// both 10 pixels above the bottom.
		int dis=(width-buttonback.getWidth()*2)/3;
		int btop=top+getHeight()-10-buttonback.getHeight();
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		// buttonZhaoMu and buttonXiaYe share one slot, since draw shows at most one of them.
		buttonZhaoMu.setLeft(left+dis);
		buttonZhaoMu.setTop(btop);		
		buttonXiaYe.setLeft(left+dis);
		buttonXiaYe.setTop(btop);				
	}
	
	public void setTop(int top)
	{
		this.top=top;
		updatePos();
	}
	
	public void translate(int x,int y)
	{
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonZhaoMu.translate(x, y);
		buttonXiaYe.translate(x, y);
	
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
	
	public void selectedChange(int newindex)
	{
		jiang=null;
		info=null;
		// The list index spans two lists: first JiangZaiZhi, then jiangZaiYe. With 3 in the first
		// list, index 5 picks element 2 of the second.
		if(newindex<User.instance.gameinfo.JiangZaiZhi.size())
			jiang=(JiangLingInfo)User.instance.gameinfo.JiangZaiZhi.elementAt(newindex);
		else
		{
			int index=newindex-User.instance.gameinfo.JiangZaiZhi.size();
	    	jiang= (JiangLingInfo)User.instance.gameinfo.jiangZaiYe.elementAt(index);
		}
		// The new info item must exist before updatePos, which moves it, and before refresh, which
		// clips it.
		info =new JiangInfoItem(jiang,width,height,0);	
		updatePos();
		setButtonDeal();
		refresh();
	}
	public String toString()
	{
		return " left="+left+" top="+top+" width="+width+ " height="+height;
	}
	
	public void userSelect(int selindex)
	{
	}
	
	public void setDeal(EventDeal deal)
	{
		super.setDeal(deal);	
	}
	
	private void setButtonDeal()
	{
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=116;
		buttonback.setEvent(event);
		
		MyEvent event1=new MyEvent();
		buttonXiaYe.setDeal(this);
		event1.eventId=118;
		buttonXiaYe.setEvent(event1);
		
		MyEvent event2=new MyEvent();
		buttonZhaoMu.setDeal(this);
		event2.eventId=117;
		buttonZhaoMu.setEvent(event2);	
		
		
	}
	
	

	public void onEvent(MyEvent event)
	{
		switch(event.eventId)
		{
			case 116:
				WG.instance.myCanvas.RemoveLastDialog();
				break;
			case 118:
			case 117:
			{
				// The officer id is attached as an Integer so the outer handler knows whom to
				// recruit or dismiss.
				event.info=new Integer(jiang.id);
				deal.onEvent(event);
			}
				break;
			default:
				deal.onEvent(event);
				break;
		}
		
	}
}
