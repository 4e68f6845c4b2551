/*
 * Shows a panel about one NPC army. A text block in the left two-thirds lists its name, attack
 * count, next refresh time, jungong value, drop and info. The Attack and Back buttons are stacked
 * in the right third. When attacknum is zero, Attack gets setForce(false); otherwise a TimeCheck
 * on check index 1 is attached. Back closes the top dialog, while Attack forwards the event to the
 * handler from setDeal.
 */
package ui;

import data.NpcArmyData;
import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

/**
 * 显示NPC军队信息的小项目，可以攻击或返回
 *  
 */
public class ArmyInfoItem extends MyItem implements EventDeal{

	NpcArmyData army;
	
	TextArea info;
	
	MyButton buttonback;
	MyButton buttonAttack;
	
	public ArmyInfoItem(NpcArmyData army,int showW,int showH){
		this.army=army;
		width=showW;
		height=showH;
		//创建所需要的文字
		initTextInfo();
		
		buttonback=new MyButton("返回");
		buttonAttack=new MyButton("攻击");
		buttonAttack.setMsgcheck(true);
		if(this.army.attacknum==0){
			buttonAttack.setForce(false);
		}else{
			TimeCheck check=new TimeCheck();
			check.addCheckIndex(1);
			buttonAttack.setEffectCheck(check);
		}
		setButtonDeal();
	}
	
	private void initTextInfo(){
		StringBuffer buffer=new StringBuffer();
		buffer.append(army.name);
		buffer.append("\n");
		buffer.append("次数: ");
		buffer.append(army.attacknum);
		buffer.append(",下次刷新时间:");
		buffer.append(User.instance.gameinfo.npcshuaxinhour+":");
		// Pads minutes below 10 with a zero, so hour 8 and minute 5 read 8:05.
		if(User.instance.gameinfo.npcshuaxinminute<10){
			buffer.append("0");
		}
		buffer.append(User.instance.gameinfo.npcshuaxinminute);
		buffer.append("\n");
		buffer.append("攻击获得");
		buffer.append(army.jungong);
		buffer.append("军功\n");
		buffer.append("掉落");
		// A zhuangbei text of length 0 or 1 is shown as 未知 instead.
		if(army.zhuangbei.length()>1){
			buffer.append(army.zhuangbei);
		}else{
			buffer.append("未知");
		}
		buffer.append("\n  ");
		buffer.append(army.info);
		
		// The text wraps at two-thirds of the panel width minus 4, which is 156 for width 240. The
		// remaining third holds the buttons.
		info=new TextArea(null,buffer.toString(),(width/3)*2-4);
		info.setTextColor(0xb1bbd4);
	}
	
	public void draw(Graphics g) {
		g.setColor(0x303b39);
		g.fillRect(left,top,width,height);
		g.setColor(0x545c5a);
		g.drawRect(left,top,width,height);
	
		info.draw(g);
		buttonAttack.draw(g);
		buttonback.draw(g);
			

	}
	public int process() {
		buttonAttack.process();
		buttonback.process();
		
		
		return 0;
	}
	
	public void refresh() {
		info.setClip(this.clipy,this.cliph);
		info.refresh();
		
		buttonback.refresh();
		buttonAttack.refresh();
		buttonback.setClip(this.clipy, this.cliph);
		buttonAttack.setClip(this.clipy, this.cliph);
	}

	public void setClip(int top, int down) {
		this.cliph=down;
		this.clipy=top;
		info.setClip(top, down);
		buttonback.setClip(top, down);
		buttonAttack.setClip(top, down);
	}
	
	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	
	/**
	 * The buttons are centred horizontally in the right third and spaced vertically with equal
	 * gaps, dis = (height - 2 * button height) / 3. For example, height 120 and 30-pixel buttons
	 * give dis 20, so Attack is at top+20 and Back at top+20+30+20 = top+70.
	 */
	private void updatePos(){
		info.setLeft(left+2);
		info.setTop(top);
		int dis=(height-buttonback.getHeight()*2)/3;
		int bleft=info.left+info.width+(width/3-buttonback.width)/2;
		buttonAttack.setLeft(bleft);
		buttonAttack.setTop(top+dis);
		buttonback.setLeft(bleft);
		buttonback.setTop(buttonAttack.top+buttonAttack.height+dis);
	}
	
	

	public void setTop(int top) {
		this.top=top;
		updatePos();
	}
	public void translate(int x, int y) {
		info.translate(x, y);
		buttonback.translate(x, y);
		buttonAttack.translate(x, y);
	}

	@Override
	public String getID() {
		return null;
	}
	public void setSelected(boolean b) {
		super.setSelected(b);
	}
	


	@Override
	public void clear() {
	}
	
	public String toString() {
		return " left="+left+" top="+top+" width="+width+" height="+height;
		
	}


	@Override
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
		setButtonDeal();
	}
	
	/**
	 * Back posts id 39 and Attack posts id 38. The second button gets a new MyEvent so the first
	 * button's id is kept.
	 */
	private void setButtonDeal(){
		MyEvent event=new MyEvent();

		buttonback.setDeal(this);
		event.eventId=39;
		buttonback.setEvent(event);
	
		event=new MyEvent();
		buttonAttack.setDeal(this);
		event.eventId=38;
		buttonAttack.setEvent(event);
	}


	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 38://攻击：把军队id和是否军团交给上层处理
			// event.info carries an Object array, so the int id and the boolean flag are wrapped
			// explicitly.
			Object[] obj=new Object[2];
			obj[0]=new Integer(this.army.armyid);
			if(this.army.isJunTuan){
				obj[1]=new Boolean(true);
			}else{
				obj[1]=new Boolean(false);
			}
			
			event.info=obj;	
			deal.onEvent(event);
			break;
		// Back does not notify the upper handler; it only calls RemoveLastDialog.
		case 39:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		}
		
	}
	
}
