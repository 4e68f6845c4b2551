/*
 * Registers the war request handlers on the server. Every handler shares and changes the world's
 * one Realm in place. NPC attack counts live on the shared Npc objects, so all roles draw from one
 * pool, and refresh resets them to their maximum when it sees a new wall-clock hour. A solo attack
 * (NPC, city, farm or mine) runs in a set order: ready refills the role's formation from its
 * bingli through refill, then fight spends one junling and starts the 60-second war timer before
 * the Battle is built. Each battle's report is stored in the realm under an increasing id, which
 * request 48 reads back. No timer pays farm and mine yields: harvest catches them up whenever a
 * holding list is shown, attacked or given up, paying one income per hour passed and capping it at
 * the holder's maximum. Changes that other roles can see are pushed as 41 messages whose first
 * byte gives the kind, for example 3 for a city, 5 for team status and 6 for an NPC's attack
 * count.
 */
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN: the war requests of the stand-in server (see GameServer): the campaign's NPC scenes
 * and attacks on them (alone, forced, or as a team), war reports, the world map of regions,
 * investing in and migrating to a region, region wars, the region map of the roles' cities and
 * attacks on them, the city's message, and the farms and silver mines of a region. Battles are
 * fought by Battle with the generals the roles' formations place.
 */
public class WarJobs {
	/** MsgFail codes the client knows. */
	static final int REGION_FULL = 15, NO_GOLD = 41, NO_YOUXIBI = 42, NOT_FOUND = 46, WAR_TIME = 47,
			NO_JUNLING = 48, NO_TROOPS = 50, BAD_NPC = 51, BEAT_PREVIOUS = 52, BAD_REGION = 62,
			BAD_POS = 63, FARM_FULL = 70, BAD_FARM = 75, BAD_MINE = 76, INVEST_TIME = 80,
			MIGRATE_TIME = 81, LEVEL_CAP = 82, OTHER_CAPITAL = 83, NO_ATTACKS = 85, IN_TEAM = 87,
			TEAM_FULL = 91, NOT_ALLOWED = 92, BAD_PLAYER = 98, SAME_REGION_ONLY = 102, PROTECTED = 103,
			BAD_ITEM = 110, NPC_BEATEN = 112, MUST_BEAT_SCENE = 115, OTHER_CAPITAL_INVEST = 116,
			CANNOT_INVEST = 117, SAME_PLACE = 119, MINE_FULL = 135, NOT_IN_WAR_REGION = 142,
			NO_REGION_WAR = 147, WRONG_COUNTRY = 148;
	/** Timer slots: 征战, 投资, 迁移. */
	static final int T_WAR = 1, T_INVEST = 8, T_MIGRATE = 9;
	static final int WAR_SECONDS = 60, INVEST_SECONDS = 600, MIGRATE_SECONDS = 3600,
			HARVEST_SECONDS = 3600, PROTECT_SECONDS = 3600;
	/** City places on a page of a region, farms on a page, mines in a region. */
	static final int PLACES = 17;
	static final int INVEST_MIN = 100, INVEST_MAX = 5000;
	/** Team battle status of a role: none, organizer, member. */
	static final short NO_TEAM = 0, ORGANIZER = 1, MEMBER = 2;

	/** A campaign scene and its NPC armies. */
	public static class Scene implements Serializable {
		final int id;
		final String name;
		public final List<Npc> armies = new ArrayList<Npc>();

