package standin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the small in-memory world of the stand-in server (see GameServer): its accounts, their
 * game roles and what the server offers.
 */
public class World implements Serializable {
	/** An account of the login server. */
	public static class Account implements Serializable {
		public String userid;
		public String pwd;
		public String name;
		public String address;
		public boolean male;
		public short icon;
		public String phone = "";
		public int youxibi;
		/** The game role of this account, or null before it is registered. */
		public Player player;
	}

	/** A general a new role may start with (MsgGameNeedReg). */
	public static class StartGeneral implements Serializable {
		public final int id;
		public final String name;
		public final String info;

		StartGeneral(int id, String name, String info) {
			this.id = id;
			this.name = name;
			this.info = info;
		}
	}

	/** This client's version. */
	static final int CLIENT_VERSION = 20;
	/** The oldest client version the server takes; an older one is told to update. */
	public int minVersion = CLIENT_VERSION;
	public String updateUrl = "http://www.login-one.example:10008/update";
	public String serverName = "一区";
	public String gameUrl = "http://game.example:10008/";

	public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	public final List<Player> players = new ArrayList<Player>();
	public final List<StartGeneral> startGenerals = new ArrayList<StartGeneral>();
	public final LegionJobs.State legions = new LegionJobs.State();
	public final SocialJobs.Hall social = new SocialJobs.Hall();
	/** Scenes, regions, region wars and war reports. */
	public final WarJobs.Realm war = new WarJobs.Realm();
	private long nextId = 10001;
	/** Where charges are paid in: nowhere here (see ChargeJobs). */
	ChargeJobs.Billing billing = new ChargeJobs.Billing();
	/** The next card-charge order's id. */
	long nextOrder = 1;

	public World() {
		startGenerals.add(new StartGeneral(0, "赵云", "勇武过人，善使长枪"));
		startGenerals.add(new StartGeneral(1, "诸葛亮", "智谋超群，精通策略"));
		startGenerals.add(new StartGeneral(2, "关羽", "统帅三军，威震华夏"));
	}

	/** A new account under a new numeric id. */
	public Account newAccount(String name, String pwd, String address, boolean male, short icon) {
		Account a = new Account();
		a.userid = String.valueOf(nextId++);
		a.name = name;
		a.pwd = pwd;
		a.address = address;
		a.male = male;
		a.icon = icon;
		accounts.put(a.userid, a);
		return a;
	}

	/** The account with this id and password, or null. */
	public Account login(String userid, String pwd) {
		Account a = accounts.get(userid);
		return a != null && a.pwd.equals(pwd) ? a : null;
	}

	/** The role with this id, or null. */
	public Player player(long id) {
		for (Player p : players) {
			if (p.id == id) {
				return p;
			}
		}
		return null;
	}

	/** Gives the account a new role. */
	public Player newPlayer(Account a, String kingname, String cityname, boolean male, int general) {
		Player p = new Player(Long.parseLong(a.userid), kingname, cityname, male, general, startGenerals);
		a.player = p;
		WarJobs.settle(this, p);
		players.add(p);
		return p;
	}
}
