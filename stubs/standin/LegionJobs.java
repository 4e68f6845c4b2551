/*
 * Registers handlers for legion request codes 87 to 102 on the server. The legion and
 * resource-point data live in a serializable State held by the world, so they are saved with it.
 * Each handler reads its fields from the request, looks up the sender's legion by juntuanid, and
 * checks rights. On success it changes State and writes the reply; otherwise it answers with one
 * MsgFail code. act decides the membership actions and collects the roles that leave. The 96
 * handler then sends the legion again, if it still exists, and sends each role that left a 95
 * whose id is -1. Silver donations loop over nextExp, so one large gift can raise several levels,
 * each adding five places. Merit raises a technology the same way through upNeed.
 */
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the legions (军团) of the stand-in server (see GameServer): the legion list (87),
 * creating one (88), a legion's home with its members and applications (95), applying and what
 * the owner, the admins and the members do (96), donations of silver, merit and 金币 (98), the
 * notice (99), the legion technologies (97) and the resource war (100-102). A legion's members
 * are the roles whose juntuanid is its id; whenever a legion changes, each member is sent the
 * legion anew (95), and a role that leaves it is sent "no legion".
 */
public class LegionJobs {
	/** MsgFail codes the client knows. */
	static final int NOT_ENOUGH_SILVER = 41, NOT_ENOUGH_GOLD = 42, NOT_ENOUGH_MERIT = 44,
			NO_RIGHT = 92, ALREADY_IN = 137, NO_LEGION = 139, NAME_EXISTS = 150, FULL = 152,
			ALREADY_APPLIED = 154, ADMINS_FULL = 155, OWNER_ONLY_WAR = 156, ALREADY_ATTACKED = 157,
			HOLDS_ONE = 159, ONE_AT_A_TIME = 160, LEVEL_LOW = 161, SAME_COUNTRY = 162;
	/** MsgJunTuanAction's actions. */
	static final int APPLY = 0, ACCEPT = 1, REJECT = 2, KICK = 3, DISBAND = 4, SET_ADMIN = 5,
			UNSET_ADMIN = 6, QUIT = 7;
	/** MsgJunJuanXian's types. */
	static final int SILVER = 0, MERIT = 1, MEMBER_CAP = 2;
	/** Admins a legion may have (the three names of MsgGetJunTuanOne). */
	static final int MAX_ADMINS = 3;

	/** The world's legions and resource points. */
	public static class State implements Serializable {
		public final List<Legion> legions = new ArrayList<Legion>();
		public final List<Point> points = new ArrayList<Point>();
		private long nextId = 1;

		State() {
			points.add(new Point(1, "青石矿", "出产粮食和银币的小矿，一级军团即可攻打", 1, 1, 300, 200));
			points.add(new Point(2, "盐池", "富饶的盐池，需要三级军团", 2, 3, 800, 600));
		}

		/** A new legion owned by owner, who becomes its first member. */
		public Legion create(Player owner, String name, String notice) {
			Legion l = new Legion(nextId++, name, notice, owner);
			legions.add(l);
			owner.juntuanid = l.id;
			for (Legion o : legions) {
				o.applicants.remove(owner);
			}
			return l;
		}

		public Legion find(long id) {
			for (Legion l : legions) {
				if (l.id == id) {
					return l;
				}
			}
			return null;
		}
	}

	/** A legion: its owner, admins, applications, level, silver given and technologies. */
	public static class Legion implements Serializable {
		public final long id;
		public String name;
		public String notice;
		public Player owner;
		public final List<Player> admins = new ArrayList<Player>();
		public final List<Player> applicants = new ArrayList<Player>();
		/** What each member has given in silver (军团贡献). */
		public final Map<Player, Integer> given = new HashMap<Player, Integer>();
		public short level = 1;
		/** Silver given towards the next level, which needs nextExp(). */
		public int exp;
		public short maxMembers = 10;
		/** The 金币 that buy capAdd more places. */
		public short capCost = 50, capAdd = 5;
		public final List<Tech> techs = new ArrayList<Tech>();

		Legion(long id, String name, String notice, Player owner) {
			this.id = id;
			this.name = name;
			this.notice = notice;
			this.owner = owner;
			techs.add(new Tech(1, "军团攻击", "提升全体成员的攻击"));
			techs.add(new Tech(2, "军团防御", "提升全体成员的防御"));
			techs.add(new Tech(3, "军团粮仓", "提升全体成员的粮食产量"));
		}

		public int nextExp() {
			return level * 1000;
		}

		public List<Player> members(World w) {
			List<Player> list = new ArrayList<Player>();
			for (Player p : w.players) {
				if (p.juntuanid == id) {
					list.add(p);
				}
			}
			return list;
		}