		Scene(int id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	/** An NPC army of a scene; a team NPC has several armies, fought one after another. */
	public static class Npc implements Serializable {
		public final int id;
		public final String name;
		final String info, drop;
		final int jungong, level, hang, lie, type;
		final boolean team;
		final int maxAttacks;
		/** Attacks left until the next refresh, shared by every role. */
		public int attacks;
		final List<List<Battle.Unit>> armies = new ArrayList<List<Battle.Unit>>();
		final List<Team> teams = new ArrayList<Team>();

		Npc(int id, String name, String info, int jungong, String drop, int level, int hang, int lie,
				int type, boolean team) {
			this.id = id;
			this.name = name;
			this.info = info;
			this.jungong = jungong;
			this.drop = drop;
			this.level = level;
			this.hang = hang;
			this.lie = lie;
			this.type = type;
			this.team = team;
			this.maxAttacks = team ? 5 : 20;
			this.attacks = maxAttacks;
		}

		/** Adds an army of count units of one troop type. */
		Npc army(String unit, int bingzhong, int count, int troops, int attack, int defence) {
			List<Battle.Unit> a = new ArrayList<Battle.Unit>();
			for (int i = 0; i < count; i++) {
				a.add(new Battle.Unit(unit, bingzhong, troops, troops, attack, defence, null));
			}
			armies.add(a);
			return this;
		}
	}

	/** Roles gathered to fight a team NPC, the organizer first. */
	public static class Team implements Serializable {
		final List<Player> members = new ArrayList<Player>();

		Player organizer() {
			return members.get(0);
		}
	}

	/** A farm or a silver mine: who holds it and when it next yields. */
	public static class Holding implements Serializable {
		final int income;
		public Player holder;
		long yieldAt;

		Holding(int income) {
			this.income = income;
		}

		int secondsLeft() {
			return holder == null ? 0 : (int) Math.max(0, (yieldAt - System.currentTimeMillis() + 999) / 1000);
		}
	}

	/** A region of the world map: its pages of city places, its farms and mines. */
	public static class Region implements Serializable {
		final int id;
		final String name, info;
		final int shuxing, attacksun, levelCap, hang, lie;
		/** The country whose political centre it is, or -1. */
		final int capitalOf;
		int country;
		final String defeatScene;
		final int pages;
		/** Silver invested by each country (吴, 魏, 蜀). */
		final long[] invested = new long[3];
		final Holding[][] farms;
		final Holding[] mines = new Holding[PLACES];

		Region(int id, String name, String info, int country, boolean capital, int shuxing,
				int attacksun, int levelCap, String defeatScene, int hang, int lie) {
			this.id = id;
			this.name = name;
			this.info = info;
			this.country = country;
			this.capitalOf = capital ? country : -1;
			this.shuxing = shuxing;
			this.attacksun = attacksun;
			this.levelCap = levelCap;
			this.defeatScene = defeatScene;
			this.hang = hang;
			this.lie = lie;
			this.pages = 3;
			farms = new Holding[pages][PLACES];
			for (int p = 0; p < pages; p++) {
				for (int i = 0; i < PLACES; i++) {
					farms[p][i] = new Holding(300 + 100 * (i % 3));
				}
			}
			for (int i = 0; i < PLACES; i++) {
				mines[i] = new Holding(200 + 100 * (i % 3));
			}
		}

		/** The share of the region's investment its country holds, in percent. */
		int share() {
			long all = invested[0] + invested[1] + invested[2];
			return country < 0 || all == 0 ? 0 : (int) (invested[country] * 100 / all);
		}
	}

	/** A war between two regions, which roles of either region join. */
	public static class RegionWar implements Serializable {
		final int att, def, hour, minute;
		final Set<Player> attackers = new LinkedHashSet<Player>(), defenders = new LinkedHashSet<Player>();

		RegionWar(int att, int def, int hour, int minute) {
			this.att = att;
			this.def = def;
			this.hour = hour;
			this.minute = minute;
		}
	}

	/** The war side of the world: scenes, regions, region wars and the kept war reports. */
	public static class Realm implements Serializable {
		public final List<Scene> scenes = new ArrayList<Scene>();
		public final List<Region> regions = new ArrayList<Region>();
		public final List<RegionWar> wars = new ArrayList<RegionWar>();
		final String[][] shuxings = { { "平原", "农田产量加一成" }, { "山地", "守城兵力加一成" },
				{ "水乡", "银矿产量加一成" } };
		final Map<Long, byte[]> reports = new HashMap<Long, byte[]>();
		long nextReport = 1;
		/** The hour whose NPC attack counts are running. */
		int hour = -1;
		public int warMaxPlayers = 20;

		public Realm() {
			// The armies' cells (hang, lie) of the 5 by 5 campaign map all lie in its first view,
			// each scene's first at the bottom left (1, 2), where the tutorial points.
			Scene s = new Scene(0, "黄巾之乱");
			s.armies.add(new Npc(1, "何仪", "黄巾渠帅，拥兵汝南", 20, "布衣", 1, 1, 2, 0, false)
					.army("黄巾兵", 0, 2, 60, 30, 30));
			s.armies.add(new Npc(2, "黄邵", "黄巾余党", 30, "木盾", 2, 2, 2, 0, false)
					.army("黄巾兵", 1, 2, 100, 35, 35));
			s.armies.add(new Npc(3, "何曼", "截天夜叉", 40, "铁枪", 3, 2, 3, 0, false)
					.army("黄巾力士", 0, 3, 120, 40, 40));
			s.armies.add(new Npc(4, "刘辟", "汝南黄巾", 50, "皮甲", 4, 3, 3, 0, false)
					.army("黄巾弓手", 3, 3, 150, 45, 40));
			s.armies.add(new Npc(5, "龚都", "汝南黄巾", 60, "战靴", 5, 3, 4, 0, false)
					.army("黄巾骑兵", 4, 3, 180, 50, 45));
			s.armies.add(new Npc(6, "张宝", "地公将军，善妖术", 80, "道袍", 6, 4, 4, 1, false)
					.army("黄巾术士", 2, 3, 220, 55, 50));
			s.armies.add(new Npc(7, "张角", "天公将军，需组队讨伐", 150, "太平要术", 8, 4, 1, 1, true)
					.army("黄巾兵", 0, 2, 150, 40, 40).army("黄巾弓手", 3, 2, 150, 40, 40)
					.army("黄巾术士", 2, 1, 200, 50, 45));
			scenes.add(s);
			s = new Scene(1, "讨伐董卓");
			s.armies.add(new Npc(11, "华雄", "董卓麾下骁将", 100, "铁甲", 10, 1, 2, 0, false)
					.army("西凉兵", 1, 3, 300, 70, 60));
			s.armies.add(new Npc(12, "李傕", "西凉将领", 120, "长枪", 11, 2, 3, 0, false)
					.army("西凉骑兵", 4, 3, 350, 75, 65));
			s.armies.add(new Npc(13, "吕布", "人中吕布，马中赤兔", 200, "方天画戟", 15, 3, 4, 1, false)
					.army("并州狼骑", 4, 3, 500, 110, 80));
			scenes.add(s);
			s = new Scene(2, "官渡之战");
			s.armies.add(new Npc(21, "颜良", "河北名将", 200, "大刀", 20, 1, 2, 0, false)
					.army("河北兵", 1, 4, 600, 120, 100));
			s.armies.add(new Npc(22, "袁绍", "四世三公", 300, "宝剑", 25, 3, 4, 1, false)
					.army("河北弓手", 3, 5, 700, 130, 110));
			scenes.add(s);

			regions.add(new Region(0, "建业", "吴国都城", 0, true, 2, 10, 60, "", 10, 12));
			regions.add(new Region(1, "吴郡", "江东富庶之地", 0, false, 0, 10, 30, "", 13, 14));
			regions.add(new Region(2, "许昌", "魏国都城", 1, true, 0, 10, 60, "", 4, 8));
			regions.add(new Region(3, "洛阳", "旧都", 1, false, 1, 15, 40, "", 3, 3));
			regions.add(new Region(4, "成都", "蜀国都城", 2, true, 0, 10, 60, "", 9, 1));
			regions.add(new Region(5, "襄阳", "兵家必争之地", -1, false, 1, 20, 80, "讨伐董卓", 7, 6));
			wars.add(new RegionWar(1, 3, 20, 0));
			wars.add(new RegionWar(2, 0, 21, 30));
		}
	}

	/** The war state of one role. */
	public static class State implements Serializable {
		/** The NPC armies it has beaten. */
		public final Set<Integer> beaten = new HashSet<Integer>();
		/** When the protection of its city ends, in ms. */
		public long protectedUntil;
		/** How often it has attacked a city of another country. */
		public long hostility;
		/** Silver it has invested, by region. */
		public final Map<Integer, Long> invested = new HashMap<Integer, Long>();
	}

	static void register(GameServer server) {
		World w = server.world;
		Realm r = w.war;
		server.on(24, (s, in, out) -> {
			Scene sc = scene(r, s.player, in.readShort());
			if (sc == null) {
				out.fail(NOT_FOUND, "");
				return;
			}
			writeScene(r, s.player, sc, out);
		});
		server.on(25, (s, in, out) -> attackNpc(server, s.player, in.readShort(), false, out));
		server.on(79, (s, in, out) -> {
			in.readShort();
			int npc = in.readInt();
			Player p = s.player;
			if (p.youxibi < p.qianggongneedyouxibi) {
				out.fail(NO_YOUXIBI, "");
				return;
			}
			attackNpc(server, p, npc, true, out);
		});
		server.on(48, (s, in, out) -> {
			byte[] report = r.reports.get(in.readLong());
			out.add(48, d -> {
				d.writeBoolean(report != null);
				if (report != null) {
					d.write(report);
				}
			});
		});
		registerTeams(server, r);
		registerWorld(server, w, r);
		registerRegion(server, w, r);
		registerLand(server, w, r);
	}

	// ---- campaign

	/** Starts a new hour's attack counts when the hour has turned (as the armies are looked at). */
	static void refresh(Realm r) {
		int h = LocalTime.now().getHour();
		if (h != r.hour) {
			r.hour = h;
			for (Scene sc : r.scenes) {
				for (Npc n : sc.armies) {
					n.attacks = n.maxAttacks;
				}
			}
		}
	}

	static boolean passed(Player p, Scene sc) {
		for (Npc n : sc.armies) {
			if (!n.team && !p.war.beaten.contains(n.id)) {
				return false;
			}
		}
		return true;
	}

	/** The scene of id open to the role, or its first scene not passed for -1; null if none. */
	static Scene scene(Realm r, Player p, int id) {
		for (Scene sc : r.scenes) {
			boolean last = sc.id == r.scenes.get(r.scenes.size() - 1).id;
			if (sc.id == id || (id == -1 && (!passed(p, sc) || last))) {
				return sc;
			}
			if (!passed(p, sc)) {
				return null;
			}
		}
		return null;
	}

	static Npc npc(Realm r, int id) {
		for (Scene sc : r.scenes) {
			for (Npc n : sc.armies) {
				if (n.id == id) {
					return n;
				}
			}
		}
		return null;
	}

	static Scene sceneOf(Realm r, Npc npc) {
		for (Scene sc : r.scenes) {
			if (sc.armies.contains(npc)) {
				return sc;
			}
		}
		return null;
	}

	static void writeScene(Realm r, Player p, Scene sc, GameServer.Reply out) throws IOException {
		refresh(r);
		int i = r.scenes.indexOf(sc);
		Scene prev = i > 0 ? r.scenes.get(i - 1) : null;
		Scene next = i + 1 < r.scenes.size() ? r.scenes.get(i + 1) : null;
		out.add(24, d -> {
			d.writeShort((r.hour + 1) % 24);
			d.writeShort(0);
			d.writeShort(sc.id);
			d.writeShort(prev == null ? -1 : prev.id);
			d.writeShort(next == null ? -1 : next.id);
			d.writeBoolean(passed(p, sc));
			d.writeUTF(sc.name);
			d.writeUTF(prev == null ? "" : prev.name);
			d.writeUTF(next == null ? "" : next.name);
			d.writeShort(sc.armies.size());
			for (Npc n : sc.armies) {
				d.writeUTF(n.name);
				d.writeUTF(n.info);
				d.writeInt(n.jungong);
				d.writeUTF(n.drop);
				d.writeInt(n.id);
				d.writeShort(n.attacks);
				d.writeBoolean(p.war.beaten.contains(n.id));
				d.writeBoolean(n.team);
				d.writeShort(n.type);
				d.writeShort(n.hang);
				d.writeShort(n.lie);
			}
		});
	}

	/**
	 * Whether the role may fight now, its generals filled from its troops (see refill); if not, the
	 * MsgFail is in out.
	 */
	static boolean ready(Player p, GameServer.Reply out) throws IOException {
		if (p.curJunLingNum <= 0) {
			out.fail(NO_JUNLING, "");
		} else if (p.timecd(T_WAR) > 0) {
			out.fail(WAR_TIME, "");
		} else if (Battle.troops(refill(p)) == 0) {
			out.fail(NO_TROOPS, "");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * The role's army as it marches out: each general of its formation is filled up to its most
	 * from the role's troops (兵力), as far as they go. The attack replies carry both back.
	 */
	static List<Battle.Unit> refill(Player p) {
		List<Battle.Unit> army = Battle.army(p);
		for (Battle.Unit u : army) {
			if (u != null) {
				int n = Math.min(p.bingli, u.general.maxbingNum - u.troops);
				u.troops += n;
				u.general.bingNum += n;
				p.bingli -= n;
			}
		}
		return army;
	}

	/** Fights the role's army against defender: spends a 军令, starts the war timer, keeps the report. */
	static Battle fight(Realm r, Player p, List<Battle.Unit> defender) throws IOException {
		p.curJunLingNum--;
		p.startTimer(T_WAR, WAR_SECONDS);
		return new Battle(Battle.army(p), defender);
	}

	/** Who defends a role's place: its army, or a guard where it has no troops or no role holds it. */
	static List<Battle.Unit> defenders(Player c, String guard, int troops) {
		List<Battle.Unit> army = c == null ? new ArrayList<Battle.Unit>() : Battle.army(c);
		if (Battle.troops(army) == 0) {
			army.clear();
			army.add(new Battle.Unit(guard, 0, troops, troops, 30, 30, null));
		}
		return army;
	}

	static long keep(Realm r, byte[] report) {
		long id = r.nextReport++;
		r.reports.put(id, report);
		return id;
	}

	static List<Battle.Unit> fresh(List<Battle.Unit> army) {
		List<Battle.Unit> list = new ArrayList<Battle.Unit>();
		for (Battle.Unit u : army) {
			list.add(u.copy());
		}
		return list;
	}

	static void attackNpc(GameServer server, Player p, int id, boolean forced, GameServer.Reply out)
			throws IOException {
		Realm r = server.world.war;
		Npc npc = npc(r, id);
		if (npc == null || npc.team) {
			out.fail(BAD_NPC, "");
			return;
		}
		Scene sc = sceneOf(r, npc);
		int i = sc.armies.indexOf(npc);
		if (scene(r, p, sc.id) == null || (i > 0 && !p.war.beaten.contains(sc.armies.get(i - 1).id))) {
			out.fail(BEAT_PREVIOUS, "");
			return;
		}
		if (npc.attacks <= 0 && !forced) {
			out.fail(NPC_BEATEN, "");
			return;
		}
		if (!ready(p, out)) {
			return;
		}
		if (forced) {
			p.youxibi -= p.qianggongneedyouxibi;
		}
		Battle b = fight(r, p, fresh(npc.armies.get(0)));
		npc.attacks = Math.max(0, npc.attacks - 1);
		byte[] report = b.report(p, npc.name, npc.level);
		keep(r, report);
		if (b.result == Battle.WIN) {
			p.war.beaten.add(npc.id);
			p.jungong += npc.jungong;
		}
		out.add(25, d -> {
			d.writeShort(npc.id);
			d.writeInt(p.timecd(T_WAR));
			d.writeBoolean(passed(p, sc));
			d.writeShort(p.curJunLingNum);
			d.writeBoolean(true);
			d.write(report);
			p.writeBingNum(d);
			d.writeInt(p.bingli);
			d.writeShort(npc.attacks);
		});
		if (b.result == Battle.WIN) {
			prize(server, p, "获得" + npc.jungong + "军功");
		}
		server.push(p, 41, p::writeResources);
		for (Player o : server.world.players) {
			if (o != p) {
				server.push(o, 41, d -> {
					d.writeByte(6);
					d.writeShort(npc.id);
					d.writeBoolean(o.war.beaten.contains(npc.id));
					d.writeShort(npc.attacks);
				});
			}
		}
	}

	static void prize(GameServer server, Player p, String text) throws IOException {
		server.push(p, 58, d -> {
			d.writeShort(0);
			d.writeUTF(text);
		});
	}

	// ---- team battle

	static Team teamLedBy(Npc npc, long organizer) {
		for (Team t : npc.teams) {
			if (t.organizer().id == organizer) {
				return t;
			}
		}
		return null;
	}

	static void writeTeams(Npc npc, DataOutputStream d) throws IOException {
		d.writeShort(npc.id);
		d.writeUTF(npc.name);
		d.writeShort(npc.attacks);
		d.writeShort(npc.armies.size());
		d.writeShort(1);
		d.writeShort(5);
		d.writeBoolean(false);
		d.writeBoolean(false);
		d.writeShort(npc.teams.size());
		for (Team t : npc.teams) {
			d.writeLong(t.organizer().id);
			d.writeUTF(t.organizer().name);
			d.writeShort(t.members.size());
			for (Player m : t.members) {
				d.writeLong(m.id);
				d.writeUTF(m.name);
				d.writeShort(m.level());
			}
		}
	}

	/** Sets a role's team status and tells it (41 type 5). */
	static void status(GameServer server, Player p, short status, long team) throws IOException {
		p.tuanzhanstatus = status;
		p.tuanzhanid = team;
		server.push(p, 41, d -> {
			d.writeByte(5);
			d.writeLong(p.id);
			d.writeShort(status);
			d.writeLong(team);
		});
	}

	/** Sends the team list of the NPC to the roles. */
	static void teams(GameServer server, Npc npc, List<Player> to) throws IOException {
		for (Player m : to) {
			server.push(m, 54, d -> writeTeams(npc, d));
		}
	}

	/** A role of the world may also create a team or join one (as another player would). */
	public static void createTeam(GameServer server, Player p, int npcid) throws IOException {
		Npc npc = npc(server.world.war, npcid);
		Team t = new Team();
		t.members.add(p);
		npc.teams.add(t);
		status(server, p, ORGANIZER, p.id);
	}

	public static void joinTeam(GameServer server, Player p, int npcid, Player organizer)
			throws IOException {
		Npc npc = npc(server.world.war, npcid);
		teamLedBy(npc, organizer.id).members.add(p);
		status(server, p, MEMBER, organizer.id);
	}

	static void registerTeams(GameServer server, Realm r) {
		server.on(54, (s, in, out) -> {
			Npc npc = npc(r, in.readShort());
			if (npc == null || !npc.team) {
				out.fail(BAD_NPC, "");
				return;
			}
			refresh(r);
			out.add(54, d -> writeTeams(npc, d));
		});
		server.on(53, (s, in, out) -> {
			Npc npc = npc(r, in.readShort());
			Player p = s.player;
			if (npc == null || !npc.team) {
				out.fail(BAD_NPC, "");
			} else if (p.tuanzhanstatus != NO_TEAM) {
				out.fail(IN_TEAM, "");
			} else {
				out.add(53, null);
				createTeam(server, p, npc.id);
				teams(server, npc, List.of(p));
			}
		});
		server.on(55, (s, in, out) -> {
			Npc npc = npc(r, in.readShort());
			Team t = npc == null ? null : teamLedBy(npc, in.readLong());
			Player p = s.player;
			if (t == null) {
				out.fail(NOT_FOUND, "");
			} else if (p.tuanzhanstatus != NO_TEAM) {
				out.fail(IN_TEAM, "");
			} else if (t.members.size() >= 5) {
				out.fail(TEAM_FULL, "");
			} else {
				out.add(55, null);
				joinTeam(server, p, npc.id, t.organizer());
				teams(server, npc, t.members);
			}
		});
		server.on(56, (s, in, out) -> {
			Npc npc = npc(r, in.readShort());
			Team t = npc == null ? null : teamLedBy(npc, in.readLong());
			Player p = s.player;
			out.add(56, null);
			if (t == null || !t.members.contains(p)) {
				return;
			}
			List<Player> leaving = t.organizer() == p ? new ArrayList<Player>(t.members) : List.of(p);
			t.members.removeAll(leaving);
			if (t.members.isEmpty()) {
				npc.teams.remove(t);
			}
			for (Player m : leaving) {
				status(server, m, NO_TEAM, -1);
			}
			teams(server, npc, leaving);
			teams(server, npc, t.members);
		});
		server.on(57, (s, in, out) -> {
			Npc npc = npc(r, in.readShort());
			Team t = npc == null ? null : teamLedBy(npc, in.readLong());
			if (t == null) {
				out.fail(NOT_FOUND, "");
			} else if (t.organizer() != s.player) {
				out.fail(NOT_ALLOWED, "");
			} else if (npc.attacks <= 0) {
				out.fail(NO_ATTACKS, "");
			} else {
				byte[] report = teamBattle(server, npc, t);
				out.add(57, d -> {
					d.writeBoolean(true);
					d.write(report);
				});
				for (Player m : t.members) {
					if (m != s.player) {
						server.push(m, 57, d -> {
							d.writeBoolean(true);
							d.write(report);
						});
					}
				}
			}
		});
	}

	/**
	 * The team fights the NPC's armies one duel at a time; the winner of a duel, with what troops
	 * it has left, meets the next of the other side. Returns the team war report (ZhanBao type 1).
	 */
	static byte[] teamBattle(GameServer server, Npc npc, Team t) throws IOException {
		Realm r = server.world.war;
		npc.attacks--;
		npc.teams.remove(t);
		List<List<Battle.Unit>> foes = new ArrayList<List<Battle.Unit>>();
		for (List<Battle.Unit> a : npc.armies) {
			foes.add(fresh(a));
		}
		for (Player m : t.members) {
			refill(m);
		}
		java.io.ByteArrayOutputStream rounds = new java.io.ByteArrayOutputStream();
		DataOutputStream rd = new DataOutputStream(rounds);
		int n = 0, a = 0, f = 0;
		while (a < t.members.size() && f < foes.size()) {
			Player m = t.members.get(a);
			List<Battle.Unit> army = Battle.army(m);
			if (Battle.troops(army) == 0) {
				a++;
				continue;
			}
			Battle b = new Battle(army, foes.get(f));
			long id = keep(r, b.report(m, npc.name, npc.level));
			rd.writeByte(a);
			rd.writeByte(t.members.size() + f);
			rd.writeByte(b.result);
			rd.writeLong(id);
			n++;
			if (b.result != Battle.LOSS) {
				f++;
			}
			if (b.result != Battle.WIN) {
				a++;
			}
		}
		boolean won = f == foes.size();
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		Battle.header(d, 1, won ? Battle.WIN : Battle.LOSS, t.organizer(), npc.name, npc.level);
		d.writeShort(t.members.size());
		for (Player m : t.members) {
			d.writeUTF(m.name);
			d.writeLong(m.id);
		}
		d.writeShort(foes.size());
		for (int i = 0; i < foes.size(); i++) {
			d.writeUTF(npc.name + "军" + (i + 1));
			d.writeLong(-npc.id * 10L - i);
		}
		d.writeShort(n);
		rounds.writeTo(d);
		for (Player m : t.members) {
			status(server, m, NO_TEAM, -1);
			if (won) {
				m.war.beaten.add(npc.id);
				m.jungong += npc.jungong;
				prize(server, m, "获得" + npc.jungong + "军功");
			}
			server.push(m, 41, m::writeResources);
		}
		return b.toByteArray();
	}

	// ---- world map, investing, migrating, region wars

	static Region region(Realm r, int id) {
		return id >= 0 && id < r.regions.size() ? r.regions.get(id) : null;
	}

	static void writeWorldCity(Region g, DataOutputStream d) throws IOException {
		d.writeByte(8);
		d.writeShort(g.id);
		d.writeShort(g.country);
		d.writeShort(g.share());
		d.writeBoolean(true);
		d.writeBoolean(true);
	}

	static void timer(GameServer server, Player p, int i, int seconds) throws IOException {
		p.startTimer(i, seconds);
		server.push(p, 41, d -> {
			d.writeByte(4);
			d.writeShort(i);
			d.writeInt(seconds);
		});
	}

	static void registerWorld(GameServer server, World w, Realm r) {
		server.on(34, (s, in, out) -> out.add(34, d -> {
			d.writeInt(INVEST_MIN);
			d.writeInt(INVEST_MAX);
			d.writeShort(r.shuxings.length);
			for (String[] x : r.shuxings) {
				d.writeUTF(x[0]);
				d.writeUTF(x[1]);
			}
			d.writeShort(r.regions.size());
			for (Region g : r.regions) {
				d.writeShort(g.id);
				d.writeShort(g.shuxing);
				d.writeByte(g.attacksun);
				d.writeShort(g.share());
				d.writeUTF(g.name);
				d.writeUTF(g.info);
				d.writeShort(g.country);
				d.writeShort(g.levelCap);
				d.writeBoolean(true);
				d.writeBoolean(true);
				d.writeUTF(g.defeatScene);
				d.writeShort(g.hang);
				d.writeShort(g.lie);
			}
		}));
		server.on(50, (s, in, out) -> {
			int money = in.readInt();
			Region g = region(r, in.readShort());
			Player p = s.player;
			if (g == null) {
				out.fail(BAD_REGION, "");
			} else if (p.timecd(T_INVEST) > 0) {
				out.fail(INVEST_TIME, "");
			} else if (p.country < 0 || money < INVEST_MIN || money > INVEST_MAX) {
				out.fail(CANNOT_INVEST, "");
			} else if (g.capitalOf >= 0 && g.capitalOf != p.country) {
				out.fail(OTHER_CAPITAL_INVEST, "");
			} else if (p.gold < money) {
				out.fail(NO_GOLD, "");
			} else {
				p.gold -= money;
				g.invested[p.country] += money;
				p.war.invested.merge(g.id, (long) money, Long::sum);
				if (g.capitalOf < 0 && (g.country < 0 || g.invested[p.country] > g.invested[g.country])) {
					g.country = p.country;
				}
				out.add(50, null);
				timer(server, p, T_INVEST, INVEST_SECONDS);
				server.push(p, 41, p::writeResources);
				for (Player o : w.players) {
					server.push(o, 41, d -> writeWorldCity(g, d));
				}
				server.push(p, 58, d -> {
					d.writeShort(1);
					d.writeUTF("投资成功，您共向" + g.name + "投资" + p.war.invested.get(g.id) + "银币，本国占有"
							+ g.share() + "%");
				});
			}
		});
		server.on(51, (s, in, out) -> {
			Region g = region(r, in.readShort());
			Player p = s.player;
			int[] place = g == null ? null : freePlace(w, g);
			if (g == null) {
				out.fail(BAD_REGION, "");
			} else if (g.id == p.qvyuId) {
				out.fail(SAME_PLACE, "");
			} else if (p.timecd(T_MIGRATE) > 0) {
				out.fail(MIGRATE_TIME, "");
			} else if (g.capitalOf >= 0 && p.country >= 0 && g.capitalOf != p.country) {
				out.fail(OTHER_CAPITAL, "");
			} else if (!g.defeatScene.isEmpty() && !passedScene(r, p, g.defeatScene)) {
				out.fail(MUST_BEAT_SCENE, "");
			} else if (p.level() > g.levelCap) {
				out.fail(LEVEL_CAP, "");
			} else if (place == null) {
				out.fail(REGION_FULL, "");
			} else {
				int oldRegion = p.qvyuId, oldItem = p.qvyuItemId;
				short oldPos = p.qvyuItemPosId;
				move(p, g.id, place[0], place[1]);
				if (p.country < 0) {
					p.country = (short) g.country;
				}
				out.add(51, d -> {
					d.writeShort(p.qvyuId);
					d.writeShort(p.qvyuItemId);
					d.writeShort(p.qvyuItemPosId);
				});
				writeRegion(w, g, p.qvyuItemId, out);
				timer(server, p, T_MIGRATE, MIGRATE_SECONDS);
				cityChanged(server, w, null, oldRegion, oldItem, oldPos);
				cityChanged(server, w, p, p.qvyuId, p.qvyuItemId, p.qvyuItemPosId);
			}
		});
		server.on(92, (s, in, out) -> regionWars(r, s.player, in.readShort(), out));
		server.on(93, (s, in, out) -> {
			RegionWar war = war(r, in.readShort(), in.readShort());
			Player p = s.player;
			Region own = region(r, p.qvyuId);
			if (war == null) {
				out.fail(NO_REGION_WAR, "");
			} else if (war.att != p.qvyuId && war.def != p.qvyuId) {
				out.fail(NOT_IN_WAR_REGION, "");
			} else if (own.country != p.country) {
				out.fail(WRONG_COUNTRY, "");
			} else {
				Set<Player> side = war.att == p.qvyuId ? war.attackers : war.defenders;
				if (side.size() >= r.warMaxPlayers && !side.contains(p)) {
					out.fail(TEAM_FULL, "");
					return;
				}
				side.add(p);
				out.add(93, null);
				regionWars(r, p, p.qvyuId, out);
			}
		});
		server.on(91, (s, in, out) -> {
			RegionWar war = war(r, in.readShort(), in.readShort());
			if (war == null) {
				out.fail(NO_REGION_WAR, "");
				return;
			}
			war.attackers.remove(s.player);
			war.defenders.remove(s.player);
			out.add(91, null);
			regionWars(r, s.player, s.player.qvyuId, out);
		});
	}

	static boolean passedScene(Realm r, Player p, String name) {
		for (Scene sc : r.scenes) {
			if (sc.name.equals(name)) {
				return passed(p, sc);
			}
		}
		return true;
	}

	static RegionWar war(Realm r, int att, int def) {
		for (RegionWar war : r.wars) {
			if (war.att == att && war.def == def) {
				return war;
			}
		}
		return null;
	}

	static void regionWars(Realm r, Player p, int region, GameServer.Reply out) throws IOException {
		List<RegionWar> list = new ArrayList<RegionWar>();
		for (RegionWar war : r.wars) {
			if (war.att == region || war.def == region) {
				list.add(war);
			}
		}
		out.add(92, d -> {
			d.writeShort(region);
			d.writeShort(list.size());
			d.writeShort(r.warMaxPlayers);
			for (RegionWar war : list) {
				d.writeShort(war.att);
				d.writeShort(war.def);
				d.writeShort(war.attackers.size());
				d.writeShort(war.defenders.size());
				d.writeBoolean(war.attackers.contains(p) || war.defenders.contains(p));
				d.writeUTF(r.regions.get(war.att).name + "进攻" + r.regions.get(war.def).name);
				d.writeShort(war.hour);
				d.writeShort(war.minute);
			}
		});
	}

	// ---- region map and its cities

	static Player cityAt(World w, int region, int item, int pos) {
		for (Player o : w.players) {
			if (o.qvyuId == region && o.qvyuItemId == item && o.qvyuItemPosId == pos) {
				return o;
			}
		}
		return null;
	}

	/** The first free {page, place} of the region, or null. */
	static int[] freePlace(World w, Region g) {
		for (int item = 0; item < g.pages; item++) {
			for (int pos = 0; pos < PLACES; pos++) {
				if (cityAt(w, g.id, item, pos) == null) {
					return new int[] { item, pos };
				}
			}
		}
		return null;
	}

	static void move(Player p, int region, int item, int pos) {
		p.qvyuId = region;
		p.qvyuItemId = item;
		p.qvyuItemPosId = (short) pos;
	}

	/** Places a new role's city at the first free place of its region. */
	public static void settle(World w, Player p) {
		int[] place = freePlace(w, w.war.regions.get(p.qvyuId));
		move(p, p.qvyuId, place[0], place[1]);
	}

	/** A role of the world may also move its city (as another player would). */
	public static void migrate(GameServer server, Player p, int region) throws IOException {
		World w = server.world;
		int[] place = freePlace(w, region(w.war, region));
		move(p, region, place[0], place[1]);
		cityChanged(server, w, p, region, place[0], place[1]);
	}

	static String guanzhi(Player p) {
		String[] titles = { "平民", "亭长", "县令", "太守", "刺史", "州牧" };
		return titles[Math.min(titles.length - 1, p.level() / 5 + 1)];
	}

	/** The city fields after country and place (CITY35 and 41 type 3 share them). */
	static void writeCity(World w, Player c, DataOutputStream d) throws IOException {
		Player lord = w.player(c.zhugongid);
		d.writeUTF(c.cityname);
		d.writeUTF(c.cityinfo);
		d.writeUTF(c.qihao);
		d.writeLong(c.zhugongid);
		d.writeUTF(lord == null ? "" : lord.name);
		d.writeUTF(guanzhi(c));
		d.writeShort(c.level());
		d.writeLong(c.war.hostility);
		d.writeInt((int) Math.max(0, (c.war.protectedUntil - System.currentTimeMillis() + 999) / 1000));
		d.writeByte(c.city.vassals.size());
		for (Player v : c.city.vassals) {
			d.writeUTF(v.name);
		}
	}

	static void writeRegion(World w, Region g, int item, GameServer.Reply out) throws IOException {
		out.add(35, d -> {
			d.writeShort(g.id);
			d.writeShort(item);
			d.writeShort(g.pages);
			d.writeShort(g.country);
			d.writeUTF(g.name);
			for (int pos = 0; pos < PLACES; pos++) {
				Player c = cityAt(w, g.id, item, pos);
				if (c != null) {
					d.writeLong(c.id);
					d.writeByte(c.country);
					d.writeByte(pos);
					writeCity(w, c, d);
				}
			}
			d.writeLong(-1);
		});
	}

	/** Tells the roles of a region's page that the city at pos changed (41 type 3); c null = gone. */
	static void cityChanged(GameServer server, World w, Player c, int region, int item, int pos)
			throws IOException {
		for (Player o : w.players) {
			if (o.qvyuId == region) {
				server.push(o, 41, d -> {
					d.writeByte(3);
					d.writeShort(region);
					d.writeShort(item);
					d.writeByte(pos);
					d.writeByte(c == null ? -1 : c.country);
					d.writeLong(c == null ? 0 : c.id);
					if (c == null) {
						d.writeUTF("");
						d.writeUTF("");
						d.writeUTF("");
						d.writeLong(0);
						d.writeUTF("");
						d.writeUTF("");
						d.writeShort(0);
						d.writeLong(0);
						d.writeInt(0);
						d.writeByte(0);
					} else {
						writeCity(w, c, d);
					}
				});
			}
		}
	}

	static void registerRegion(GameServer server, World w, Realm r) {
		server.on(35, (s, in, out) -> {
			Region g = region(r, in.readShort());
			int item = in.readShort();
			if (g == null) {
				out.fail(BAD_REGION, "");
			} else if (item < 0 || item >= g.pages) {
				out.fail(BAD_ITEM, "");
			} else {
				writeRegion(w, g, item, out);
			}
		});
		server.on(86, (s, in, out) -> {
			Player p = s.player;
			p.cityinfo = in.readUTF();
			out.add(86, null);
			cityChanged(server, w, p, p.qvyuId, p.qvyuItemId, p.qvyuItemPosId);
		});
		server.on(37, (s, in, out) -> attackCity(server, s.player, in.readShort(), in.readShort(),
				in.readShort(), out));
	}

	/** The role attacks the city at a place (or conquers it, of its own country): 37. */
	public static void attackCity(GameServer server, Player p, int region, int item, int pos,
			GameServer.Reply out) throws IOException {
		World w = server.world;
		Realm r = w.war;
		Player c = cityAt(w, region, item, pos);
		boolean conquer = c != null && c.country == p.country;
		if (c == null) {
			out.fail(BAD_POS, "");
		} else if (c == p) {
			out.fail(BAD_PLAYER, "");
		} else if (conquer && region != p.qvyuId) {
			out.fail(SAME_REGION_ONLY, "");
		} else if (c.war.protectedUntil > System.currentTimeMillis()) {
			out.fail(PROTECTED, "");
		} else if (ready(p, out)) {
			Battle b = fight(r, p, defenders(c, "守军", 50 * c.level()));
			byte[] report = b.report(p, c.name, c.level());
			long id = keep(r, report);
			int prestige = b.result == Battle.WIN ? 10 + 10 * c.level() : 0;
			p.shengwang += prestige;
			if (!conquer) {
				p.war.hostility++;
			}
			if (b.result == Battle.WIN) {
				c.war.protectedUntil = System.currentTimeMillis() + PROTECT_SECONDS * 1000L;
				if (conquer) {
					Player old = w.player(c.zhugongid);
					if (old != null) {
						old.city.vassals.remove(c);
					}
					CityJobs.makeVassal(p, c);
				}
			}
			out.add(37, d -> {
				d.writeShort(region);
				d.writeShort(item);
				d.writeShort(pos);
				d.writeInt(p.timecd(T_WAR));
				d.writeShort(p.curJunLingNum);
				d.writeBoolean(true);
				d.write(report);
				p.writeBingNum(d);
				d.writeInt(p.bingli);
				d.writeInt(prestige);
			});
			if (prestige > 0) {
				prize(server, p, "获得" + prestige + "声望" + (conquer ? "，" + c.name + "成为您的属臣" : ""));
			}
			SocialJobs.deliver(server, c, SocialJobs.ZHANBAO, id, "系统", "战报",
					p.name + (conquer ? "征服" : "攻击") + "了您的城池");
			cityChanged(server, w, c, region, item, pos);
			cityChanged(server, w, p, p.qvyuId, p.qvyuItemId, p.qvyuItemPosId);
		}
	}

	// ---- farms and silver mines

	/** Gives holders their yield of every holding whose time has come, and starts the next. */
	static void harvest(Holding[] list, boolean grain) {
		long now = System.currentTimeMillis();
		for (Holding h : list) {
			for (; h.holder != null && h.yieldAt <= now; h.yieldAt += HARVEST_SECONDS * 1000L) {
				if (grain) {
					h.holder.liangshi = Math.min(h.holder.maxLiangShi, h.holder.liangshi + h.income);
				} else {
					h.holder.gold = Math.min(h.holder.maxGold, h.holder.gold + h.income);
				}
			}
		}
	}

	static int held(Holding[] list, Player p) {
		for (int i = 0; i < list.length; i++) {
			if (list[i].holder == p) {
				return i;
			}
		}
		return -1;
	}

	/** The farms of the role's page of its region. */
	static Holding[] farms(Realm r, Player p) {
		return r.regions.get(p.qvyuId).farms[p.qvyuItemId];
	}

	static boolean holdsAny(Realm r, Player p, boolean farm) {
		for (Region g : r.regions) {
			for (Holding[] list : farm ? g.farms : new Holding[][] { g.mines }) {
				if (held(list, p) >= 0) {
					return true;
				}
			}
		}
		return false;
	}

	/** Writes a holding change (41 type 0 farm, 2 mine) to the roles that see those holdings. */
	static void holdingChanged(GameServer server, World w, Player p, int type, int i, Holding h)
			throws IOException {
		for (Player o : w.players) {
			if (o.qvyuId == p.qvyuId && (type == 2 || o.qvyuItemId == p.qvyuItemId)) {
				server.push(o, 41, d -> {
					d.writeByte(type);
					d.writeShort(i);
					d.writeInt(h.secondsLeft());
					d.writeUTF(h.holder == null ? "" : h.holder.name);
					d.writeUTF(h.holder == null ? "" : h.holder.qihao);
					d.writeLong(h.holder == null ? 0 : h.holder.id);
				});
			}
		}
	}

	/** Attacks holding i of list; returns the battle when one was fought (its reply comes after). */
	static Battle attackHolding(GameServer server, Player p, Holding[] list, int i, boolean farm,
			GameServer.Reply out) throws IOException {
		Realm r = server.world.war;
		harvest(list, farm);
		if (i < 0 || i >= list.length || list[i].holder == p) {
			out.fail(farm ? BAD_FARM : BAD_MINE, "");
		} else if (holdsAny(r, p, farm)) {
			out.fail(farm ? FARM_FULL : MINE_FULL, "");
		} else if (ready(p, out)) {
			Holding h = list[i];
			Player old = h.holder;
			Battle b = fight(r, p, defenders(old, farm ? "佃农" : "矿工", h.income / 2));
			String name = old == null ? (farm ? "农田守军" : "银矿守军") : old.name;
			byte[] report = b.report(p, name, old == null ? 1 : old.level());
			long id = keep(r, report);
			if (b.result == Battle.WIN) {
				h.holder = p;
				h.yieldAt = System.currentTimeMillis() + HARVEST_SECONDS * 1000L;
			}
			if (old != null) {
				SocialJobs.deliver(server, old, SocialJobs.ZHANBAO, id, "系统", "战报",
						p.name + "攻打了您的" + (farm ? "农田" : "银矿"));
			}
			return b;
		}
		return null;
	}

	static void registerLand(GameServer server, World w, Realm r) {
		server.on(36, (s, in, out) -> {
			Region g = region(r, in.readShort());
			int item = in.readShort();
			if (g == null || item < 0 || item >= g.pages) {
				out.fail(BAD_REGION, "");
				return;
			}
			Holding[] list = g.farms[item];
			harvest(list, true);
			out.add(36, d -> {
				d.writeShort(g.id);
				d.writeShort(item);
				d.writeShort(list.length);
				for (Holding h : list) {
					d.writeInt(h.secondsLeft());
					d.writeInt(h.income);
					d.writeUTF(h.holder == null ? "" : h.holder.name);
					d.writeUTF(h.holder == null ? "" : h.holder.qihao);
				}
				d.writeShort(held(list, s.player));
			});
		});
		server.on(43, (s, in, out) -> {
			Region g = region(r, in.readShort());
			if (g == null) {
				out.fail(BAD_REGION, "");
				return;
			}
			harvest(g.mines, false);
			out.add(43, d -> {
				d.writeShort(g.id);
				d.writeShort(g.mines.length);
				for (Holding h : g.mines) {
					d.writeInt(h.secondsLeft());
					d.writeUTF(h.holder == null ? "" : h.holder.qihao);
					d.writeInt(h.income);
					d.writeUTF(h.holder == null ? "" : h.holder.name);
				}
				d.writeShort(held(g.mines, s.player));
			});
		});
		registerHolding(server, w, r, true);
		registerHolding(server, w, r, false);
	}

	/** The farms (of the role's page) or the mines (of its region) it attacks or gives up. */
	static Holding[] holdings(Realm r, Player p, boolean farm) {
		return farm ? farms(r, p) : r.regions.get(p.qvyuId).mines;
	}

	/** Attacking (39 farm, 45 mine) and giving up (42 farm, 44 mine) a holding. */
	static void registerHolding(GameServer server, World w, Realm r, boolean farm) {
		int attack = farm ? 39 : 45, giveUp = farm ? 42 : 44, refresh = farm ? 0 : 2;
		server.on(attack, (s, in, out) -> {
			Player p = s.player;
			int i = in.readShort();
			Holding[] list = holdings(r, p, farm);
			Battle b = attackHolding(server, p, list, i, farm, out);
			if (b != null) {
				out.add(attack, d -> {
					d.writeShort(i);
					d.writeInt(p.timecd(T_WAR));
					d.writeInt(list[i].secondsLeft());
					d.writeShort(p.curJunLingNum);
					d.writeBoolean(true);
					d.write(b.zb);
					p.writeBingNum(d);
					d.writeInt(p.bingli);
				});
				if (b.result == Battle.WIN) {
					holdingChanged(server, w, p, refresh, i, list[i]);
				}
				server.push(p, 41, p::writeResources);
			}
		});
		server.on(giveUp, (s, in, out) -> {
			Player p = s.player;
			int i = farm ? in.readByte() : in.readShort();
			Holding[] list = holdings(r, p, farm);
			if (i < 0 || i >= list.length || list[i].holder != p) {
				out.fail(farm ? BAD_FARM : BAD_MINE, "");
				return;
			}
			harvest(list, farm);
			list[i].holder = null;
			out.add(giveUp, farm ? d -> d.writeByte(i) : null);
			holdingChanged(server, w, p, refresh, i, list[i]);
			server.push(p, 41, p::writeResources);
		});
	}
}
