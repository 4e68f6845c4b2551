/*
 * Plain field holder with entries in datas, player count limits, and the zuzhiids and zhZhiidNames
 * arrays; it has no behaviour.
 */
package data;

public class NpcTuanZhanData {
    public NpcTuanZhanDataOne datas[];//[0] 怪物方
    public short attacknum;
    public short minplayer;
    public short maxplayer;
    public short armynum; 
    public short playercounts[];
    public short npcid;
    public long zuzhiids[];
    public String zhZhiidNames[];
    public String name;
    public boolean samecountry;
    public boolean samejuntuan;
}
