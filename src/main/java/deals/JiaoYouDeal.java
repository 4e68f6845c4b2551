/*
 * Maps event 146 to the YaoQing dialog and 147 to the LiaoTian dialog; other ids do nothing.
 */
package deals;

import process.MyEvent;

import ui.UiStatics;

public class JiaoYouDeal implements EventDeal {

	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 146:
			UiStatics.showYaoQingDialog();
			break;
		case 147:
			UiStatics.showLiaoTianDialog();
			break;
		}
	}

}
