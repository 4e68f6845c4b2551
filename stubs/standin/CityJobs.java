package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: the city and economy requests of the stand-in server (see GameServer): building
 * upgrades, buying 军令 and 建筑令, tax (征收, 强征), the official rank (salary, donation), vassals,
 * recruiting (征兵, 义兵), technology, the grain market and speeding up timers with 金币. Each
 * request changes the role's numbers, and a refusal is the MsgFail code the client knows.
 */
public class CityJobs {
	/** MsgFail codes (see the client's MsgFail). */
	static final int LIANGSHI_FULL = 7, GOLD_FULL = 8, BINGLI_FULL = 11, UNKNOWN = 17,
			ZHENGSHOU_FULL = 24, ZHENGSHOU_TIME = 25, NO_JIANZHULING = 26, BAD_BUILDPOS = 27,
			BUILD_NOT_EXIST = 28, BUILD_LEVEL_FULL = 29, BUILD_OVER_GUANFU = 30, FENGLU_TAKEN = 31,
			NO_LIANGSHI = 33, YIBING_FULL = 34, YIBING_TIME = 35, NO_GOLD = 41, NO_YOUXIBI = 42,
			NO_JUNGONG = 44, NOT_FOUND = 46, BAD_KEJI = 95, KEJI_OVER_SHUYUAN = 96, KEJI_TIME = 97,
			JIAOYI_QUOTA = 99, JUNLING_FULL = 111, JIANZHULING_FULL = 118, TIME_ZERO = 126;
	/** Timer slots the client knows. */
	static final int T_ZHENGSHOU = 0, T_KEJI = 2, T_YIBING = 11;
	static final int ZHENGSHOU_CD = 15 * 60, YIBING_CD = 30 * 60, MAX_BUILD_LEVEL = 20;
	/** Silver for 100 grain; the black market asks twice as much. */
	static final int GRAIN_PRICE = 20;
	/** A donation (捐献) gives this much 声望 for this much 军功. */
	static final int DONATE_JUNGONG = 100, DONATE_SHENGWANG = 50;
	/** 金币 a minute of each timer costs to skip. */
	static final short[] COST_PER_MINUTE = { 1, 1, 2, 1, 1, 1, 2, 2, 3, 3, 1, 1, 1, 1, 1, 1 };
	/** Technologies: name and what it does. */
	static final String[][] KEJI = { { "农耕", "提高农田的粮食产量" }, { "冶炼", "提高征收的银币" },
			{ "兵法", "提高部队的攻击" } };

	/** An official rank (官职), reached by 声望. */
	static class Rank {
		final String name;
		final int shengwang, fenglu, shuchen, jiang, gongji, fangyu;
		final String general;

		Rank(String name, int shengwang, int fenglu, int shuchen, int jiang, int gongji, int fangyu,
				String general) {
			this.name = name;
			this.shengwang = shengwang;
			this.fenglu = fenglu;
			this.shuchen = shuchen;
			this.jiang = jiang;
			this.gongji = gongji;
			this.fangyu = fangyu;
			this.general = general;
		}
	}

	static final Rank[] RANKS = { new Rank("亭长", 0, 200, 1, 3, 0, 0, ""),
			new Rank("县令", 100, 500, 2, 4, 2, 2, "典韦"), new Rank("太守", 1000, 1000, 3, 5, 5, 5, ""),
			new Rank("州牧", 5000, 2000, 5, 6, 8, 8, "许褚") };

	/** What the city jobs keep of a role. */
	public static class State implements Serializable {
		/** The roles this role is lord of (属臣). */
		public final List<Player> vassals = new ArrayList<Player>();
		/** Silver this role has paid its lord in tax. */
		public int taxPaid;
		public boolean salaryTaken;
		/** Level of each technology of KEJI. */
		public final short[] kejiLevels = new short[KEJI.length];
	}

