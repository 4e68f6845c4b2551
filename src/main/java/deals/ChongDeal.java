/*
 * Routes event 143 to the recharge flow that matches its payload type. SMS data starts an
 * SMSChargeDeal with its id, card data opens the CardChargeDeal dialog, and any other payload is
 * ignored.
 */
package deals;

import data.CardChargeDataOne;
import data.SmsAndOtherChargeDataOne;

import process.MyEvent;

public class ChongDeal implements EventDeal {
	private int state;
	private static final int S_GetChargeInfo = 0;
	private static final int S_ConfigChargeServer = 1;
	private static final int S_AskSendSms = 1;
	private short chargeid;
	@Override
	public void onEvent(MyEvent event) {
		switch(event.eventId){
		case 143:
			{
				if(event.info instanceof SmsAndOtherChargeDataOne)
				{
					SmsAndOtherChargeDataOne smsin = (SmsAndOtherChargeDataOne)event.info;
					(new SMSChargeDeal()).start(smsin.id);
				}else if(event.info instanceof CardChargeDataOne)
				{
					(new CardChargeDeal()).start((CardChargeDataOne)event.info);
				}
			}
			break;
		}
	}
}
