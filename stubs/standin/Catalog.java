package standin;

/**
 * STAND-IN: the fixed definitions of the stand-in server's world (see GameServer): names and
 * descriptions of 战法, 策略 and 兵种.
 */
public class Catalog {
	public static final String[][] ZHANFA = { { "突击", "对单体敌军造成大量伤害" },
			{ "横扫", "对一排敌军造成伤害" } };
	public static final String[][] CELUE = { { "火计", "以火攻伤敌" }, { "鼓舞", "提升我军士气" } };
	/** In the order of the troop types the war view draws: 0 步兵 … 5 投石车. */
	public static final String[][] BINGZHONG = { { "步兵" }, { "枪兵" }, { "术士" }, { "弓箭手" },
			{ "骑兵" }, { "投石车" } };
}