	static void register(GameServer server) {
		server.on(14, (s, in, out) -> {
			buildUp(s.player, in.readShort(), in.readShort(), out);
			TaskJobs.check(server, s.player);
		});
		server.on(78, (s, in, out) -> buyLing(s.player, in.readShort(), in.readShort(), out));
		server.on(13, (s, in, out) -> collect(server, s.player, out));
		server.on(77, (s, in, out) -> forceCollect(server, s.player, out));
		server.on(81, (s, in, out) -> out.add(81, d -> writeRank(s.player, d)));
		server.on(15, (s, in, out) -> salary(s.player, out));
		server.on(82, (s, in, out) -> donate(s.player, out));
		server.on(73, (s, in, out) -> out.add(73, d -> writeVassals(s.player, d)));
		server.on(49, (s, in, out) -> release(s.player, in.readLong(), out));
		server.on(17, (s, in, out) -> recruit(s.player, in.readInt(), out));
		server.on(18, (s, in, out) -> volunteers(s.player, out));
		server.on(64, (s, in, out) -> out.add(64, d -> writeKejis(s.player, d)));
		server.on(65, (s, in, out) -> research(s.player, in.readShort(), out));
		server.on(68, (s, in, out) -> out.add(68, d -> {
			d.writeInt(s.player.liangshijiaoyinum);
			d.writeInt(GRAIN_PRICE);
		}));
		server.on(66, (s, in, out) -> buyGrain(s.player, in.readInt(), in.readByte() == 1, out));
		server.on(67, (s, in, out) -> sellGrain(s.player, in.readInt(), out));
		server.on(69, (s, in, out) -> out.add(69, d -> {
			d.writeShort(COST_PER_MINUTE.length);
			for (short c : COST_PER_MINUTE) {
				d.writeShort(c);
			}
		}));
		server.on(70, (s, in, out) -> speedUp(s.player, in.readShort(), out));
	}

	/** Makes vassal a vassal (属臣) of lord. */
	public static void makeVassal(Player lord, Player vassal) {
		vassal.zhugongid = lord.id;
		lord.city.vassals.add(vassal);
	}

	/** Pushes the role's building levels (80), which makes the client show its city anew. */
	public static void pushBuildings(GameServer server, Player p) throws IOException {
		server.push(p, 80, d -> {
			d.writeShort(p.buildingLevels.length);
			for (int i = 0; i < p.buildingLevels.length; i++) {
				d.writeByte(p.buildingLevels[i]);
				d.writeShort(p.upCost(i));
			}
		});
	}

	static void buildUp(Player p, int hang, int lie, GameServer.Reply out) throws IOException {
		int i = hang * Player.COLS + lie;
		if (hang < 0 || lie < 0 || hang >= Player.ROWS || lie >= Player.COLS) {
			out.fail(BAD_BUILDPOS, "");
		} else if (p.buildingLevels[i] == 0) {
			out.fail(BUILD_NOT_EXIST, "");
		} else if (p.buildingLevels[i] >= MAX_BUILD_LEVEL) {
			out.fail(BUILD_LEVEL_FULL, "");
		} else if (p.buildingTypes[i] != Player.GUANFU && p.buildingLevels[i] >= p.level()) {
			out.fail(BUILD_OVER_GUANFU, "");
		} else if (p.jianzhuling <= 0) {
			out.fail(NO_JIANZHULING, "");
		} else if (p.gold < p.upCost(i)) {
			out.fail(NO_GOLD, "");
		} else {
			p.gold -= p.upCost(i);
			p.jianzhuling--;
			p.buildingLevels[i]++;
			out.add(14, d -> {
				d.writeShort(hang);
				d.writeShort(lie);
				d.writeShort(p.jianzhuling);
				d.writeInt(p.gold);
				d.writeShort(p.upCost(i));
			});
		}
	}

	/** Buys num 军令 (type 0) or 建筑令 (type 1) with 金币. */
	static void buyLing(Player p, short type, short num, GameServer.Reply out) throws IOException {
		int price = type == 0 ? p.mailingneedyouxibi : p.maijianzhulingneedyouxibi;
		if ((type != 0 && type != 1) || num <= 0) {
			out.fail(UNKNOWN, "");
		} else if (p.youxibi < price * num) {
			out.fail(NO_YOUXIBI, "");
		} else if (type == 0 && p.curJunLingNum + num > p.maxJunlingNum) {
			out.fail(JUNLING_FULL, "");
		} else if (type == 1 && p.jianzhuling + num > p.maxjianzhuling) {
			out.fail(JIANZHULING_FULL, "");
		} else {
			p.youxibi -= price * num;
			if (type == 0) {
				p.curJunLingNum += num;
			} else {
				p.jianzhuling += num;
			}
			out.add(78, d -> {
				d.writeShort(type);
				d.writeShort(price);
				d.writeShort(num);
				d.writeInt(p.youxibi);
			});
		}
	}

