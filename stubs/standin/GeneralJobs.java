package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * STAND-IN: the generals and equipment of the stand-in server (see GameServer): formation (22, 23),
 * the generals list (16), training (19, 20, 21), cultivation (75, 76), recruiting and dismissing
 * (62, 63), the shop and warehouse (26, 27, 28, 104, 105, 103), equipping (31), strengthening (29,
 * 30) and dispatch (33, 32). Generals are Player.generals; the rest of what these change is the
 * role's State (Player.gen).
 */
public class GeneralJobs {
	/** MsgFail codes the client knows. */
	static final int EQUIP_FULL = 5, XUN_FULL = 36, BAD_JIANG = 37, BAD_JIANG_STATE = 38,
			BAD_XUN_TIME = 39, SERVING_FULL = 40, NO_GOLD = 41, NO_YOUXIBI = 42, XUN_TIME = 43,
			NO_JUNGONG = 44, BAD_ZHENXING = 45, BAD_EQUIP_TYPE = 53, BAD_EQUIP = 55,
			ABOVE_SHOP_LEVEL = 56, QIANGHUA_CD = 57, LEVEL_LOW = 58, BAD_WEIPAI = 59, WEIPAI_CD = 60,
			ZHENXING_FULL = 65, IN_TRAINING = 93, ONE_JIANG = 94, ABOVE_GUANFU = 104,
			BAD_BEIYANG = 105, FREE_NO_BEIYANG = 107, BEIYANG_FULL = 108, NO_JIANGJI = 124,
			SELL_LEVEL = 125, BAD_DAOJV = 166, BAD_DAOJV_STATE = 167, DAOJV_FULL = 168;
	/** Timer slots: trainings 3..5, strengthening 6, dispatch 7, advance (突进) 12. */
	static final int TCD_XUN = 3, TCD_QIANGHUA = 6, TCD_WEIPAI = 7, TCD_TUJIN = 12;
	/** The formation grid. */
	public static final int ZHEN_ROWS = 3, ZHEN_COLS = 3;

	/** A formation (阵形): which cells its level opens, and the general on each cell. */
	public static class Formation implements Serializable {
		public final int id;
		public final String name, info;
		public byte level = 1;
		/** The formation level each cell needs, row by row; -1 never opens. */
		public final byte[] posneedlevel;
		/** The general (index in Player.generals) on each cell, row by row; -1 is empty. */
		public final byte[] posjiang = new byte[ZHEN_ROWS * ZHEN_COLS];

		Formation(int id, String name, String info, int... needs) {
			this.id = id;
			this.name = name;
			this.info = info;
			posneedlevel = new byte[needs.length];
			for (int i = 0; i < needs.length; i++) {
				posneedlevel[i] = (byte) needs[i];
				posjiang[i] = -1;
			}
		}

		boolean open(int cell) {
			return posneedlevel[cell] >= 0 && posneedlevel[cell] <= level;
		}
	}

	/** A piece of equipment of the catalogue, and one the role owns (id, level, wearer). */
	public static class Equip implements Serializable {
		public final int kind;
		public final String name, info;
		/** Quality 0..5 (colour); kind 0 sells without asking. */
		public final short type, needLevel, buwei;
		public final int jiage;
		/** Stats at level 1: 兵力, 攻击, 防御, 战法攻击, 战法防御, 策略攻击, 策略防御. */
		short[] base;
		final boolean inShop;
		public int id;
		public short level = 1;
		/** The general wearing it (index in Player.generals), -1 none. */
		public short jiangid = -1;

		Equip(int kind, String name, String info, int type, int jiage, int needLevel, int buwei,
				boolean inShop, int... base) {
			this.kind = kind;
			this.name = name;
			this.info = info;
			this.type = (short) type;
			this.jiage = jiage;
			this.needLevel = (short) needLevel;
			this.buwei = (short) buwei;
			this.inShop = inShop;
			this.base = new short[base.length];
			for (int i = 0; i < base.length; i++) {
				this.base[i] = (short) base[i];
			}
		}

		Equip copy(int newId) {
			Equip e = new Equip(kind, name, info, type, jiage, needLevel, buwei, inShop);
			e.base = base;
			e.id = newId;
			return e;
		}

		/** Stat i at the current level: each level adds a fifth of the base, at least 1. */
		public short stat(int i) {
			return (short) (base[i] == 0 ? 0 : base[i] + (level - 1) * Math.max(1, base[i] / 5));
		}

