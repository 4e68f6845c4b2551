/*
 * Shows the detail panel for one task: a state line, a reward line and the description stacked
 * from the top, a back button, and one action button picked by the task's state. updatePos lays
 * these out whenever setLeft or setTop runs. selectedChange swaps in another task from
 * User.instance.taskinfos and rebuilds text, layout and button events. Every button reports to
 * this item's onEvent with the task id (or -1 without a task). There, event 2 closes the dialog
 * and every other id is passed to the deal given through setDeal.
 */
package ui;

import data.TaskInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;
import process.ProcessHelp;

public class TaskItemBig extends MyItem implements ListStateListener,EventDeal{
	TextArea info;//任务描述
	TaskInfo task;
	
	MyButton buttonback;
	MyButton buttonreceive;
	MyButton buttongetprize;
	MyButton buttoncancel;
	TextArea prizeInfo;	
	//状态:进行中  可接  完成
	TextArea proInfo;
	public TaskItemBig(TaskInfo task, int showW, int showH) {		
		this.task = task;
		if (task != null) {
			// A null task still gets a one-space text area, so info is never null for the layout,
			// refresh and clip calls below.
			info = new TextArea(null,task.info, showW);
		}else{
			info = new TextArea(null," ", showW);
		}
		info.setTextColor(11647956);
		width = showW;
		height = showH;
		// width must be set first, because both helpers wrap their text to it.
		updateProInfo();
		updatePrizeInfo();
		buttonback = new MyButton("返回");
		buttonreceive = new MyButton("接受");
		buttongetprize  = new MyButton("领取");
		buttoncancel = new MyButton("取消");
		buttonreceive.setMsgcheck(12, 11);
		buttongetprize.setMsgcheck(12, 11);
		buttoncancel.setMsgcheck(12, 11);
		// Every button's deal is this item, so its clicks come back through onEvent rather than
		// going straight to the outer deal.
		setButtonDeal();
	}
	/**
	 * Builds "状态:" plus a label for the three known states; an unknown state leaves only the
	 * prefix, and a null task gives empty text. It makes a new TextArea each time, so the caller
	 * must run updatePos afterwards to place it.
	 */
	private void updateProInfo() {
		StringBuffer buf = new StringBuffer();
		if (task!=null) {
			buf.append("状态:");
			switch (task.taskstate) {
			case TaskInfo.TSFinish:
				buf.append("完成");
				break;
			case TaskInfo.TSCanActive:
				buf.append("可接");
				break;
			case TaskInfo.TSProcessing:
				buf.append("进行中");
				break;
			}
		}
		proInfo = null;
		proInfo = new TextArea(null, buf.toString(), width);
		proInfo.setTextColor(11647956);
	}
	/**
	 * Same pattern as updateProInfo: it makes a new area holding "奖励:" plus the task's reward
	 * text, or empty text with no task, and leaves positioning to updatePos.
	 */
	private void updatePrizeInfo() {
		StringBuffer buf = new StringBuffer();
		if (task!=null) {
			buf.append("奖励:");
			buf.append(task.prizeInfo);
		}
		prizeInfo = null;
		prizeInfo = new TextArea(null, buf.toString(), width);
		prizeInfo.setTextColor(11647956);
	}
	@Override
	public void draw(Graphics g) {		
		g.setColor(3160889);
		g.fillRect(left, top, width, height);
		g.setColor(5528666);
		g.drawRect(left, top, width, height);
		if (task!=null) {
			proInfo.draw(g);
			prizeInfo.draw(g);
			info.draw(g);
			// Only the button that fits the state is drawn, and all three share one spot; a state
			// outside these cases shows no action button.
			switch (task.taskstate) {
			case TaskInfo.TSFinish:
				buttongetprize.draw(g);
				break;
			case TaskInfo.TSCanActive:
				buttonreceive.draw(g);
				break;
			case TaskInfo.TSProcessing:
				buttoncancel.draw(g);
				break;
			}
		}
		buttonback.draw(g);
	}
	@Override
	public int process() {
		if (task!=null) {
			switch (task.taskstate) {
			case TaskInfo.TSFinish:
				buttongetprize.process();
				break;
			case TaskInfo.TSCanActive:
				buttonreceive.process();
				break;
			case TaskInfo.TSProcessing:
				buttoncancel.process();
				break;
			}
		}
		buttonback.process();
		return 0;
	}
	@Override
	public void refresh() {
		info.setClip(clipy, cliph);
		info.refresh();
		
		prizeInfo.setClip(clipy, cliph);
		prizeInfo.refresh();
		proInfo.setClip(clipy, cliph);
		proInfo.refresh();
		// All four buttons are refreshed, hidden ones included, so a later change of state shows a
		// button that is already current.
		buttonback.refresh();
		buttoncancel.refresh();
		buttonreceive.refresh();
		buttongetprize.refresh();
		
		buttonback.setClip(clipy, cliph);
		buttoncancel.setClip(clipy, cliph);
		buttonreceive.setClip(clipy, cliph);
		buttongetprize.setClip(clipy, cliph);
	}
	@Override
	public void setClip(int top, int down) {
		this.cliph = down;
		this.clipy = top;
		info.setClip(top, down);
		proInfo.setClip(top, down);
		prizeInfo.setClip(top, down);
		
		buttonback.setClip(top,down);
		buttoncancel.setClip(top, down);
		buttonreceive.setClip(top, down);
		buttongetprize.setClip(top, down);
	}
	@Override
	public void setLeft(int left) {
		this.left = left;
		updatePos();
	}
	/**
	 * Text areas stack downward (state, then reward, then description), so their heights must be
	 * current before this runs. Buttons share one row 10 pixels above the bottom. dis splits the
	 * spare width into three equal gaps around two back-button-wide slots; e.g. width 240 and
	 * button width 60 give dis 40, the back button at left+140 and the action button at left+40.
	 */
	private void updatePos(){
		proInfo.setLeft(left);
		info.setLeft(left);
		prizeInfo.setLeft(left);
		
		proInfo.setTop(top);
		prizeInfo.setTop(top+proInfo.getHeight());
		info.setTop(top+proInfo.getHeight()+prizeInfo.getHeight());
		int dis = (width-buttonback.getWidth()*2)/3;
		int btop = top+getHeight()-10-buttonback.getHeight();
		
		buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
		buttonback.setTop(btop);
		
		buttoncancel.setLeft(left+dis);
		buttoncancel.setTop(btop);
		buttonreceive.setLeft(left+dis);
		buttonreceive.setTop(btop);
		
		buttongetprize.setLeft(left+dis);
		buttongetprize.setTop(btop);
	}
	@Override
	public void setTop(int top) {
		this.top = top;
		updatePos();
	}
	
