/*
 * Event handler whose onEvent ignores every event it receives.
 */
package deals;

import process.MyEvent;

public class YinKuangViewDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent e) {
	}
}