		public int sellprize() {
			return jiage / 2;
		}

		public int qianghuamomney() {
			return jiage / 5 * level + 50;
		}

		/** ZhuangBeiInfo, without its id. */
		void write(DataOutputStream d) throws IOException {
			d.writeShort(level);
			d.writeShort(jiangid);
			d.writeInt(sellprize());
			d.writeInt(qianghuamomney());
			d.writeShort(type);
			d.writeInt(jiage);
			d.writeShort(needLevel);
			d.writeUTF(name);
			d.writeUTF(info);
			writeStats(d);
			d.writeShort(buwei);
		}

		void writeStats(DataOutputStream d) throws IOException {
			for (int i = 0; i < base.length; i++) {
				d.writeShort(stat(i));
			}
		}
	}

	/** An item (道具) of the catalogue, and one the role owns. */
	public static class Item implements Serializable {
		public final int kind;
		public final String name, info;
		/** Price in 金币. */
		public final int jiage;
		/** How long it works once used, in seconds; 0 works at once (silver). */
		public final int seconds;
		/** Silver it gives when used. */
		final int silver;
		public int id;
		/** 0 not used, 1 working, 2 worn out. */
		public int state;
		public long ends;

		Item(int kind, String name, String info, int jiage, int seconds, int silver) {
			this.kind = kind;
			this.name = name;
			this.info = info;
			this.jiage = jiage;
			this.seconds = seconds;
			this.silver = silver;
		}
	}

	/** A dispatch (委派): what it costs and what it may bring back. */
	static class WeiPai {
		final String name, info;
		final int momney, chance;
		/** The quality of the equipment it brings. */
		final int quality;

		WeiPai(String name, String info, int momney, int chance, int quality) {
			this.name = name;
			this.info = info;
			this.momney = momney;
			this.chance = chance;
			this.quality = quality;
		}
	}

	/** Equipment the world knows: the shop's (inShop) and what dispatches bring. */
	static final Equip[] EQUIPS = {
			new Equip(0, "青铜剑", "普通的青铜长剑", 0, 500, 1, 0, true, 0, 10, 0, 0, 0, 0, 0),
			new Equip(1, "皮盔", "皮革制成的头盔", 0, 600, 1, 1, true, 0, 0, 6, 0, 0, 0, 0),
			new Equip(2, "皮甲", "皮革制成的铠甲", 0, 800, 1, 2, true, 0, 0, 10, 0, 0, 0, 0),
			new Equip(3, "草鞋", "轻便的草鞋", 0, 300, 1, 3, true, 0, 0, 0, 0, 4, 0, 0),
			new Equip(4, "玉佩", "温润的玉佩，提升谋略", 1, 1500, 1, 4, true, 0, 0, 0, 0, 0, 8, 0),
			new Equip(5, "劣马", "一匹普通的战马", 1, 2000, 1, 5, true, 100, 0, 0, 0, 0, 0, 0),
			new Equip(6, "铁剑", "精铁打造的长剑", 1, 1500, 5, 0, true, 0, 20, 0, 5, 0, 0, 0),
			new Equip(7, "西域弯刀", "西域传来的弯刀", 0, 700, 1, 0, false, 0, 14, 0, 0, 0, 0, 0),
			new Equip(8, "锁子甲", "名匠打造的锁子甲", 1, 2500, 3, 2, false, 0, 0, 18, 0, 6, 0, 0),
			new Equip(9, "青釭剑", "削铁如泥的宝剑", 2, 6000, 5, 0, false, 0, 40, 0, 10, 0, 0, 0) };
	static final Item[] ITEMS = { new Item(0, "银币袋", "使用后获得1000银币", 5, 0, 1000),
			new Item(1, "免战牌", "使用后8小时内不受攻击", 10, 8 * 3600, 0),
			new Item(2, "双倍经验卡", "使用后24小时内训练经验加倍", 20, 24 * 3600, 0) };
	static final WeiPai[] WEIPAIS = {
			new WeiPai("出使西域", "派使者出使西域，必能带回普通装备", 500, 100, 0),
			new WeiPai("寻访名匠", "寻访名匠，有一半机会带回精良装备", 2000, 50, 1),
			new WeiPai("探索古墓", "探索古墓，有较小机会带回稀世装备", 5000, 30, 2) };

