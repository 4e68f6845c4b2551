/*
 * Requests message type 92 by sending qvyuid, then decodes the reply into a QvZhanDatas. The reply
 * echoes qvyuid, then gives a short count, then maxplayernum, then that many QvZhanDataOne
 * records. The records are appended to datas.datas in the order they arrive.
 */
package message;

import data.QvZhanDataOne;
import data.QvZhanDatas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetQvZhans extends WGMessage {

    public short qvyuid;

    public QvZhanDatas datas;

    public MsgGetQvZhans() {
        msgtype = 92;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws IOException {
        datas = new QvZhanDatas();
        qvyuid = dips.readShort();
        // The count is read before maxplayernum, so the two must keep this order even though the
        // count is used only in the loop.
        int len = dips.readShort();
        datas.maxplayernum=dips.readShort();
        // A zero or negative count leaves datas.datas empty while maxplayernum is still set.
        for (int i = 0; i < len; i++) {
            QvZhanDataOne one = new QvZhanDataOne();
            one.attqv = dips.readShort();
            one.deqv = dips.readShort();
            one.atplayernum = dips.readShort();
            one.deplayernum = dips.readShort();
            one.isIn = dips.readBoolean();
            one.info = dips.readUTF();
            one.starthour = dips.readShort();
            one.startminute = dips.readShort();

            datas.datas.addElement(one);
        }
    }

    public void toData(DataOutputStream dops) throws IOException {
        dops.writeShort(qvyuid);
    }

}
