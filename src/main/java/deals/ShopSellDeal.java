/*
 * Event 0 sends a sell request for the amount carried as an Integer in event.info; all other
 * events are ignored.
 */
package deals;

import main.WG;

import message.MsgSellLiangShi;

import process.MyEvent;

public class ShopSellDeal implements EventDeal
{

	@Override
	public void onEvent(MyEvent event)
	{
		if(event.eventId==0)
		{
			MsgSellLiangShi msg = new MsgSellLiangShi();
			msg.num = ((Integer) event.info).intValue();
			WG.instance.GM.msgMan.SendMsg(msg);
		}
	}

}
