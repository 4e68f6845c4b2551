/*
 * Drives the city's market dialog through a grain purchase, a sale and a 黑市 purchase, and checks
 * the client's GameInfo after each. Every trade goes through trade. It reads liangshi first, drags
 * the number input, confirms and then waits until liangshi has moved by exactly the amount traded.
 * The assertions that follow therefore see values the server has already settled.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import data.GameInfo;
import data.User;
import standin.AppRunner;
import standin.Player;
import testkit.CityKit;
import testkit.Game;

@RunWith(AppRunner.class)
public class MarketTest {
	Game game;

	/** Trades grain (sign 1 buys, -1 sells) through a market button; returns the amount. */
	int trade(String button, int sign) {
		int grain = User.instance.gameinfo.liangshi;
		game.tapButton(button);
		int n = CityKit.dragNumber(game, 30);
		game.tapButton("确认");
		// Waiting on liangshi rather than on a message means the next reads see the server's
		// answer; sign gives the direction, so a sale of 100 waits for grain - 100.
		game.waitFor(button, 20000, () -> User.instance.gameinfo.liangshi == grain + sign * n);
		return n;
	}

	@Test
	public void grainIsBoughtAndSoldWithinTheDaysQuotaAndAtTheBlackMarketForDouble() throws Exception {
		game = Game.enterCity();
		Player p = game.player;
		GameInfo info = User.instance.gameinfo;
		CityKit.openBuilding(game, Player.SHICHANG);
		int bought = trade("买粮", 1);
		// The expected daily quota starts at 1000 and gold at 10000; buying 100 leaves a quota of
		// 900.
		assertEquals(1000 - bought, info.liangshijiaoyinum);
		// Gold drops by a fifth of the amount, integer-divided: buying 143 costs 143 / 5 = 28.
		assertEquals(10000 - bought / 5, info.gold);
		int sold = trade("卖粮", -1);
		assertEquals(1000 - bought - sold, info.liangshijiaoyinum);
		assertEquals(10000 - bought / 5 + sold / 5, info.gold);
		int gold = info.gold;
		int black = trade("黑市", 1);
		assertEquals(1000 - bought - sold, info.liangshijiaoyinum);
		// The 黑市 leaves liangshijiaoyinum untouched and charges double: black = 100 costs 100 * 2
		// / 5 = 40 gold.
		assertEquals(gold - black * 2 / 5, info.gold);
		assertEquals(p.gold, info.gold);
		assertEquals(p.liangshi, info.liangshi);
	}
}
