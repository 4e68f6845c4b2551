/*
 * Builds a login screen form with user ID and password inputs, an auto-login choice group and four
 * buttons, each carrying a MyEvent with its own id. Positions are computed once in the
 * constructor, and one screen-size range in big-screen mode gets larger margins, a background
 * image and all buttons on one row. Drawing and per-frame processing go straight to the form,
 * which reports back to this view. onEvent checks and fills in the login event before passing
 * every event to the superclass.
 */
package ui;

import data.User;

import deals.EventDeal;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.WG;

import process.MyEvent;

import untill.WGUntill;

public class LoginServerView extends MyScreen{

	MyForm form;

	TextArea tname;
	MyInputBox inputUserId;

	TextArea tpwd;
	MyInputBox inputPwd;
	
	ChooseGroup autologin;
	
	MyButton buttonExit, buttonLogin, buttonreg, buttonfastlogin;
	
	public LoginServerView(){
		int l=10;
		int t=40;
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode==true){
			l=23;
			t=76;
		}
		// Label column is six character widths wide and the inputs fill the rest; SW 240, margin
		// 10, wordw 12 gives inputs at x 82, 148 wide.
		int tw=WGUntill.wordw*6;
		int ds=20;
		form=new MyForm(true);
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode==true){
			Image img=WGUntill.createImg("/loginback.png");
			form.SetBackImage(img);
		}
		String str="\u8f93\u5165ID:";		
		this.tname = new TextArea(null, str, WGUntill.SW - l * 2);
		tname.setLeft(l);
		tname.setTop(t);
		tname.setTextColor(0xffffff);
		tname.refresh();
		// Input height copies the label's height, so tname.refresh must run first.
		inputUserId = new MyInputBox(l+tw, t, WGUntill.SW-l*2-tw,
				tname.getHeight(), MyInputBox.IMNum,"\u8bf7\u8f93\u5165\u7528\u6237ID",User.instance.getuserid(), 10);
		t=t+tname.getHeight()+ds;
		this.tpwd = new TextArea(null, "\u8f93\u5165\u5bc6\u7801\uff1a",
				WGUntill.font.stringWidth("\u8f93\u5165\u5bc6\u7801\uff1a")+10);
		tpwd.setLeft(l);
		tpwd.setTop(t);
		tpwd.setTextColor(0xffffff);
		tpwd.refresh();
		inputPwd = new MyInputBox(l+tw, t, WGUntill.SW-l*2-tw,
				tpwd.getHeight(), MyInputBox.IMPwd, "\u8bf7\u8f93\u5165\u5bc6\u7801",User.instance.getPwd(), 10);
		t=t+tpwd.getHeight()+ds;
		autologin=new ChooseGroup("\u81ea\u52a8\u767b\u9646",1,WGUntill.SW-l*2,WGUntill.fh*3);
		autologin.addItem("");
		autologin.setLeft(l);
		autologin.setTop(t);
		// The single option starts selected; onEvent treats any selected index as auto-login on.
		autologin.SetSelectIndex(0,true);
		t=t+autologin.getHeight()+ds;
		MyEvent event=new MyEvent();
		event.eventId=83;
		buttonExit=new MyButton("\u9000\u51fa");
		buttonExit.setEvent(event);
		
		MyEvent event1=new MyEvent();
		event1.eventId=82;
		buttonLogin=new MyButton("\u767b\u9646");
		buttonLogin.setEvent(event1);
		
		MyEvent event2=new MyEvent();
		event2.eventId=84;
		buttonreg=new MyButton("\u6ce8\u518c");
		buttonreg.setEvent(event2);
		
		MyEvent event3=new MyEvent();
		event3.eventId=81;
		buttonfastlogin=new MyButton("\u8bd5\u73a9");
		buttonfastlogin.setEvent(event3);
		
		if(WGUntill.SW>=320&&WGUntill.SW<480&&WGUntill.SH>=480&&WGUntill.bigscreenmode==true){
			// Buttons sit a third of the way into the space below y 400; SH 640 and button height
			// 40 give 466. Five equal gaps flank four buttons, all spaced by buttonExit's width:
			// SW 320 and width 60 give gaps of 16 and lefts 16, 92, 168, 244.
			t=(WGUntill.SH-400-buttonfastlogin.getHeight())/3+400;
			int dis=(WGUntill.SW-buttonExit.getWidth()*4)/5;
			buttonLogin.setLeft(dis);
			buttonLogin.setTop(t);
			buttonfastlogin.setLeft(dis*2+buttonExit.getWidth());
			buttonfastlogin.setTop(t);
			buttonreg.setLeft(dis*3+buttonExit.getWidth()*2);
			buttonreg.setTop(t);
			buttonExit.setLeft(dis*4+buttonExit.getWidth()*3);
			buttonExit.setTop(t);
		}
		else{
			// Three buttons share the row with four gaps, and buttonreg goes on the next row under
			// buttonLogin.
			int dis=(WGUntill.SW-buttonExit.getWidth()*3)/4;
			buttonLogin.setLeft(dis);
			buttonLogin.setTop(t);
			buttonfastlogin.setLeft(dis*2+buttonExit.getWidth());
			buttonfastlogin.setTop(t);
			buttonExit.setLeft(dis*3+buttonExit.getWidth()*2);
			buttonExit.setTop(t);
			t+=buttonExit.getHeight()+ds;
			buttonreg.setLeft(dis);
			buttonreg.setTop(t);
		}
		
		form.addItem(tname);
		form.addItem(inputUserId);
		form.addItem(tpwd);
		form.addItem(inputPwd);	
		form.addItem(autologin);
		form.addItem(buttonExit);
		form.addItem(buttonLogin);
		form.addItem(buttonfastlogin);
		form.addItem(buttonreg);
		
		// Registers this view as the form's event handler.
		form.setDeal(this);
	}
	
	public void addCommand(Command cmd) {		
		
	}

	protected void draw(Graphics g) {
		form.paint(g);
	}

	public Vector getAllCommands() {
		
		return null;
	}

	public CommandListener getCommandListener() {
		
		return null;
	}

	public String getTitle() {
		
		return null;
	}

	protected void proc() {
		form.process();
	}

	public void removeAllCommands() {
		
	}

	public void removeCommand(Command cmd) {
		
	}

	public void setCommandListener(CommandListener cl) {
		
	}

	public void setTitle(String title) {
		
	}
	
	public void setDeal(EventDeal deal) {
		super.setDeal(deal);
	}
	
	/**
	 * For the login event (82), an empty ID or password shows a message box and returns without
	 * calling super, dropping the event. Otherwise info becomes {id, password, "auto" or ""}.
	 */
	public void onEvent(MyEvent event) {		
		switch (event.eventId) {
		case 82:
			if(inputPwd.getText().length()==0||inputUserId.getText().length()==0){
				WG.instance.myCanvas.showMsgBox("\u9519\u8bef", "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a", false, null);
				return;
			}
			String []str=new String[3];
			str[0]=inputUserId.getText();
			str[1]=inputPwd.getText();
			if(autologin.GetSelectIndex()!=-1)
				str[2]="auto";
			else
				str[2]="";
			event.info=str;
			break;
		}
		super.onEvent(event);
	}
}