	/** What these jobs keep of a role, besides its generals. */
	public static class State implements Serializable {
		private final Player p;
		private List<Formation> formations;
		/** The id of the formation the role fights in. */
		public int defaultFormation;
		/** Equipment owned, worn or not. */
		public final List<Equip> equips = new ArrayList<Equip>();
		/** Items owned. */
		public final List<Item> items = new ArrayList<Item>();
		int nextEquipId = 1, nextItemId = 1;
		/** Cultivation: 军功 or 金币 for a roll. */
		public int beiyangneedjungong = 50;
		public short beiyangneedyouxibi = 2;
		/** Strengthening: success rate in percent, and whether it last went up. */
		public int qianghuaRate = 100;
		public boolean qianghuaUp = true;
		/** Each training: when it started (ms), and whether it is 加强. */
		final long[] xunStart = new long[Player.TIMERS];
		final boolean[] xunQiang = new boolean[Player.TIMERS];
		/** Whether the client of this role has the generals list (16), so 41 type 7 may refer to them. */
		boolean clientHasGenerals;
		final Random random = new Random();

		public State(Player p) {
			this.p = p;
		}

		/** The role's formations; a new role's first one holds its first serving general. */
		public List<Formation> formations() {
			if (formations == null) {
				formations = new ArrayList<Formation>();
				formations.add(new Formation(0, "锋矢阵", "攻击强大的阵形", 2, 1, 2, 1, 1, 1, 3, 2, 3));
				formations.add(new Formation(1, "鱼鳞阵", "防守稳固的阵形", 1, 2, 1, 3, 1, 3, -1, 2, -1));
				for (int i = 0; i < p.generals.size(); i++) {
					if (p.generals.get(i).state != General.FREE) {
						formations.get(0).posjiang[4] = (byte) i;
						break;
					}
				}
			}
			return formations;
		}

		/** The formation the role fights in. */
		public Formation formation() {
			return formation(defaultFormation);
		}

		Formation formation(int id) {
			for (Formation f : formations()) {
				if (f.id == id) {
					return f;
				}
			}
			return null;
		}

		/** Gives the role a new piece of equipment of a kind of the catalogue (GeneralJobs.EQUIPS). */
		public Equip give(int kind) {
			Equip e = EQUIPS[kind].copy(nextEquipId++);
			equips.add(e);
			return e;
		}

		Equip equip(int id) {
			for (Equip e : equips) {
				if (e.id == id) {
					return e;
				}
			}
			return null;
		}

		Item item(int id) {
			for (Item i : items) {
				if (i.id == id) {
					return i;
				}
			}
			return null;
		}

		/** How much equipment the warehouse holds: more with a higher shop. */
		int equipRoom() {
			return 5 + 5 * p.level(Player.SHANGDIAN);
		}

		/** How many generals may serve: more with a higher 官府. */
		int servingRoom() {
			return 2 + p.level();
		}
	}

	static void register(GameServer server) {
		server.onEnter((s, in, out) -> s.player.gen.clientHasGenerals = false);
		on(server, 16, (p, in, out) -> generals(p, out));
		on(server, 22, (p, in, out) -> formations(p, out));
		on(server, 23, GeneralJobs::updateFormation);
		on(server, 19, GeneralJobs::train);
		on(server, 20, GeneralJobs::stopTraining);
		on(server, 21, GeneralJobs::advance);
		on(server, 75, GeneralJobs::cultivate);
		on(server, 76, GeneralJobs::acceptCultivation);
		on(server, 62, GeneralJobs::recruit);
		on(server, 63, GeneralJobs::dismiss);
		on(server, 26, (p, in, out) -> out.add(26, d -> {
			for (Equip e : EQUIPS) {
				if (e.inShop) {
					d.writeShort(e.kind);
					e.write(d);
				}
			}
			d.writeShort(-1);
		}));
		on(server, 28, (p, in, out) -> ownEquips(p, out));
		on(server, 104, (p, in, out) -> items(p, in.readByte(), out));
		on(server, 105, GeneralJobs::buyItem);
		on(server, 27, GeneralJobs::trade);
		on(server, 103, GeneralJobs::useItem);
		on(server, 31, GeneralJobs::wear);
		on(server, 29, (p, in, out) -> qianghuaInfo(p, out));
		on(server, 30, GeneralJobs::strengthen);
		on(server, 33, (p, in, out) -> out.add(33, d -> {
			d.writeShort(WEIPAIS.length);
			for (WeiPai w : WEIPAIS) {
				d.writeUTF(w.name);
				d.writeUTF(w.info);
				d.writeInt(w.momney);
			}
		}));
		on(server, 32, GeneralJobs::dispatch);
	}

