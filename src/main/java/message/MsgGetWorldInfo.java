/*
 * Decodes the WorldInfo reply for message type 34, whose request has no body. The reply gives min
 * and max, then a count of name pairs stored as rows of two strings, then a count of WorldCityInfo
 * records. While reading the cities, the parse also finds the index of the player's own city by
 * comparing each id with User.instance.gameinfo.qvyuId. That shared user state must be loaded
 * before this reply is parsed.
 */
package message;

import data.User;
import data.WorldCityInfo;
import data.WorldInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetWorldInfo extends WGMessage {
    public WorldInfo data;

    public MsgGetWorldInfo() {
        msgtype = 34;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws IOException {
        data = new WorldInfo();
        data.min = dips.readInt();
        data.max = dips.readInt();
        // The pair count comes straight from the stream and sizes the first dimension. Each row
        // holds exactly two strings, read in order.
        data.shuxings = new String[dips.readShort()][2];
        for (int i = 0; i < data.shuxings.length; i++) {
            data.shuxings[i][0] = dips.readUTF();
            data.shuxings[i][1] = dips.readUTF();
        }
        int s = dips.readShort();
        data.cityinfos = new WorldCityInfo[s];
        for (int i = 0; i < s; i++) {
            data.cityinfos[i] = new WorldCityInfo();
            // Thirteen fields per city are read in fixed order; hang and lie end each record.
            data.cityinfos[i].id = dips.readShort();
            data.cityinfos[i].shuxing = dips.readShort();
            data.cityinfos[i].attacksun = dips.readByte();
            data.cityinfos[i].zhanyoulv = dips.readShort();
            data.cityinfos[i].name = dips.readUTF();
            data.cityinfos[i].info = dips.readUTF();
            data.cityinfos[i].country = dips.readShort();
            data.cityinfos[i].dengjishangxian = dips.readShort();
            data.cityinfos[i].canxianyi = dips.readBoolean();
            data.cityinfos[i].viewable = dips.readBoolean();
            data.cityinfos[i].defeatscene = dips.readUTF();
            data.cityinfos[i].hang = dips.readShort();
            data.cityinfos[i].lie = dips.readShort();
            // playerInCity stores the array index, not the city id. For example, if the third
            // city's id matches, it becomes 2. If several match, the last one wins; if none match,
            // the field is left unchanged.
            if (data.cityinfos[i].id == User.instance.gameinfo.qvyuId) {
                data.playerInCity = i;
            }

        }

    }

    public void toData(DataOutputStream dops) throws IOException {
    }
}
