/*
 * Writes and reads one contact as two UTF strings, phone number first and then name; save and load
 * must keep this order.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TongDataOne {
     public String phonenum; //电话
     public String name;//名字
     public void save(DataOutputStream dops) throws IOException{
    	 dops.writeUTF(phonenum);
         dops.writeUTF(name);
     }
     
     public void load(DataInputStream dips) throws IOException{
    	 phonenum =dips.readUTF();
         name=dips.readUTF();
    }
}
