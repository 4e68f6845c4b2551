/*
 * Runs the game. The constructor sets up selectors, processes, the message manager and the HTTP
 * engine, and ProcessStart becomes the first process. Start launches a thread that, about every 50
 * ms and while holding WG.instance.mutexPaint, advances the tick counter, resets deal flags, runs
 * the current process, dispatches queued messages and updates the canvas and user. It then
 * requests a repaint outside the lock. A successful connection sends a version message; a failed
 * connection shows a message box that reports back to this object.
 */
package manger;

import data.User;

import deals.EventDeal;

import main.Debug;
import main.WG;

import message.MsgVersion;

import net.HttpNetEngine;
import net.NetStateListener;

import process.MyEvent;
import process.ProcessGame;
import process.ProcessRegGame;
import process.ProcessRegServer;
import process.ProcessStart;

import ui.UiStatics;

import untill.WGUntill;

public class GameManger implements Runnable, NetStateListener, EventDeal {

	private boolean exit = false;
	public ProcessManger proMan = new ProcessManger();
	public HttpNetEngine netEngine;
	private ProcessRegServer proLogin;
	private ProcessRegGame proReg;
	public MsgManger msgMan;

	public GameManger() {
		//初始化界面选择器的资源
		UiStatics.InitSelector();
		proLogin=new ProcessRegServer();
		proReg = new ProcessRegGame();
		msgMan = new MsgManger();
		// The process manager is empty at this point, so ProcessStart becomes current at once
		// instead of being queued.
		this.proMan.addPro(new ProcessStart());
		netEngine = new HttpNetEngine();
	}

	public void Start() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		while (!exit) {
			try {
				synchronized (WG.instance.mutexPaint) {
					WGUntill.process++;
					// 每一帧，必须先重置处理标志！
					WGUntill.ResetDealFlag();
					// game process
					proMan.Process();
					// 消息管理
					msgMan.Process();
					// 界面
					WG.instance.myCanvas.process();
					if (User.instance != null) {
						User.instance.process();
					}
				}
				// paint

				WG.instance.myCanvas.repaint();
				Thread.currentThread();
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void OnNetClosed() {

	}

	@Override
	public void OnNetConnected() {

		Debug.println("on net connected");
		MsgVersion msg = new MsgVersion();
		msg.clientType = WG.clienttype;
		msg.version = WG.version;
		msg.wid=WG.wid;
		// This message is sent with a null listener and does not go through msgMan, so lastmsgSend
		// and getmsgback are not changed.
		WG.instance.GM.netEngine.sendMsg(msg, null);
	}

	@Override
	public void OnNetConnectedFail(String str) {
		WG.instance.myCanvas.showMsgBox("错误", "连接网络失败，请检查网络设置！", false, this);
	}
	public void showGameView(){
		ProcessGame proGame = new ProcessGame();
		// The game process is queued behind the current one and runs only after that one ends; the
		// deal registrations below route these message types to it straight away.
		WG.instance.GM.proMan.addPro(proGame);
		msgMan.registerDeal(11, proGame);
		msgMan.registerDeal(60, proGame);
		msgMan.registerDeal(59, proGame);
		msgMan.registerDeal(61, proGame);
		msgMan.registerDeal(74, proGame);
		msgMan.registerDeal(58, proGame);
	}
	@Override
	public void onEvent(MyEvent event) {
		// Events 12, 13 and 14 exit the application; all other events are ignored.
		switch (event.eventId) {
		case 12:
		case 13:
		case 14:
			WG.instance.notifyDestroyed();
			break;
		}
	}
}
