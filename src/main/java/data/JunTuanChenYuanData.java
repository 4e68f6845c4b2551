/*
 * Plain record for one alliance member: player id, name, level and two further values.
 */
package data;

public class JunTuanChenYuanData {
	public long playerid;
	public String name;
	public int level;
	public int juanxian;
	public byte zaixianstate;
}
