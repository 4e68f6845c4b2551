/*
 * Summary record that updateJuntuan fills from the player's full alliance data.
 */
package data;

/*
 * 联盟信息的概要
 */
public class JunTuanDataSmall {
	public long id;
	public String name;
	public String info;
	public short country;
	public short level;
	public short maxplayernum;
	public int chengyuannum;
	public long ownerid;
	public String owername;
}
