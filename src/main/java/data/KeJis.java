/*
 * Holds parallel arrays that share one index, and UpdateKeJi rewrites levels, upNeedJunGong and
 * upNeedTime at every slot whose ids entry matches; an id that is not present changes nothing.
 */
package data;

public class KeJis {
     public String names[];
     public String infos[];
     public short levels[];
     public short upNeedJunGong[];
     public short ids[];
     public int upNeedTime[];
     
     public void UpdateKeJi(short id,short level,short upneedjungong,int upneedtime){
       for(int i=0;i<ids.length;i++){
           if(ids[i]==id){
        	   levels[i]=level;
               upNeedJunGong[i]=upneedjungong;
               upNeedTime[i]=upneedtime;
           }
       }  
     }
}
