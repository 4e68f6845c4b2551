/*
 * Builds a screen that shows a list of servers from ProcessServerList, a line with the user's id,
 * and a row of three buttons, all held in one MyForm. Drawing and per-frame work are passed to the
 * form, and the form's deal is set to this screen. Choosing a list entry raises an event with id
 * 90 that carries the chosen index and goes up through MyScreen.onEvent. The buttons carry event
 * ids 88, 87 and 89, and this class's onEvent passes every id on to the superclass.
 */
package ui;

import data.ServerData;
import data.User;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Debug;

import process.MyEvent;
import process.ProcessServerList;

import untill.WGUntill;

public class ServerListView extends MyScreen implements ListStateListener {
	ListGroup lg;
	MyForm form;
	TextArea tname;
	MyButton buttonXiuGai;
	MyButton buttonExit;
	MyButton buttonzhuxiao;
	public ServerListView() {
		// l is the left margin and t the running top position. By default they are 10 and 20, and
		// the list may grow to half the screen height.
		int l=10;
		int t=20;
		int maxh=WGUntill.SH/2-0;
		// This screen-size and bigscreenmode test appears three times. Each time it replaces the
		// computed positions with fixed ones, and the second time it also sets a background image.
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode){
			l=23;
			t=76;
			maxh=260;
		}
		MyImageItem imagelist = new MyImageItem(null, "服务器列表", WGUntill.SW - l
				* 2);
		imagelist.setTextColor(0xffffff);
		ListGroup lg = new ListGroup(l, t, WGUntill.SW - l * 2, imagelist);
		lg.setMod(ListGroup.modeDialog);
		lg.setMaxH(maxh);
		Vector vec = ProcessServerList.getServerDatas();
		// Each ServerData gets one ServerItem, sized to the list's inner width.
		for (int i = 0; i < vec.size(); i++) {
			ServerData data = (ServerData) vec.elementAt(i);
			ServerItem item = new ServerItem(data, lg.getWidth());
			lg.addItem(item);
		}
		lg.setSelected(true);
		lg.setSelectIndex(0);		
		lg.setListener(this);
		// Moves t below the list's maximum height, plus a 10 px gap, so the text never overlaps
		// the list.
		t += maxh+10;
		
		int ds=20;
		form = new MyForm(true);
		Debug.println("----------------sh "+WGUntill.SH);
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode){
			Image iimg = WGUntill.createImg("/loginback.png");
			form.SetBackImage(iimg);
			t=346;
		}
		String str="您的用户ID为"+User.instance.getuserid()+",点击修改按纽修改个人信息";
		tname = new TextArea(null, str, WGUntill.SW - l * 2);
		tname.setLeft(l);
		tname.setTop(t);
		tname.setTextColor(0xffffff);

		tname.refresh();
		// The button row sits ds pixels below the text area. This uses the height that refresh has
		// just computed.
		t+=tname.getHeight()+ds;
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode){

			// The button row is placed a third of the way into the space below y=400. For example,
			// with SH=480 and a button height of 30: (480-400-30)/3 = 16, so t = 416.
			t=(WGUntill.SH-400-MyButton.GetButtonHeight())/3+400;
		
		}
		MyEvent event;
		event = new MyEvent();
		event.eventId=88;
		buttonXiuGai = new MyButton("修改");
		buttonXiuGai.setEvent(event);
		
		
		event = new MyEvent();
		event.eventId=87;
		buttonExit = new MyButton("退出");
		buttonExit.setEvent(event);

		event = new MyEvent();
		event.eventId=89;
		buttonzhuxiao = new MyButton("注销");
		buttonzhuxiao.setEvent(event);
		// Splits the free width into four equal gaps around three buttons, using buttonExit's
		// width for all of them. For example, with SW=240 and width 60: dis=15, and the lefts are
		// 15, 90 and 165, ordered modify, logout, exit.
		int dis=(WGUntill.SW-buttonExit.getWidth()*3)/4;
		buttonXiuGai.setLeft(dis);
		buttonXiuGai.setTop(t);
		buttonzhuxiao.setLeft(dis*2+buttonExit.getWidth());
		buttonzhuxiao.setTop(t);
		buttonExit.setLeft(dis*3+buttonExit.getWidth()*2);
		buttonExit.setTop(t);
				

		
		form.addItem(lg);
		form.addItem(tname);
		form.addItem(buttonExit);
		form.addItem(buttonXiuGai);
		form.addItem(buttonzhuxiao);
		
		// Makes this screen the form's deal, so events raised inside the form reach onEvent here.
		form.setDeal(this);
	}

	@Override
	public void addCommand(Command cmd) {

	}

	@Override
	protected void draw(Graphics g) {
		form.paint(g);

	}

	@Override
	public Vector getAllCommands() {

		return null;
	}

	@Override
	public CommandListener getCommandListener() {

		return null;
	}

	@Override
	public String getTitle() {

		return null;
	}

	@Override
	protected void proc() {
		form.process();

	}

	@Override
	public void removeAllCommands() {


	}

	@Override
	public void removeCommand(Command cmd) {

	}

	@Override
	public void setCommandListener(CommandListener cl) {


	}

	@Override
	public void setTitle(String title) {

	}

	public void setDeal(EventDeal deal) {
		super.setDeal(deal);

	}
	
	public void onEvent(MyEvent event) {

		switch (event.eventId) {
		default:
			super.onEvent(event);
		}
	}

	/**
	 * Moving the highlight in the list triggers nothing. Only a confirmed pick is acted on, in
	 * userSelect.
	 */
	public void selectedChange(int index) {

	}

	/**
	 * The index is boxed as an Integer in event.info. The event is sent straight to super.onEvent,
	 * skipping this class's switch.
	 */
	public void userSelect(int index) {
		MyEvent event = new MyEvent();
		event.eventId = 90;
		event.info = new Integer(index);
		
		super.onEvent(event);

	}
}
