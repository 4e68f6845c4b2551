/*
 * Event 79 sends an account registration built from a string array of name, password and a sex
 * marker, then shows a waiting dialog; event 80 queues ProcessLoginServer and ends the current
 * process.
 */
package deals;

import main.WG;

import message.MsgReg;

import process.MyEvent;
import process.ProcessLoginServer;

import ui.UiStatics;

public class RegLoginServerDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 79:
        {
            String[] values = (String[]) event.info;
            MsgReg msgreg = new MsgReg();
            msgreg.clienttype = 1;
            msgreg.wid = 2;
            msgreg.icon = 0;
            msgreg.useName = values[0];
            msgreg.pwd = values[1];
            // Only the exact string "mail" sets male to true; any other value gives false, and a
            // null third item throws.
            if (values[2].equals("mail"))
                msgreg.male = true;
            else
                msgreg.male = false;
            WG.instance.GM.msgMan.SendMsg(msgreg);
            UiStatics.ShowWaitingDialog("注册中，请稍侯");
        }
            break;
        case 80:
            // The login process is queued before the current one is marked ended.
            WG.instance.GM.proMan.addPro(new ProcessLoginServer());
            WG.instance.GM.proMan.SetCurProEnd();
            break;
        default:
            break;
        }
    }

}
