/*
 * Extends the base battle report with the attacking and defending player lists and a list of
 * per-fight records, all read in one pass after the base fields. Each count is a short, and a
 * negative count is rejected. Each player is read as a name and then an id. GetPlayerName and
 * GetPlayerId use one combined numbering: attackers first, then defenders.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public class TuanZhanData extends ZhanBao {
   
    public TuanZhanDataOne datas[];
    public short attackPlayerNum;
    public short defencePlayerNum;
    public long attackPlayerIds[];
    public long defencePlayerIds[];
    public String attackPlayernames[];
    public String defencePlayernames[];
    
    public void parseFormData(DataInputStream dips) throws IOException {
    	// The base fields come first on the stream, so this call must run before the list reads.
    	super.parseFormData(dips);
    	attackPlayerNum=dips.readShort();
    	if(attackPlayerNum<0){
    		throw new IOException("invalid length: "+attackPlayerNum);
    	}
    	attackPlayernames = new String[attackPlayerNum];
    	attackPlayerIds=new long[attackPlayerNum];
    	for(int i=0;i<attackPlayerNum;i++){
    		attackPlayernames[i]=dips.readUTF();
    		attackPlayerIds[i]=dips.readLong();    		
    	}    	
    	defencePlayerNum=dips.readShort();
    	if(defencePlayerNum<0){
    		throw new IOException("invalid length: "+defencePlayerNum);
    	}
    	defencePlayernames =new String[defencePlayerNum];
    	defencePlayerIds=new long[defencePlayerNum];
    	for(int i=0;i<defencePlayerNum;i++){
    		defencePlayernames[i]=dips.readUTF();
    		defencePlayerIds[i]=dips.readLong();    		
    	}    
        short count=dips.readShort();
        if(count<0){
            throw new IOException("invalid length: "+count);
        }
        datas = new TuanZhanDataOne[count];
        for(int i=0;i<count;i++){
        	datas[i]=new TuanZhanDataOne();
        	datas[i].parseFormData(dips);
        }
    }
    
    public String GetPlayerName(byte playerid){
       // Example: with attackPlayerNum 3, playerid 4 maps to defender index 1, and playerid 2 maps
       // to attacker index 2.
       if(playerid>=attackPlayerNum){
          return defencePlayernames[playerid-attackPlayerNum];
       }	
       else{
    	  return attackPlayernames[playerid];
       }
    }
    
    public long GetPlayerId(byte playerid){
        if(playerid>=attackPlayerNum){
           return defencePlayerIds[playerid-attackPlayerNum];
        }	
        else{
     	  return attackPlayerIds[playerid];
        }     
    }    
}
