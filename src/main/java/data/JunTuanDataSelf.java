/*
 * Full data for the player's own alliance. updateJuntuan copies its id, name, level and the size
 * of chenyuangs into the summary list.
 */
package data;

import java.util.Vector;

public class JunTuanDataSelf {
	public long id;
	public String name;
	public String info;
	public short level;
	public int jingyan;
	public short maxplayernum;
	public int qiangaddneedgold;
	public int qiangaddaddnum;
	public Vector chenyuangs=new Vector();
	public String ownername;
	public String guanli1name;
	public String guanli2name;
	public String guanli3name;
	public Vector shenqings=new Vector();
	public int nextneedyinbi;
	/**
	 * Returns true when the name equals any of the three guanli names. The argument must be
	 * non-null; null fields simply do not match.
	 */
	public boolean checkIsGuangLi(String name)
	{
		return name.equals(guanli1name)||name.equals(guanli2name)||name.equals(guanli3name);
	}
}