	/** A handler of these jobs: the session's role, after finished trainings are settled. */
	interface Job {
		void handle(Player p, DataInputStream in, GameServer.Reply out) throws IOException;
	}

	private static void on(GameServer server, int type, Job job) {
		server.on(type, (s, in, out) -> {
			settleTrainings(s.player, out);
			job.handle(s.player, in, out);
		});
	}

	/** Answers the MsgFail code when refused holds; whether it did. */
	private static boolean refuse(GameServer.Reply out, boolean refused, int code) throws IOException {
		if (refused) {
			out.fail(code, "");
		}
		return refused;
	}

	/** The general of a request, or null when there is none such. */
	private static General general(Player p, int id) {
		return id >= 0 && id < p.generals.size() ? p.generals.get(id) : null;
	}

	/** The serving general of a request (or training one, if training is fine); null after a MsgFail. */
	private static General serving(Player p, int id, boolean training, GameServer.Reply out) throws IOException {
		General g = general(p, id);
		return refuse(out, g == null, BAD_JIANG) || refuse(out, g.state == General.FREE, BAD_JIANG_STATE)
				|| refuse(out, g.state == General.TRAINING && !training, IN_TRAINING) ? null : g;
	}

	private static int servingCount(Player p) {
		int n = 0;
		for (General g : p.generals) {
			n += g.state == General.FREE ? 0 : 1;
		}
		return n;
	}

	// ---- generals and formation ----

	static void generals(Player p, GameServer.Reply out) throws IOException {
		p.gen.clientHasGenerals = true;
		out.add(16, d -> {
			d.writeInt(p.gen.beiyangneedjungong);
			d.writeShort(p.gen.beiyangneedyouxibi);
			d.writeShort(p.generals.size());
			for (General g : p.generals) {
				g.write(d);
			}
		});
	}

	static void formations(Player p, GameServer.Reply out) throws IOException {
		out.add(22, d -> {
			d.writeByte(ZHEN_ROWS);
			d.writeByte(ZHEN_COLS);
			d.writeShort(p.gen.defaultFormation);
			for (Formation f : p.gen.formations()) {
				d.writeShort(f.id);
				d.writeUTF(f.name);
				d.writeUTF(f.info);
				d.writeInt(ZHEN_ROWS);
				for (int r = 0; r < ZHEN_ROWS; r++) {
					d.writeInt(ZHEN_COLS);
					d.write(f.posneedlevel, r * ZHEN_COLS, ZHEN_COLS);
				}
				d.writeByte(f.level);
				d.writeInt(f.posjiang.length);
				d.write(f.posjiang);
			}
			d.writeShort(-1);
		});
	}

	/** Places serving generals, each once, on the cells the formation's level opens. */
	static void updateFormation(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		byte[] cells = new byte[in.readInt()];
		in.readFully(cells);
		boolean setDefault = in.readBoolean();
		Formation f = p.gen.formation(id);
		if (refuse(out, f == null || cells.length != f.posjiang.length, BAD_ZHENXING)) {
			return;
		}
		boolean[] placed = new boolean[p.generals.size()];
		for (int c = 0; c < cells.length; c++) {
			if (cells[c] == -1) {
				continue;
			}
			if (serving(p, cells[c], true, out) == null || refuse(out, placed[cells[c]], BAD_JIANG)
					|| refuse(out, !f.open(c), ZHENXING_FULL)) {
				return;
			}
			placed[cells[c]] = true;
		}
		System.arraycopy(cells, 0, f.posjiang, 0, cells.length);
		if (setDefault) {
			p.gen.defaultFormation = id;
		}
		out.add(23, d -> {
			d.writeShort(id);
			d.writeInt(cells.length);
			d.write(cells);
			d.writeBoolean(setDefault);
		});
	}

	// ---- training ----

	/** Adds experience, levelling up to the 官府's level; experience stops at that level's need. */
	private static void gainExp(Player p, General g, int exp) {
		g.jingyan += exp;
		while (g.jingyan >= g.upNeedJingyan && g.level < p.level()) {
			g.jingyan -= g.upNeedJingyan;
			g.level++;
			g.upNeedJingyan = g.level * 100;
		}
		g.jingyan = Math.min(g.jingyan, g.upNeedJingyan);
	}

