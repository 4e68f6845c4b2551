/*
 * Decodes official-rank data for message type 81 into a new GuanZhiInfo; the request has no body.
 * The current rank's fields come first. Then nextshuchennum decides whether the next-rank block
 * follows: -1 means it does not.
 */
package message;

import data.GuanZhiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGuanZhiinfo extends WGMessage {
    public GuanZhiInfo info;
    public MsgGuanZhiinfo() {
        msgtype = 81;
        needback = true;
    }


    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        info = new GuanZhiInfo();
        info.getshengneeedjungong = dips.readInt();
        info.getshengwang = dips.readInt();
        info.shuchennum = dips.readInt();
        info.fenglu = dips.readInt();
        info.jiangnum = dips.readShort();
        info.name = dips.readUTF();
        info.gongjiadd = dips.readShort();
        info.defenceadd = dips.readShort();
        //下级
        info.nextshuchennum = dips.readInt();
        // When a next rank exists, seven more fields follow in this fixed order, ending with
        // nextguanweiwangneed.
        if (info.nextshuchennum != -1) {
            info.nextfenglu = dips.readInt();
            info.nextjiangnum = dips.readShort();
            info.nextgetjiangname = dips.readUTF();
            info.nextname = dips.readUTF();
            info.nextgongjiadd = dips.readShort();
            info.nextdefenceadd = dips.readShort();

            info.nextguanweiwangneed = dips.readInt();
        } else {
            // With no next rank, these four fields are cleared to 0 or null. nextgongjiadd,
            // nextdefenceadd and nextguanweiwangneed keep their GuanZhiInfo defaults.
            info.nextfenglu = 0;
            info.nextjiangnum = 0;
            info.nextgetjiangname = null;
            info.nextname = null;
        }
    }

    public void toData(DataOutputStream dops) throws java.io.IOException {


    }
}
