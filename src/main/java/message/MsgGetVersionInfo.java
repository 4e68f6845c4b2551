/*
 * Sends two fixed ints, 2 then 1, as the request for message type 85 and reads back a single UTF
 * string into Url.
 */
package message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetVersionInfo extends WGMessage {
    public String Url;

    public MsgGetVersionInfo() {
        msgtype = 85;
        needback = true;
    }

    public void ParseFormData(DataInputStream dips) throws IOException {
        Url = dips.readUTF();
    }

    public void toData(DataOutputStream dops) throws IOException {
        // These two values are the whole request body, written in this order.
        dops.writeInt(2);
        dops.writeInt(1);
    }
}
