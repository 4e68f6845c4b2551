/*
 * Turns team-battle UI events into network messages about the NPC held in
 * User.instance.gameinfo.npctuandata, and offers a poll that asks for that NPC's state again. Each
 * event case reads npcid and, where event.info carries an index, the matching entry of zuzhiids,
 * then sends one message through WG.instance.GM.msgMan. Cases 102 and 105 set the tuanzhaning
 * flag, 103 clears it, and 104 records the NPC as attacknpcid. The event cases read npctuandata
 * with no null check, while refreshTuanZhanNpcInfo checks it first.
 */
package deals;

import data.User;

import main.WG;

import message.MsgCreateTuanZhanNpc;
import message.MsgGetTuanZhanNpc;
import message.MsgJiaRuNpcTuanZhan;
import message.MsgStartTuanZhanNpc;
import message.MsgTuiChuNpcTuanZhan;

import process.MyEvent;

public class NpcTuanZhanDeal implements EventDeal
{

    @Override
    public void onEvent(MyEvent event)
    {
        switch (event.eventId)
        {
        case 101:
        {
            // The top dialog is removed whatever the status, so the dialog closes even when no
            // quit message is sent.
            WG.instance.myCanvas.RemoveLastDialog();
            if (User.instance.gameinfo.tuanzhanstatus != 0)
            {
                MsgTuiChuNpcTuanZhan msg = new MsgTuiChuNpcTuanZhan();
                msg.npcid = User.instance.gameinfo.npctuandata.npcid;
                // The break only leaves the inner loop, so every group is scanned; if the player
                // id appears in several groups the last match wins, and if it appears in none,
                // zuzhiid keeps the value a new message starts with.
                for (int i = 0; i < User.instance.gameinfo.npctuandata.datas.length; i++)
                {
                    for (int j = 0; j < User.instance.gameinfo.npctuandata.datas[i].playerids.length; j++)
                    {
                        if (User.instance.gameinfo.npctuandata.datas[i].playerids[j] == User.instance.gameinfo.playerId)
                        {
                            // datas and zuzhiids are parallel arrays: a player found in datas[2]
                            // quits group zuzhiids[2].
                            msg.zuzhiid = User.instance.gameinfo.npctuandata.zuzhiids[i];
                            break;
                        }
                    }
                }
                WG.instance.GM.msgMan.SendMsg(msg);
            }
        }
            break;
        case 102:
        {
            MsgJiaRuNpcTuanZhan msg = new MsgJiaRuNpcTuanZhan();
            int index = ((Integer) event.info).intValue();
            // The flag is set before zuzhiids is indexed, so an out-of-range index throws after
            // tuanzhaning is already true and no message goes out.
            User.instance.gameinfo.tuanzhaning = true;
            msg.npcid = User.instance.gameinfo.npctuandata.npcid;
            msg.zuzhiplayerid = User.instance.gameinfo.npctuandata.zuzhiids[index];
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        case 103:
        {
            MsgTuiChuNpcTuanZhan msg = new MsgTuiChuNpcTuanZhan();
            int index = ((Integer) event.info).intValue();
            msg.npcid = User.instance.gameinfo.npctuandata.npcid;
            msg.zuzhiid = User.instance.gameinfo.npctuandata.zuzhiids[index];
            User.instance.gameinfo.tuanzhaning = false;
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        case 104:
        {
            MsgCreateTuanZhanNpc msg = new MsgCreateTuanZhanNpc();
            msg.npcid = User.instance.gameinfo.npctuandata.npcid;
            User.instance.gameinfo.attacknpcid = msg.npcid;
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        case 105:
        {
            MsgStartTuanZhanNpc msg = new MsgStartTuanZhanNpc();
            int index = (int) ((Integer) event.info).intValue();
            msg.npcid = User.instance.gameinfo.npctuandata.npcid;
            msg.zuzhiplayerid = User.instance.gameinfo.npctuandata.zuzhiids[index];
            // Clears any prize text left from an earlier fight before the new one starts.
            User.instance.gameinfo.tuanZhanPrizeText = null;
            User.instance.gameinfo.tuanzhaning = true;
            WG.instance.GM.msgMan.SendMsg(msg);
        }
            break;
        default:
            break;
        }
    }

    /**
     * Sends a request only when an NPC is selected and the network engine reports it is not busy;
     * otherwise the call does nothing and the caller must try again later.
     */
    public void refreshTuanZhanNpcInfo()
    {
        if (User.instance.gameinfo.npctuandata != null)
        {
            if (!WG.instance.GM.netEngine.checkBusy())
            {
                MsgGetTuanZhanNpc msgck = new MsgGetTuanZhanNpc();
                msgck.npcid = User.instance.gameinfo.npctuandata.npcid;
                WG.instance.GM.msgMan.SendMsg(msgck);
            }
        }

    }
}
