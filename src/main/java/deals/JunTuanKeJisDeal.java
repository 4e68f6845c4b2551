/*
 * Event 195 carries an int array of amount then subtype and sends it as a juanxian of type 1;
 * other ids are ignored.
 */
package deals;

import main.WG;

import message.MsgJunJuanXian;

import process.MyEvent;

public class JunTuanKeJisDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch (event.eventId){
		case 195:{
			int[] res= (int[]) event.info;
			MsgJunJuanXian msg=new MsgJunJuanXian();
			msg.juanxiantype=1;
			msg.juanxiansubtype=(short) res[1];
			msg.num=res[0];
			WG.instance.GM.msgMan.SendMsg(msg);
			break;
		}
		}
	}

}