		/** The owner and the admins lead the legion. */
		public boolean leads(Player p) {
			return p == owner || admins.contains(p);
		}
	}

	/** A legion technology, raised with merit (军功). */
	public static class Tech implements Serializable {
		public final short id;
		public final String name;
		public final String info;
		public short level = 0;
		public int merit;

		Tech(int id, String name, String info) {
			this.id = (short) id;
			this.name = name;
			this.info = info;
		}

		public int upNeed() {
			return (level + 1) * 500;
		}
	}

	/** A resource point legions fight over: its holder, its attacker and who joined each side. */
	public static class Point implements Serializable {
		public final short id;
		public final String name;
		public final String info;
		public final short level;
		public final short needLevel;
		public final int grain;
		public final int silver;
		public Legion holder;
		public Legion attacker;
		public final List<Player> attackers = new ArrayList<Player>();
		public final List<Player> defenders = new ArrayList<Player>();
		/** When the war is fought and the harvest comes in, hour and minute. */
		public byte warHour = 20, warMinute = 0, harvestHour = 0, harvestMinute = 0;
		/** When the holder's hold runs out: day of the month, hour, minute. */
		public byte heldDay, heldHour, heldMinute;

		Point(int id, String name, String info, int level, int needLevel, int grain, int silver) {
			this.id = (short) id;
			this.name = name;
			this.info = info;
			this.level = (short) level;
			this.needLevel = (short) needLevel;
			this.grain = grain;
			this.silver = silver;
		}
	}

	static void register(GameServer server) {
		World w = server.world;
		State st = w.legions;
		server.on(87, (s, in, out) -> out.add(87, d -> {
			for (Legion l : st.legions) {
				d.writeShort(l.id == s.player.juntuanid ? -3 : -1);
				d.writeLong(l.id);
				d.writeShort(l.members(w).size());
				d.writeShort(l.owner.country);
				d.writeUTF(l.name);
				d.writeUTF(l.notice);
				d.writeLong(l.owner.id);
				d.writeShort(l.maxMembers);
				d.writeShort(l.level);
				d.writeUTF(l.owner.name);
			}
			d.writeShort(-2);
		}));
		server.on(88, (s, in, out) -> {
			String name = in.readUTF();
			String notice = in.readUTF();
			if (s.player.juntuanid != -1) {
				out.fail(ALREADY_IN, "");
				return;
			}
			for (Legion l : st.legions) {
				if (l.name.equals(name)) {
					out.fail(NAME_EXISTS, "");
					return;
				}
			}
			Legion l = st.create(s.player, name, notice);
			out.add(88, null);
			sendLegion(server, l);
		});
		server.on(95, (s, in, out) -> {
			Legion l = st.find(in.readLong());
			if (l == null) {
				out.fail(NO_LEGION, "");
			} else if (s.player.juntuanid != l.id) {
				out.fail(NO_RIGHT, "");
			} else {
				out.add(95, d -> writeLegion(d, server, l));
			}
		});
		server.on(96, (s, in, out) -> {
			long playerid = in.readLong();
			long junid = in.readLong();
			byte action = in.readByte();
			Legion l = st.find(junid);
			if (l == null) {
				out.fail(NO_LEGION, "");
				return;
			}
			Player p = s.player;
			Player target = w.player(playerid);
			List<Player> left = new ArrayList<Player>();
			int refused = act(w, st, l, p, target, action, left);
			if (refused != 0) {
				out.fail(refused, "");
				return;
			}
			out.add(96, d -> {
				d.writeLong(playerid);
				d.writeLong(junid);
				d.writeByte(action);
			});
			if (st.legions.contains(l)) {
				sendLegion(server, l);
			}
			for (Player o : left) {
				server.push(o, 95, d -> d.writeLong(-1));
			}
		});
		server.on(97, (s, in, out) -> {
			long junid = in.readLong();
			Legion l = st.find(junid);
			if (l == null || s.player.juntuanid != junid) {
				out.fail(l == null ? NO_LEGION : NO_RIGHT, "");
				return;
			}
			out.add(97, d -> writeTechs(d, l));
		});
		server.on(98, (s, in, out) -> {
			short type = in.readShort();
			short sub = in.readShort();
			int num = in.readInt();
			Player p = s.player;
			Legion l = st.find(p.juntuanid);
			if (l == null) {
				out.fail(NO_LEGION, "");
				return;
			}
			if (type == SILVER) {
				if (num > p.gold) {
					out.fail(NOT_ENOUGH_SILVER, "");
					return;
				}
				p.gold -= num;
				l.given.merge(p, num, Integer::sum);
				l.exp += num;
				while (l.exp >= l.nextExp()) {
					l.exp -= l.nextExp();
					l.level++;
					l.maxMembers += 5;
				}
			} else if (type == MERIT) {
				Tech t = null;
				for (Tech o : l.techs) {
					if (o.id == sub) {
						t = o;
					}
				}
				if (t == null) {
					out.fail(NO_LEGION, "");
					return;
				}
				if (num > p.jungong) {
					out.fail(NOT_ENOUGH_MERIT, "");
					return;
				}
				p.jungong -= num;
				t.merit += num;
				while (t.merit >= t.upNeed()) {
					t.merit -= t.upNeed();
					t.level++;
				}
				out.add(41, p::writeResources);
				out.add(97, d -> writeTechs(d, l));
				return;
			} else {
				if (l.capCost > p.youxibi) {
					out.fail(NOT_ENOUGH_GOLD, "");
					return;
				}
				p.youxibi -= l.capCost;
				l.maxMembers += l.capAdd;
			}
			out.add(41, p::writeResources);
			sendLegion(server, l);
		});
		server.on(99, (s, in, out) -> {
			String notice = in.readUTF();
			Legion l = st.find(s.player.juntuanid);
			if (l == null) {
				out.fail(NO_LEGION, "");
			} else if (!l.leads(s.player)) {
				out.fail(NO_RIGHT, "");
			} else {
				l.notice = notice;
				sendLegion(server, l);
			}
		});
		server.on(100, (s, in, out) -> out.add(100, d -> writePoints(d, st, s.player)));
		server.on(101, (s, in, out) -> {
			Point pt = point(st, in.readShort());
			Player p = s.player;
			Legion l = st.find(p.juntuanid);
			int refused = 0;
			if (pt == null || l == null) {
				refused = NO_LEGION;
			} else if (p != l.owner) {
				refused = OWNER_ONLY_WAR;
			} else if (l.level < pt.needLevel) {
				refused = LEVEL_LOW;
			} else if (pt.holder == l) {
				refused = HOLDS_ONE;
			} else if (pt.attacker != null) {
				refused = ALREADY_ATTACKED;
			} else if (pt.holder != null && pt.holder.owner.country == l.owner.country) {
				refused = SAME_COUNTRY;
			}
			for (Point o : st.points) {
				if (refused == 0 && o.attacker == l) {
					refused = ONE_AT_A_TIME;
				}
			}
			if (refused != 0) {
				out.fail(refused, "");
				return;
			}
			pt.attacker = l;
			pt.attackers.clear();
			out.add(100, d -> writePoints(d, st, p));
		});
		server.on(102, (s, in, out) -> {
			Point pt = point(st, in.readShort());
			short action = in.readShort();
			in.readInt();
			Player p = s.player;
			Legion l = st.find(p.juntuanid);
			if (pt == null || l == null) {
				out.fail(NO_LEGION, "");
				return;
			}
			pt.attackers.remove(p);
			pt.defenders.remove(p);
			if (action == 1) {
				if (pt.attacker == l) {
					pt.attackers.add(p);
				} else if (pt.holder == l) {
					pt.defenders.add(p);
				} else {
					out.fail(NO_RIGHT, "");
					return;
				}
			}
			out.add(100, d -> writePoints(d, st, p));
		});
	}

