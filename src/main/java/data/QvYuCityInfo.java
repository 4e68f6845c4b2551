package data;

/**
 * Plain field holder for one city, with no parsing or checks of its own.
 */
public class QvYuCityInfo {
    public short level;//等级
    public short pos;//位置
    public String name;//城市名
    public String info;//信息
    public byte countryid;//所属的国
    public String guanzhi;//关职
    public long dituidu;//地图度
    public String zhugongname;//主公名
    public long zhugongid;//主公Id
    public String shuzhens[];//属性
    public long protectedtimestart;//被占领的时间
    public int protectedtime;//保护时间 -1 为不用保护
    public String qihao;//城市期号
    public long playerid;//所属的玩家id
}
