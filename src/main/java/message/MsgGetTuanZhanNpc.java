/*
 * Requests message type 54 by sending npcid, then decodes an NpcTuanZhanData from the reply. The
 * reply starts with the npc id, where -1 means no data follows. Otherwise a header follows, then a
 * count of groups. Each group carries a long id, a name, a player count, and that many player
 * entries. Four parallel arrays are indexed by group, and each group has its own three parallel
 * player arrays.
 */
package message;

import data.NpcTuanZhanData;
import data.NpcTuanZhanDataOne;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetTuanZhanNpc extends WGMessage {
    public short npcid;
    public NpcTuanZhanData data;

    public MsgGetTuanZhanNpc() {
        msgtype = 54;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws IOException {
        // The reply's id overwrites the npcid that was sent, so a later toData sends whatever came
        // back, including -1.
        npcid = dips.readShort();
        if (npcid != -1) {
            data = new NpcTuanZhanData();
            data.npcid = npcid;
            data.name = dips.readUTF();
            data.attacknum = dips.readShort();
            data.armynum = dips.readShort();
            data.minplayer = dips.readShort();
            data.maxplayer = dips.readShort();
            data.samecountry = dips.readBoolean();
            data.samejuntuan = dips.readBoolean();
            // A single length sizes all four group arrays, so index i refers to the same group in
            // each of them.
            short length = dips.readShort();

            data.playercounts = new short[length];
            data.zhZhiidNames = new String[length];
            data.zuzhiids = new long[length];
            data.datas = new NpcTuanZhanDataOne[length];
            for (int i = 0; i < length; i++) {
                data.zuzhiids[i] = dips.readLong();
                data.zhZhiidNames[i] = dips.readUTF();
                data.playercounts[i] = dips.readShort();
                data.datas[i] = new NpcTuanZhanDataOne();
                // Each group's player arrays are sized from its own count. For example, counts 3
                // and 0 give three player entries in datas[0] and empty arrays in datas[1], with
                // no player reads for the second group.
                data.datas[i].name = new String[data.playercounts[i]];
                data.datas[i].level = new short[data.playercounts[i]];
                data.datas[i].playerids = new long[data.playercounts[i]];
                for (int j = 0; j < data.playercounts[i]; j++) {
                    data.datas[i].playerids[j] = dips.readLong();
                    data.datas[i].name[j] = dips.readUTF();
                    data.datas[i].level[j] = dips.readShort();
                }


            }

        }

    }

    public void toData(DataOutputStream dops) throws IOException {
        dops.writeShort(npcid);
    }
}
