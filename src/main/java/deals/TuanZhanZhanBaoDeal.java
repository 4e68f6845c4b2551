/*
 * Events 109 to 112 all send the same report request, carrying the Long data id from event.info.
 */
package deals;

import main.WG;

import message.MsgGetZhanBao;

import process.MyEvent;

public class TuanZhanZhanBaoDeal implements EventDeal
{

	@Override
	public void onEvent(MyEvent event)
	{
		switch (event.eventId)
		{
		case 109:
		case 110:
		case 111:
		case 112:
			{
				MsgGetZhanBao msg = new MsgGetZhanBao();
				msg.dataId = (Long)event.info;
				WG.instance.GM.msgMan.SendMsg(msg);
			}
			break;
		}
	}

}
