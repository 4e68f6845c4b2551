/*
 * Shows the game registration view; on a type 8 game-info reply it stores the info in User, loads
 * contacts from it, opens the game view and ends. jiangLings is a static list that
 * ProcessGameStart fills before adding this process.
 */
package process;

import data.DataStore;
import data.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import main.WG;

import message.MsgFail;
import message.MsgGameInfo;
import message.WGMessage;

import ui.UiStatics;

public class ProcessRegGame extends Process 
{
	private static Vector jiangLings;
	
	
	public void enter(Object o)
	{
		UiStatics.ShowRegGameSververView();
	}

	
	public void exit(Object o) {
		
	}

	
	public void load(DataInputStream dips) {
		
	}

	
	public void process(Object o) {
		
	}

	
	public void save(DataOutputStream dops) {
		
	}

	
	public void OnMsg(WGMessage msg) 
	{
		switch(msg.msgtype)
		{
		case 3:
		{
			MsgFail msgrec=(MsgFail)msg;
			// Every failure is shown here; there is no checkwulue check as in the other processes.
			WG.instance.myCanvas.RemoveLastDialog();
			WG.instance.myCanvas.showMsgBox("错误", msgrec.GetErrorInfo(), false,null);
		}
		break;
		case 8:
		{
			MsgGameInfo msggame=(MsgGameInfo)msg;
			User.instance.gameinfo=msggame.info;
			// Contacts are loaded after gameinfo is set, because the list is read from it.
			DataStore.getTongs(User.instance.gameinfo.tongxunlu);
			WG.instance.GM.showGameView();
			setProcessState(ProcessRegGame.PSEnd);
								
		}
		break;
		}
		
		
	}


	public static Vector getJiangLings() {
		return jiangLings;
	}


	public static void setJiangLings(Vector countrys) {
		jiangLings = countrys;
	}


	public void onEvent(MyEvent ev) {
		
	}
}