	/**
	 * Experience a training gives for ms of training: per 10 s the 点将台's level, doubled by 加强
	 * and by a 双倍经验卡 at work.
	 */
	private static int trainedExp(Player p, int slot, long ms) {
		int rate = p.level(Player.DIANJIANGTAI) * (p.gen.xunQiang[slot] ? 2 : 1);
		for (Item i : p.gen.items) {
			if (i.kind == 2 && i.state == 1 && i.ends > System.currentTimeMillis()) {
				rate *= 2;
			}
		}
		return (int) (ms / 10000 * rate);
	}

	/** Ends the trainings whose time is up, telling the client the generals' new state. */
	static void settleTrainings(Player p, GameServer.Reply out) throws IOException {
		for (int i = 0; i < p.generals.size(); i++) {
			General g = p.generals.get(i);
			if (g.state == General.TRAINING && p.timecd(g.xuncdindex) == 0) {
				endTraining(p, g, p.timerEnds[g.xuncdindex]);
				if (p.gen.clientHasGenerals) {
					out.add(41, stats(i, g));
				}
			}
		}
	}

	private static void endTraining(Player p, General g, long end) {
		int slot = g.xuncdindex;
		gainExp(p, g, trainedExp(p, slot, Math.min(end, System.currentTimeMillis()) - p.gen.xunStart[slot]));
		p.startTimer(slot, 0);
		g.state = General.SERVING;
		g.xuncdindex = -1;
	}

	/** MsgNeedRefresh type 7: a general's level, experience and attributes. */
	static GameServer.Body stats(int id, General g) {
		return d -> {
			d.writeByte(7);
			d.writeShort(id);
			d.writeShort(g.level);
			d.writeInt(g.jingyan);
			d.writeInt(g.upNeedJingyan);
			for (short v : new short[] { g.tadd, g.yadd, g.zadd, g.taddtmp, g.yaddtmp, g.zaddtmp }) {
				d.writeShort(v);
			}
		};
	}

	/** Training takes a free timer of the 点将台's (3, 4, 5) and the mode's silver; 加强 takes 金币 too. */
	static void train(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short mode = in.readShort();
		short id = in.readShort();
		boolean qiang = in.readBoolean();
		General g = serving(p, id, false, out);
		if (g == null || refuse(out, mode < 0 || mode >= p.xuncfg.length, BAD_XUN_TIME)) {
			return;
		}
		int slot = -1;
		for (int i = TCD_XUN; i < TCD_XUN + p.maxxuncd && slot == -1; i++) {
			slot = p.timecd(i) == 0 ? i : -1;
		}
		if (refuse(out, slot == -1, XUN_FULL) || refuse(out, p.gold < p.xuncfg[mode][0], NO_GOLD)
				|| refuse(out, qiang && p.youxibi < p.jiangQiangXunNeedYouxibi, NO_YOUXIBI)) {
			return;
		}
		p.gold -= p.xuncfg[mode][0];
		p.youxibi -= qiang ? p.jiangQiangXunNeedYouxibi : 0;
		g.state = General.TRAINING;
		g.xuncdindex = (short) slot;
		p.gen.xunStart[slot] = System.currentTimeMillis();
		p.gen.xunQiang[slot] = qiang;
		p.startTimer(slot, p.xuncfg[mode][1]);
		out.add(19, d -> {
			d.writeShort(mode);
			d.writeShort(id);
			d.writeBoolean(qiang);
			d.writeShort(g.xuncdindex);
		});
	}

	static void stopTraining(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		General g = serving(p, id, true, out);
		if (g == null || refuse(out, g.state != General.TRAINING, BAD_JIANG_STATE)) {
			return;
		}
		endTraining(p, g, System.currentTimeMillis());
		out.add(20, d -> {
			d.writeShort(id);
			d.writeShort(g.level);
			d.writeInt(g.jingyan);
			d.writeInt(g.upNeedJingyan);
		});
	}

