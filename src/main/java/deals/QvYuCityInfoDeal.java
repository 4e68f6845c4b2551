/*
 * Routes region-city events to views or requests: 66 opens the city view, 67 and 68 share one
 * attack request, 99 gives up a city by its id and closes the top dialog, 126 starts the city info
 * view, and 161 sends a text update.
 */
package deals;

import main.WG;

import message.MsgAttackCity;
import message.MsgGiveUpShuChen;
import message.MsgUpateInfo;

import process.MyEvent;

import ui.UiStatics;

public class QvYuCityInfoDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 66:
        {
            UiStatics.ShowCityView();
        }
            break;
        case 67:
        // Both ids fall through to the same code; event.info must be a short[] of at least three
        // items in the order region id, item id, position id.
        case 68:
        {
            MsgAttackCity msg = new MsgAttackCity();
            short[] info = (short[]) event.info;
            msg.qvyuid = info[0];
            msg.qvyuitemid = info[1];
            msg.qvyuitemposid = info[2];

            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        case 99:
        {
            MsgGiveUpShuChen msg = new MsgGiveUpShuChen();
            // event.info must be a Long; the request is sent before the top dialog is removed.
            msg.shuchenid = ((Long) event.info).longValue();
            WG.instance.GM.msgMan.SendMsg(msg);
            WG.instance.myCanvas.RemoveLastDialog();
        }
            break;
        case 126:
            UiStatics.startToShowChunChenInfo();
            break;
        case 161:
        {
            MsgUpateInfo msg = new MsgUpateInfo();
            msg.info = (String) event.info;
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        default:
            break;
        }
    }

}
