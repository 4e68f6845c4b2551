/*
 * Shows one general's info panel with buttons that depend on the general's state and, in state 2,
 * two countdown items. The constructor and selectedChange build the info item, timers and button
 * events. setLeft and setTop run updatePos to lay them out; setClip and translate pass to each
 * child, including the timers when present. Button presses come back to onEvent, which closes the
 * dialog, opens the training dialog, or forwards stop and breakthrough events carrying the
 * general's id to the deal set through setDeal.
 */
package ui;

import data.JiangLingInfo;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

/**
 * Detail panel for one JiangLingInfo. State 1 offers the training button; state 2 shows two
 * countdowns and the breakthrough and stop buttons. As a ListStateListener it switches to another
 * entry through selectedChange.
 */
public class JiangXunItemBig extends MyItem implements ListStateListener ,EventDeal{

		GetXunInfoDialog dialog;
		JiangLingInfo jiang;
		JiangInfoItem info;
		TimeItem timeitem;
		TimeItem timeitemtu;
		MyButton buttonback;
		MyButton buttonXun;
		MyButton buttonStop;
		MyButton buttonFast;
		/**
		 * No positions are set here; children stay unplaced until setLeft or setTop runs
		 * updatePos. Timers are created only if the general is in state 2 now.
		 */
		public JiangXunItemBig(JiangLingInfo 
		                             jiang,int showW,int showH){
		    this.jiang=jiang;
		    info=new JiangInfoItem(jiang,showW,showH,
		    		1);
		    width=showW;
		    height=showH;
		    timeitem=null;
		    timeitemtu=null;
		    buttonback=new MyButton("返回");
		    buttonXun=new MyButton("训练");
		    buttonStop=new MyButton("停止");
		    buttonFast=new MyButton("突进");
		    buttonFast.setMsgcheck(21, 21);
		    buttonXun.setMsgcheck(19, 19);
		    // The breakthrough button's TimeCheck uses index 12, the same index the breakthrough
		    // timer counts down in UpdateTimeItem.
		    TimeCheck ch=new TimeCheck();
		    ch.addCheckIndex(12);
		    buttonFast.setEffectCheck(ch);
		    setButtonDeal();
		    UpdateTimeItem();

		}

		public void draw(Graphics g){
			
			g.setColor(3160889);
			g.fillRect(left, top, width, height);
			g.setColor(5528666);
			g.drawRect(left, top, width, height);
		    info.draw(g);

		    // Only states 1 and 2 draw an action button; in any other state just the info and the
		    // back button appear.
		    switch(jiang.state){
		    case 1:
		    	buttonXun.draw(g);
		    	break;
		    case 2://训练
		   		if(timeitem!=null){
		   			timeitem.draw(g);
		   			timeitemtu.draw(g);
		   		}
		   		buttonFast.draw(g);
		   		buttonStop.draw(g);
		    	break;
		    }
		    buttonback.draw(g);
		}
		/**
		 * Timers are processed whenever they exist, so they follow the state seen at the last
		 * UpdateTimeItem call, not the current jiang.state.
		 */
		public int process(){
			
			
			
			switch(jiang.state){
		    case 1:
		    	buttonXun.process();
		    	break;
		    case 2://训练
		    	buttonFast.process();
		    	buttonStop.process();
		    	break;
		    }
			buttonback.process();
		    if(timeitem!=null){
		    	timeitem.process();
		    	timeitemtu.process();
		    }
			return 0;
		}
		/**
		 * Children are refreshed first and the stored clip is applied afterwards. The timers are
		 * not refreshed here.
		 */
		public void refresh(){
			info.setClip(clipy, cliph);
		    info.refresh();
		    buttonback.refresh();
		    buttonXun.refresh();
		    buttonStop.refresh();
		    buttonFast.refresh();
			
			buttonback.setClip(clipy, cliph);
			buttonXun.setClip(clipy, cliph);
			buttonStop.setClip(clipy, cliph);
			buttonFast.setClip(clipy, cliph);
		}
		/**
		 * The clip is stored so refresh can apply it again later.
		 */
		public void setClip(int top,int down){
			cliph=down;
			clipy=top;
			info.setClip(top, down);
			buttonback.setClip(top, down);
			buttonXun.setClip(top, down);
			buttonStop.setClip(top, down);
			buttonFast.setClip(top, down);
			if(timeitem!=null){
				timeitem.setClip(top, down);
			}
			if(timeitemtu!=null){
				timeitemtu.setClip(top, down);
			}
		}
		
