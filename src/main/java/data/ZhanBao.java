/*
 * Base class for battle reports that reads the shared header: result, then attacker level and
 * name, then defender level and name. Subclasses call this first and read their own fields after
 * it, and ZhanBaoFactory sets type after parsing.
 */
package data;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class  ZhanBao {
	public short warresult;//0 攻方赢 1守方赢 2 战平 
	public short attacklevel;
	public short defencelevel;
	public String attackName;
	public String defenceName;
	public short type;
	public static final int WRArmyAttackWin=0;
	public static final int WRArmyDefenceWin=1;
	public static final int WREqual=2;
	
	public static final int ZBTOne = 0;
	public static final int ZBTTuan=1;
	
	public void parseFormData(DataInputStream dips)throws  IOException{
		warresult=dips.readShort();
		attacklevel=dips.readShort();
		attackName=dips.readUTF();
		defencelevel=dips.readShort();
		defenceName=dips.readUTF();
	}
}
