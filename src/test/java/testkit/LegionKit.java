package testkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import data.JunTuanChenYuanData;
import data.JunTuanDataSmall;
import data.User;
import standin.LegionJobs;
import standin.Player;
import ui.JunChenYuanItemSmall;
import ui.JunShenQingItemSmall;
import ui.JunTuanInfoItem;
import ui.JunTuanItemBig;
import ui.JunTuanItemSmall;
import ui.MyInputBoxNum;
import ui.MyItem;

/** The legion (军团) jobs: other roles and legions in the stand-in's world, and the ways there. */
public class LegionKit {
	private final Game game;

	public LegionKit(Game game) {
		this.game = game;
	}

	/** A legion of the stand-in's world, owned by owner, with these members besides. */
	public LegionJobs.Legion legion(Player owner, String name, String notice, Player... members) {
		LegionJobs.Legion l = game.server.world.legions.create(owner, name, notice);
		for (Player m : members) {
			m.juntuanid = l.id;
		}
		return l;
	}

	/** Taps bottom-bar button 4 (军团) and waits for the legion list. */
	public void openList() {
		game.tapBar(4);
		game.waitFor("the legion list", 30000, () -> !game.find(JunTuanItemBig.class).isEmpty());
	}

	/** Opens the list, taps 进入 on the player's own legion, called name, and waits for its home. */
	public void enter(String name) {
		openList();
		legionRow(name);
		game.tapButton("进入");
		game.waitFor("the legion home", 30000, () -> !game.find(JunTuanInfoItem.class).isEmpty());
	}

	/** Taps 返回 and waits until no item of type c is on screen. */
	public void back(Class<?> c) {
		game.tapButton("返回");
		game.waitFor(c.getSimpleName() + " closed", 30000, () -> game.find(c).isEmpty());
	}

	/** Taps 新建 in the list and fills in the new legion's name (if any) and notice. */
	public void create(String name, String notice) {
		game.tapButton("新建");
		if (!name.isEmpty()) {
			game.type("请输入军团名称", name);
		}
		game.type("请输入军团公告", notice);
		game.tapButton("确认");
	}

	/** Selects the legion called name in the open legion list. */
	public void legionRow(String name) {
		select(JunTuanItemSmall.class, () -> names(User.instance.gameinfo.jundatas.datas), name,
				name + " Lv");
	}

	/** Selects the member called name in the open member list. */
	public void member(String name) {
		select(JunChenYuanItemSmall.class,
				() -> names(User.instance.gameinfo.juntuandataself.chenyuangs), name, name + " Lv");
	}

	/** Selects the applicant called name in the open application list. */
	public void applicant(String name) {
		select(JunShenQingItemSmall.class,
				() -> names(User.instance.gameinfo.juntuandataself.shenqings), name, name + "\n等级");
	}

	/** Taps the row of the list of rows whose name is name, and waits for its details. */
	private void select(Class<? extends MyItem> row, Supplier<List<String>> names, String name,
			String shown) {
		game.waitFor(name, 30000, () -> names.get().contains(name)
				&& game.find(row).size() == names.get().size());
		game.tap(game.find(row).get(names.get().indexOf(name)));
		game.waitForText(shown);
	}

	private static List<String> names(Vector<?> v) {
		List<String> list = new ArrayList<String>();
		for (Object o : v.toArray()) {
			list.add(o instanceof JunTuanDataSmall ? ((JunTuanDataSmall) o).name
					: ((JunTuanChenYuanData) o).name);
		}
		return list;
	}

	/** Drags the open number picker to half its range and confirms. */
	public void pickHalf() {
		game.waitFor("the number picker", 30000, () -> !game.find(MyInputBoxNum.class).isEmpty());
		CityKit.dragNumber(game, 10 + game.find(MyInputBoxNum.class).get(0).getWidth() / 4);
		game.tapButton("确认");
	}
}
