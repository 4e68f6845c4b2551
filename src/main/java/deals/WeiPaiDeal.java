/*
 * Event 59 sends a request whose type is the Integer in event.info narrowed to short.
 */
package deals;

import main.WG;

import message.MsgWeiPai;

import process.MyEvent;

public class WeiPaiDeal implements EventDeal
{
	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 59:
			{
				Integer info = (Integer)event.info;
				MsgWeiPai msg = new MsgWeiPai();
				msg.weiPaiType = info.shortValue();
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		}
	}

}
