/*
 * Takes events, but its switch has no cases, so every event is ignored.
 */
package deals;

import process.MyEvent;

public class TongXunLuDeal implements EventDeal{
	

	@Override
	public void onEvent(MyEvent event)
	{
		int eventId = event.eventId;
		switch (eventId)
		{
		
		}
	}

}
