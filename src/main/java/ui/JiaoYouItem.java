/*
 * Panel with a fixed explanatory text and three buttons, invite, remind and back, laid out in one
 * row along the bottom. Back raises 145 and closes the top dialog. Invite and remind raise 146 and
 * 147, which onEvent forwards to the deal supplied through setDeal. Positions are computed in
 * updatePos whenever setLeft or setTop runs.
 */
package ui;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

public class JiaoYouItem extends MyItem implements EventDeal{
		TextArea info;
		MyButton buttonback;
		MyButton buttonYaoQing;
		MyButton buttonLiaoTian;
		
		/**
		 * The text is built before the buttons, and nothing is positioned until setLeft or setTop
		 * is called.
		 */
		public JiaoYouItem(
		                             int showW,int showH){
		    width=showW;
		    height=showH;
		    this.initInfo();
		    buttonback=new MyButton("返回");
		    buttonYaoQing=new MyButton("邀请");
		    buttonLiaoTian=new MyButton("提醒");
		    setButtonDeal();
		}
		private void initInfo(){
			StringBuffer buffer=new StringBuffer();
			buffer.append("您可以向好友发送包含");
			buffer.append("本游戏下载地址的短信，");
			buffer.append("邀请他安装游戏，跟您一起征战天下；");
			buffer.append("或者给游戏中的离线好友发送短信聊天，");
			buffer.append("提醒他们上线，一起攻打敌国城市");

			// The text wraps to the panel width minus 4 pixels.
			info=new TextArea(null
					,buffer.toString()
					,width-4);
			
			info.setTextColor(11647956);
		}
		public void draw(Graphics g){
			
			g.setColor(3160889);
			g.fillRect(left, top, width, height);
			g.setColor(5528666);
			g.drawRect(left, top, width, height);
		    if(info!=null)
		    	this.info.draw(g);
		    this.buttonYaoQing.draw(g);
		    this.buttonLiaoTian.draw(g);
		    buttonback.draw(g);
		}
		/**
		 * Only the buttons are processed; the text area takes no input here.
		 */
		public int process(){
			this.buttonYaoQing.process();
			this.buttonback.process();
			this.buttonLiaoTian.process();
			return 0;
		}
		/**
		 * Children are refreshed first and the stored clip is applied afterwards.
		 */
		public void refresh(){
		    if(info!=null){
			    info.setClip(clipy, cliph);
			    info.refresh();
		    }
		   
		    buttonback.refresh();
		    buttonYaoQing.refresh();
		    buttonLiaoTian.refresh();
		    
		    buttonback.setClip(clipy, cliph);
			buttonYaoQing.setClip(clipy, cliph);
			buttonLiaoTian.setClip(clipy, cliph);
		}
		public void setClip(int top,int down){
			cliph=down;
			clipy=top;
			if(info!=null)
			    info.setClip(top, down);
			
			buttonback.setClip(top, down);
			buttonYaoQing.setClip(top, down);
			buttonLiaoTian.setClip(top, down);
		}
		
		public void setLeft(int left){
			this.left=left;
			updatePos();
		}
		private void updatePos(){
			if(info!=null){
			    info.setLeft(left);
			    info.setTop(top);
			}
		
		    
			// Three buttons and four gaps share the width, and each button starts one gap after
			// the previous one ends. For example, width 240 and button 60 give dis 15: invite at
			// left+15, remind at left+90, back at left+165. The row ends 4 pixels above the
			// bottom.
			int dis=(width-buttonback.getWidth()*3)/4;
			int btop=top+height-4-buttonback.getHeight();
			int bleft=left+dis;
			
			buttonYaoQing.setLeft(bleft);
			buttonYaoQing.setTop(btop);
			
			this.buttonLiaoTian.setLeft(buttonYaoQing.getLeft()
					+buttonYaoQing.getWidth()+dis);
			this.buttonLiaoTian.setTop(btop);
			
			buttonback.setLeft(buttonLiaoTian.getLeft()
					+buttonLiaoTian.getWidth()+dis);
			buttonback.setTop(btop);
		}
		public void setTop(int top){
			this.top=top;
			updatePos();
		}
		
		public void translate(int x,int y){
			if(info!=null)
			    info.translate(x, y);
			buttonback.translate(x, y);
			this.buttonYaoQing.translate(x, y);
			this.buttonLiaoTian.translate(x, y);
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
		
		
		public void setDeal(EventDeal deal){
			  super.setDeal(deal);
			
			 }
		/**
		 * Each button gets its own MyEvent object, so setting info on one event leaves the others
		 * untouched.
		 */
		private void setButtonDeal(){
			MyEvent event=new MyEvent();
			buttonback.setDeal(this);
			event.eventId=145;
			buttonback.setEvent(event);
			
			MyEvent event1=new MyEvent();
			buttonYaoQing.setDeal(this);
			event1.eventId=146;
			buttonYaoQing.setEvent(event1);
			
			MyEvent event2=new MyEvent();
			buttonLiaoTian.setDeal(this);
			event2.eventId=147;
			buttonLiaoTian.setEvent(event2);

			
		}
		/**
		 * Every id except 145 goes to deal, so setDeal must have been called before invite or
		 * remind is pressed.
		 */
		public void onEvent(MyEvent event) {
			switch(event.eventId){
			case 145:
				WG.instance.myCanvas.RemoveLastDialog();
				break;
			default:
				deal.onEvent(event);
			}
			
		}
}
