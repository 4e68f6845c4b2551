/*
 * Decodes a count followed by that many WeiPaiInfo entries for message type 33; the request has no
 * body.
 */
package message;

import data.WeiPaiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetWeiPaiInfo extends WGMessage {
    public WeiPaiInfo[] info;
    public MsgGetWeiPaiInfo() {
        msgtype = 33;
        needback = true;
    }


    public void ParseFormData(DataInputStream dips) throws IOException {
        int s=dips.readShort();
        info=new WeiPaiInfo[s];
        // Each entry reads name, info and momney from the stream.
        for(int i=0;i<info.length;i++){
            info[i]=new WeiPaiInfo();
            info[i].name=dips.readUTF();
            info[i].info=dips.readUTF();
            info[i].momney=dips.readInt();
            // id is not sent on the wire; it is set to the entry's position in the reply, so the
            // first entry gets 0.
            info[i].id=i;
        }
    }

    public void toData(DataOutputStream dops) throws IOException {

    }
}
