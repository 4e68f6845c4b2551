/*
 * Plain holder of one city's fields; WorldInfo.GetCity finds entries by id.
 */
package data;

public class WorldCityInfo {
	public short id;
	public short country;
	public short lie;
	public short hang;
	public short dengjishangxian;//等级上限
	public short shuxing;
	public String name;
	public String info;
	public boolean canxianyi;//能否县邑
	public String defeatscene;
	public boolean viewable;
	public short zhanyoulv;
	public byte attacksun;
}