	/** 突进: 军功 buy what a training general still lacks for its next level, once a cooldown. */
	static void advance(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		General g = serving(p, id, true, out);
		int cost = p.fastxunlevelupneedJungong;
		if (g == null || refuse(out, g.state != General.TRAINING, BAD_JIANG_STATE)
				|| refuse(out, p.timecd(TCD_TUJIN) > 0, XUN_TIME) || refuse(out, g.level >= p.level(), ABOVE_GUANFU)
				|| refuse(out, p.jungong < cost, NO_JUNGONG)) {
			return;
		}
		p.jungong -= cost;
		int exp = g.upNeedJingyan - g.jingyan;
		gainExp(p, g, exp);
		p.startTimer(TCD_TUJIN, p.fastxunTimecd);
		out.add(21, d -> {
			d.writeShort(id);
			d.writeInt(cost);
			d.writeShort(g.level);
			d.writeInt(g.jingyan);
			d.writeInt(g.upNeedJingyan);
			d.writeInt(exp);
		});
	}

	// ---- cultivation ----

	/** A roll of new attribute bonuses, each at most 5 a level; 金币 rolls start at half that. */
	static void cultivate(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		byte type = in.readByte();
		General g = general(p, id);
		int cap = g == null ? 0 : g.level * 5;
		if (refuse(out, g == null, BAD_JIANG) || refuse(out, g.state == General.FREE, FREE_NO_BEIYANG)
				|| refuse(out, g.tadd >= cap && g.yadd >= cap && g.zadd >= cap, BEIYANG_FULL)
				|| refuse(out, type != 0 && type != 1, BAD_BEIYANG)
				|| refuse(out, type == 0 && p.jungong < p.gen.beiyangneedjungong, NO_JUNGONG)
				|| refuse(out, type == 1 && p.youxibi < p.gen.beiyangneedyouxibi, NO_YOUXIBI)) {
			return;
		}
		p.jungong -= type == 0 ? p.gen.beiyangneedjungong : 0;
		p.youxibi -= type == 1 ? p.gen.beiyangneedyouxibi : 0;
		int low = type == 0 ? 0 : cap / 2;
		g.taddtmp = (short) (low + p.gen.random.nextInt(cap - low + 1));
		g.yaddtmp = (short) (low + p.gen.random.nextInt(cap - low + 1));
		g.zaddtmp = (short) Math.max(1, low + p.gen.random.nextInt(cap - low + 1));
		out.add(41, p::writeResources);
		out.add(41, stats(id, g));
	}

	/** 维持 (keep) leaves the bonuses as they were; 替换 takes the rolled ones. */
	static void acceptCultivation(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		boolean keep = in.readBoolean();
		General g = general(p, id);
		if (refuse(out, g == null, BAD_JIANG)
				|| refuse(out, g.taddtmp <= 0 && g.yaddtmp <= 0 && g.zaddtmp <= 0, BAD_JIANG_STATE)) {
			return;
		}
		if (!keep) {
			g.tadd = g.taddtmp;
			g.yadd = g.yaddtmp;
			g.zadd = g.zaddtmp;
		}
		g.taddtmp = g.yaddtmp = g.zaddtmp = 0;
		out.add(41, stats(id, g));
	}

	// ---- recruiting ----

	static void recruit(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		General g = general(p, in.readShort());
		if (refuse(out, g == null, BAD_JIANG) || refuse(out, g.state != General.FREE, BAD_JIANG_STATE)
				|| refuse(out, servingCount(p) >= p.gen.servingRoom(), SERVING_FULL)) {
			return;
		}
		g.state = General.SERVING;
		generals(p, out);
	}

	/** A dismissed general leaves its formation cells and equipment; its troops go back to the city. */
	static void dismiss(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short id = in.readShort();
		General g = serving(p, id, false, out);
		if (g == null || refuse(out, servingCount(p) <= 1, ONE_JIANG)) {
			return;
		}
		g.state = General.FREE;
		p.bingli += g.bingNum;
		g.bingNum = 0;
		boolean placed = false, wore = false;
		for (Formation f : p.gen.formations()) {
			for (int c = 0; c < f.posjiang.length; c++) {
				placed |= f.posjiang[c] == id;
				f.posjiang[c] = f.posjiang[c] == id ? -1 : f.posjiang[c];
			}
		}
		for (Equip e : p.gen.equips) {
			wore |= e.jiangid == id;
			e.jiangid = e.jiangid == id ? -1 : e.jiangid;
		}
		if (placed) {
			formations(p, out);
		}
		generals(p, out);
		if (wore) {
			ownEquips(p, out);
		}
		out.add(41, p::writeResources);
	}

