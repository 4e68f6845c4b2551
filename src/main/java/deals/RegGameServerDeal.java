/*
 * Event 85 returns to the server list: it queues ProcessServerList, points the net engine at fixed
 * login and game addresses with WG.LogSecid, and ends the current process. Event 86 builds a game
 * registration from the typed name and the chosen list index, shows a waiting dialog and sends it.
 */
package deals;

import data.JiangLing;
import data.User;

import main.WG;

import message.MsgRegGame;

import process.MyEvent;
import process.ProcessRegGame;
import process.ProcessServerList;

import ui.UiStatics;

public class RegGameServerDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 85:
            WG.instance.GM.proMan.addPro(new ProcessServerList());
            WG.instance.GM.netEngine.setTo(WG.instance.GM, "http://login.example:10008/", "http://game.example:10008/",
                                           WG.LogSecid);
            WG.instance.GM.proMan.SetCurProEnd();
            break;
        case 86:
        {
            // values[0] serves as both king name and city name; values[1] must be a decimal index,
            // and a non-numeric string makes parseInt throw before anything is sent.
            String[] values = (String[]) event.info;
            MsgRegGame msg = new MsgRegGame();
            msg.setIcon((short) 0);
            msg.setKingname(values[0]);
            msg.setCityName(values[0]);
            // The sex flag is copied from User.
            if (User.instance.isMail())
                msg.setMale(true);
            else
                msg.setMale(false);
            msg.setUserId(User.instance.getuserid());
            int index = Integer.parseInt(values[1]);
            // The index selects from ProcessRegGame's list, and that entry's id becomes the
            // country id; an index outside the list throws.
            JiangLing info = (JiangLing) ProcessRegGame.getJiangLings().elementAt(index);
            msg.setCountryId(info.id);
            // The waiting dialog is added before the send.
            UiStatics.ShowWaitingDialog("注册中，请稍侯");
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        default:
            break;
        }
    }
}
