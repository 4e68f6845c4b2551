/*
 * The single callback through which each deal receives events.
 */
package deals;

import process.MyEvent;

public interface EventDeal {
	void onEvent(MyEvent event);
}
