/*
 * Holds the server list and the chosen server in static fields read by ProcessGameStart, and shows
 * the list view. Failure replies either return to ProcessStart or point the network engine back at
 * the login addresses. setServerDatas must run before setCurServer, which indexes into the stored
 * list.
 */
package process;

import data.ServerData;
import data.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import main.WG;

import message.MsgFail;
import message.WGMessage;

import ui.UiStatics;

public class ProcessServerList extends Process
{
	

	private static ServerData curServer;
	private static Vector serverDatas;

	public void OnMsg(WGMessage msg) {
		switch(msg.msgtype)
		{
		case 3:
		{
			MsgFail msgrec=(MsgFail)msg;
			if(!msgrec.checkwulue())
			{
				WG.instance.myCanvas.RemoveLastDialog();
				WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(), false,null);
				// Error code 1 restarts from ProcessStart and ends this process; any other code
				// keeps it and retargets the net engine at the login addresses with the saved
				// WG.LogSecid.
				if(msgrec.errorcode==1)
				{
					WG.instance.GM.proMan.addPro(new ProcessStart());
					setProcessState(PSEnd);
				}else
				{
					WG.instance.GM.netEngine.setTo(WG.instance.GM, "http://www.login-one.example:10008/", "http://www.login-two.example:10008/", WG.LogSecid);	
				}
				
			}		
		}
		break;	
		}
		
	}

	
	public void enter(Object o) {
		UiStatics.ShowSververListView();
	}

	
	public void exit(Object o) {

	}

	
	public void load(DataInputStream dips) {

	}

	
	public void process(Object o) {

	}

	
	public void save(DataOutputStream dops) {
		
	}

	public static ServerData getCurServer() {
		return curServer;
	}

	public static void setCurServer(int selectSid) {
		// selectSid is a position in the reordered list, so 0 is the last used server when it was
		// found; an out-of-range index throws ArrayIndexOutOfBoundsException.
		ProcessServerList.curServer = (ServerData)serverDatas.elementAt(selectSid);
	}

	
	public void onEvent(MyEvent ev) {
		
	}

	public static Vector getServerDatas() {
		return serverDatas;
	}

	public static void setServerDatas(Vector serverDatas) {
		// Move the last used server to the front of the list
		for (int i = 0; i < serverDatas.size(); i++) {
			ServerData sData=(ServerData)serverDatas.elementAt(i);
			// Names are compared with equals against the saved name; example: list A, B, C with
			// last server C becomes C, A, B, while A at index 0 leaves it unchanged.
			if(sData.getName().equals(User.instance.lastestserver)){
				if(i>0){
					serverDatas.removeElementAt(i);
					serverDatas.insertElementAt(sData, 0);
				}
				break;
			}
		}
		// The caller's vector itself is stored, so the reordering is visible through the caller's
		// reference too.
		ProcessServerList.serverDatas = serverDatas;
	}
	
	
}
