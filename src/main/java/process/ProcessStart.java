/*
 * First step after launch: shows a centred logo with a progress item, waiting indicator and hint
 * text, opens the connection to the login addresses, and reacts to replies. A type 2 reply either
 * sends a MsgLogin with stored credentials or hands over to ProcessLoginServer. Type 4 and 6
 * replies continue the automatic login, the latter moving on to ProcessServerList. Type 72 passes
 * the reply's url to ShengJiDeal.start. Progress goes to 20 when the login is sent, 60 on user
 * info and 100 on finishing.
 */
package process;

import data.DataStore;
import data.User;

import deals.ShengJiDeal;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import main.Debug;
import main.WG;

import message.MsgFail;
import message.MsgLogin;
import message.MsgNeedUpdate;
import message.MsgServerList;
import message.MsgUserInfo;
import message.WGMessage;

import ui.ImgItem;
import ui.LogoPersentItem;
import ui.MyForm;
import ui.TextArea;
import ui.WaittingItem;

import untill.WGUntill;

/**
 * 启动过程
 *
 */
public class ProcessStart extends Process 
{
	public static final int s_sendVersion=0;
	public static final int s_Logining=2;
	MyForm form=new MyForm(false);
	WaittingItem waititem;
	ImgItem iitem;
	Image img;
	private LogoPersentItem pitem;
	private int startstate;
	private TextArea textitem;
	public ProcessStart()
	{
		
		form.setMode(MyForm.M_Black);
		img=WGUntill.createImg("/logo.png");
		iitem=new ImgItem(img);
		iitem.setWidth(img.getWidth());
		iitem.setHeight(img.getHeight());
		form.addItem(iitem);
		
		// These first bounds are recomputed by updatepos at the end of the constructor.
		waititem=new WaittingItem(iitem.getLeft(),iitem.getTop()+img.getHeight()-40,img.getWidth()-40,WGUntill.fh<<1,2,1);
		pitem=new LogoPersentItem();
		form.addItem(pitem);
		form.addItem(waititem);
		StringBuffer buf=new StringBuffer();
		buf.append("用触笔点击，或者将光标移动到按钮、图标、建筑上按确认，便可操作");
		// Width is three quarters of the screen; integer division comes first, so SW 240 gives
		// 60*3 = 180.
		textitem=new TextArea(null,buf.toString(),WGUntill.SW/4*3);
		textitem.setHeight(WGUntill.fh);
		textitem.setTextColor(0xff00);
		form.addItem(textitem);
		updatepos();
		startstate=s_sendVersion;
	}
	
	/**
	 * Lays items out from the logo upward: logo centred, waiting bar on the logo's lower 40 pixels
	 * and 40 narrower, progress item 10 pixels above the bar, text 10 pixels above that. Example:
	 * SW 240, SH 320 and a 200x100 logo put the logo at (20,110) and the bar top at 110+100-40 =
	 * 170.
	 */
	private void updatepos()
	{
		iitem.setLeft((WGUntill.SW-img.getWidth())/2);
		iitem.setTop((WGUntill.SH-img.getHeight())/2);
		
		waititem.setLeft(iitem.getLeft());
		waititem.setTop(iitem.getTop()+img.getHeight()-40);
		waititem.setWidth(img.getWidth()-40);
		waititem.setHeight(WGUntill.fh<<1);
		
		pitem.setLeft((WGUntill.SW-pitem.getWidth())/2);
		pitem.setTop(waititem.getTop()-10-pitem.getHeight());
		
		textitem.setLeft((WGUntill.SW-textitem.getWidth())/2);
		textitem.setTop(pitem.getTop()-textitem.getHeight()-10);
		textitem.refresh();
	}

	public void OnMsg(WGMessage msg) 
	{
		switch(msg.msgtype)
		{
			case 2:
			{
				// The session id is recorded on each type 2 reply, before the state check.
				WG.LogSecid=WG.instance.GM.netEngine.getSecid();
				switch (startstate)
				{
				case s_sendVersion:
				{
					// Auto login sends the stored credentials and moves to s_Logining to wait for
					// types 4 and 6; otherwise the manual login step takes over at once.
					if(User.instance.isAutologin())
					{
						MsgLogin  msglog=new MsgLogin ();
						msglog.setUserId((User.instance.getuserid()));
						msglog.setPwd(User.instance.getPwd());
						startstate=s_Logining;
						WG.instance.GM.msgMan.SendMsg(msglog);
						pitem.setPersent(20);
					}else
					{
						WG.instance.GM.proMan.addPro(new ProcessLoginServer());
						pitem.setPersent(100);
						setProcessState(PSEnd);
					}
					
					
					
				}
				break;
				}
			}
			break;
			case 3:
			{
				MsgFail msgrec=(MsgFail)msg;
				if(!msgrec.checkwulue())
				{
					WG.instance.myCanvas.RemoveLastDialog();
					WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(), false,null);
					// Error code 1 falls back to the manual login process; other codes leave this
					// process running.
					if(msgrec.errorcode==1)
					{
						WG.instance.GM.proMan.addPro(new ProcessLoginServer());
						setProcessState(PSEnd);
					}
				}				
			}
			break;
			case 4:
			{
				MsgUserInfo msgUserInfo=(MsgUserInfo)msg;
				User.instance.setUserName(msgUserInfo.useName);		
				User.instance.setIcon(msgUserInfo.icon);
				User.instance.phone=msgUserInfo.phone;		
				User.instance.youxibi=msgUserInfo.youxibi;
				User.instance.setAddress(msgUserInfo.address);
				User.instance.setMail(msgUserInfo.male);
				// User is saved here, but the reply's id and password are not copied on this path.
				DataStore.saveData(User.instance);
				pitem.setPersent(60);
			}
			break;
			case 6:
			{
				MsgServerList msglis=(MsgServerList)msg;
				ProcessServerList.setServerDatas(msglis.getServers());
				WG.instance.GM.proMan.addPro(new ProcessServerList());
				setProcessState(PSEnd);
				pitem.setPersent(100);
			}
			break;
			case 72:
			{
				MsgNeedUpdate msgrec=(MsgNeedUpdate)msg;
				ShengJiDeal shengjiDeal=new ShengJiDeal();
				// Progress is set to 100, but this process is not ended here.
				shengjiDeal.start(msgrec.url);
				pitem.setPersent(100);
			}
			break;
		}
	}

	public void enter(Object o) {
		Debug.println("-------------------------------enter start ");
		Debug.println(" --------------start enter  form "+form +"   myCanvas  "+WG.instance.myCanvas
				+"  net en " +WG.instance.GM.netEngine);
		WG.instance.myCanvas.setCurrunt(form);
		// The game manager is the net listener here, whereas ProcessGameStart passes itself.
		WG.instance.GM.netEngine.open(WG.instance.GM, ("http://www.login-one.example:10008/"),("http://www.login-two.example:10008/"));	
	}

	public void exit(Object o) {

	}

	public void load(DataInputStream dips) {

	}

	public void process(Object o) {
		// Layout is redone on every process call, so positions follow changes to WGUntill.SW and
		// SH.
		updatepos();
	}

	public void save(DataOutputStream dops) {

	}

	public void onEvent(MyEvent ev) {
		
	}


	
}
