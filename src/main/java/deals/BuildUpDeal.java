/*
 * Asks the player to confirm a building upgrade and sends it only if the silver balance covers the
 * cost. start stores the grid cell, looks up its price and shows a confirm box whose answer events
 * come back to onEvent.
 */
package deals;

import data.User;

import main.WG;

import message.MsgBuildUp;

import process.MyEvent;

public class BuildUpDeal implements EventDeal{
	private int hang,lie;
	private int needmoney;

	@Override
	public void onEvent(MyEvent e) {
		switch(e.eventId){
		case 13:
			WG.instance.myCanvas.hideMessageBox();
			// needmoney, hang and lie come from the last start call.
			if(User.instance.gameinfo.gold>=needmoney){
				MsgBuildUp msg=new MsgBuildUp();
				msg.hang=hang;
				msg.lie=lie;
				WG.instance.GM.msgMan.SendMsg(msg);
			}else{
				WG.instance.myCanvas.showMsgBox("错误", "您的银币不足", false, null);
			}
			break;
			
		case 14:
			WG.instance.myCanvas.hideMessageBox();
			break;
		}
	}
	
	public void start(int hang,int lie){
		this.hang=hang;
		this.lie=lie;
		// index of the building in the upgrade cost table
		int buildpos=User.instance.gameinfo.buildingmap[0].length*hang/2+lie;
		needmoney=User.instance.gameinfo.buildingsupneedmoney[buildpos];
		WG.instance.myCanvas.showMsgBox("升级建筑", "升级需要花费"+needmoney+"银币,是否继续？", true, this);
	}
}
