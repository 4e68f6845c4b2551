/*
 * Sends guangid as a short for message type 44; the reply body is not read.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGiveUpKuang extends WGMessage {

    public MsgGiveUpKuang() {
        msgtype = 44;
        needback = true;
    }

    public short guangid;

    /**
     * Nothing is consumed from the reply, so guangid keeps the value that was sent.
     */
    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
    }

    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeShort(guangid);
    }
}
