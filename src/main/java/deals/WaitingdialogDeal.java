/*
 * Event handler for the waiting dialog that takes no action on any event.
 */
package deals;

import process.MyEvent;

public class WaitingdialogDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
	}
}
