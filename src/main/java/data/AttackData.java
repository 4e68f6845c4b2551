/*
 * Battle report read from a stream after the ZhanBao base fields. It reads two army layouts, then
 * attack steps each carrying target entries, then a table of type ids and names that GetAttackName
 * searches. The read order must match the stream exactly.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class AttackData extends ZhanBao {
	/**我普通攻击*/
	public final static int ARTUANormal=0;
	/**敌躲闪*/
	public final static int ARTUAShanBi=1; 
	/**反弹*/
	public final static int ARTUAFanTan=2; 
	/**混乱*/
	public final static int ARTUAHunLun=3; 
	/**增加血量*/
	public final static int ARTAddXue=4; 
	/**增加士气*/
	public final static int ARTAddShiQi=5; 
	
	public ArmyInfo armyAttack;
	public ArmyInfo armyDefence;
	
	public Vector datas=new Vector<AttackDataOne>();
	
	
	
	public short[]typeids;
	public String[] typeNames;
	
	/**
	 * This is a linear search that returns the name at the first matching index, or null if no id
	 * matches. It throws NullPointerException if called before parseFormData fills typeids.
	 */
	public String GetAttackName(short aid)
	{
		for (int i = 0; i < typeids.length; i++) {
			if(typeids[i]==aid)
				return typeNames[i];
		}
		return null;
	}
	
	
	public void parseFormData(DataInputStream dips) throws IOException {
		super.parseFormData(dips);
		
		armyAttack=new ArmyInfo();
		armyDefence=new ArmyInfo();
		
		loadArmyInfo(armyAttack,dips);
		loadArmyInfo(armyDefence,dips);
		// The count is a signed short; a negative value runs the loop zero times.
		int ldcount=dips.readShort();
		for (int i = 0; i < ldcount; i++) {
			AttackDataOne da=new AttackDataOne();
			da.sjid=dips.readByte();
			da.zhiQi=dips.readShort();
			da.stype=dips.readByte();
			da.atype=dips.readByte();
			
			short scount=dips.readShort();
			for (int k = 0; k < scount; k++) {
				AttackAimInfo ainfo=new AttackAimInfo();
				ainfo.aimId=dips.readByte();
				ainfo.isself=dips.readBoolean();
				ainfo.type=dips.readByte();
				ainfo.val=dips.readShort();
				ainfo.zhiQi=dips.readShort();
				da.datas.addElement(ainfo);
			}
			
			
			datas.addElement(da);
		}
		
		
		// ldcount is reused for the type table; a negative value throws NegativeArraySizeException
		// when the arrays are created.
		ldcount=dips.readShort();
		
		typeids=new short[ldcount];
		typeNames=new String[ldcount];
		for (int i = 0; i < ldcount; i++) {
			typeids[i]=dips.readShort();
			typeNames[i]=dips.readUTF();
		}
		
	}
	
	/**
	 * Reads nine slots in column-major order: index = c*3+r, so c=1, r=2 gives slot 5. A slot
	 * whose first short is -1 reads nothing else, so its other two values stay 0 and its name
	 * stays null.
	 */
	void loadArmyInfo(ArmyInfo army,DataInputStream dips) throws IOException
	{
		army.datas=new short[9][3];
		army.names=new String[9];
		for (int c = 0; c < 3; c++) {
			for (int r = 0; r < 3; r++) {
				
				short bingzhong=dips.readShort();
				int index=c *3+r;
				army.datas[index][0]=bingzhong;
				
				if(bingzhong==-1)continue;
				
				army.datas[index][1]=dips.readShort();
				army.datas[index][2]=dips.readShort();
				
				army.names[index]=dips.readUTF();
				
				
			}
		}
		
	}
	

}
