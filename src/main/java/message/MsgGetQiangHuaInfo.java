/*
 * Decodes the two-field reply to message type 29, a signed byte chenggonglv followed by the
 * boolean up, and sends an empty request.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class MsgGetQiangHuaInfo extends WGMessage {



    public MsgGetQiangHuaInfo() {
        msgtype = 29;
        needback = true;
    }

    public byte chenggonglv;
    public boolean up;
    
    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        // readByte is signed, so wire values above 127 arrive as negative numbers.
        chenggonglv = dips.readByte();
        up = dips.readBoolean();

    }

    public void toData(DataOutputStream dops) throws java.io.IOException {

    }

}
