/*
 * Event handler whose onEvent accepts any event and does nothing with it.
 */
package deals;

import process.MyEvent;

public class FarmViewDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
	}
}
