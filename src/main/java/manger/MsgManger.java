/*
 * Queues incoming messages and dispatches them on the game thread. For each type, a registered
 * listener is told first, then a registered dealer handles the message, or, if there is none, the
 * current process does. It also tracks whether a reply has come since the last send, the last type
 * sent, the last MsgFail error code, and a static received flag for each type. The arrays have 150
 * entries, so message types must be 0 to 149.
 */
package manger;

import java.util.Vector;

import main.Debug;
import main.WG;

import message.MsgFail;
import message.WGMessage;

import net.SendStateListener;

import process.MsgDealer;

public class MsgManger implements SendStateListener {

	private Vector msgs = new Vector();
	/**
	 * Indexed by msgtype; each type has at most one dealer and one listener, and registering again
	 * replaces the earlier one.
	 */
	private MsgDealer[] deals = new MsgDealer[
	                                          150
	                                          ];
	private MsgListener[] listeners = new MsgListener[
	                                          150
	                                          ];
	//一个消息类型是否收到过服务器响应的标志
	public static boolean[] recmsgype=new boolean[150];

	static{
		//初始化接受消息的情况，用来记录那些消息被服务器响应返回了处理成功或失败的消息
		for(int i=0;i<recmsgype.length;i++){
			recmsgype[i]=false;
		}
	}
	private boolean getmsgback;//是否得到了消息响应
	private int lastmsgSend;//最后一次发送的消息类型
	private int lastError = 0;
	public MsgManger() {
		for (int i = 0; i < deals.length; i++) {
			deals[i] = null;
			listeners[i] = null;
		}
		// Cache messages, type 47, always go to MsgCashDeal.
		this.registerDeal(47, MsgCashDeal.instance);
	}

	public void AddMsgToDeal(WGMessage msg) {
		Debug.println("add msg to deal "+msg.msgtype);
		// Any incoming message counts as the reply to the last send.
		getmsgback=true;
		lastmsgSend=-1;//收到消息，将最后一次发送的消息类型赋值为无
		if (msg instanceof MsgFail) {
			// The error code stays until ResetLastErr; other messages do not clear it.
			lastError = ((MsgFail) msg).errorcode;
		} 
		
		msgs.addElement(msg);
		recmsgype[msg.msgtype]=true;
	}

	public void registerDeal(int msgid, MsgDealer deal) {
		deals[msgid] = deal;
	}

	public void registerListener(int msgid, MsgListener deal) {
		listeners[msgid] = deal;
	}

	public void Process() {
			// Takes the oldest message first and removes it only after it is dealt with, so
			// messages added during dealing are also handled in the same call.
			while (msgs.size() > 0) {
				// processing the oldest message
				WGMessage msg = (WGMessage) msgs.elementAt(0);
				DealMsg(msg);
				msgs.removeElementAt(0);
			}
	}

	private void DealMsg(WGMessage msg) {
		if (listeners[msg.msgtype] != null) {
			// 监听
			listeners[msg.msgtype].newMsgCome(msg);
		}

		// A registered dealer takes the place of the current process; a listener does not.
		if (deals[msg.msgtype] != null) {
			// 处理器
			Debug.println("deal is not null "+msg.msgtype+" "+deals[msg.msgtype]);
			deals[msg.msgtype].OnMsg(msg);
		} else {
			process.Process p = WG.instance.GM.proMan.GetCurPro();
			if (p != null) {
				Debug.println("deal cur is not null "+msg.msgtype+" "+p);
				p.OnMsg(msg);
			}
		}
	}

	public void ResetLastErr() {
		lastError = 0;
	}

	public int getLastError() {
		return lastError;
	}

	public boolean getMsgBack() {
		return this.getmsgback;
	}

	public void SendMsg(WGMessage msg) {
		// Callers can poll getMsgBack, which stays false until the next message arrives.
		getmsgback = false;
		//在发送过程中，重置msgback 标志,重置最后发送的消息类型
		lastmsgSend=msg.msgtype;
		WG.instance.GM.netEngine.sendMsg(msg, this);
	}

	@Override
	public void OnSendOK() {

	}
	public int getLastmsgSend(){
		return this.lastmsgSend;
	}

}
