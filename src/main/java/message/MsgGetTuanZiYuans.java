/*
 * Decodes the list of JunZiYuanDataOne entries for message type 100; the request has no body. Each
 * entry is a fixed sequence of strings, ids, levels, income ints and two long ids. After those
 * come seven bytes that are turned into three display strings, and then a join flag.
 */
package message;

import data.JunZiYuanDataOne;
import data.JunZiYuanDatas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetTuanZiYuans extends WGMessage {

    public MsgGetTuanZiYuans() {
        msgtype = 100;
        needback = true;
    }

    public JunZiYuanDatas datas;

    public void ParseFormData(DataInputStream dips) throws IOException {
        // A fresh container on every parse, so entries from an earlier reply are not kept.
        datas = new JunZiYuanDatas();
        int length = dips.readShort();
        for (int i = 0; i < length; i++) {
            JunZiYuanDataOne zi = new JunZiYuanDataOne();
            zi.name = dips.readUTF();
            zi.info = dips.readUTF();
            zi.id = dips.readShort();
            zi.level = dips.readShort();
            zi.needlevel = dips.readShort();
            zi.shouruliang = dips.readInt();
            zi.shouruyin = dips.readInt();
            zi.caputename = dips.readUTF();
            zi.attackjunname = dips.readUTF();
            zi.attackjunid = dips.readLong();
            zi.defencejunid = dips.readLong();
            zi.attackplayernum = dips.readShort();
            zi.defenceplayernum = dips.readShort();
            StringBuffer buf = new StringBuffer();
            // The three bytes are appended as decimal numbers. For example, 5, 14 and 30 give
            // "5号14:30". No zero padding is added, so a minute of 5 shows as "14:5".
            buf.append(dips.readByte()).append("号").append(dips.readByte()).append(":").append(dips.readByte());
            zi.daoqitime = buf.toString();
            StringBuffer buf1 = new StringBuffer();
            // Each of the two later time strings takes two bytes, read in the order hour then
            // minute.
            buf1.append(dips.readByte()).append(":").append(dips.readByte());
            zi.shouhuotime = buf1.toString();
            StringBuffer buf2 = new StringBuffer();
            buf2.append(dips.readByte()).append(":").append(dips.readByte());
            zi.wartime = buf2.toString();
            // join is the last field of an entry, so the next entry's name starts right after it.
            zi.join = dips.readBoolean();
            datas.ziyuans.addElement(zi);

        }
    }

    public void toData(DataOutputStream dops) throws IOException {
    }
}
