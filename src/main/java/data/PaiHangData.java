/*
 * Parses a ranking list from a stream. The subtype byte picks which entry class readone builds,
 * and selindex decides how many entries go to selfDatas before the counted list goes to datas.
 * Both vectors are only appended to, so a second parse adds to the earlier results.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class PaiHangData {
   public static final int PHTZong=0;
   public static final int PHTShadi=1;
   public byte subtype;
   public Vector datas = new Vector();
   public Vector selfDatas = new Vector();
   public int selindex;
   
   public void ParseFormData(DataInputStream dips) throws IOException{
	   subtype=dips.readByte();
	   selindex=dips.readInt();
	   // Trace: selindex 3 reads two self entries and then the list; 0 reads one self entry and
	   // then the list; -1 reads only the list; -2 reads nothing more.
	   if(selindex>=0){
		   readone(dips,true);
	   }
	   if(selindex>0){
		   readone(dips,true);
	   }
	   if(selindex>=-1){
		   int num=dips.readInt();
		   for(int i=0;i<num;i++){
			   readone(dips,false);
		   }
	   }
   }
    
   private void readone(DataInputStream dips,boolean sel) throws IOException{
       // Only PHTShadi and PHTZong are handled, and the per-entry field order is fixed by these
       // reads.
       if(subtype==PHTShadi){
    	   PaiHangDataShaDiOne data=new PaiHangDataShaDiOne();
    	   data.name = dips.readUTF();
    	   data.level=dips.readShort();
    	   data.shadinum=dips.readInt(); 
    	   if(sel){
    		   selfDatas.addElement(data);
    	   }
    	   else{
    		   datas.addElement(data);
    	   }
       }
       else if(subtype==PHTZong){
           PaiHangDataZongOne data=new PaiHangDataZongOne();
           data.name = dips.readUTF();
           data.countryid=dips.readShort();
           data.level=dips.readShort();
           data.shengwang=dips.readInt(); 
           if(sel){
        	   selfDatas.addElement(data);
           }
           else{
        	   datas.addElement(data);
           }           
       }
   }
}
