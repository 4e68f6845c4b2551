/*
 * Plain holder for the stats of the current official rank next to the same stats for the next
 * rank, plus its requirements; it has no behavior.
 */
package data;

public class GuanZhiInfo {
	public String name;
	public int fenglu;
	public short defenceadd;
	public short gongjiadd;
	public int jiangnum;
	public int shuchennum;
	public String nextname;
	public int nextfenglu;
	public short nextdefenceadd;
	public short nextgongjiadd;
	public int nextjiangnum;
	public int nextshuchennum;
	public int nextguanweiwangneed;
	public String nextgetjiangname;
	public int getshengneeedjungong;
	public int getshengwang;
}
