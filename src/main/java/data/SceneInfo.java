/*
 * Plain holder of a scene's ids, names, NPC army array and pass flag.
 */
package data;

public class SceneInfo {
	public short seneid;
	public String scenename;
	public String proscenename;
	public short preseneid;
	public String nextscenename;
	public short nextseneid;
	public NpcArmyData armys[]; //当前场景的NPC军队
	public boolean pass;//当前城市是否已占领
}
