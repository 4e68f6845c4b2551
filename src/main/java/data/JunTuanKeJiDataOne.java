/*
 * Plain record with an id, name, info, level and two integer counters.
 */
package data;

public class JunTuanKeJiDataOne {
	public short id;
	public String name;
	public String info;
	public short level;
	public int curjungong;
	public int upneedjungong;
	
}
