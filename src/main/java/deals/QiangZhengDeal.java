/*
 * start() shows a yes/no box quoting qiangzhengneedyouxibi with this object as handler. Event 13
 * hides the box and sends MsgQiangZheng only when youxibi covers the cost, else shows an error
 * box; event 14 only hides it.
 */
package deals;

import data.User;

import main.WG;

import message.MsgQiangZheng;

import process.MyEvent;

public class QiangZhengDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 13:
            WG.instance.myCanvas.hideMessageBox();
            // An exact match is enough: 100 coins against a cost of 100 sends the request.
            if (User.instance.gameinfo.youxibi >= User.instance.gameinfo.qiangzhengneedyouxibi)
            {
                MsgQiangZheng msg = new MsgQiangZheng();
                WG.instance.GM.msgMan.SendMsg(msg);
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

    public void start()
    {
        WG.instance.myCanvas.showMsgBox("强征",
                                        "强制征收需要花费" + User.instance.gameinfo.qiangzhengneedyouxibi + "金币,是否继续？",
                                        true, this);
    }

}
