/*
 * Sends chargeid as the request for message type 83 and reads back four ints into a new
 * SmsChargeInfo, in the order day, month, daily limit, monthly limit.
 */
package message;

import data.SmsChargeInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetSmsChargeInfo extends WGMessage {

    public MsgGetSmsChargeInfo() {
        msgtype = 83;
        needback = true;
    }

    public SmsChargeInfo data;
    /**
     * Set by the caller before sending; the reply does not update it.
     */
    public short chargeid;


    public void ParseFormData(DataInputStream dips) throws IOException {
        data = new SmsChargeInfo();
        data.curxiaofeiday = dips.readInt();
        data.curxiaofeimoth = dips.readInt();
        data.rishangxian = dips.readInt();
        data.yueshangxian = dips.readInt();

    }

    public void toData(DataOutputStream dops) throws IOException {
        dops.writeShort(chargeid);
    }
}
