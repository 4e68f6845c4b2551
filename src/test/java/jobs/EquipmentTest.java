/*
 * Each test gives the role one item through sword() before the warehouse is first shown, then
 * works a 商店 panel through GeneralKit. Each checks the client's ZhuangBeiInfo or silver and, where
 * it holds the Equip, the server's copy as well. sword() returns equips.get(0), so it yields the
 * given item only while the role had no equipment before.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import data.ZhuangBeiInfo;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.GeneralJobs;
import standin.Player;
import testkit.Game;
import testkit.GeneralKit;
import ui.CangKuItemBig;
import ui.JiangZhuangBuWeiItemSmall;
import ui.QiangHuaItemBig;
import ui.WeiPaiItemBig;
import ui.ZhuangBeiChangeItem;

/** Jobs 27, 28 and 29 at the 商店: equipping generals, strengthening and dispatching. */
@RunWith(AppRunner.class)
public class EquipmentTest {
	/** Gives the role a 青铜剑 (before the warehouse is first shown). */
	private static GeneralJobs.Equip sword(Game game) {
		game.player.gen.give(0);
		return game.player.gen.equips.get(0);
	}

	@Test
	public void equipsThenUnequips() throws Exception {
		Game game = Game.enterCity();
		GeneralJobs.Equip sword = sword(game);
		GeneralKit.open(game, Player.SHANGDIAN, "仓库");
		GeneralKit.tapRow(game, "青铜剑");
		GeneralKit.tap(game, CangKuItemBig.class, "buttonZhuangBei");
		GeneralKit.top(game, JiangZhuangBuWeiItemSmall.class);
		game.tap(game.find(JiangZhuangBuWeiItemSmall.class).get(0)); // 武器
		GeneralKit.tap(game, ZhuangBeiChangeItem.class, "buttonZhuangBei");
		// A jiangid of 0 means the item is worn by the general 赵云, and -1 means nobody wears it.
		game.waitFor("赵云 wearing it", 30000, () -> User.instance.gameinfo.zhuangbeis.get(0).jiangid == 0);
		assertEquals(0, sword.jiangid);

		game.tap(game.find(JiangZhuangBuWeiItemSmall.class).get(0));
		GeneralKit.tap(game, ZhuangBeiChangeItem.class, "buttonxie");
		game.waitFor("taken off", 30000, () -> User.instance.gameinfo.zhuangbeis.get(0).jiangid == -1);
		assertEquals(-1, sword.jiangid);
	}

	@Test
	public void strengthensThenDowngrades() throws Exception {
		Game game = Game.enterCity();
		GeneralJobs.Equip sword = sword(game);
		// Silver is read before strengthening, so the final check covers both the charge and the
		// refund.
		int silver = game.player.gold;
		GeneralKit.open(game, Player.SHANGDIAN, "强化");
		GeneralKit.tap(game, QiangHuaItemBig.class, "buttonUp");
		game.waitForText("强化成功");
		ZhuangBeiInfo z = User.instance.gameinfo.zhuangbeis.get(0);
		assertEquals(2, z.level);
		// The up button must grey out, which shows that the cooldown has started after the
		// strengthening.
		GeneralKit.waitGreyed(game, QiangHuaItemBig.class, "buttonUp"); // its cooldown
		GeneralKit.press(game, "返回");

		GeneralKit.tap(game, QiangHuaItemBig.class, "buttonDown");
		game.waitForText("降级成功,获得75银币");
		assertEquals(1, z.level);
		// The server's Equip must follow the client back down to level 1.
		assertEquals(1, sword.level);
		// Strengthening costs 150 and downgrading returns 75, so the net change is -75; starting
		// from 1000 the role ends with 925.
		assertEquals(silver - 150 + 75, User.instance.gameinfo.gold);
	}

	@Test
	public void dispatchesThenWaits() throws Exception {
		Game game = Game.enterCity();
		sword(game);
		int silver = game.player.gold;
		GeneralKit.open(game, Player.SHANGDIAN, "委派");
		GeneralKit.tap(game, WeiPaiItemBig.class, "buttonWei"); // 出使西域
		game.waitForText("委派成功！获得物品西域弯刀，请到仓库中查看");
		// Dispatching costs 500 silver.
		assertEquals(silver - 500, User.instance.gameinfo.gold);
		GeneralKit.waitGreyed(game, WeiPaiItemBig.class, "buttonWei"); // its cooldown
	}
}
