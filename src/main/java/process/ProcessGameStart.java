/*
 * Connects to the server chosen in ProcessServerList, logs in once the connection is up, and on
 * the game-info reply stores it in User, opens the game view and loads stored data. enter opens
 * the connection with this object as net listener, OnNetConnected then sends MsgLoginServer, and
 * OnMsg handles the reply. A type 9 reply instead passes its list to ProcessRegGame and adds that
 * process. Both paths end this process by setting PSEnd.
 */
package process;

import data.ChargeNotDo;
import data.DataStore;
import data.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import main.WG;

import message.MsgChargeSms;
import message.MsgFail;
import message.MsgGameInfo;
import message.MsgGameNeedReg;
import message.MsgLoginServer;
import message.WGMessage;

import net.NetStateListener;

import ui.MyForm;
import ui.TextArea;
import ui.WaittingItem;

import untill.WGUntill;

public class ProcessGameStart extends Process implements NetStateListener
{
	public static final int s_sendLogin=0;
	public static final int s_Reging=1;
	public static final int s_Logining=2;
	private static Vector serverDatas;
	
	MyForm form=new MyForm(false);
	private int startstate;
	public ProcessGameStart()
	{
		TextArea ta=new TextArea(null,"连接中",WGUntill.SW);
		ta.setLeft(10);
		ta.setTop(25);
		ta.setTextColor(0xffffff);
		ta.refresh();
		// The waiting indicator sits just below the text, two font heights tall and 10 pixels in
		// from each side.
		WaittingItem waititem=new WaittingItem(10,ta.getTop()+ta.getHeight(),WG.instance.myCanvas.getWidth()-20,WGUntill.fh<<1,2,0);
		form.addItem(ta);
		form.addItem(waititem);
		startstate=s_sendLogin;
		type=100;
	}
	
	
	public void OnMsg(WGMessage msg) 
	{
		switch(msg.msgtype)
		{
		case 3:
		{
			MsgFail msgrec=(MsgFail)msg;
			// When checkwulue is true the failure is ignored; otherwise the top dialog is removed
			// and a global error box shows the reply's error text.
			if(!msgrec.checkwulue())
			{
				WG.instance.myCanvas.RemoveLastDialog();
				WG.instance.myCanvas.showGogbleMsgBox("错误", msgrec.GetErrorInfo(), false,null);
				short errorcode=msgrec.errorcode;
			}			
		}
		break;
		case 8:
		{		
			// A type 8 reply is handled only in s_sendLogin, the state that both the constructor
			// and OnNetConnected set.
			switch(startstate)
			{
			case s_sendLogin:
			{
				MsgGameInfo msggame=(MsgGameInfo)msg;
				
				User.instance.gameinfo=msggame.info;
				WG.instance.GM.showGameView();
				// These stores are read only after gameinfo is set, because the mail and contact
				// loads take the player id and lists from it.
				DataStore.getSmsCharge();
				DataStore.getMails(User.instance.gameinfo.playerId, User.instance.gameinfo.mails);
				DataStore.getTongs(User.instance.gameinfo.tongxunlu);
				// Resend the first pending charge that belongs to this player
				Vector vec=DataStore.getChargedos();
				for(int i=0;i<vec.size();i++)
				{
					ChargeNotDo one=(ChargeNotDo)vec.elementAt(i);
					if(one.playerid==User.instance.gameinfo.playerId)
					{
						MsgChargeSms  msgch=new MsgChargeSms();
						msgch.chargeid=one.chargeid;
						msgch.monmey=one.monmey;
						WG.instance.GM.msgMan.SendMsg(msgch);
						break;
					}
				}
				setProcessState(ProcessGameStart.PSEnd);
			}
			break;
			}
		}
		break;
		case 9:
		{
			MsgGameNeedReg failneedreg=(MsgGameNeedReg)msg;
			// The reply's list is stored statically on ProcessRegGame before that process is
			// added, so it is available through getJiangLings.
			ProcessRegGame.setJiangLings(failneedreg.getJiangLings());
			WG.instance.GM.proMan.addPro(new ProcessRegGame());
			setProcessState(ProcessGameStart.PSEnd);
		}
		break;
		}
		

	}


	public void enter(Object o) 
	{
		WG.instance.myCanvas.setCurrunt(form);
		// The old connection is closed first, and the secid read after closing is kept in
		// WG.LogSecid.
		WG.instance.GM.netEngine.close();
		WG.LogSecid=WG.instance.GM.netEngine.getSecid();
		// ProcessServerList.setCurServer must have run before this, since getCurServer is
		// dereferenced; the same URL is passed as both addresses.
		WG.instance.GM.netEngine.open(this,(ProcessServerList.getCurServer().getHttpurl()),(ProcessServerList.getCurServer().getHttpurl())); 
		// The server name is saved so the next ProcessServerList.setServerDatas call can move this
		// server to the front.
		User.instance.lastestserver=ProcessServerList.getCurServer().getName();
		DataStore.saveData(User.instance);
	}


	public void exit(Object o) {
		
	}


	public void load(DataInputStream dips) {
		
	}


	public void process(Object o) {
		
	}


	public void save(DataOutputStream dops) {
		
	}


	public static Vector getServerDatas() {
		return serverDatas;
	}


	public static void setServerDatas(Vector aerverDatas) {
		serverDatas = aerverDatas;
	}


	public void OnNetClosed() {
		
	}


	public void OnNetConnected() {
		// Runs once the connection opens: sends the stored id and password with client type 1 and
		// version 20, and resets startstate so the type 8 reply is accepted.
		MsgLoginServer msg=new MsgLoginServer();
		msg.userId=User.instance.getuserid();
		msg.pwd=User.instance.getPwd();
		msg.clientType=1;
		msg.version=20;
		startstate=s_sendLogin ;
		WG.instance.GM.msgMan.SendMsg(msg);		
	}


	public void OnNetConnectedFail(String err) {
		WG.instance.myCanvas.showMsgBox("错误", "连接网络失败，请检查网络设置！" +err,false,this);	
	}


	public void onEvent(MyEvent ev) {
		// Event ids 12, 13 and 14 all end the application through notifyDestroyed; other ids are
		// ignored.
		switch(ev.eventId)
		{
		case 12:
		case 13:
		case 14:
			WG.instance.notifyDestroyed();
		break;
		}
		
	}
	
}
