/*
 * Keeps a contact list as a Vector of TongDataOne and writes it as a 16-bit count followed by each
 * entry. load clears the list before reading, add refuses a phone number that is already present,
 * and get and delete ignore out-of-range indexes.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class TongXunData {
     public Vector tongxundatas = new Vector();
     public void save(DataOutputStream dops) throws IOException{
    	 // The count is written as a short and read back with readShort, so it must stay below
    	 // 32768 to round-trip.
    	 dops.writeShort(tongxundatas.size());
         for(int i=0;i<tongxundatas.size();i++){
        	 TongDataOne data=(TongDataOne)tongxundatas.elementAt(i);
        	 data.save(dops);
         }
     }
     
     public void load(DataInputStream dips) throws IOException{
    	int size = dips.readShort();
    	tongxundatas.removeAllElements();
    	for(int i=0;i<size;i++){
    		 TongDataOne dataone = new TongDataOne();
    		 dataone.load(dips);
    		 tongxundatas.addElement(dataone);
    	}
     }
     
     public TongDataOne get(int index) {
		 if(index>=0&&index<tongxundatas.size()){
			 return (TongDataOne)tongxundatas.elementAt(index);
		 }
		 return null;
     }
     
     /**
      * Returns true only when the number was new and an entry was appended; a match on phonenum
      * leaves the list unchanged and returns false.
      */
     public boolean add(String name,String phonenum) {
    	 boolean exist=false;
    	 for(int i=0;i<tongxundatas.size();i++){
    		 TongDataOne dataone=(TongDataOne)tongxundatas.elementAt(i);
    		 if(dataone.phonenum.equals(phonenum)){
				  exist=true;
				  break;
			 }
    	 }
    	 if(!exist){
    		  TongDataOne data = new TongDataOne();
        	  data.name=name;
        	  data.phonenum = phonenum;
        	  tongxundatas.addElement(data);
    	 }
    	 return !exist;
     }
     
     public  void delete(int index) {
    	 if(index>=0&&index<tongxundatas.size()){
			 tongxundatas.removeElementAt(index);
		 }
     }
}
