package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: a game role in the stand-in server's world (see GameServer): its city, buildings,
 * resources and timers, as MsgGameInfo carries them.
 */
public class Player implements Serializable {
	/** Building types of the city grid. */
	public static final int BINGYING = 0, SHANGDIAN = 1, DIANJIANGTAI = 2, GUANFU = 3, MINJU = 4,
			SHICHANG = 5, SHUYUAN = 6, NONE = 7;
	/** The city: 3 rows of 3 cells, each a building type. */
	public static final int ROWS = 3, COLS = 3;
	public static final int TIMERS = 16;

	public final long id;
	public String name;
	public String cityname;
	public String cityinfo = "";
	public String qihao;
	public boolean male;
	public int startGeneral;
	/** -1 none, 0 吴, 1 魏, 2 蜀. */
	public short country = 0;

	public int liangshi = 5000, liangshijiaoyinum = 1000, gold = 10000, youxibi = 100, bingli = 1000;
	public int jungong = 500, shengwang = 0;
	public int qiangzhengneedyouxibi = 5, mailingneedyouxibi = 5, qianggongneedyouxibi = 5,
			maijianzhulingneedyouxibi = 5;
	public short jianzhuling = 10, maxjianzhuling = 20;
	public int qvyuId = 0, qvyuItemId = 0;
	public short qvyuItemPosId = 0;
	public long zhugongid = 0;
	public long juntuanid = -1;
	public long tuanzhanid = -1;
	public short tuanzhanstatus = 0;
	public short curZhengShouNum = 0, maxZhengShouNum = 5;
	public short curJunLingNum = 20, maxJunlingNum = 40;
	public short maxbuildingcd = 2, maxxuncd = 3;
	public short yibingNum = 0, maxyiBing = 3;
	public short bing100needliangshi = 50;
	public int maxBingLi = 20000, maxLiangShi = 50000, maxGold = 50000;
	public short jiangQiangXunNeedYouxibi = 2;
	public int fastxunlevelupneedJungong = 100, fastxunTimecd = 600;
	/** Training modes: cost in silver, then length in seconds. */
	public int[][] xuncfg = { { 100, 3600 }, { 300, 4 * 3600 }, { 800, 8 * 3600 } };
	public String[] buweis = { "武器", "头盔", "铠甲", "战靴", "饰品", "坐骑" };
	public byte chatrecsetting = 0;

	/**
	 * Type of each city cell, row by row: 官府 in the middle, 点将台 on the left and 商店 on the right,
	 * where the tutorial's tips place them.
	 */
	public final int[] buildingTypes = { SHICHANG, BINGYING, SHANGDIAN, MINJU, GUANFU, SHUYUAN,
			DIANJIANGTAI, NONE, NONE };
	/** Level of each city cell; 0 is not built. */
	public final byte[] buildingLevels = { 1, 1, 1, 1, 1, 1, 1, 0, 0 };
	/** When each timer runs out, in ms; 0 or past is run out. */
	public final long[] timerEnds = new long[TIMERS];
	public final List<TaskJobs.Task> tasks = TaskJobs.startTasks();
	public final SocialJobs.State social = new SocialJobs.State();
	/** The role's generals; the client knows each by its place here. */
	public final List<General> generals = new ArrayList<General>();
	public final ChargeJobs.State charge = new ChargeJobs.State();
	public final CityJobs.State city = new CityJobs.State();
	/** Formation, equipment, items and the like of the generals' jobs. */
	public final GeneralJobs.State gen = new GeneralJobs.State(this);
	/** Beaten NPC armies, the city's protection, investments. */
	public final WarJobs.State war = new WarJobs.State();

	/** A new role, whose generals are those offered at registration, startGeneral serving. */
	public Player(long id, String name, String cityname, boolean male, int startGeneral,
			List<World.StartGeneral> offered) {
		this.id = id;
		this.name = name;
		this.cityname = cityname;
		this.qihao = name.substring(0, 1);
		this.male = male;
		this.startGeneral = startGeneral;
		for (int i = 0; i < offered.size(); i++) {
			World.StartGeneral o = offered.get(i);
			General g = new General(o.name, o.info, 60 + 5 * i, 80 - 10 * i, 50 + 15 * i, i);
			if (o.id == startGeneral) {
				g.state = General.SERVING;
				g.bingNum = 500;
			}
			generals.add(g);
		}
		generals.add(new General("张飞", "万人之敌", 55, 90, 30, 4));
		generals.add(new General("黄忠", "老当益壮，百步穿杨", 60, 75, 50, 3));
	}

	/** Troops of each serving general: rows of {general, troops} (MsgNeedRefresh's bingnum). */
	public void writeBingNum(DataOutputStream d) throws IOException {
		List<Integer> serving = new ArrayList<Integer>();
		for (int i = 0; i < generals.size(); i++) {
			if (generals.get(i).state != General.FREE) {
				serving.add(i);
			}
		}
		d.writeInt(serving.size());
		for (int i : serving) {
			d.writeInt(2);
			d.writeShort(i);
			d.writeShort(generals.get(i).bingNum);
		}
	}

