/*
 * Decodes formation data for message type 22, whose request has no body. The reply gives the row
 * and column limits and a default formation id. Then comes a stream of ZhenXingInfo records, each
 * starting with its id and ending the list with id -1. Records are gathered in a Vector and then
 * copied into the zhengxings array, in arrival order.
 */
package message;

import data.ZhenXingInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import untill.WGUntill;

public class MsgGetZhenXingInfo extends WGMessage {
    public int maxZhenHang;
    public int maxZhenLie;
    public short defaultzhenxingid;
    public ZhenXingInfo [] zhengxings;

    public MsgGetZhenXingInfo() {
        msgtype = 22;
        needback = true;
    }
    

    public void ParseFormData(DataInputStream dips) throws java.io.IOException {
         // Each limit is a signed byte widened to int, so the values range from -128 to 127.
         maxZhenHang=dips.readByte();
         maxZhenLie=dips.readByte();
         defaultzhenxingid=dips.readShort();
        

        Vector vec=new Vector();
        short i = dips.readShort();
        while (i != -1) {
            ZhenXingInfo zhengxing = new ZhenXingInfo();
            zhengxing.id = i;
            zhengxing.name = dips.readUTF();
            zhengxing.info = dips.readUTF();
            // The per-position level table and posjiang are read by WGUntill helpers, which
            // consume their own length and contents from the stream.
            zhengxing.posneedlevel = WGUntill.loadA2Byte(dips);
            zhengxing.level = dips.readByte();
            zhengxing.posjiang=WGUntill.loadAByte(dips);
            // The next id is read before the current record is stored, so an immediate -1 leaves
            // zhengxings as an empty array.
            i=dips.readShort();
            vec.addElement(zhengxing);
        }
        int length = vec.size();
        zhengxings = new ZhenXingInfo[length];
        for(int j=0; j< length;j++){
            zhengxings[j] = (ZhenXingInfo) vec.elementAt(j);
        }
    }

    public void toData(DataOutputStream dops) throws IOException {

    }
}
