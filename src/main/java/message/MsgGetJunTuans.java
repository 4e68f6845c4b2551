/*
 * Decodes a list of group summaries into JunTuanDatas. Each entry is preceded by a short flag, and
 * the list ends at flag -2. The player's own group is placed first and its id recorded. Other
 * groups are inserted by addto in descending level order, and the player's group is never
 * displaced.
 */
package message;

import data.JunTuanDataSmall;
import data.JunTuanDatas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgGetJunTuans extends WGMessage {
	public JunTuanDatas datas;
	public MsgGetJunTuans(){
		msgtype=87;
		needback=true;
	}

	public void toData(DataOutputStream dops) throws IOException {}

	public void ParseFormData(DataInputStream dips) throws IOException {
		short flag=dips.readShort();//-2 结束 -1 军团 -3我的军团
		datas=new JunTuanDatas();
		while(flag!=-2)
		{
			// The entry is read in full before the flag is examined, so an unknown flag still
			// consumes its record.
			JunTuanDataSmall ds=new JunTuanDataSmall();
			ds.id=dips.readLong();
			ds.chengyuannum=dips.readShort();
			ds.country=dips.readShort();
			ds.name=dips.readUTF();
			ds.info=dips.readUTF();
			ds.ownerid=dips.readLong();
			ds.maxplayernum=dips.readShort();
			ds.level=dips.readShort();
			ds.owername=dips.readUTF();
			if(flag==-1)
				addto(ds);
			else if(flag==-3)
			{
				// playerjunid is set and this group is placed first, so later entries stay behind it.
				datas.playerjunid=ds.id;
				datas.datas.insertElementAt(ds, 0);
			}
			else
				break;
			flag=dips.readShort();
		}
		
	}
	/**
	 * Inserts ds before the first entry of lower level that is not the player's group, and
	 * otherwise appends. For example, levels [5, 3] plus a new 4 gives [5, 4, 3]. Equal levels
	 * keep arrival order.
	 */
	private void addto(JunTuanDataSmall ds){
		boolean add=false;
		for(int i=0;i<datas.datas.size();i++)
		{
			JunTuanDataSmall da=(JunTuanDataSmall)datas.datas.elementAt(i);
			if(da.level<ds.level&&da.id!=datas.playerjunid){
				datas.datas.insertElementAt(ds, i);
				add=true;
				break;
			}
		}
		if(!add)
			datas.datas.addElement(ds);
	}

}