	/** Silver a collection brings: by the 官府's and the 民居's levels. */
	static int income(Player p) {
		return 100 * p.level() + 200 * p.level(Player.MINJU);
	}

	/**
	 * Collects a role's income: a tenth goes to its lord, if it has one, the rest is added to its
	 * silver up to its limit. Returns {silver added, tax paid}, or null when its silver is full.
	 */
	static int[] gather(GameServer server, Player p) throws IOException {
		int tax = 0;
		Player lord = server.world.player(p.zhugongid);
		if (lord != null && !lord.city.vassals.contains(p)) {
			lord = null;
		}
		int num = income(p);
		if (lord != null) {
			tax = num / 10;
			num -= tax;
		}
		num = Math.min(num, p.maxGold - p.gold);
		if (num <= 0) {
			return null;
		}
		p.gold += num;
		if (lord != null) {
			p.city.taxPaid += tax;
			lord.gold = Math.min(lord.maxGold, lord.gold + tax);
			server.push(lord, 41, lord::writeResources);
		}
		return new int[] { num, tax };
	}

	/** 征收: limited a day, with a cooldown; every third brings a 金币. */
	static void collect(GameServer server, Player p, GameServer.Reply out) throws IOException {
		if (p.curZhengShouNum >= p.maxZhengShouNum) {
			out.fail(ZHENGSHOU_FULL, "");
			return;
		}
		if (p.timecd(T_ZHENGSHOU) > 0) {
			out.fail(ZHENGSHOU_TIME, "");
			return;
		}
		int[] got = gather(server, p);
		if (got == null) {
			out.fail(GOLD_FULL, "");
			return;
		}
		p.curZhengShouNum++;
		int jinbi = p.curZhengShouNum % 3 == 0 ? 1 : 0;
		p.youxibi += jinbi;
		p.startTimer(T_ZHENGSHOU, ZHENGSHOU_CD);
		out.add(13, d -> {
			d.writeInt(got[0]);
			d.writeInt(p.curZhengShouNum);
			d.writeInt(ZHENGSHOU_CD);
			d.writeInt(got[1]);
			d.writeInt(jinbi);
		});
	}

	/** 强征: a collection for 金币, whatever the count and the cooldown; each costs 5 more. */
	static void forceCollect(GameServer server, Player p, GameServer.Reply out) throws IOException {
		if (p.youxibi < p.qiangzhengneedyouxibi) {
			out.fail(NO_YOUXIBI, "");
			return;
		}
		int[] got = gather(server, p);
		if (got == null) {
			out.fail(GOLD_FULL, "");
			return;
		}
		p.youxibi -= p.qiangzhengneedyouxibi;
		p.qiangzhengneedyouxibi += 5;
		out.add(77, d -> {
			d.writeShort(p.qiangzhengneedyouxibi);
			d.writeInt(got[0]);
			d.writeInt(got[1]);
			d.writeInt(p.youxibi);
			d.writeInt(0);
		});
	}

	static int rankIndex(Player p) {
		int r = 0;
		while (r + 1 < RANKS.length && p.shengwang >= RANKS[r + 1].shengwang) {
			r++;
		}
		return r;
	}

	/** MsgGuanZhiinfo (81): the role's rank, then the next one (or -1). */
	static void writeRank(Player p, DataOutputStream d) throws IOException {
		int r = rankIndex(p);
		Rank k = RANKS[r];
		d.writeInt(DONATE_JUNGONG);
		d.writeInt(DONATE_SHENGWANG);
		d.writeInt(k.shuchen);
		d.writeInt(k.fenglu);
		d.writeShort(k.jiang);
		d.writeUTF(k.name);
		d.writeShort(k.gongji);
		d.writeShort(k.fangyu);
		if (r + 1 == RANKS.length) {
			d.writeInt(-1);
			return;
		}
		Rank n = RANKS[r + 1];
		d.writeInt(n.shuchen);
		d.writeInt(n.fenglu);
		d.writeShort(n.jiang);
		d.writeUTF(n.general);
		d.writeUTF(n.name);
		d.writeShort(n.gongji);
		d.writeShort(n.fangyu);
		d.writeInt(n.shengwang);
	}

