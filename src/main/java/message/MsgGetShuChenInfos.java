/*
 * Handles message type 73 with an empty request and passes the whole reply body to a fresh
 * ChuZhenData, which parses it itself.
 */
package message;

import data.ChuZhenData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetShuChenInfos extends WGMessage {

    public MsgGetShuChenInfos() {
        msgtype = 73;
        needback = true;
    }

    public ChuZhenData data;

    public void ParseFormData(DataInputStream dips) throws IOException {
        data = new ChuZhenData();
        data.ParseFormData(dips);

    }

    public void toData(DataOutputStream dops) throws IOException {


    }

}