	@Override
	public void translate(int x, int y) {
		// The offset goes to every child; this item's own left and top stay as they are.
		info.translate(x, y);
		prizeInfo.translate(x, y);
		proInfo.translate(x, y);
		buttonback.translate(x, y);
		buttoncancel.translate(x, y);
		buttonreceive.translate(x, y);
		buttongetprize.translate(x, y);
	}

	@Override
	public String getID() {
		return null;
	}

	@Override
	public void setSelected(boolean b) {
		super.setSelected(b);
	}
	
	
	@Override
	public void clear() {
		
	}
	@Override
	public void selectedChange(int newindex) {
		// newindex indexes User.instance.taskinfos directly. The text areas are rebuilt before
		// updatePos because it reads their heights. setButtonDeal then puts the new task id into
		// the events, and refresh runs last.
		task = null;
		info = null;
		task = User.instance.taskinfos[newindex];
		updateProInfo();
		info = new TextArea(null, task.info, width);
		info.setTextColor(11647956);
		
		updatePrizeInfo();
		updatePos();
		setButtonDeal();
		refresh();
	}
	
	@Override
	public String toString() {
		return " left="+left+" top="+top+" width="+width
		+" height="+height;
	}
	@Override
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	private void setButtonDeal(){
		// Each button gets its own MyEvent: 2 back, 3 cancel, 5 claim prize, 4 accept. All four
		// share one Integer holding the task id, or -1 when there is no task.
		MyEvent event = new MyEvent();
		Integer tid = new Integer(-1);
		if (task!=null) {
			tid = new Integer(task.taskid);
		}
		
		//返回
		buttonback.setDeal(this);
		event.eventId = 2;
		event.info = tid;
		buttonback.setEvent(event);
		
		
		//取消
		MyEvent event1 = new MyEvent();
		buttoncancel.setDeal(this);
		event1.eventId = 3;
		event1.info = tid;
		buttoncancel.setEvent(event1);
		
		//领取
		MyEvent event2 = new MyEvent();
		buttongetprize.setDeal(this);
		event2.eventId = 5;
		event2.info = tid;
		buttongetprize.setEvent(event2);
		
		//接受
		MyEvent event3 = new MyEvent();
		buttonreceive.setDeal(this);
		event3.eventId = 4;
		event3.info = tid;
		buttonreceive.setEvent(event3);
		
	}
	
	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId) {
		
		case 2:
			// The flag is set before the dialog is removed. Every other event id goes to the outer
			// deal.
			ProcessHelp.GetInstance().taskdialogback = true;
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		default:
			deal.onEvent(event);
			break;
		}
		
	}

	@Override
	public void userSelect(int selindex) {
		
	}
}
