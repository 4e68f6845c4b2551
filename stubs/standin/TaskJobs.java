package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * STAND-IN: the tasks of the stand-in server (see GameServer): each role's task list (11) and the
 * changes of a task's state (12): accept, cancel, and claim, which pays the prize (41, 58) and
 * offers the task that follows.
 */
public class TaskJobs {
	/** Task states, as the client reads them. */
	static final int FINISHED = 0, CAN_ACCEPT = 1, IN_PROGRESS = 2;
	/** MsgFail codes the client knows. */
	static final int TASK_STATE = 21, TASK_NOT_FOUND = 23;

	/** A task of one role: a goal in the role's world and a prize in silver and grain. */
	public static class Task implements Serializable {
		public final int id;
		public final String name;
		public final String info;
		public final transient Predicate<Player> goal;
		public final int gold, liangshi;
		/** The task offered once this one is claimed, or 0. */
		public final int next;
		public int state = CAN_ACCEPT;

		Task(int id, String name, String info, Predicate<Player> goal, int gold, int liangshi,
				int next) {
			this.id = id;
			this.name = name;
			this.info = info;
			this.goal = goal;
			this.gold = gold;
			this.liangshi = liangshi;
			this.next = next;
		}

		/** A task read back from a saved world gets its goal again from its id. */
		private Object readResolve() {
			Task t = task(id);
			t.state = state;
			return t;
		}

		String prize() {
			return (gold > 0 ? "银币" + gold : "") + (liangshi > 0 ? "粮食" + liangshi : "");
		}
	}

	static Task task(int id) {
		switch (id) {
		case 1:
			return new Task(1, "主城升级", "将官府升到2级", p -> p.level() >= 2, 500, 0, 2);
		default:
			return new Task(2, "兵营升级", "将兵营升到2级",
					p -> p.level(Player.BINGYING) >= 2, 0, 1000, 0);
		}
	}

	/** The tasks a new role starts with. */
	static List<Task> startTasks() {
		List<Task> list = new ArrayList<Task>();
		list.add(task(1));
		return list;
	}

	static void register(GameServer server) {
		server.onEnter((s, in, out) -> taskList(s.player, out));
		server.on(12, (s, in, out) -> {
			Player p = s.player;
			int id = in.readShort();
			int newstate = in.readShort();
			Task t = null;
			for (Task each : p.tasks) {
				if (each.id == id) {
					t = each;
				}
			}
			if (t == null) {
				out.fail(TASK_NOT_FOUND, "");
				return;
			}
			progress(p);
			int from = newstate == IN_PROGRESS ? CAN_ACCEPT : newstate == CAN_ACCEPT ? IN_PROGRESS : FINISHED;
			if (t.state != from) {
				out.fail(TASK_STATE, "");
				return;
			}
			if (newstate == FINISHED) {
				Task done = t;
				p.gold += t.gold;
				p.liangshi += t.liangshi;
				p.tasks.remove(t);
				if (t.next != 0) {
					p.tasks.add(task(t.next));
				}
				out.add(41, p::writeResources);
				out.add(58, d -> {
					d.writeShort(0);
					d.writeUTF("完成任务" + done.name + "，获得" + done.prize());
				});
			} else {
				t.state = newstate;
			}
			taskList(p, out);
		});
	}

	/** Marks the tasks in progress whose goal the role has reached finished; true if one was. */
	static boolean progress(Player p) {
		boolean changed = false;
		for (Task t : p.tasks) {
			if (t.state == IN_PROGRESS && t.goal.test(p)) {
				t.state = FINISHED;
				changed = true;
			}
		}
		return changed;
	}

	/** After a change of the role's world: sends it its task list if a task is now finished. */
	public static void check(GameServer server, Player p) throws IOException {
		if (progress(p)) {
			server.push(p, 11, d -> writeTasks(p, d));
		}
	}

	static void taskList(Player p, GameServer.Reply out) throws IOException {
		progress(p);
		out.add(11, d -> writeTasks(p, d));
	}

	private static void writeTasks(Player p, DataOutputStream d) throws IOException {
		d.writeShort(p.tasks.size());
		for (Task t : p.tasks) {
			d.writeInt(t.id);
			d.writeInt(t.state);
			d.writeUTF(t.name);
			d.writeUTF(t.info);
			d.writeShort(1);
			d.writeUTF(t.prize());
			d.writeLong(0);
		}
	}
}
