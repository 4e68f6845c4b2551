/*
 * Panel for the current user's own legion. It shows name and level, members against the maximum,
 * experience against the next requirement, the announcement, and two rows of buttons. Dissolve is
 * shown to the owner and quit to everyone else; applications and announcement are shown to the
 * owner and managers. Every button reports to onEvent here. Back, donation and announcement
 * editing are handled locally by opening or closing dialogs; everything else goes to the deal. The
 * donation amount arrives as event 0 and is re-sent as 196, and the announcement result 199 is
 * re-sent as 198. process rebuilds the announcement block whenever the legion's info string no
 * longer matches the text on screen.
 */
package ui;

import data.User;

import deals.EventDeal;

import javax.microedition.lcdui.Graphics;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class JunTuanInfoItem extends MyItem implements EventDeal{
	
	TextArea info;
	MyButton buttonback;
	MyButton buttonChengYuan;
	MyButton buttonKeJi;
	MyButton buttonShenQing;
	MyButton buttonJieSan;
	MyButton buttonJuanXian;
	MyButton buttonShangXian;
	MyButton buttonGongGao;
	MyButton buttonTuiChu;
	/**
	 * The constructor reads juntuandataself without a null check, so the legion data must exist
	 * before this item is built. Role flags are fixed here.
	 */
	public JunTuanInfoItem(int showW,int showH){
		width=showW;
		height=showH;
		if(User.instance.gameinfo.juntuandataself.ownername
				.equals(User.instance.gameinfo.name)){
			selfown=true;
		}else{
			selfown=false;
		}
		
		if(User.instance.gameinfo.juntuandataself.checkIsGuangLi(User.instance.gameinfo.name)){
			selfguanli=true;
		}else{
			selfguanli=false;
		}
		// width is assigned first because initInfo sizes the TextArea from it.
		initInfo();

		buttonback=new MyButton("返回");
		buttonChengYuan=new MyButton("成员");
		buttonKeJi=new MyButton("科技");
		buttonShenQing=new MyButton("申请");
		buttonJieSan=new MyButton("解散");
		buttonJuanXian=new MyButton("捐献");
		buttonShangXian=new MyButton("上限");
		buttonGongGao=new MyButton("公告");
		buttonTuiChu=new MyButton("退出");
		buttonJieSan.setMsgcheck(96, -1);
		buttonJuanXian.setMsgcheck(96, -1);
		buttonShangXian.setMsgcheck(96, -1);
		buttonGongGao.setMsgcheck(99, -1);
		setButtonDeal();
	}
	private void initInfo(){
		//军团公告
		StringBuffer buffer=new StringBuffer();
		buffer.append("公告:");
		buffer.append(User.instance.gameinfo.juntuandataself.info+"\n");
		// Because the text is built here as "公告:" + info + "\n", process can detect a change by
		// rebuilding the same string and comparing.
		info=new TextArea(null,buffer.toString(), width-4);
		info.setTextColor(0xB1BBD4);
	}
	private boolean selfown;
	private boolean selfguanli;
	public void draw(Graphics g) {
		g.setColor(0x303B39);
		g.fillRect(left, top, width, height);
		g.setColor(0x545C5A);
		g.drawRect(left, top, width, height);
		// With no legion (null or id -1), only the frame and the back button are drawn.
		if(User.instance.gameinfo.juntuandataself==null||
				User.instance.gameinfo.juntuandataself.id==-1){//没有军团
			
		}else{
			// Header lines are drawn at the translated position (left-tx, top-ty), three font
			// heights tall, which is why updatePos puts info at top+fh*3+5.
			int x=left-tx;
			int y=top-ty+5;
			int fh=WGUntill.font.getHeight();
			StringBuffer str=new StringBuffer();
			str.append(User.instance.gameinfo.juntuandataself.name);
			str.append(" LV ");
			str.append(User.instance.gameinfo.juntuandataself.level);
			WGUntill.drawString(g, str.toString(), x, y, 0xFFFFFF);
			y+=fh;
			StringBuffer str1=new StringBuffer();
			str1.append("成员:");
			str1.append(User.instance.gameinfo.juntuandataself.chenyuangs.size()+"/"+
					User.instance.gameinfo.juntuandataself.maxplayernum);
			WGUntill.drawString(g, str1.toString(), x, y, 0xFFFFFF);
			y+=fh;
			StringBuffer str2=new StringBuffer();
			str2.append("经验:");
			str2.append(User.instance.gameinfo.juntuandataself.jingyan
					+"/"+
					User.instance.gameinfo.juntuandataself.nextneedyinbi);
			WGUntill.drawString(g, str2.toString(), x, y, 0xFFFFFF);
			if(info!=null)
				info.draw(g);
			buttonChengYuan.draw(g);
			buttonKeJi.draw(g);
			buttonJuanXian.draw(g);
			buttonShangXian.draw(g);
			if(selfguanli||selfown){
				buttonShenQing.draw(g);
				buttonGongGao.draw(g);
			}
			if(selfown){
				buttonJieSan.draw(g);
			}else{
				buttonTuiChu.draw(g);
			}
		}
		buttonback.draw(g);
	}

	public int process() {
		if(User.instance.gameinfo.juntuandataself==null||
				User.instance.gameinfo.juntuandataself.id==-1){//没有军团

		}else{
			buttonChengYuan.process();
			buttonKeJi.process();
			buttonJuanXian.process();
			buttonShangXian.process();
			if(selfguanli||selfown){
				buttonShenQing.process();
				buttonGongGao.process();
			}
			if(selfown){
				buttonJieSan.process();
			}else{
				buttonTuiChu.process();
			}
			// A new TextArea starts unplaced and unclipped, so after initInfo it is repositioned
			// and its clip is reapplied.
			if(!info.getText().equals("公告:"+User.instance.gameinfo.juntuandataself.info+"\n")){
				initInfo();
				updatePos();
				info.setClip(clipy, cliph);
				
			}
			
		}
		buttonback.process();
		return 0;
	}

	/**
	 * Only info, back and the members button are refreshed here; setClip covers all nine buttons.
	 */
	public void refresh() {
		if(info!=null){
			info.setClip(clipy, cliph);
			info.refresh();
		}
		buttonback.refresh();
		buttonChengYuan.refresh();
		buttonback.setClip(clipy, cliph);
		buttonChengYuan.setClip(clipy, cliph);
	}

	public void setClip(int top, int down) {
		cliph=down;
		clipy=top;
		if(info!=null){
			info.setClip(top,down);
		}
		buttonback.setClip(top, down);
		buttonChengYuan.setClip(top, down);
		buttonGongGao.setClip(top, down);
		buttonJieSan.setClip(top, down);
		buttonJuanXian.setClip(top, down);
		buttonKeJi.setClip(top, down);
		buttonShangXian.setClip(top, down);
		buttonShenQing.setClip(top, down);
		buttonTuiChu.setClip(top, down);
	}

	public void setLeft(int left) {
		this.left=left;
		updatePos();
	}
	private void updatePos(){
		if(info!=null){
			info.setLeft(this.left);
			info.setTop(this.top+WGUntill.fh*3+5);
		}
		
		// The bottom row holds members, tech, donate and back, with five equal gaps, 4 px above
		// the bottom edge. With width 240, button 45: dis=(240-180)/5=12, giving lefts left+12,
		// left+69, left+126 and left+183.
		int dis=(width-buttonback.getWidth()*4)/5;
		int btop=top+height-4-buttonback.getHeight();
		int bleft=left+dis;
		buttonChengYuan.setLeft(bleft);
		buttonChengYuan.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonKeJi.setLeft(bleft);
		buttonKeJi.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonJuanXian.setLeft(bleft);
		buttonJuanXian.setTop(btop);
		bleft+=buttonback.getWidth()+dis;
		buttonback.setLeft(bleft);
		buttonback.setTop(btop);
		
		//上一排
		btop=buttonback.getTop()-buttonback.getHeight()-5;
		bleft=buttonback.getLeft();
		buttonShangXian.setLeft(bleft);
		buttonShangXian.setTop(btop);
		bleft-=buttonback.getWidth()+dis;
		buttonJieSan.setLeft(bleft);
		buttonJieSan.setTop(btop);
		buttonTuiChu.setLeft(bleft);
		buttonTuiChu.setTop(btop);
		bleft-=buttonback.getWidth()+dis;
		buttonShenQing.setLeft(bleft);
		buttonShenQing.setTop(btop);
		bleft-=buttonback.getWidth()+dis;
		buttonGongGao.setLeft(bleft);
		buttonGongGao.setTop(btop);
	}
	public void setTop(int top) {
		this.top=top;
		updatePos();
	}
	public void translate(int x, int y) {
		if(info!=null){
			info.translate(x, y);
		}
		buttonback.translate(x,y);
		buttonChengYuan.translate(x, y);
		buttonGongGao.translate(x, y);
		buttonJieSan.translate(x, y);
		buttonJuanXian.translate(x, y);
		buttonKeJi.translate(x, y);
		buttonShangXian.translate(x, y);
		buttonShenQing.translate(x, y);
		buttonTuiChu.translate(x, y);
	}

	public String getID() {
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
	public void setDeal(EventDeal thissundeal) {
		super.setDeal(thissundeal);
	}

	private void setButtonDeal() {
		MyEvent event=new MyEvent();
		buttonback.setDeal(this);
		event.eventId=181;
		buttonback.setEvent(event);
		
		MyEvent event1=new MyEvent();
		buttonChengYuan.setDeal(this);
		event1.eventId=182;
		buttonChengYuan.setEvent(event1);
		
		MyEvent event2=new MyEvent();
		buttonKeJi.setDeal(this);
		event2.eventId=183;
		buttonKeJi.setEvent(event2);
		
		MyEvent event3=new MyEvent();
		buttonShenQing.setDeal(this);
		event3.eventId=192;
		buttonShenQing.setEvent(event3);
		
		MyEvent event4=new MyEvent();
		buttonJieSan.setDeal(this);
		event4.eventId=193;
		buttonJieSan.setEvent(event4);
		
		MyEvent event5=new MyEvent();
		buttonTuiChu.setDeal(this);
		event5.eventId=207;
		buttonTuiChu.setEvent(event5);
		
		MyEvent event6=new MyEvent();
		buttonJuanXian.setDeal(this);
		event6.eventId=196;
		buttonJuanXian.setEvent(event6);
		
		MyEvent event7=new MyEvent();
		buttonShangXian.setDeal(this);
		event7.eventId=197;
		buttonShangXian.setEvent(event7);
		
		MyEvent event8=new MyEvent();
		buttonGongGao.setDeal(this);
		event8.eventId=198;
		buttonGongGao.setEvent(event8);
	}
	public void onEvent(MyEvent e) {
		switch(e.eventId){
		//捐献窗口
		case 196:
		{
			// The donation range is 0 up to the user's current gold.
			int max=User.instance.gameinfo.gold;
			MyInputBoxNum input=new MyInputBoxNum("捐献银币","捐献银币获取军团经验",0,max);
			input.setDeal(this);
			WG.instance.myCanvas.AddDialog(input);
		}
		break;
		//捐献银币
		case 0:
		{
			MyEvent new_e=new MyEvent();
			new_e.eventId=196;
			int[] res={((Integer)e.info).intValue(),0};
			new_e.info=res;
			deal.onEvent(new_e);
		}
		break;
		case 207:
		case 182:
		case 183:
		case 192:
		case 193:
			deal.onEvent(e);
			break;
		case 181:
			WG.instance.myCanvas.RemoveLastDialog();
			break;
		// The announcement editor reports to this item, and its 199 result is forwarded upward as
		// 198 with the same info.
		case 198:
		{
			MyDialog getinfodialog=new MyDialog();
			GetGongGaoNewInfo item=new GetGongGaoNewInfo(getinfodialog.getWidth()-16,getinfodialog.getHeight()-20);
			item.setLeft(getinfodialog.getLeft()+8);
			item.setTop(getinfodialog.getTop()+10);
			item.setDeal(this);
			getinfodialog.addItems(item);
			getinfodialog.refresh();
			WG.instance.myCanvas.AddDialog(getinfodialog);
		}
		break;
		case 199:
		{
			MyEvent new_e=new MyEvent();
			new_e.eventId=198;
			new_e.info=e.info;
			deal.onEvent(new_e);
		}
		break;
		// Any id not listed above reaches the deal unchanged.
		default:
			deal.onEvent(e);
			break;
		}
	}
}
