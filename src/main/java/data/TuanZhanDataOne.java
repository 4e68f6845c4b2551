/*
 * Reads one fight record from a stream in fixed order: the bytes sjid, djid and result, then the
 * long report id.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class TuanZhanDataOne {
    public byte sjid; //攻击id
    public byte djid; //被攻击id    
    public byte result;//0 攻 1 守
    public long zhaoBaoId;//战报id
    
    public void parseFormData(DataInputStream dips) throws IOException{
         sjid=dips.readByte();
         djid=dips.readByte();
         result=dips.readByte();
         zhaoBaoId=dips.readLong();
    }
}
