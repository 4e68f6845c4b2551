/*
 * Upgrades the 官府 twice. The first time is paid in silver and one 建筑令. The second time the server
 * refuses for want of 建筑令, the client sells n of them for 金币, and the upgrade goes through, with
 * each balance checked on the client or on the server's player.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.User;
import standin.AppRunner;
import standin.Player;
import testkit.CityKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class BuildUpTest {
	@Test
	public void upgradingTheGuanFuCostsSilverAndABuildOrderWhichCanBeBoughtWithJinBi() throws Exception {
		Game game = Game.enterCity();
		Player p = game.player;
		CityKit.openBuilding(game, Player.GUANFU);
		game.tapButton("升级");
		game.waitForText("升级需要花费300银币");
		game.tapButton("确认");
		game.waitFor("level 2", 20000, () -> User.instance.gameinfo.playerlevel == 2);
		// 300 silver spent from 10000, and one 建筑令 of ten used.
		assertEquals(9700, User.instance.gameinfo.gold);
		assertEquals(9, User.instance.gameinfo.jianzhuling);

		// Out of 建筑令, the server refuses and the client offers to buy some with 金币.
		p.jianzhuling = 0;
		game.tapButton("升级");
		game.tapButton("确认");
		game.waitForText("建筑令已经用完");
		game.tapButton("确认");
		int n = CityKit.dragNumber(game, 20);
		game.tapButton("确认");
		game.waitForText("购买成功，共获得" + n + "建筑令");
		// Each 建筑令 costs 5 金币 from a balance of 100, so n = 20 leaves 0.
		assertEquals(100 - 5 * n, User.instance.gameinfo.youxibi);
		game.tapButton("返回");
		game.tapButton("升级");
		game.tapButton("确认");
		game.waitFor("level 3", 20000, () -> User.instance.gameinfo.playerlevel == 3);
		// The second upgrade uses one of the n bought, and 500 silver more.
		assertEquals(n - 1, p.jianzhuling);
		assertEquals(9700 - 500, p.gold);
	}
}
