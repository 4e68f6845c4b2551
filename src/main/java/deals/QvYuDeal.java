/*
 * Moves between region pages and loads mine information, pairing each request with a waiting box
 * that is given this object. state records what is awaited: s_GetOtherQv ends when msgMan reports
 * a reply, s_GetKuangInfo when kuanginfo is filled. Any nonzero last error also ends the wait, and
 * WaitingFinish then does nothing; on success only the mine case opens a view.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetKuganInfo;
import message.MsgGetQvYuInfo;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

import untill.WGUntill;

public class QvYuDeal implements EventDeal, WaitingNotifyer
{

    private static final int s_GetKuangInfo = 0;
    private static final int s_GetOtherQv = 1;

    private int state;

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 70:
        {
            MsgGetQvYuInfo msg = new MsgGetQvYuInfo();
            msg.qvyuid = User.instance.gameinfo.qvyuinfo.qvyuid;
            // Next page is the current item id plus one, cast to short with no bounds check.
            msg.qvyuitemid = (short) (User.instance.gameinfo.qvyuinfo.qvyuitemid + 1);
            WG.instance.GM.msgMan.SendMsg(msg);
            state = s_GetOtherQv;
            // Clears an earlier error so checkok does not end this wait at once.
            WG.instance.GM.msgMan.ResetLastErr();
            MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
            box.setWaitingNotify(this);
            WG.instance.myCanvas.AddDialog(box);
        }
            break;
        case 71:
        {
            MsgGetQvYuInfo msg = new MsgGetQvYuInfo();
            msg.qvyuid = User.instance.gameinfo.qvyuinfo.qvyuid;
            // Previous page: item id 5 requests item id 4.
            msg.qvyuitemid = (short) (User.instance.gameinfo.qvyuinfo.qvyuitemid - 1);
            WG.instance.GM.msgMan.SendMsg(msg);
            state = s_GetOtherQv;
            MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
            box.setWaitingNotify(this);
            WG.instance.myCanvas.AddDialog(box);
        }
            break;
        case 72:
            // Mine info is cached: once loaded, the view opens directly after clearing keys, with
            // no request or waiting box.
            if (User.instance.gameinfo.kuanginfo == null)
            {
                MsgGetKuganInfo msgck = new MsgGetKuganInfo();
                state = s_GetKuangInfo;
                // qvyuId is cast to short for this request.
                msgck.quyuid = (short) User.instance.gameinfo.qvyuId;
                WG.instance.GM.msgMan.SendMsg(msgck);
                MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
                box.setWaitingNotify(this);
                WG.instance.myCanvas.AddDialog(box);
            } else
            {
                WGUntill.clearkeys();
                UiStatics.ShowYinKuangView();
            }
            break;
        case 163:
        {
            MsgGetQvYuInfo msg = new MsgGetQvYuInfo();
            msg.qvyuid = User.instance.gameinfo.qvyuinfo.qvyuid;
            // event.info is a page number one above the item id: 3 requests item id 2.
            msg.qvyuitemid = (short) (((Integer) event.info).intValue() - 1);
            WG.instance.GM.msgMan.SendMsg(msg);
            state = s_GetOtherQv;
            MessageBox box = new MessageBox("载入中，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
            box.setWaitingNotify(this);
            WG.instance.myCanvas.AddDialog(box);
        }
            break;
        default:
            break;
        }

    }

    @Override
    public void WaitingFinish()
    {
        if (WG.instance.GM.msgMan.getLastError() != 0)
            return;
        switch (state)
        {
        // For s_GetOtherQv nothing further is done here once the wait ends.
        case s_GetKuangInfo:
            UiStatics.ShowYinKuangView();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean checkok()
    {
        if (WG.instance.GM.msgMan.getLastError() != 0)
            return true;
        switch (state)
        {
        case s_GetKuangInfo:
            return User.instance.gameinfo.kuanginfo != null;
        case s_GetOtherQv:
            // Ends the wait as soon as msgMan reports that a reply has arrived.
            return WG.instance.GM.msgMan.getMsgBack();
        default:
            break;
        }
        return false;
    }
}
