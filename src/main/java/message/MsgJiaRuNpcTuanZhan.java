/*
 * Sends npcid then zuzhiplayerid, as a short and then a long, for message type 55. The reply body
 * is not read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgJiaRuNpcTuanZhan extends WGMessage {
    public short npcid;
    public long zuzhiplayerid;

    public MsgJiaRuNpcTuanZhan() {
        msgtype = 55;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws IOException {
    }

    public void toData(DataOutputStream dops) throws IOException {
        dops.writeShort(npcid);
        dops.writeLong(zuzhiplayerid);
    }
}
