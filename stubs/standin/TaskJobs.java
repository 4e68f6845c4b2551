package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: the tasks of the stand-in server (see GameServer): each role's task list (11).
 */
public class TaskJobs {
	/** Task states, as the client reads them. */
	static final int FINISHED = 0, CAN_ACCEPT = 1, IN_PROGRESS = 2;

	/** A task of one role. */
	public static class Task {
		public final int id;
		public final String name;
		public final String info;
		public final String[] prizes;
		public int state = CAN_ACCEPT;

		Task(int id, String name, String info, String... prizes) {
			this.id = id;
			this.name = name;
			this.info = info;
			this.prizes = prizes;
		}
	}

	/** The tasks a new role starts with. */
	static List<Task> startTasks() {
		List<Task> list = new ArrayList<Task>();
		list.add(new Task(1, "主城升级", "将官府升到2级", "银币500"));
		return list;
	}

	static void register(GameServer server) {
		server.onEnter((s, in, out) -> taskList(s.player, out));
	}

	static void taskList(Player p, GameServer.Reply out) throws IOException {
		out.add(11, d -> {
			d.writeShort(p.tasks.size());
			for (Task t : p.tasks) {
				d.writeInt(t.id);
				d.writeInt(t.state);
				d.writeUTF(t.name);
				d.writeUTF(t.info);
				d.writeShort(t.prizes.length);
				for (String prize : t.prizes) {
					d.writeUTF(prize);
				}
				d.writeLong(0);
			}
		});
	}
}
