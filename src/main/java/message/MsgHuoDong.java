/*
 * Decodes a list of HuoDong entries for message type 107; the request has no body. Each entry
 * starts with an int id, and an id of -10 ends the list.
 */
package message;

import data.HuoDong;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class MsgHuoDong extends WGMessage {
    public MsgHuoDong() {
        msgtype = 107;
        needback = true;
    }

    /**
     * Created with the message and never cleared, so parsing a second reply appends to the entries
     * already held.
     */
    public Vector datas = new Vector();

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
        int id = dips.readInt();
        while (id != -10) {
            HuoDong huodong = new HuoDong();
            huodong.id = id;
            huodong.title = dips.readUTF();
            huodong.info = dips.readUTF();
            huodong.cancha = dips.readBoolean();
            huodong.canling = dips.readBoolean();
            huodong.needfeedback = dips.readBoolean();
            // The next id is read before the current entry is stored; a leading -10 adds nothing.
            id = dips.readInt();
            datas.addElement(huodong);
        }
    }

    public void toData(DataOutputStream dops) throws java.io.IOException {


    }
}
