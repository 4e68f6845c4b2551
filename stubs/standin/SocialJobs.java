package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * STAND-IN: the social requests of the stand-in server (see GameServer): mail (38, delivered as
 * the cached wrapper 47 until 46 acknowledges it, as are customer service's answers and the war
 * reports' mails), customer service, chat (74) and its setting (90), the download address for
 * invitations (85), and the activities with their ranking (107, 106, 108).
 */
public class SocialJobs {
	/** Mail types of MailData, and the mail type of a legion broadcast. */
	static final byte TEXT = 0, ZHANBAO = 1, PLAYER = 2, LEGION_MAIL = 4;
	/** Chat channels (rectype) and receive settings. */
	static final byte NEARBY = 0, REGION = 1, COUNTRY = 2, WORLD = 3, LEGION = 4;
	static final byte RECEIVE_NONE = 2;
	/** MsgFail codes the client knows. */
	static final int NOT_ENOUGH_YOUXIBI = 42, UID_NOT_EXIST = 128, LEGION_NOT_EXIST = 139,
			NOT_MET = 169, ALREADY_CLAIMED = 170;
	/** What an activity's 查看 shows: a ranking by 声望 (PaiHangData subtype 0) or its text. */
	static final int RANKING = 0, DETAILS = 1;

	/** What a role keeps: mails not yet acknowledged by id, and the activities it claimed. */
	public static class State implements Serializable {
		public final Map<Long, byte[]> cached = new LinkedHashMap<Long, byte[]>();
		public final Set<Integer> claimed = new HashSet<Integer>();
	}

	/** An activity (HuoDong); one with a prize can be claimed once by a role of the 官府 level. */
	public static class Activity implements Serializable {
		public final int id;
		public final String title;
		public final String info;
		public final int view;
		public final int level;
		public final int youxibi;

		Activity(int id, String title, String info, int view, int level, int youxibi) {
			this.id = id;
			this.title = title;
			this.info = info;
			this.view = view;
			this.level = level;
			this.youxibi = youxibi;
		}
	}

	/** What the world keeps: the questions to customer service, the activities, the next mail id. */
	public static class Hall implements Serializable {
		public final List<String> questions = new ArrayList<String>();
		public final List<Activity> activities = new ArrayList<Activity>();
		long nextMailId = 1;

		Hall() {
			activities.add(new Activity(1, "声望排行", "按声望排列全服君主", RANKING, 0, 0));
			activities.add(new Activity(2, "升级礼包", "官府升到2级的君主可领取金币10", DETAILS, 2, 10));
		}
	}

	private static final Timer LATER = new Timer("stand-in mail", true);

	static void register(GameServer server) {
		World w = server.world;
		server.on(38, (s, in, out) -> {
			long to = in.readLong();
			String title = in.readUTF();
			String info = in.readUTF();
			int code = mail(server, s.player, to, title, info, in.readByte());
			if (code != 0) {
				out.fail(code, "");
			} else {
				out.ok();
			}
		});
		// 46 and 90 need no answer, but a button waiting for any message (the chat's 发送) would
		// wait for the next one: MsgOk answers them.
		server.on(46, (s, in, out) -> {
			for (int n = in.readInt(); n > 0; n--) {
				s.player.social.cached.remove(in.readLong());
			}
			out.ok();
		});
		// The mails not yet acknowledged, again a second after the answer that enters the game: in
		// that answer the client would hand them to ProcessGameStart, which drops them.
		server.onEnter((s, in, out) -> LATER.schedule(new TimerTask() {
			public void run() {
				synchronized (server) {
					try {
						for (Map.Entry<Long, byte[]> m : s.player.social.cached.entrySet()) {
							s.push(47, cashed(m.getKey(), m.getValue()));
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}, 1000));
		server.on(74, (s, in, out) -> {
			Player p = s.player;
			String text = in.readUTF();
			byte rectype = in.readByte();
			long legion = in.readLong();
			if (rectype == LEGION && (p.juntuanid == -1 || legion != p.juntuanid)) {
				out.fail(LEGION_NOT_EXIST, "");
				return;
			}
			if (rectype == WORLD) {
				if (p.youxibi < 1) {
					out.fail(NOT_ENOUGH_YOUXIBI, "");
					return;
				}
				p.youxibi -= 1;
				out.add(41, p::writeResources);
			}
			chat(server, p, text, rectype);
		});
		server.on(90, (s, in, out) -> {
			s.player.chatrecsetting = in.readByte();
			out.ok();
		});
		server.on(85, (s, in, out) -> out.add(85, d -> d.writeUTF(w.updateUrl)));
		server.on(107, (s, in, out) -> out.add(107, d -> {
			for (Activity a : w.social.activities) {
				d.writeInt(a.id);
				d.writeUTF(a.title);
				d.writeUTF(a.info);
				d.writeBoolean(true);
				d.writeBoolean(a.youxibi > 0);
				d.writeBoolean(false);
			}
			d.writeInt(-10);
		}));
		server.on(106, (s, in, out) -> {
			Activity a = activity(w, in.readInt());
			out.add(106, d -> {
				if (a == null || a.view == DETAILS) {
					d.writeByte(DETAILS);
					d.writeUTF(a == null ? "没有此活动" : a.info);
					return;
				}
				List<Player> rank = new ArrayList<Player>(w.players);
				rank.sort((x, y) -> y.shengwang - x.shengwang);
				d.writeByte(RANKING);
				d.writeByte(0);
				d.writeInt(-1);
				d.writeInt(rank.size());
				for (Player p : rank) {
					d.writeUTF(p.name);
					d.writeShort(p.country);
					d.writeShort(p.level());
					d.writeInt(p.shengwang);
				}
			});
		});
		server.on(108, (s, in, out) -> {
			Player p = s.player;
			Activity a = activity(w, in.readInt());
			in.readUTF();
			if (a == null || a.youxibi == 0 || p.level() < a.level) {
				out.fail(NOT_MET, "");
			} else if (!p.social.claimed.add(a.id)) {
				out.fail(ALREADY_CLAIMED, "");
			} else {
				p.youxibi += a.youxibi;
				out.add(41, p::writeResources);
				out.add(58, d -> {
					d.writeShort(0);
					d.writeUTF(a.title + "：获得金币" + a.youxibi);
				});
			}
		});
	}

	private static Activity activity(World w, int id) {
		for (Activity a : w.social.activities) {
			if (a.id == id) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Sends a mail from a role: to customer service (id 0), who answers by mail; to the role of
	 * that id; or, as a legion broadcast, to the members of the legion of that id. Gives the
	 * MsgFail code when there is no such receiver, else 0.
	 */
	public static int mail(GameServer server, Player from, long to, String title, String info,
			byte mailtype) throws IOException {
		World w = server.world;
		if (to == 0) {
			w.social.questions.add(from.name + "：" + title + "：" + info);
			deliver(server, from, TEXT, 0, "游戏客服", "回复:" + title,
					"您的问题已登记，编号" + w.social.questions.size() + "，客服人员会尽快答复");
			return 0;
		}
		List<Player> receivers = new ArrayList<Player>();
		for (Player p : w.players) {
			if (mailtype == LEGION_MAIL ? p.juntuanid == to && to != -1 : p.id == to) {
				receivers.add(p);
			}
		}
		if (receivers.isEmpty()) {
			return mailtype == LEGION_MAIL ? LEGION_NOT_EXIST : UID_NOT_EXIST;
		}
		for (Player p : receivers) {
			deliver(server, p, PLAYER, from.id, from.name, title, info);
		}
		return 0;
	}

	/**
	 * Delivers a mail (MailData 38) to a role: kept until its client acknowledges it (46), sent as
	 * the cached wrapper 47 now and at each entry to the game. id is the sender's (PLAYER) or the
	 * war report's (ZHANBAO).
	 */
	public static void deliver(GameServer server, Player to, byte type, long id, String name,
			String title, String info) throws IOException {
		byte[] frame = frame(d -> {
			d.writeShort(38);
			d.writeByte(type);
			if (type == PLAYER || type == ZHANBAO) {
				d.writeLong(id);
			}
			d.writeUTF(name);
			d.writeUTF(title);
			d.writeUTF(info);
		});
		long mailId = server.world.social.nextMailId++;
		to.social.cached.put(mailId, frame);
		server.push(to, 47, cashed(mailId, frame));
	}

	/** The body of MsgDataBaseCash (47): its id and the message it holds. */
	private static GameServer.Body cashed(long id, byte[] frame) {
		return d -> {
			d.writeLong(id);
			d.writeInt(frame.length);
			d.write(frame);
		};
	}

	private static byte[] frame(GameServer.Body body) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		body.write(new DataOutputStream(b));
		return b.toByteArray();
	}

	/** A role says text on a channel: each player of that channel who takes chat gets the line. */
	public static void chat(GameServer server, Player from, String text, byte rectype)
			throws IOException {
		for (Player p : server.world.players) {
			boolean in;
			switch (rectype) {
			case NEARBY:
				in = p.qvyuId == from.qvyuId && p.qvyuItemId == from.qvyuItemId;
				break;
			case REGION:
				in = p.qvyuId == from.qvyuId;
				break;
			case COUNTRY:
				in = p.country == from.country;
				break;
			case LEGION:
				in = p.juntuanid == from.juntuanid;
				break;
			default:
				in = true;
			}
			if (in && p.chatrecsetting != RECEIVE_NONE) {
				server.push(p, 74, d -> {
					d.writeShort(0);
					d.writeUTF(from.name);
					d.writeUTF(text);
					d.writeByte(rectype);
				});
			}
		}
	}
}
