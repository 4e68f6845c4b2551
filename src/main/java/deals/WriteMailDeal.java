/*
 * Turns event 121 into a MsgMail and sends it through the shared message manager.
 */
package deals;

import main.WG;

import message.MsgMail;

import process.MyEvent;

public class WriteMailDeal implements EventDeal {
	public static final int MTText = 0;
	public static final int MTZhanBao = 1;
	public static final int MTPlayer = 2;
	public static final int MTTuanZhanBao = 3;
	public static final int MTJunQunFa = 4;

	@Override
	public void onEvent(MyEvent e) {
		switch (e.eventId) {
		case 121:
			// The payload is an Object array holding the receiver id as a decimal string, the
			// title, the body and an Integer flag; Long.parseLong throws NumberFormatException on
			// a non-numeric id.
			Object[] addmailobjs = (Object[]) e.info;
			MsgMail msgaddmail = new MsgMail();
			msgaddmail.recveiveid = Long.parseLong((String) addmailobjs[0]);
			msgaddmail.tile = (String) addmailobjs[1];
			msgaddmail.info = (String) addmailobjs[2];
			int mailflag = (Integer) addmailobjs[3];
			// Flags MTText and MTZhanBao both give mail type 2, and MTPlayer gives type 4.
			switch (mailflag) {
			case MTText:
				msgaddmail.mailtype = 2;
				break;
			case MTZhanBao:
				msgaddmail.mailtype = 2;
				break;
			case MTPlayer:
				msgaddmail.mailtype = 4;
				break;
			}
			WG.instance.GM.msgMan.SendMsg(msgaddmail);
			break;

		}
	}
}
