/*
 * Buys one of two kinds of order tokens with game currency. start records the type and shows a
 * confirm box. Confirming (event 13) opens a number input bounded by what the balance can afford.
 * The entered amount (event 0) is checked against the cost before a buy message is sent.
 * Cancelling (event 14) just hides the box.
 */
package deals;

import data.User;

import main.WG;

import message.MsgMaiLing;

import process.MyEvent;

import ui.MyInputBoxNum;

public class BugLingDeal implements EventDeal{
	/**
	 * 0 buys military orders and 1 buys building orders. start sets this field and later events
	 * read it, so start must run first.
	 */
	private int type;

	@Override
	public void onEvent(MyEvent e) {
		switch(e.eventId){
		// amount entered in the input box
		case 0:
			int num=(Integer)e.info;
			if(num>0){
				int needmoney=User.instance.gameinfo.mailingneedyouxibi;
				switch(type){
				case 0:
					// Cost is unit price times amount; for example, 5 units at 20 each need 100.
					needmoney=User.instance.gameinfo.mailingneedyouxibi*num;
					break;
				case 1:
					needmoney=User.instance.gameinfo.maijianzhulingneedyouxibi*num;
					break;
				default:break;
				}
				// If the balance falls short, an error box is shown and nothing is sent.
				if(User.instance.gameinfo.youxibi>=needmoney){
					MsgMaiLing msg=new MsgMaiLing();
					msg.bugtype=(short)type;
					msg.num=(short)num;
					WG.instance.GM.msgMan.SendMsg(msg);
				}else{
					WG.instance.myCanvas.showMsgBox("错误", "您的游戏币不足", false, null);
				}
			}
			break;
			
		case 13:
			{
				WG.instance.myCanvas.hideMessageBox();
				int max=0;
				switch(type){
				case 0:
					// Integer division gives how many units the balance affords; for example, 95
					// at 20 each allows 4. A zero unit price would throw.
					max=User.instance.gameinfo.youxibi/User.instance.gameinfo.mailingneedyouxibi;
					break;
				case 1:
					max=User.instance.gameinfo.youxibi/User.instance.gameinfo.maijianzhulingneedyouxibi;
					break;
				default:break;
				}
				// The input allows 0 up to that maximum, and event 0 ignores an entered 0.
				MyInputBoxNum input=new MyInputBoxNum("购买","购买数量",0,max);
				input.setDeal(this);
				WG.instance.myCanvas.AddDialog(input);
			}
			break;
			
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		}
	}
	
	/**
	 * notifynotEnoughgold only changes the prompt text, which then says the orders have run out.
	 * Both prompts route their answer events back to this object.
	 */
	public void start(boolean notifynotEnoughgold,int type){
		this.type=type;
		switch(type){
		case 0:
			if(notifynotEnoughgold){
				WG.instance.myCanvas.showMsgBox("购买军令", "您今天的军令已经用完，只需要花费"+User.instance.gameinfo.mailingneedyouxibi+"金币便可购买一个军令,是否继续？", true,this);
			}else{
				WG.instance.myCanvas.showMsgBox("购买军令", "购买军令需要花费"+User.instance.gameinfo.mailingneedyouxibi+"金币,是否继续？", true,this);
			}
			break;
		case 1:
			if(notifynotEnoughgold){
				WG.instance.myCanvas.showMsgBox("购买建筑令", "建筑令已经用完，建筑令隔段时间会自动恢复，或者只需要花费"+User.instance.gameinfo.maijianzhulingneedyouxibi+"金币便可购买一个,是否购买？", true,this);
			}else{
				WG.instance.myCanvas.showMsgBox("购买建筑令", "购买建筑令需要花费"+User.instance.gameinfo.maijianzhulingneedyouxibi+"金币,是否继续？", true,this);
			}
			break;
		}
	}
}
