/*
 * Sends shuchenid as a long for message type 49 and reads a long from the reply back into the same
 * field.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGiveUpShuChen extends WGMessage {

    public MsgGiveUpShuChen() {
        msgtype = 49;
        needback = true;
    }


    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        // The reply's value replaces the one that was sent.
        shuchenid = dips.readLong();
    }

    public long shuchenid;
    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeLong(shuchenid);
    }

}
