/*
 * Requests message type 48 for the record identified by dataId. The reply starts with a flag: when
 * it is true, ZhanBaoFactory parses the rest into data.
 */
package message;

import data.ZhanBao;
import data.ZhanBaoFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGetZhanBao extends WGMessage {
    public long dataId;//战报数据的id
    public ZhanBao data = null;//战报数据

    public MsgGetZhanBao() {
        msgtype = 48;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        // A false flag means no record follows, and data stays null, its initial value.
        boolean hasData = dips.readBoolean();
        if (hasData) {
            data = ZhanBaoFactory.parseFormData(dips);
        }
    }

    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeLong(dataId);
    }
}