	/** MsgNeedRefresh (41) of type 1: the role's resources and counters, as they are now. */
	public void writeResources(DataOutputStream d) throws IOException {
		d.writeByte(1);
		d.writeInt(bingli);
		d.writeInt(liangshi);
		d.writeInt(gold);
		d.writeInt(youxibi);
		d.writeInt(jungong);
		d.writeInt(shengwang);
		d.writeInt(curZhengShouNum);
		d.writeInt(curJunLingNum);
		d.writeShort(jianzhuling);
		d.writeInt(maxLiangShi);
		d.writeInt(maxBingLi);
		d.writeInt(maxGold);
		writeBingNum(d);
	}

	/** The level of the 官府, which is the player's level. */
	public int level() {
		return level(GUANFU);
	}

	/** The highest level of the role's buildings of this type; 0 when it has none. */
	public int level(int type) {
		int level = 0;
		for (int i = 0; i < buildingTypes.length; i++) {
			if (buildingTypes[i] == type) {
				level = Math.max(level, buildingLevels[i]);
			}
		}
		return level;
	}

	/** Silver the next level of the building in cell i costs. */
	public short upCost(int i) {
		return (short) (buildingLevels[i] * 200 + 100);
	}

	/** Seconds left on timer i. */
	public int timecd(int i) {
		long left = timerEnds[i] - System.currentTimeMillis();
		return left <= 0 ? 0 : (int) ((left + 999) / 1000);
	}

	public void startTimer(int i, int seconds) {
		timerEnds[i] = seconds <= 0 ? 0 : System.currentTimeMillis() + seconds * 1000L;
	}

	/** The body of MsgGameInfo (8). */
	public void writeGameInfo(DataOutputStream d) throws IOException {
		d.writeLong(id);
		d.writeShort(tuanzhanstatus);
		d.writeShort(level());
		d.writeLong(tuanzhanid);
		d.writeUTF(name);
		d.writeUTF(qihao);
		d.writeInt(0);
		d.writeBoolean(male);
		d.writeShort(country);
		d.writeInt(liangshi);
		d.writeInt(liangshijiaoyinum);
		d.writeInt(gold);
		d.writeInt(youxibi);
		d.writeInt(bingli);
		d.writeInt(0); // eventinfo
		d.writeInt(0); // jianglings
		d.writeInt(jungong);
		d.writeInt(shengwang);
		d.writeInt(qiangzhengneedyouxibi);
		d.writeInt(mailingneedyouxibi);
		d.writeShort(jianzhuling);
		d.writeInt(maxjianzhuling);
		d.writeInt(qianggongneedyouxibi);
		d.writeInt(maijianzhulingneedyouxibi);
		d.writeShort(buildingLevels.length);
		for (int i = 0; i < buildingLevels.length; i++) {
			d.writeByte(buildingLevels[i]);
			d.writeShort(upCost(i));
		}
		d.writeLong(zhugongid);
		d.writeInt(city.vassals.size());
		for (Player v : city.vassals) {
			d.writeLong(v.id);
		}
		d.writeInt(qvyuId);
		d.writeInt(qvyuItemId);
		d.writeShort(qvyuItemPosId);
		d.writeLong(juntuanid);
		d.writeUTF(cityname);
		d.writeUTF(cityinfo);
		d.writeInt(ROWS);
		for (int r = 0; r < ROWS; r++) {
			d.writeInt(COLS * 2);
			for (int c = 0; c < COLS; c++) {
				d.writeByte(buildingTypes[r * COLS + c]);
				d.writeByte(0);
			}
		}
		d.writeInt(TIMERS);
		for (int i = 0; i < TIMERS; i++) {
			d.writeInt(timecd(i));
		}
		d.writeShort(curZhengShouNum);
		d.writeShort(maxZhengShouNum);
		d.writeShort(curJunLingNum);
		d.writeShort(maxJunlingNum);
		d.writeShort(maxbuildingcd);
		d.writeShort(maxxuncd);
		d.writeShort(yibingNum);
		d.writeShort(maxyiBing);
		d.writeShort(bing100needliangshi);
		d.writeInt(maxBingLi);
		d.writeInt(maxLiangShi);
		d.writeInt(maxGold);
		d.writeShort(jiangQiangXunNeedYouxibi);
		d.writeInt(fastxunlevelupneedJungong);
		d.writeInt(fastxunTimecd);
		d.writeShort(xuncfg.length);
		for (int[] x : xuncfg) {
			d.writeInt(x[0]);
			d.writeInt(x[1]);
		}
		d.writeShort(buweis.length);
		for (String b : buweis) {
			d.writeUTF(b);
		}
		d.writeByte(chatrecsetting);
	}
}
