/*
 * Decodes a list of ZhuangBeiInfo entries for message type 28 from an id-prefixed stream that ends
 * with a -1 id. The request has no body.
 */
package message;

import data.ZhuangBeiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class MsgGetPlayerZhuangBeis extends WGMessage {


    public MsgGetPlayerZhuangBeis() {
        msgtype = 28;
        needback = true;
    }

    public Vector<ZhuangBeiInfo> zhuangbeis;

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        // A new Vector on every parse drops any entries from an earlier reply.
        zhuangbeis = new Vector();
        short i = dips.readShort();
        while (i != -1) {
            ZhuangBeiInfo zhuang = new ZhuangBeiInfo();
            zhuang.id=i;
            // The id has already been read, so ZhuangBeiInfo reads only the fields that follow it.
            zhuang.ParseFormData(dips);
            // The next id is read before the current entry is stored; an immediate -1 yields an
            // empty list.
            i = dips.readShort();
            zhuangbeis.addElement(zhuang);
        }
    }


    public void toData(DataOutputStream dops) throws IOException {

    }
}