	/**
	 * Player p's action on legion l (target being the role it is done to); the roles that leave
	 * the legion go to left. Answers the MsgFail code of a refusal, or 0 when done.
	 */
	private static int act(World w, State st, Legion l, Player p, Player target, int action,
			List<Player> left) {
		boolean member = p.juntuanid == l.id;
		boolean targetMember = target != null && target.juntuanid == l.id;
		int refused = 0;
		switch (action) {
		case APPLY:
			if (p.juntuanid != -1) {
				refused = ALREADY_IN;
			} else if (l.applicants.contains(p)) {
				refused = ALREADY_APPLIED;
			} else if (l.members(w).size() >= l.maxMembers) {
				refused = FULL;
			} else {
				l.applicants.add(p);
			}
			break;
		case ACCEPT:
		case REJECT:
			if (!member || !l.leads(p) || !l.applicants.contains(target)) {
				refused = NO_RIGHT;
			} else if (action == REJECT) {
				l.applicants.remove(target);
			} else if (target.juntuanid != -1) {
				l.applicants.remove(target);
				refused = ALREADY_IN;
			} else if (l.members(w).size() >= l.maxMembers) {
				refused = FULL;
			} else {
				for (Legion o : st.legions) {
					o.applicants.remove(target);
				}
				target.juntuanid = l.id;
			}
			break;
		case KICK:
			if (!member || !targetMember || target == l.owner || target == p
					|| !(p == l.owner || l.admins.contains(p) && !l.admins.contains(target))) {
				refused = NO_RIGHT;
			} else {
				leave(l, target, left);
			}
			break;
		case DISBAND:
			if (p != l.owner) {
				refused = NO_RIGHT;
			} else {
				for (Player m : l.members(w)) {
					leave(l, m, left);
				}
				for (Point pt : st.points) {
					if (pt.holder == l) {
						pt.holder = null;
						pt.defenders.clear();
					}
					if (pt.attacker == l) {
						pt.attacker = null;
						pt.attackers.clear();
					}
				}
				st.legions.remove(l);
			}
			break;
		case SET_ADMIN:
			if (p != l.owner || !targetMember || target == p || l.admins.contains(target)) {
				refused = NO_RIGHT;
			} else if (l.admins.size() >= MAX_ADMINS) {
				refused = ADMINS_FULL;
			} else {
				l.admins.add(target);
			}
			break;
		case UNSET_ADMIN:
			if (p != l.owner || !l.admins.remove(target)) {
				refused = NO_RIGHT;
			}
			break;
		case QUIT:
			if (!member || p == l.owner) {
				refused = NO_RIGHT;
			} else {
				leave(l, p, left);
			}
			break;
		default:
			refused = NO_RIGHT;
		}
		return refused;
	}

