/*
 * One attack step; datas holds its AttackAimInfo target entries.
 */
package data;

import java.util.Vector;

public class AttackDataOne {
	public byte sjid;
	public byte stype;
	public short zhiQi;
	public byte atype;
	
	public Vector datas=new Vector<AttackAimInfo>();
	
}
