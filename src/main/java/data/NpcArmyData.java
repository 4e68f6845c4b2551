/*
 * Plain holder for one NPC army's fields; ATTypeNormal and ATTypeBoss are the two type values.
 */
package data;

public class NpcArmyData {
	public short type; // 0普通Npc  1 Boss
	public int armyid;//npcid
	public String info;
	public String name;
	public short lie;
	public short hang;
	public boolean dabai;
	public boolean isJunTuan;
	public int jungong;
	public String zhuangbei;
     public short attacknum;
     public static final int ATTypeNormal=0;
     public static final int ATTypeBoss = 1;
}
