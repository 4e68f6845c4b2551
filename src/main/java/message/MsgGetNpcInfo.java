/*
 * Requests message type 24 by sending the seneid field, then decodes the reply into the SceneInfo
 * held in info. The reply gives hour and minute first, then the scene header (ids, pass flag and
 * three names), then a short count of NpcArmyData entries. Each entry is read in a fixed order of
 * eleven fields.
 */
package message;

import data.NpcArmyData;
import data.SceneInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetNpcInfo extends WGMessage {
    public MsgGetNpcInfo() {
        msgtype = 24;
        needback = true;
    }

    public short seneid;

    /**
     * Created once with the message, so each parse overwrites fields in the same SceneInfo instead
     * of replacing it.
     */
    public SceneInfo info=new SceneInfo();
    public short hour;
    public short minute;


    public void ParseFormData(DataInputStream dips) throws IOException {
hour=dips.readShort();
minute=dips.readShort();
    	 // The scene id here comes from the reply and is stored in info.seneid, separate from the
    	 // seneid field that toData sends.
    	 info.seneid =dips.readShort();
    	 info.preseneid =dips.readShort();
    	 info.nextseneid=dips.readShort();
    	 info.pass = dips.readBoolean();
    	 info.scenename = dips.readUTF();
    	 info.proscenename = dips.readUTF();
    	 info.nextscenename = dips.readUTF();
    	 // g sizes the armys array exactly; a negative count makes the array allocation throw.
    	 short g=dips.readShort();
    	 info.armys=new NpcArmyData[g];
    	 for(int i=0;i<g;i++){
    		 info.armys[i]=new NpcArmyData();
    		 info.armys[i].name=dips.readUTF();
    		 info.armys[i].info=dips.readUTF();
    		 info.armys[i].jungong=dips.readInt();
    		 info.armys[i].zhuangbei=dips.readUTF();
    		 info.armys[i].armyid=dips.readInt();
    		 info.armys[i].attacknum=dips.readShort();
    		 info.armys[i].dabai=dips.readBoolean();
    		 info.armys[i].isJunTuan = dips.readBoolean();
    		 info.armys[i].type = dips.readShort();
    		 
    		 // hang and lie close each army record, so the next record's name starts right after
    		 // them.
    		 info.armys[i].hang=dips.readShort();
    		 info.armys[i].lie=dips.readShort();
    	 }
        
    }


    public void toData(DataOutputStream dops) throws java.io.IOException {
        dops.writeShort(seneid);
    }
}
