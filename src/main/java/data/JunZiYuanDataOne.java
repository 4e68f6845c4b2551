/*
 * Plain record with an id, texts, levels, a join flag, the ids and player counts of the attacking
 * and defending sides, and two int values; time fields are kept as strings.
 */
package data;

public class JunZiYuanDataOne {
	public short id;
	public String name;
	public String info;
	public short level;
	public String shouhuotime;
	public short needlevel;
	public boolean join;
	public String daoqitime;
	public String caputename;
	public long attackjunid;
	public short attackplayernum;
	public String attackjunname;
	public String wartime;
	public long defencejunid;
	public short defenceplayernum;
	public int shouruliang;
	public int shouruyin;
	
}