	/** 俸禄: the rank's salary, once. */
	static void salary(Player p, GameServer.Reply out) throws IOException {
		int fenglu = Math.min(RANKS[rankIndex(p)].fenglu, p.maxGold - p.gold);
		if (p.city.salaryTaken) {
			out.fail(FENGLU_TAKEN, "");
		} else if (fenglu <= 0) {
			out.fail(GOLD_FULL, "");
		} else {
			p.city.salaryTaken = true;
			p.gold += fenglu;
			out.add(15, d -> d.writeInt(fenglu));
		}
	}

	/** 捐献: 军功 for 声望; the rank the 声望 reaches follows (81). */
	static void donate(Player p, GameServer.Reply out) throws IOException {
		if (p.jungong < DONATE_JUNGONG) {
			out.fail(NO_JUNGONG, "");
			return;
		}
		p.jungong -= DONATE_JUNGONG;
		p.shengwang += DONATE_SHENGWANG;
		out.add(82, d -> {
			d.writeInt(DONATE_JUNGONG);
			d.writeInt(DONATE_SHENGWANG);
		});
		out.add(81, d -> writeRank(p, d));
	}

	/** MsgGetShuChenInfos (73): the role's vassals. */
	static void writeVassals(Player p, DataOutputStream d) throws IOException {
		d.writeShort(p.city.vassals.size());
		for (Player v : p.city.vassals) {
			d.writeUTF(v.name);
			d.writeUTF(RANKS[rankIndex(v)].name);
			d.writeUTF(v.cityname + " 地区" + (v.qvyuId + 1));
			d.writeInt(v.city.taxPaid);
			d.writeShort(v.level());
			d.writeLong(v.id);
		}
	}

	/** 放弃 a vassal; the new list follows (73). */
	static void release(Player p, long id, GameServer.Reply out) throws IOException {
		Player v = null;
		for (Player o : p.city.vassals) {
			if (o.id == id) {
				v = o;
			}
		}
		if (v == null) {
			out.fail(NOT_FOUND, "");
			return;
		}
		p.city.vassals.remove(v);
		v.zhugongid = 0;
		out.add(49, d -> d.writeLong(id));
		out.add(73, d -> writeVassals(p, d));
	}

	/** 征兵: num troops for grain, up to the troop limit. */
	static void recruit(Player p, int num, GameServer.Reply out) throws IOException {
		int grain = num * p.bing100needliangshi / 100;
		if (num <= 0) {
			out.fail(UNKNOWN, "");
		} else if (p.liangshi < grain) {
			out.fail(NO_LIANGSHI, "");
		} else if (p.bingli + num > p.maxBingLi) {
			out.fail(BINGLI_FULL, "");
		} else {
			p.liangshi -= grain;
			p.bingli += num;
			out.add(17, d -> {
				d.writeInt(num);
				d.writeInt(p.liangshi);
			});
		}
	}

	/** 义兵: free troops by the 兵营's level, a few times, with a cooldown. */
	static void volunteers(Player p, GameServer.Reply out) throws IOException {
		int num = Math.min(100 * p.level(Player.BINGYING), p.maxBingLi - p.bingli);
		if (p.yibingNum >= p.maxyiBing) {
			out.fail(YIBING_FULL, "");
		} else if (p.timecd(T_YIBING) > 0) {
			out.fail(YIBING_TIME, "");
		} else if (num <= 0) {
			out.fail(BINGLI_FULL, "");
		} else {
			p.bingli += num;
			p.yibingNum++;
			p.startTimer(T_YIBING, YIBING_CD);
			out.add(18, d -> {
				d.writeInt(num);
				d.writeInt(YIBING_CD);
			});
		}
	}

	static short kejiCost(int level) {
		return (short) ((level + 1) * 100);
	}

