package standin;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * STAND-IN: the start-up and account requests of the stand-in server (see GameServer): version
 * check, log in, registration, account maintenance, entering the game and registering a role.
 */
public class AccountJobs {
	/** MsgFail codes the client knows. */
	static final int USER_NOT_FOUND = 1, NO_ROLE = 2, WRONG_PASSWORD = 71;

	static void register(GameServer server) {
		World w = server.world;
		server.on(1, (s, in, out) -> {
			in.readShort();
			int version = in.readInt();
			if (version < w.minVersion) {
				out.add(72, d -> d.writeUTF(w.updateUrl));
			} else {
				out.ok();
			}
		});
		server.on(5, (s, in, out) -> {
			World.Account a = w.login(in.readUTF(), in.readUTF());
			if (a == null) {
				out.fail(USER_NOT_FOUND, "");
				return;
			}
			s.account = a;
			userInfo(out, a, "");
			serverList(out, w);
		});
		server.on(0, (s, in, out) -> {
			String name = in.readUTF();
			String pwd = in.readUTF();
			World.Account a = w.newAccount(name, pwd, in.readUTF(), in.readBoolean(), in.readShort());
			s.account = a;
			userInfo(out, a, a.pwd);
			serverList(out, w);
		});
		server.on(40, (s, in, out) -> {
			World.Account a = s.account;
			if (a == null) {
				out.fail(USER_NOT_FOUND, "");
				return;
			}
			byte mode = in.readByte();
			switch (mode) {
			case 0:
				a.phone = in.readUTF();
				out.add(40, d -> {
					d.writeByte(0);
					d.writeUTF(a.phone);
				});
				break;
			case 1:
				String oldpwd = in.readUTF();
				String newpwd = in.readUTF();
				if (!a.pwd.equals(oldpwd)) {
					out.fail(WRONG_PASSWORD, "");
					return;
				}
				a.pwd = newpwd;
				out.add(40, d -> d.writeByte(1));
				break;
			default:
				a.male = in.readBoolean();
				a.name = in.readUTF();
				a.address = in.readUTF();
				out.add(40, d -> {
					d.writeByte(2);
					d.writeBoolean(a.male);
					d.writeUTF(a.name);
					d.writeUTF(a.address);
				});
			}
		});
		server.on(7, (s, in, out) -> {
			World.Account a = w.login(in.readUTF(), in.readUTF());
			if (a == null) {
				out.fail(USER_NOT_FOUND, "");
				return;
			}
			s.account = a;
			if (a.player == null) {
				out.add(9, d -> {
					d.writeShort(w.startGenerals.size());
					for (World.StartGeneral g : w.startGenerals) {
						d.writeInt(g.id);
						d.writeUTF(g.name);
						d.writeUTF(g.info);
					}
				});
				return;
			}
			s.player = a.player;
			server.enterGame(s, out);
		});
		server.on(10, (s, in, out) -> {
			World.Account a = s.account;
			String userid = in.readUTF();
			if (a == null || !a.userid.equals(userid)) {
				out.fail(USER_NOT_FOUND, "");
				return;
			}
			if (a.player != null) {
				out.fail(18, "");
				return;
			}
			String king = in.readUTF();
			String city = in.readUTF();
			boolean male = in.readBoolean();
			in.readShort();
			int general = in.readInt();
			if (king.trim().isEmpty()) {
				out.fail(17, "请输入君主名");
				return;
			}
			s.player = w.newPlayer(a, king, city, male, general);
			server.enterGame(s, out);
		});
	}

	static void userInfo(GameServer.Reply out, World.Account a, String pwd) throws IOException {
		out.add(4, d -> {
			d.writeUTF(a.name);
			d.writeUTF(a.userid);
			d.writeUTF(pwd);
			d.writeUTF(a.address);
			d.writeBoolean(a.male);
			d.writeShort(a.icon);
			d.writeUTF(a.phone);
			d.writeInt(a.youxibi);
		});
	}

	static void serverList(GameServer.Reply out, World w) throws IOException {
		out.add(6, d -> {
			d.writeShort(1);
			d.writeUTF(w.serverName);
			d.writeUTF("");
			d.writeUTF(w.gameUrl);
			d.writeInt(0);
		});
	}

	/** The definitions the client reads after MsgGameInfo: 战法 (59), 策略 (60), 兵种 (61). */
	static void definitions(GameServer.Reply out) throws IOException {
		out.add(59, d -> names(d, Catalog.ZHANFA));
		out.add(60, d -> names(d, Catalog.CELUE));
		out.add(61, d -> {
			d.writeShort(Catalog.BINGZHONG.length);
			for (String[] b : Catalog.BINGZHONG) {
				d.writeUTF(b[0]);
			}
		});
	}

	private static void names(DataOutputStream d, String[][] list) throws IOException {
		d.writeShort(list.length);
		for (String[] n : list) {
			d.writeUTF(n[0]);
			d.writeUTF(n[1]);
		}
	}
}
