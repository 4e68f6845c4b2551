/*
 * start(type) stores the type and, for QZTjunling, shows a yes/no box quoting qianggongneedyouxibi
 * with this object as handler. Event 13 hides the box and, if youxibi covers the cost, sends
 * MsgQianZhi carrying the type and a value picked by type; otherwise it shows an error box. Event
 * 14 only hides the box.
 */
package deals;

import data.User;

import main.WG;

import message.MsgQianZhi;

import process.MyEvent;

public class QiangZhiDeal implements EventDeal
{

    /**
     * The only type with a prompt and a value; start shows no box for any other type.
     */
    public static final int QZTjunling = 0;

    /**
     * Written by start and read by onEvent, so start must run before event 13 arrives for the
     * right type to be sent.
     */
    private int type;

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 13:
            WG.instance.myCanvas.hideMessageBox();
            // For any type other than QZTjunling the value sent stays 0.
            int val = 0;
            switch (type)
            {
            case QZTjunling:
                val = User.instance.gameinfo.attacknpcid;
                break;
            default:
                break;
            }
            // The coin check runs after the value is chosen but gates only the send.
            if (User.instance.gameinfo.youxibi >= User.instance.gameinfo.qianggongneedyouxibi)
            {
                MsgQianZhi qzmsg = new MsgQianZhi();
                qzmsg.bugtype = (short) type;
                qzmsg.bugval = val;
                WG.instance.GM.msgMan.SendMsg(qzmsg);
            } else
            {
                WG.instance.myCanvas.showMsgBox("错误", "您的游戏币不足", false, null);
            }
            break;
        case 14:
            WG.instance.myCanvas.hideMessageBox();
            break;
        default:
            break;
        }
    }

    public void start(int type)
    {
        this.type = type;
        switch (this.type)
        {
        case QZTjunling:
        {
            WG.instance.myCanvas
                    .showMsgBox("强制攻击",
                                "该军队的攻击次数已经被其它玩家打完，您可以等待系统下次刷新攻击次数的时候攻击，或者只需要花费"
                                        + User.instance.gameinfo.qianggongneedyouxibi + "金币便可强制攻击,是否强制攻击？",
                                true, this);
        }
            break;
        default:
            break;
        }
    }

}
