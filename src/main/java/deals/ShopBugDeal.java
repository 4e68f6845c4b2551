package deals;

import main.WG;

import message.MsgBugLiangShi;

import process.MyEvent;

/**
 * Event 0 sends a buy request for the amount carried as an Integer in event.info. heishi selects
 * bugtype 1 instead of 0.
 */
public class ShopBugDeal implements EventDeal
{
	public boolean heishi = false;
	@Override
	public void onEvent(MyEvent event)
	{
		if(event.eventId==0)
		{
			MsgBugLiangShi msg = new MsgBugLiangShi();
			msg.num =((Integer) event.info).intValue();
			if(heishi)
				msg.bugtype = 1;
			else 
				msg.bugtype =0;
			WG.instance.GM.msgMan.SendMsg(msg);
		}

	}

}