	// ---- shop and warehouse ----

	static void ownEquips(Player p, GameServer.Reply out) throws IOException {
		out.add(28, d -> {
			for (Equip e : p.gen.equips) {
				d.writeShort(e.id);
				e.write(d);
			}
			d.writeShort(-1);
		});
	}

	/** The items of the shop (type 0) or of the role (1). */
	static void items(Player p, int type, GameServer.Reply out) throws IOException {
		out.add(104, d -> {
			d.writeByte(type);
			for (Item i : type != 1 ? java.util.Arrays.asList(ITEMS) : p.gen.items) {
				d.writeShort(type != 1 ? i.kind : i.id);
				if (type != 1) {
					d.writeInt(i.jiage);
					d.writeLong(i.seconds);
				} else {
					i.state = i.state == 1 && i.ends <= System.currentTimeMillis() ? 2 : i.state;
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(i.ends);
					d.writeByte(i.state);
					d.writeInt(i.seconds);
					for (int f : new int[] { Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE }) {
						d.writeByte(c.get(f) + (f == Calendar.MONTH ? 1 : 0));
					}
				}
				d.writeUTF(i.name);
				d.writeUTF(i.info);
			}
			d.writeShort(-1);
		});
	}

	/** Items cost 金币; the role holds 10 at the most. */
	static void buyItem(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short kind = in.readShort();
		if (refuse(out, kind < 0 || kind >= ITEMS.length, BAD_DAOJV)
				|| refuse(out, p.youxibi < ITEMS[kind].jiage, NO_YOUXIBI)
				|| refuse(out, p.gen.items.size() >= 10, DAOJV_FULL)) {
			return;
		}
		Item c = ITEMS[kind];
		p.youxibi -= c.jiage;
		Item i = new Item(c.kind, c.name, c.info, c.jiage, c.seconds, c.silver);
		i.id = p.gen.nextItemId++;
		p.gen.items.add(i);
		out.add(105, d -> {
			d.writeShort(kind);
			d.writeInt(p.youxibi);
		});
		items(p, 1, out);
	}

	/** Buys equipment of the shop (bug) for silver, or sells the role's own, unworn, of level 1. */
	static void trade(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		boolean bug = in.readBoolean();
		short id = in.readShort();
		short kind = in.readShort();
		if (bug) {
			if (refuse(out, kind < 0 || kind >= EQUIPS.length || !EQUIPS[kind].inShop, BAD_EQUIP_TYPE)
					|| refuse(out, p.gold < EQUIPS[kind].jiage, NO_GOLD)
					|| refuse(out, p.gen.equips.size() >= p.gen.equipRoom(), EQUIP_FULL)) {
				return;
			}
			p.gold -= EQUIPS[kind].jiage;
			Equip e = p.gen.give(kind);
			out.add(27, d -> {
				d.writeBoolean(true);
				d.writeShort(e.id);
				d.writeInt(p.gold);
				e.write(d);
			});
			return;
		}
		Equip e = p.gen.equip(id);
		if (refuse(out, e == null || e.jiangid != -1, BAD_EQUIP) || refuse(out, e.level > 1, SELL_LEVEL)) {
			return;
		}
		p.gen.equips.remove(e);
		p.gold = Math.min(p.maxGold, p.gold + e.sellprize());
		out.add(27, d -> {
			d.writeBoolean(false);
			d.writeShort(id);
			d.writeInt(p.gold);
		});
	}

	/** A 银币袋 gives its silver and is gone; other items work for their time. */
	static void useItem(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		Item i = p.gen.item(in.readShort());
		if (refuse(out, i == null, BAD_DAOJV) || refuse(out, i.state != 0, BAD_DAOJV_STATE)) {
			return;
		}
		if (i.seconds == 0) {
			p.gold = Math.min(p.maxGold, p.gold + i.silver);
			p.gen.items.remove(i);
		} else {
			i.state = 1;
			i.ends = System.currentTimeMillis() + i.seconds * 1000L;
		}
		out.add(103, null);
		items(p, 1, out);
		out.add(41, p::writeResources);
	}

