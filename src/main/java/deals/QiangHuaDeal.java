/*
 * Handles equipment enhancement: events 19 and 142 send an enhance request for the equipment id in
 * event.info, with jiangji false or true. start() requests whichever of the equipment list,
 * success rate and JiangZaiZhi data are still missing, then either opens the dialog at once or
 * shows a waiting box that is given this object. checkok reports the wait as over on any message
 * error or once all three data are present, and WaitingFinish opens the dialog only when no error
 * was recorded.
 */
package deals;

import data.User;

import main.WG;

import message.MsgGetJiangLingInfos;
import message.MsgGetPlayerZhuangBeis;
import message.MsgGetQiangHuaInfo;
import message.MsgQiangHua;

import process.MyEvent;

import ui.MessageBox;
import ui.UiStatics;
import ui.WaitingNotifyer;

public class QiangHuaDeal implements EventDeal, WaitingNotifyer
{

    private static final int s_QiangHuaZhuangBeis = 0;
    private int state;

    @Override
    public void onEvent(MyEvent event)
    {
        if (event.eventId == 19)
        {
            MsgQiangHua msg = new MsgQiangHua();
            msg.jiangji = false;
            // shortValue keeps only the low 16 bits, so an id of 70000 would be sent as 4464.
            msg.zhuangbeiid = ((Integer) event.info).shortValue();
            WG.instance.GM.msgMan.SendMsg(msg);
        } else if (event.eventId == 142)
        {
            MsgQiangHua msg = new MsgQiangHua();
            msg.jiangji = true;
            msg.zhuangbeiid = ((Integer) event.info).shortValue();
            WG.instance.GM.msgMan.SendMsg(msg);
        }
    }

    public void start()
    {
        // Records whether any request went out; if everything is already cached the dialog opens
        // without a waiting box.
        boolean send = false;
        if (User.instance.gameinfo.zhuangbeis == null)
        {
            MsgGetPlayerZhuangBeis msg = new MsgGetPlayerZhuangBeis();
            WG.instance.GM.msgMan.SendMsg(msg);
            send = true;
        }
        // -1 marks a success rate not yet received.
        if (User.instance.gameinfo.qianghuachenggonglv == -1)
        {
            MsgGetQiangHuaInfo msg = new MsgGetQiangHuaInfo();
            WG.instance.GM.msgMan.SendMsg(msg);
            send = true;
        }

        if (User.instance.gameinfo.JiangZaiZhi.size() == 0)
        {
            MsgGetJiangLingInfos msg = new MsgGetJiangLingInfos();
            WG.instance.GM.msgMan.SendMsg(msg);
            send = true;
        }

        if (send == false)
        {
            UiStatics.showQiangHuaDialog();
        } else
        {
            state = s_QiangHuaZhuangBeis;
            // Clears an earlier error first, since checkok treats any nonzero error as the end of
            // the wait.
            WG.instance.GM.msgMan.ResetLastErr();
            MessageBox box = new MessageBox("正在载入装备系统，请稍侯....", "请稍侯", MessageBox.MBTypeWaiting);
            box.setWaitingNotify(this);
            WG.instance.myCanvas.AddDialog(box);
        }
    }

    @Override
    public void WaitingFinish()
    {
        if (WG.instance.GM.msgMan.getLastError() == 0)
        {
            switch (state)
            {
            case s_QiangHuaZhuangBeis:
                UiStatics.showQiangHuaDialog();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public boolean checkok()
    {
        // An error ends the wait so the box does not hang; WaitingFinish then skips the dialog.
        if (WG.instance.GM.msgMan.getLastError() != 0)
            return true;
        switch (state)
        {
        case s_QiangHuaZhuangBeis:
            return (User.instance.gameinfo.zhuangbeis != null)
                    && (User.instance.gameinfo.qianghuachenggonglv != -1)
                    && (User.instance.gameinfo.JiangZaiZhi.size() != 0);
        default:
            break;
        }
        return false;
    }

}
