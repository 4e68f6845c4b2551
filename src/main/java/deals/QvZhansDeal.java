/*
 * Events 171 and 172 send a join or a quit request for the battle between two regions, taken from
 * a short[] whose first item is the attacking region and second the defending one. After sending,
 * both set ProcessHelp's beiyan flag.
 */
package deals;

import main.WG;

import message.MsgJiaRuQvZhan;
import message.MsgTuiChuQvZhan;

import process.MyEvent;
import process.ProcessHelp;

public class QvZhansDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 171:
        {
            // event.info must hold at least two shorts, attacking region first.
            short[] data = (short[]) event.info;
            MsgJiaRuQvZhan msg = new MsgJiaRuQvZhan();
            msg.attqv = data[0];
            msg.deqv = data[1];
            WG.instance.GM.msgMan.SendMsg(msg);
            ProcessHelp.GetInstance().beiyan = true;
        }
            break;
        case 172:
        {
            short[] data = (short[]) event.info;
            MsgTuiChuQvZhan msg = new MsgTuiChuQvZhan();
            msg.attqv = data[0];
            msg.deqv = data[1];
            WG.instance.GM.msgMan.SendMsg(msg);
            ProcessHelp.GetInstance().beiyan = true;
        }
            break;
        default:
            break;
        }
    }

}