	/** Puts equipment on a general of a high enough level (taking off what it wore there), or off. */
	static void wear(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		boolean on = in.readBoolean();
		short jiang = in.readShort();
		short id = in.readShort();
		Equip e = p.gen.equip(id);
		if (refuse(out, e == null || !on && e.jiangid != jiang, BAD_EQUIP)) {
			return;
		}
		General g = serving(p, jiang, true, out);
		if (g == null || refuse(out, on && g.level < e.needLevel, LEVEL_LOW)) {
			return;
		}
		for (Equip o : p.gen.equips) {
			o.jiangid = on && o.jiangid == jiang && o.buwei == e.buwei ? -1 : o.jiangid;
		}
		e.jiangid = on ? jiang : -1;
		out.add(31, d -> {
			d.writeBoolean(on);
			d.writeShort(jiang);
			d.writeShort(id);
		});
	}

	// ---- strengthening and dispatch ----

	static void qianghuaInfo(Player p, GameServer.Reply out) throws IOException {
		out.add(29, d -> {
			d.writeByte(p.gen.qianghuaRate);
			d.writeBoolean(p.gen.qianghuaUp);
		});
	}

	/**
	 * Strengthening costs the equipment's qianghuamomney and may fail; each success lowers the rate
	 * by 10 (to 30), each failure raises it by 10. The level may not pass 5 a shop level.
	 * Downgrading gives back half of what the level below costs.
	 */
	static void strengthen(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		Equip e = p.gen.equip(in.readShort());
		boolean down = in.readBoolean();
		if (refuse(out, e == null, BAD_EQUIP) || refuse(out, down && e.level <= 1, NO_JIANGJI)
				|| refuse(out, !down && p.timecd(TCD_QIANGHUA) > 0, QIANGHUA_CD)
				|| refuse(out, !down && e.level >= 5 * p.level(Player.SHANGDIAN), ABOVE_SHOP_LEVEL)
				|| refuse(out, !down && p.gold < e.qianghuamomney(), NO_GOLD)) {
			return;
		}
		boolean ok = down || p.gen.random.nextInt(100) < p.gen.qianghuaRate;
		if (down) {
			e.level--;
			p.gold = Math.min(p.maxGold, p.gold + e.qianghuamomney() / 2);
		} else {
			p.gold -= e.qianghuamomney();
			e.level += ok ? 1 : 0;
			p.gen.qianghuaRate = ok ? Math.max(30, p.gen.qianghuaRate - 10) : Math.min(100, p.gen.qianghuaRate + 10);
			p.gen.qianghuaUp = !ok;
			p.startTimer(TCD_QIANGHUA, 60 * e.level);
		}
		out.add(30, d -> {
			d.writeBoolean(ok);
			d.writeInt(p.gold);
			d.writeInt(p.timecd(TCD_QIANGHUA));
			d.writeBoolean(down);
			if (ok) {
				d.writeShort(e.id);
				d.writeShort(e.level);
				e.writeStats(d);
				d.writeInt(e.sellprize());
				d.writeInt(e.qianghuamomney());
			}
		});
		qianghuaInfo(p, out);
	}

	/** A dispatch costs its silver and starts a 10-minute wait; it may bring back equipment. */
	static void dispatch(Player p, DataInputStream in, GameServer.Reply out) throws IOException {
		short type = in.readShort();
		if (refuse(out, type < 0 || type >= WEIPAIS.length, BAD_WEIPAI)
				|| refuse(out, p.timecd(TCD_WEIPAI) > 0, WEIPAI_CD) || refuse(out, p.gold < WEIPAIS[type].momney, NO_GOLD)
				|| refuse(out, p.gen.equips.size() >= p.gen.equipRoom(), EQUIP_FULL)) {
			return;
		}
		WeiPai w = WEIPAIS[type];
		p.gold -= w.momney;
		p.startTimer(TCD_WEIPAI, 600);
		Equip got = null;
		if (p.gen.random.nextInt(100) < w.chance) {
			List<Equip> pool = new ArrayList<Equip>();
			for (Equip e : EQUIPS) {
				if (!e.inShop && e.type == w.quality) {
					pool.add(e);
				}
			}
			got = p.gen.give(pool.get(p.gen.random.nextInt(pool.size())).kind);
		}
		Equip e = got;
		out.add(32, d -> {
			d.writeBoolean(e != null);
			d.writeInt(p.gold);
			d.writeInt(p.timecd(TCD_WEIPAI));
			if (e != null) {
				d.writeShort(e.id);
				e.write(d);
			}
		});
	}
}
