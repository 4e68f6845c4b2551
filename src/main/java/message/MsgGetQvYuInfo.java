/*
 * Requests message type 35 by sending qvyuid and qvyuitemid, then decodes a QvYuInfo from the
 * reply. The reply starts with the two ids echoed back, a header with maxqvyiid, countryid and
 * name, then a stream of city records keyed by player id. Each city record is appended to
 * info.citys.
 */
package message;

import data.QvYuCityInfo;
import data.QvYuInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGetQvYuInfo extends WGMessage {
    public short qvyuid;
    public short qvyuitemid;
    public QvYuInfo info;

    public MsgGetQvYuInfo() {
        msgtype = 35;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        qvyuid = dips.readShort();
        qvyuitemid = dips.readShort();

        // The echoed ids are copied into the new QvYuInfo, so it carries the reply's values rather
        // than the ones the request sent.
        info = new QvYuInfo();
        info.maxqvyiid = dips.readShort();
        info.countryid = dips.readShort();
        info.name = dips.readUTF();

        // The player id is the key of each city record and also the list terminator: -1 ends the
        // list.
        long playerid = dips.readLong();
        info.qvyuid = qvyuid;
        info.qvyuitemid = qvyuitemid;

        while (playerid != -1) {
            // A player id of 0 is a slot with no record body, so nothing else is read for it
            // before the next id. For example, the sequence 5, body, 0, -1 yields one city.
            if (playerid != 0) {
                QvYuCityInfo city = new QvYuCityInfo();
                city.countryid = dips.readByte();
                city.playerid = playerid;

                city.pos = dips.readByte();
                city.name = dips.readUTF();
                city.info = dips.readUTF();
                city.qihao = dips.readUTF();

                city.zhugongid = dips.readLong();
                city.zhugongname = dips.readUTF();
                city.guanzhi = dips.readUTF();
                city.level = dips.readShort();

                city.dituidu = dips.readLong();
                city.protectedtime = dips.readInt();
                // protectedtime is paired with the local receive time, so the remaining protection
                // can be worked out later from elapsed time.
                city.protectedtimestart = System.currentTimeMillis();
                // The count is a signed byte, so it covers 0 to 127 shuzhens per city.
                int shuzhennum = dips.readByte();
                city.shuzhens = new String[shuzhennum];
                for (int i = 0; i < city.shuzhens.length; i++) {
                    city.shuzhens[i] = dips.readUTF();
                }
                info.citys.addElement(city);
            }

            playerid = dips.readLong();
        }

    }

    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeShort(qvyuid);
        dops.writeShort(qvyuitemid);
    }
}
