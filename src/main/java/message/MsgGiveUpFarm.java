/*
 * Sends farmid as one byte for message type 42 and reads a byte from the reply back into the same
 * field.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGiveUpFarm extends WGMessage {

    public MsgGiveUpFarm() {
        msgtype = 42;
        needback = true;
    }

    public byte farmid;

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        // The reply overwrites the farmid that was sent.
        farmid=dips.readByte();
    }

    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeByte(farmid);
    }
}
