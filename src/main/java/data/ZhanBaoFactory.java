/*
 * Reads a short report type, builds the matching ZhanBao subclass, lets it parse itself and then
 * stores the type on it. Unknown types return null after consuming only the type.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class ZhanBaoFactory {
    public static ZhanBao parseFormData(DataInputStream dips)throws IOException{
    	ZhanBao zhanbao=null;
    	int type = dips.readShort();
    	switch(type){
    	case ZhanBao.ZBTOne:
    		 zhanbao=new AttackData();
    		 break;
    	case ZhanBao.ZBTTuan:
    		 zhanbao=new TuanZhanData();
    		 break;
    	}
    	if(zhanbao!=null){
    	     zhanbao.parseFormData(dips);
    	     zhanbao.type=(short)type;
    	}
    	return zhanbao;
    }
}