		public void setLeft(int left){
			this.left=left;
			updatePos();
		}
		private void updatePos(){
			
			info.setLeft(left);
			info.setTop(top);
		    
			// Three button widths and four equal gaps share the width. For example, width 240 and
			// button 60 give dis 15: the action button sits at left+15, stop at left+90 and back at
			// left+165.
			int dis=(width-buttonback.getWidth()*3)/4;
			// The button row ends 10 pixels above the panel's bottom edge.
			int btop=top+getHeight()-10-buttonback.getHeight();
			
			buttonback.setLeft(left+getWidth()-dis-buttonback.getWidth());
			buttonback.setTop(btop);
			
			// The training and breakthrough buttons share one slot, since draw and process use
			// only one of them for a given state.
			buttonXun.setLeft(left+dis);
			buttonXun.setTop(btop);
			// The back button's width is used as the common button width for the middle slot.
			buttonStop.setLeft(left+dis*2+buttonback.getWidth());
			buttonStop.setTop(btop);
			buttonFast.setLeft(left+dis);
			buttonFast.setTop(btop);
			
			// The timers are centred and stacked above the buttons: the training timer sits 2
			// pixels above the row and the breakthrough timer 3 pixels above it. For example, with
			// btop 300 and both heights 20, they start at 278 and 255.
			if(timeitem!=null){
				timeitem.setLeft(left+(width-timeitem.getWidth())/2);
				timeitem.setTop(btop-timeitem.getHeight()-2);
				
				timeitemtu.setLeft(left+(width-timeitemtu.getWidth())/2);
				timeitemtu.setTop(btop-timeitemtu.getHeight()-timeitem.getHeight()-5);
			
			}
		}
		public void setTop(int top){
			this.top=top;
			updatePos();
		}
		
		public void translate(int x,int y){
			info.translate(x, y);
			buttonback.translate(x, y);
			buttonXun.translate(x, y);
			buttonStop.translate(x, y);
			buttonFast.translate(x, y);
			if(timeitem!=null){
				timeitem.translate(x, y);
			}
			if(timeitemtu!=null){
				timeitemtu.translate(x, y);
			}
		}
		
		public String getID(){
			return null;
		}
		public void setSelected(boolean b) {
			super.setSelected(b);
		}
		public void clear() {
			
		}

		
		public String toString(){
			return " left="+left+" top="+top+" width="+width+" height="+height;
		}
		/**
		 * newindex must be a valid index into JiangZaiZhi, whose element must be a JiangLingInfo.
		 * Timers are rebuilt before updatePos so the new ones get positions, and refresh reapplies
		 * the stored clip to the new info item.
		 */
		public void selectedChange(int newindex){
			jiang=null;
			info=null;
			jiang=(JiangLingInfo)User.instance
			.gameinfo.JiangZaiZhi.elementAt(newindex);
			info=new JiangInfoItem(jiang,width,height,1);
			UpdateTimeItem();
			updatePos();
			setButtonDeal();
			refresh();
		}
		public void userSelect(int selindex){
		}
		public void setDeal(EventDeal deal){
			super.setDeal(deal);
		
		 }
		/**
		 * Each button gets its own MyEvent: back 27, training 28, stop 29, breakthrough 31, all
		 * handled in onEvent.
		 */
		private void setButtonDeal(){
			MyEvent event=new MyEvent();
			buttonback.setDeal(this);
			event.eventId=27;
			buttonback.setEvent(event);
			
			event=new MyEvent();
			buttonStop.setDeal(this);
			event.eventId=29;
			buttonStop.setEvent(event);
			
			event=new MyEvent();
			buttonFast.setDeal(this);
			event.eventId=31;
			buttonFast.setEvent(event);
			
			event=new MyEvent();
			buttonXun.setDeal(this);
			event.eventId=28;
			buttonXun.setEvent(event);
		}
		private void UpdateTimeItem(){
			if(jiang.state==2){
				timeitem=new TimeItem("训",
						"训练就绪",jiang.xuncdindex);
				
				timeitemtu=new TimeItem("突",
						"突进就绪",12);
			}else{
				timeitem=null;
				timeitemtu=null;
			}

		}
		/**
		 * Events 29 and 31 receive the general's id as an Integer in event.info before forwarding;
		 * any other id is forwarded unchanged. Forwarding requires that setDeal has supplied a
		 * deal.
		 */
		public void onEvent(MyEvent event) {
			switch(event.eventId){
			case 27:
				WG.instance.myCanvas.RemoveLastDialog();
				break;
			case 28:
				
				UiStatics.showGetXunInfoDialog(jiang);
				break;
			case 29:
				event.info=new Integer(jiang.id);
				deal.onEvent(event);
				break;
			case 31:
				event.info=new Integer(jiang.id);
				deal.onEvent(event);
				break;
			default:
				deal.onEvent(event);
			}
			
		}
}