	static int kejiTime(int level) {
		return (level + 1) * 30 * 60;
	}

	/** MsgKeJiInfo (64): each technology and what its next level needs. */
	static void writeKejis(Player p, DataOutputStream d) throws IOException {
		for (int i = 0; i < KEJI.length; i++) {
			short level = p.city.kejiLevels[i];
			d.writeShort(i);
			d.writeShort(level);
			d.writeShort(kejiCost(level));
			d.writeInt(kejiTime(level));
			d.writeUTF(KEJI[i][0]);
			d.writeUTF(KEJI[i][1]);
		}
		d.writeShort(-1);
	}

	/** Raises a technology a level for 军功, up to the 书院's level; the 科技 timer runs. */
	static void research(Player p, short id, GameServer.Reply out) throws IOException {
		if (id < 0 || id >= KEJI.length) {
			out.fail(BAD_KEJI, "");
			return;
		}
		short level = p.city.kejiLevels[id];
		if (p.timecd(T_KEJI) > 0) {
			out.fail(KEJI_TIME, "");
		} else if (level >= p.level(Player.SHUYUAN)) {
			out.fail(KEJI_OVER_SHUYUAN, "");
		} else if (p.jungong < kejiCost(level)) {
			out.fail(NO_JUNGONG, "");
		} else {
			p.jungong -= kejiCost(level);
			p.startTimer(T_KEJI, kejiTime(level));
			short next = ++p.city.kejiLevels[id];
			out.add(65, d -> {
				d.writeShort(id);
				d.writeShort(next);
				d.writeInt(p.timecd(T_KEJI));
				d.writeInt(p.jungong);
				d.writeShort(kejiCost(next));
				d.writeInt(kejiTime(next));
			});
		}
	}

	/** Buys grain: within the day's trade quota, or at the black market for twice the price. */
	static void buyGrain(Player p, int num, boolean black, GameServer.Reply out) throws IOException {
		int cost = num * GRAIN_PRICE * (black ? 2 : 1) / 100;
		if (num <= 0 || (!black && num > p.liangshijiaoyinum)) {
			out.fail(JIAOYI_QUOTA, "");
		} else if (p.gold < cost) {
			out.fail(NO_GOLD, "");
		} else if (p.liangshi + num > p.maxLiangShi) {
			out.fail(LIANGSHI_FULL, "");
		} else {
			p.gold -= cost;
			p.liangshi += num;
			if (!black) {
				p.liangshijiaoyinum -= num;
			}
			grainReply(p, 66, out);
		}
	}

	/** Sells grain within the day's trade quota. */
	static void sellGrain(Player p, int num, GameServer.Reply out) throws IOException {
		int got = num * GRAIN_PRICE / 100;
		if (num <= 0 || num > p.liangshijiaoyinum) {
			out.fail(JIAOYI_QUOTA, "");
		} else if (num > p.liangshi) {
			out.fail(NO_LIANGSHI, "");
		} else if (p.gold + got > p.maxGold) {
			out.fail(GOLD_FULL, "");
		} else {
			p.liangshi -= num;
			p.gold += got;
			p.liangshijiaoyinum -= num;
			grainReply(p, 67, out);
		}
	}

	private static void grainReply(Player p, int type, GameServer.Reply out) throws IOException {
		out.add(type, d -> {
			d.writeInt(p.liangshijiaoyinum);
			d.writeInt(p.gold);
			d.writeInt(p.liangshi);
		});
	}

	/** Ends timer i for 金币: its cost a minute times the minutes left. */
	static void speedUp(Player p, short i, GameServer.Reply out) throws IOException {
		if (i < 0 || i >= COST_PER_MINUTE.length || p.timecd(i) == 0) {
			out.fail(TIME_ZERO, "");
			return;
		}
		int cost = COST_PER_MINUTE[i] * ((p.timecd(i) + 59) / 60);
		if (p.youxibi < cost) {
			out.fail(NO_YOUXIBI, "");
			return;
		}
		p.youxibi -= cost;
		p.startTimer(i, 0);
		out.add(70, d -> {
			d.writeShort(i);
			d.writeInt(0);
			d.writeInt(p.youxibi);
		});
	}
}
