/*
 * Buys a 青铜剑 and a 银币袋 at the 商店, then sells the sword and uses the bag in the 仓库, following the
 * client's gold and youxibi. A second test checks that 100 silver buys nothing. GeneralKit opens a
 * building tab, picks a row by its text and taps a named button field of the item view. Each step
 * waits for the server's message before asserting.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import data.User;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import standin.Player;
import testkit.Game;
import testkit.GeneralKit;
import ui.CangKuItemBig;
import ui.ZhuangBeiItemSellBig;

/** Jobs 25 and 26 at the 商店: buying equipment and items, then selling and using them in the 仓库. */
@RunWith(AppRunner.class)
public class ShopTest {
	@Test
	public void buysThenSellsAndUses() throws Exception {
		Game game = Game.enterCity();
		// One chained assignment sets the server's gold and silver to 10000; jinbi records youxibi
		// as it stands.
		int silver = game.player.gold = 10000, jinbi = game.player.youxibi;
		GeneralKit.open(game, Player.SHANGDIAN, "购买");
		GeneralKit.tapRow(game, "青铜剑");
		GeneralKit.tap(game, ZhuangBeiItemSellBig.class, "buttonBug");
		game.waitForText("购买成功,请在仓库界面中点击装备按钮，装备到将领身上");
		// The sword costs 500 silver.
		assertEquals(silver - 500, User.instance.gameinfo.gold);
		GeneralKit.press(game, "返回");
		GeneralKit.tapRow(game, "银币袋");
		GeneralKit.tap(game, ZhuangBeiItemSellBig.class, "buttonBug");
		game.waitForText("购买成功,请在仓库界面中查看使用");
		// The bag is paid in youxibi, 5 of them.
		assertEquals(jinbi - 5, User.instance.gameinfo.youxibi);
		GeneralKit.closeAll(game);

		GeneralKit.open(game, Player.SHANGDIAN, "仓库");
		GeneralKit.tapRow(game, "青铜剑");
		GeneralKit.tap(game, CangKuItemBig.class, "buttonSell");
		game.waitForText("出售成功");
		// Selling returns half the price: 10000 - 500 + 250 = 9750.
		assertEquals(silver - 500 + 250, User.instance.gameinfo.gold);
		GeneralKit.press(game, "返回");
		GeneralKit.tapRow(game, "银币袋");
		GeneralKit.tap(game, CangKuItemBig.class, "buttonUse");
		// Using the bag adds 1000: silver - 250 equals the 9750 left after the sale, so the wait
		// is for 10750.
		game.waitFor("1000 silver more", 30000, () -> User.instance.gameinfo.gold == silver - 250 + 1000);
		// Both the daoJvPlayers and zhuangbeis lists must be empty, so the used bag and the sold
		// sword are both gone.
		assertEquals("the warehouse is empty again", 0, User.instance.gameinfo.daoJvPlayers.size()
				+ User.instance.gameinfo.zhuangbeis.size());
	}

	@Test
	public void withoutSilverNoPurchase() throws Exception {
		Game game = Game.enterCity();
		game.player.gold = 100;
		GeneralKit.open(game, Player.SHANGDIAN, "购买");
		// No row is tapped here, so the first listed item's buy button is used. With 100 silver
		// the shortage message shows and gen.equips stays empty.
		GeneralKit.tap(game, ZhuangBeiItemSellBig.class, "buttonBug");
		game.waitForText("没有足够的银币，请在官府中征收或占领银矿");
		assertEquals(0, game.player.gen.equips.size());
	}
}