	private static void leave(Legion l, Player p, List<Player> left) {
		p.juntuanid = -1;
		l.admins.remove(p);
		l.given.remove(p);
		left.add(p);
	}

	private static Point point(State st, short id) {
		for (Point p : st.points) {
			if (p.id == id) {
				return p;
			}
		}
		return null;
	}

	/** Sends the legion as it is now (95) to each of its members. */
	static void sendLegion(GameServer server, Legion l) throws IOException {
		for (Player m : l.members(server.world)) {
			server.push(m, 95, d -> writeLegion(d, server, l));
		}
	}

	/** The body of MsgGetJunTuanOne (95): the legion, its members and its applications. */
	static void writeLegion(DataOutputStream d, GameServer server, Legion l) throws IOException {
		d.writeLong(l.id);
		d.writeShort(l.level);
		d.writeUTF(l.name);
		d.writeUTF(l.notice);
		d.writeShort(l.maxMembers);
		d.writeInt(l.exp);
		d.writeInt(l.nextExp());
		d.writeShort(l.capCost);
		d.writeShort(l.capAdd);
		d.writeUTF(l.owner.name);
		for (int i = 0; i < MAX_ADMINS; i++) {
			d.writeUTF(i < l.admins.size() ? l.admins.get(i).name : "");
		}
		List<Player> members = l.members(server.world);
		d.writeShort(members.size());
		for (Player m : members) {
			d.writeUTF(m.name);
			d.writeShort(m.level());
			d.writeByte(server.sessionsOf(m).isEmpty() ? 3 : 0);
			d.writeInt(l.given.getOrDefault(m, 0));
			d.writeLong(m.id);
		}
		d.writeShort(l.applicants.size());
		for (Player a : l.applicants) {
			d.writeLong(a.id);
			d.writeUTF(a.name);
			d.writeShort(a.level());
		}
	}

	private static void writeTechs(DataOutputStream d, Legion l) throws IOException {
		d.writeLong(l.id);
		for (Tech t : l.techs) {
			d.writeShort(t.id);
			d.writeShort(t.level);
			d.writeInt(t.upNeed());
			d.writeInt(t.merit);
			d.writeUTF(t.name);
			d.writeUTF(t.info);
		}
		d.writeShort(-1);
	}

	/** The body of MsgGetTuanZiYuans (100): the resource points as player p sees them. */
	private static void writePoints(DataOutputStream d, State st, Player p) throws IOException {
		d.writeShort(st.points.size());
		for (Point pt : st.points) {
			d.writeUTF(pt.name);
			d.writeUTF(pt.info);
			d.writeShort(pt.id);
			d.writeShort(pt.level);
			d.writeShort(pt.needLevel);
			d.writeInt(pt.grain);
			d.writeInt(pt.silver);
			d.writeUTF(pt.holder == null ? "无" : pt.holder.name);
			d.writeUTF(pt.attacker == null ? "" : pt.attacker.name);
			d.writeLong(pt.attacker == null ? -1 : pt.attacker.id);
			d.writeLong(pt.holder == null ? -1 : pt.holder.id);
			d.writeShort(pt.attackers.size());
			d.writeShort(pt.defenders.size());
			d.writeByte(pt.heldDay);
			d.writeByte(pt.heldHour);
			d.writeByte(pt.heldMinute);
			d.writeByte(pt.harvestHour);
			d.writeByte(pt.harvestMinute);
			d.writeByte(pt.warHour);
			d.writeByte(pt.warMinute);
			d.writeBoolean(pt.attackers.contains(p) || pt.defenders.contains(p));
		}
	}
}
