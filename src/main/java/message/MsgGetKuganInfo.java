/*
 * Decodes the reply for message type 43 and sends back only quyuid as the request. The reply
 * carries a count, then that many ResData records, then a player index. All of these become one
 * ResInfo.
 */
package message;

import data.ResData;
import data.ResInfo;

import java.io.DataInputStream;

public class MsgGetKuganInfo extends WGMessage {

    public MsgGetKuganInfo() {
        msgtype = 43;
        needback = true;
    }

    public short quyuid;
    public ResInfo info;

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        quyuid = dips.readShort();
        // When the count j is zero or negative, no ResInfo is built and playerindex is not read,
        // so info keeps its previous value, which is null on a fresh message.
        int j = dips.readShort();
        if (j > 0) {
            info = new ResInfo();
            info.data = new ResData[j];
            for (int i = 0; i < info.data.length; i++) {
                info.data[i] = new ResData();
                info.data[i].timecd = dips.readInt();
                // Stamps each record with the local receive time, so that timecd can later be
                // measured against this moment.
                info.data[i].timestart = System.currentTimeMillis();
                info.data[i].qihao = dips.readUTF();
                info.data[i].shouru = dips.readInt();
                info.data[i].capturename = dips.readUTF();
            }
            // playerindex follows the last record and is present only when at least one record was
            // sent.
            info.playerindex = dips.readShort();
        }
    }

    public void toData(java.io.DataOutputStream dops) throws java.io.IOException {
        dops.writeShort(quyuid);
    }
}
