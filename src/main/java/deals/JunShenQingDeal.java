/*
 * Events 190 and 191 each carry a Long player id and send an MsgJunTuanAction for the player's own
 * juntuan, with jiaaction 1 and 2 respectively; other ids are ignored.
 */
package deals;

import data.User;

import main.WG;

import message.MsgJunTuanAction;

import process.MyEvent;

public class JunShenQingDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId){
		case 190:{
			MsgJunTuanAction action=new MsgJunTuanAction();
			action.jiaaction=1;
			action.playerid=(Long) event.info;
			action.junid=User.instance.gameinfo.juntuandataself.id;
			WG.instance.GM.msgMan.SendMsg(action);
			break;
		}
		case 191:{
			MsgJunTuanAction action=new MsgJunTuanAction();
			action.jiaaction=2;
			action.playerid=(Long) event.info;
			action.junid=User.instance.gameinfo.juntuandataself.id;
			WG.instance.GM.msgMan.SendMsg(action);
			break;
		}
		}
	}

}
